package com.peldelio.lotterysupportlibrary.platformservice.entities;

/**
 * A free betslip held by the platform. No fields are read from it here.
 */
public class EBetslip {
    // empty
}
