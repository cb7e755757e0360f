/*
 * Plain holder; type is an int code and defaults to 0, as match defaults to false.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities;

/**
 * One picked value. value is text, since symbols such as "card" occur besides numbers; match is
 * false unless the value was drawn.
 */
public class TicketPickValue {
    public String value;
    public int type;
    public boolean match;
}
