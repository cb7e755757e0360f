/*
 * Pairs a front and a back Image for one card, bound from the JSON keys imageFront and imageBack.
 * Jackson uses the empty constructor and then the setters.
 */
package at.fensadex.app.entity.bannerservice;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Card {

    @JsonProperty("imageBack")
    private Image imageBack;

    @JsonProperty("imageFront")
    private Image imageFront;

    public Card() {
    }

    public Image getImageBack() {
        return imageBack;
    }

    public Image getImageFront() {
        return imageFront;
    }

    public void setImageBack(Image imageBack) {
        this.imageBack = imageBack;
    }

    public void setImageFront(Image imageFront) {
        this.imageFront = imageFront;
    }

}
