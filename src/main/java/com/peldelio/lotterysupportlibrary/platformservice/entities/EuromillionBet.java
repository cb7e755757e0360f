/*
 * One Euromillions tip as two lists of boxed integers, numbers and stars.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities;

import java.util.List;

/**
 * Both lists stay null until assigned. Nothing checks their sizes or ranges.
 */
public class EuromillionBet {
    public List<Integer> numbers;
    public List<Integer> stars;
}
