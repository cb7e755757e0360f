/*
 * Holds the chosen numbers of one bet as a list of integers.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities;

import java.util.List;

public class AnnuityLottoBet {
    public List<Integer> numbers;
}
