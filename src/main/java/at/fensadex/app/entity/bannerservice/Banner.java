/*
 * Holds one banner as read from JSON: a text overlay, a call-to-action URL, an image, a product
 * string and a promotion flag, each with a plain getter and setter. It implements Serializable, so
 * its BannerText and Image fields serialize with it.
 */
package at.fensadex.app.entity.bannerservice;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class Banner implements Serializable {

    /**
     * Jackson binds this field to the JSON key lowerThird, not bannerText.
     */
    @JsonProperty("lowerThird")
    private BannerText bannerText;

    private String callToActionUrl;

    private Image image;
    private String product;
    private boolean promotion;

    public BannerText getBannerText() {
        return bannerText;
    }

    public String getCallToActionUrl() {
        return callToActionUrl;
    }

    public Image getImage() {
        return image;
    }

    public String getProduct() {
        return product;
    }

    public boolean isPromotion() {
        return promotion;
    }

    public void setBannerText(BannerText bannerText) {
        this.bannerText = bannerText;
    }

    public void setCallToActionUrl(String callToActionUrl) {
        this.callToActionUrl = callToActionUrl;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    /**
     * The flag stays false unless the JSON or a caller sets it.
     */
    public void setPromotion(boolean isPromotion) {
        this.promotion = isPromotion;
    }
}
