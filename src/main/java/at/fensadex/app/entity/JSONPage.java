/*
 * A titled page whose body is an ordered array of JSONPagePart blocks, plus a last-update time;
 * Jackson fills all three fields from the keys "content", "lastUpdate" and "title".
 */
package at.fensadex.app.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.joda.time.DateTime;

public class JSONPage {
   @JsonProperty("content")
   private JSONPagePart[] content;
   @JsonProperty("lastUpdate")
   private DateTime lastUpdate;
   @JsonProperty("title")
   private String title;

   /**
    * Returns the stored array itself, so changes made through it show up in this page.
    */
   public JSONPagePart[] getContent() {
      return this.content;
   }

   public DateTime getLastUpdate() {
      return this.lastUpdate;
   }

   public String getTitle() {
      return this.title;
   }

   public void setContent(JSONPagePart[] content) {
      this.content = content;
   }

   public void setLastUpdate(DateTime lastUpdate) {
      this.lastUpdate = lastUpdate;
   }

   public void setTitle(String title) {
      this.title = title;
   }
}
