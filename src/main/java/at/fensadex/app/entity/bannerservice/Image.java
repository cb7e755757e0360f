/*
 * Holds an image URL, a thumbnail URL and a last-update time. When both URLs are read, that time
 * is appended to them, so a changed image gets a new URL. Unknown JSON keys are skipped instead of
 * failing the read.
 */
package at.fensadex.app.entity.bannerservice;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import org.joda.time.DateTime;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Image implements Serializable {

    @JsonProperty("imageUrl")
    private String imageUrl;

    @JsonProperty("lastUpdate")
    private DateTime lastUpdate;

    @JsonProperty("thumbnailUrl")
    private String thumbnailUrl;

    public String getImageUrl() {
        // append the last update time so that an updated image gets a different URL
        if (lastUpdate != null) {
            // Example: a lastUpdate of 1500000000000 ms returns imageUrl followed by
            // ?timestamp=1500000000000. With no lastUpdate, the stored URL comes back unchanged.
            return imageUrl + "?timestamp=" + lastUpdate.getMillis();
        }
        return imageUrl;
    }

    public DateTime getLastUpdate() {
        return lastUpdate;
    }

    public String getThumbnailUrl() {
        // see getImageUrl()
        if (lastUpdate != null) {
            // Same rule as getImageUrl, using the same lastUpdate, so both URLs change together.
            return thumbnailUrl + "?timestamp=" + lastUpdate.getMillis();
        }
        return thumbnailUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLastUpdate(DateTime lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
