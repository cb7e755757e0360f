/*
 * Static helpers that write a TokenProvider and a CredentialsProvider straight into a
 * SupportInfoView's fields, with no null check.
 */
package at.fensadex.app.ui.widget;

import at.fensadex.app.model2.CredentialsProvider;
import at.fensadex.app.model2.TokenProvider;

// Static setters that inject dependencies into a SupportInfoView.
public final class SupportInfoViewBindings {

    public static void setPrimaryInfo(SupportInfoView view, TokenProvider info) {
        view.installationTokenModel = info;
    }

    public static void setSecondaryInfo(SupportInfoView view, CredentialsProvider info) {
        view.securityHelper = info;
    }

}
