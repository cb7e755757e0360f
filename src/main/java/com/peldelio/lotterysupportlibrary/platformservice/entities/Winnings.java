/*
 * Holds a prize total next to the per-draw list; totalPrize defaults to 0.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities;

import java.util.List;

/**
 * totalPrize is in cents. drawWinning holds one entry per won draw and may be null.
 */
public class Winnings {
    public List<DrawWinning> drawWinning;
    public long totalPrize;
}
