/*
 * One block of a JSONPage: an id, a type and style, a title and headline, an action string, lines
 * of text, and an optional image with its update time. Most fields map to same-named JSON keys
 * through @JsonProperty; imageUrl and lastUpdate carry no annotation, so under Jackson's default
 * visibility they are bound only through their public getter and setter, which yield the same key
 * names.
 */
package at.fensadex.app.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.joda.time.DateTime;

public class JSONPagePart {
   @JsonProperty("action")
   private String action;
   @JsonProperty("headline")
   private String headline;
   @JsonProperty("id")
   private String id;
   private String imageUrl;
   private DateTime lastUpdate;
   @JsonProperty("style")
   private String style;
   /**
    * Multi-line body, read from a JSON array of strings; the getter and setter hand over the array
    * reference without copying it.
    */
   @JsonProperty("text")
   private String[] text;
   @JsonProperty("title")
   private String title;
   @JsonProperty("type")
   private String type;

   public String getAction() {
      return this.action;
   }

   public String getHeadline() {
      return this.headline;
   }

   public String getId() {
      return this.id;
   }

   public String getImageUrl() {
      return this.imageUrl;
   }

   public DateTime getLastUpdate() {
      return this.lastUpdate;
   }

   public String getStyle() {
      return this.style;
   }

   public String[] getText() {
      return this.text;
   }

   public String getTitle() {
      return this.title;
   }

   public String getType() {
      return this.type;
   }

   public void setAction(String action) {
      this.action = action;
   }

   public void setHeadline(String headline) {
      this.headline = headline;
   }

   public void setId(String id) {
      this.id = id;
   }

   public void setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
   }

   public void setLastUpdate(DateTime lastUpdate) {
      this.lastUpdate = lastUpdate;
   }

   public void setStyle(String style) {
      this.style = style;
   }

   public void setText(String[] text) {
      this.text = text;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   public void setType(String type) {
      this.type = type;
   }
}
