/*
 * Carries a yes-or-no grant flag together with an accompanying message.
 */
package at.fensadex.app.entity;

public class BetslipConversionGrant {
   public boolean granted;
   public String message;
}
