/*
 * Holds only the draw list; it is null when nothing sets it.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities;

import java.util.List;

/**
 * Wrapper around the ticket's draws; the list sits under the singular key "draw".
 */
public class Draws {
    public List<Draw> draw;
}
