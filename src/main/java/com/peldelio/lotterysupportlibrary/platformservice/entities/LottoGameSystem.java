/*
 * Plain holder of two number counts, a tip count and a system id.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities;

/**
 * One Lotto system. Absent counts read as 0 and an absent id as null.
 */
public class LottoGameSystem {
    public int powerNumbersCount;
    public int luckyNumbersCount;
    public int tipsCount;
    public String id;
}
