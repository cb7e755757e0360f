/*
 * Base for requests: Jackson writes each subclass wrapped in an object whose single key is the
 * registered name, such as {"LotteryDataServiceRequest": {...}}.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.WRAPPER_OBJECT,
    property = "type"
)
@JsonSubTypes(
    JsonSubTypes.Type(name = "LotteryDataServiceRequest", value = LotteryDataServiceRequest::class)
)
abstract class RestRequest {
    /**
     * These fields are outside every constructor, so they start null and must be set after the
     * subclass is created.
     */
    var requestId: Long? = null
    var gameFrontend: String? = null
    var version: String? = null
    var appVersion: String? = null
    abstract val appId: String
}
