package com.peldelio.lotterysupportlibrary.platformservice.entities.request

/**
 * Open so the customer and purse requests share one base. It adds nothing to RestRequest.
 */
open class CustomerRequest : RestRequest() {
}
