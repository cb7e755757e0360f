/*
 * One Lotto tip as a single list of boxed integers.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities;

import java.util.List;

/**
 * numbers stays null until it is assigned. Nothing checks its size or range.
 */
public class LottoBet {
    public List<Integer> numbers;
}
