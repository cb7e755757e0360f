/*
 * Pairs an image URL with the time it was last updated, bound by Jackson under the keys "imageUrl"
 * and "lastUpdate"; Serializable, with the timestamp held as a Joda DateTime.
 */
package at.fensadex.app.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import org.joda.time.DateTime;

public class Image implements Serializable {
   @JsonProperty("imageUrl")
   private String imageUrl;
   @JsonProperty("lastUpdate")
   private DateTime lastUpdate;

   public String getImageUrl() {
      return this.imageUrl;
   }

   public DateTime getLastUpdate() {
      return this.lastUpdate;
   }

   public void setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
   }

   public void setLastUpdate(DateTime lastUpdate) {
      this.lastUpdate = lastUpdate;
   }
}
