/*
 * Holds a single public list of Draw entries and no logic.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities;

import java.util.List;

/**
 * Same shape as Draws, for bonus draws that are still open. The list may be null.
 */
public class OpenBonusDraws {
    public List<Draw> draw;
}
