/*
 * Groups Card objects under a name and a title with an aspect ratio, as read from JSON. The aspect
 * ratio reads as 0 when the key is absent.
 */
package at.fensadex.app.entity.bannerservice;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CardSection {

    @JsonProperty("aspectRatio")
    private float aspectRatio;

    /**
     * The JSON key is images, but each element is a whole Card with front and back images. The
     * setter keeps the given array and the getter returns that same array.
     */
    @JsonProperty("images")
    private Card[] cards;

    @JsonProperty("name")
    private String name;

    @JsonProperty("title")
    private String title;

    public float getAspectRatio() {
        return aspectRatio;
    }

    public Card[] getCards() {
        return cards;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setCards(Card[] cards) {
        this.cards = cards;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
