/*
 * Four public strings describing a game: name, description, main and sub type.
 */
package at.fensadex.app.entity;

public class GameInfo {
   public String description;
   public String mainGameType;
   public String name;
   public String subGameType;
}
