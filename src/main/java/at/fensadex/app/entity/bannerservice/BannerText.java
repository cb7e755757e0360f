/*
 * Carries the overlay text of a banner with its background and text colours, nested inside Banner
 * and bound by Jackson.
 */
package at.fensadex.app.entity.bannerservice;

import at.fensadex.app.entity.RGBColor;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class BannerText implements Serializable {

    public RGBColor getBackgroundColor() {
        return backgroundColor;
    }

    public RGBColor getColor() {
        return color;
    }

    public String getText() {
        return text;
    }

    @JsonProperty("backgroundColor")
    private RGBColor backgroundColor;

    /**
     * Bound to the JSON key textColor, while the getter and setter use the name color.
     */
    @JsonProperty("textColor")
    private RGBColor color;

    private String text;

    public void setBackgroundColor(RGBColor backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setColor(RGBColor color) {
        this.color = color;
    }

    public void setText(String text) {
        this.text = text;
    }
}
