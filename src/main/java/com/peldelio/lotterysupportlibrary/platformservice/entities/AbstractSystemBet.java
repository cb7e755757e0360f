package com.peldelio.lotterysupportlibrary.platformservice.entities;

/**
 * Base of the system bets sent under a ticket's "Bet" key. Being abstract, it can be written but
 * not read back by Jackson without a concrete type.
 */
public abstract class AbstractSystemBet {
    /**
     * Null until set; a null id is left out of the JSON by the mapper's non-null rule.
     */
    public String systemId;
}
