/*
 * Declares no fields of its own; it carries only RestResponse's.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

public class PlatformRemoveTicketFromAppResponse extends RestSessionResponse {
    // empty
}
