/*
 * Read-only abo record with ids, names, status and three Joda DateTime timestamps; as a plain
 * class, its equality is by reference.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities

import org.joda.time.DateTime

class AboInfo(val aboId: Int,
              val gameName: String,
              val aboName: String,
              val jackpotAbo: Int,
              val jackpotAboDescription: String,
              val creationTime: DateTime,
              val nextDrawTime: DateTime,
              val modificationTime: DateTime,
              val status: String)
