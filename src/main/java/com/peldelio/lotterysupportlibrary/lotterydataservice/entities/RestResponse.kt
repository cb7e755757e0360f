/*
 * Base for replies: Jackson reads the outer key, such as "LotteryDataServiceResponse", to choose
 * the subclass, so a new reply class must be added to the subtype list.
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
    JsonSubTypes.Type(name = "LotteryDataServiceResponse", value = LotteryDataServiceResponse::class),
)
abstract class RestResponse {
    /**
     * Abstract var, so each subclass declares it as a constructor property that Jackson fills.
     */
    abstract var version: String?
}
