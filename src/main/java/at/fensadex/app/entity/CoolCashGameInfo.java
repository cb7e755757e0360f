/*
 * Three public boolean flags about one game: played, quit and second chance triggered.
 */
package at.fensadex.app.entity;

public class CoolCashGameInfo {
   public boolean gamePlayed;
   public boolean quit;
   public boolean secondChanceTriggered;
}
