/*
 * Assigns a LoyaltyService and a SharedPreferences straight to TicketScanActivity's loyaltyModel
 * and preferences fields through two independent static setters, neither of which checks for null.
 */
package at.fensadex.app.ui.activity.scan;

import android.content.SharedPreferences;

import at.fensadex.app.model2.LoyaltyService;

public final class TicketScanFieldSetter
{
    public static void setLoyaltyModel(TicketScanActivity instance, LoyaltyService value)
    {
        instance.loyaltyModel = value;
    }

    public static void setPreferences(TicketScanActivity instance, SharedPreferences value)
    {
        instance.preferences = value;
    }
}
