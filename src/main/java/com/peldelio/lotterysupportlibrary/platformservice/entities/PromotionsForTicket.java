/*
 * Holds one public list of PromotionForTicket entries and no logic of its own.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities;

import java.util.List;

/**
 * Wrapper whose list sits under the singular key "promotionForTicket"; it may be null.
 */
public class PromotionsForTicket {
    public List<PromotionForTicket> promotionForTicket;
}
