/*
 * Holds one list of DrawParticipation entries and no logic.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities;

import java.util.List;

/**
 * The list stays null when the key is absent.
 */
public class TicketPickDetail {
    public List<DrawParticipation> drawParticipations;
}
