package at.fensadex.app.entity;

import android.graphics.Color;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A colour of a banner text or caption, as the banner service sends it; the banner pager reads it
 * through getHex.
 */
public class RGBColor implements Serializable {
    /** The colour as the banner service sends it, "#RRGGBB" or "#AARRGGBB". */
    @JsonProperty("hex")
    private String hex;

    /** The colour as an Android colour int, for setBackgroundColor and setTextColor. */
    @JsonIgnore
    public int getHex() {
        return Color.parseColor(hex);
    }
}
