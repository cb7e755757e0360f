/*
 * Adds its lists to the inherited systemId, so one object carries the system and its values.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities;

import java.util.List;

/**
 * A Euromillions system bet: its numbers and stars, both null until assigned.
 */
public class EuromillionSystemBet extends AbstractSystemBet {
    public List<Integer> numbers;
    public List<Integer> stars;
}
