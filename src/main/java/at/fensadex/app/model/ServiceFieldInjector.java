/*
 * Static setters, one per dependency, that assign fields of an existing BetslipRepository directly
 * through package access, with no checks, so a later call replaces the earlier value.
 */
package at.fensadex.app.model;

import android.content.Context;

import at.fensadex.app.cache.BetslipDatabaseHelper;
import at.fensadex.app.model2.TicketService;
import at.fensadex.app.model2.TokenProvider;
import at.fensadex.app.network.PlatformApi;

public final class ServiceFieldInjector {

	/**
	 * Each setter overwrites whatever the field held; passing null simply stores null.
	 */
	public static void setContext(BetslipRepository instance, Context context) {
		instance.context = context;
	}

	public static void setDatabaseHelper(BetslipRepository instance, BetslipDatabaseHelper helper) {
		instance.databaseHelper = helper;
	}

	public static void setInstallationTokens(BetslipRepository instance, TokenProvider tracker) {
		instance.installationTokens = tracker;
	}

	public static void setPlatformBetslips(BetslipRepository instance, TicketService manager) {
		instance.platformBetslips = manager;
	}

	public static void setPlatformService(BetslipRepository instance, PlatformApi apiService) {
		instance.platformService = apiService;
	}

	public static void setBarcodeChecker(BetslipRepository instance, TicketRepository barcodeChecker) {
		instance.barcodeChecker = barcodeChecker;
	}
}
