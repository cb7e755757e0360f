/*
 * Response to the newsletter status query: whether the address is subscribed and whether the
 * customer is validated.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

/**
 * Both flags are primitive, so an absent key reads as false.
 */
public class PlatformGetNewsletterStatusResponse extends RestSessionResponse {
    public boolean newsletterSubscribed;
    public boolean customerValidated;
}
