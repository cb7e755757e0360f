/*
 * One prize rank: how many wins it had and its description; winningsCount defaults to 0.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities;

/**
 * prize is in cents. isCashPrize is boxed, so an absent flag stays null rather than false.
 */
public class RankWinning {
    public long winningsCount;
    public String rankDescription;
    public long prize;
    public Boolean isCashPrize;
}
