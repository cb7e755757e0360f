/*
 * Open base that adds nothing to RestRequest; the loyalty requests here extend it.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

open class CrmRequest : RestRequest() {
}
