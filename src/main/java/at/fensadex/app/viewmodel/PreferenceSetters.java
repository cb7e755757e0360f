/*
 * Sets four fields of TicketDetailViewModel, of which SharedPreferences is only one: an Android
 * Context, the TicketService kept as platformModel, the string resolver and the preferences. Each
 * is a direct assignment without a null check.
 */
package at.fensadex.app.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import at.fensadex.app.model2.StringResolver;
import at.fensadex.app.model2.TicketService;

public final class PreferenceSetters {
   public static void setContext(TicketDetailViewModel viewModel, Context context) {
      viewModel.context = context;
   }

   public static void setPlatformModel(TicketDetailViewModel viewModel, TicketService platformModel) {
      viewModel.platformModel = platformModel;
   }

   public static void setResourceModel(TicketDetailViewModel viewModel, StringResolver resourceModel) {
      viewModel.resourceModel = resourceModel;
   }

   public static void setPreferences(TicketDetailViewModel viewModel, SharedPreferences sharedPrefs) {
      viewModel.sharedPrefs = sharedPrefs;
   }
}
