/*
 * Holds the settings for one game, whose type is expected to be one of the companion constants.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities

import androidx.annotation.StringDef

data class PurseSettings(
        val type: String,
        val tipsCount: Int,
        val jokersCount: Int,
        val lottoPlus: Boolean
)
{
        companion object{
                /**
                 * Source retention means the annotation only guides lint at compile time and is
                 * gone at runtime. It marks strings that must be LOTTO or EUROMILLIONEN.
                 */
                @Retention(AnnotationRetention.SOURCE)
                @StringDef(EUROMILLIONEN, LOTTO)
                annotation class SettingsType

                const val LOTTO = "LottoSettings"
                const val EUROMILLIONEN = "EuromillionenSettings"
        }
}
