/*
 * Holds a caption's text and its RGBColor as a Serializable bean, with Jackson binding the JSON
 * keys "text" and "textColor"; the fields are also public, so the setters are not the only way to
 * change them.
 */
package at.fensadex.app.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class BannerCaption implements Serializable {
   @JsonProperty("text")
   public String text;
   @JsonProperty("textColor")
   public RGBColor textColor;

   public String getText() {
      return this.text;
   }

   public RGBColor getTextColor() {
      return this.textColor;
   }

   public void setText(String text) {
      this.text = text;
   }

   public void setTextColor(RGBColor textColor) {
      this.textColor = textColor;
   }
}
