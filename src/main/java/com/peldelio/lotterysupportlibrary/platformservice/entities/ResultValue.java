/*
 * Pairs the drawn text with an int type code; type defaults to 0.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities;

/**
 * One drawn value. value is text, since symbols such as "card" occur besides numbers.
 */
public class ResultValue {
    public String value;
    public int type;
}
