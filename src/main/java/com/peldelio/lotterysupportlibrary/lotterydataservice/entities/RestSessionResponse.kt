/*
 * Response base that also requires each subclass to supply a non-null sessionData.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

abstract class RestSessionResponse : RestResponse() {
    abstract val sessionData: SessionData
}
