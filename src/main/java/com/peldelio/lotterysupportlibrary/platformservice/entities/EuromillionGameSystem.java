/*
 * Plain holder of three counts and an id; all counts are primitive ints.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities;

/**
 * One Euromillions system. Absent counts read as 0 and an absent id as null.
 */
public class EuromillionGameSystem {
    public int numbersCount;
    public int starsCount;
    public int tipsCount;
    public String id;
}
