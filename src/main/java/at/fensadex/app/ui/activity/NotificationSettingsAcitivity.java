/*
 * Shows the newsletter and push settings screen: onCreate records the screen with trackingModel,
 * sets the layout, configures a toolbar with an up arrow and shows a snackbar when no network is
 * connected at creation time. The toolbar's home item acts as back.
 */
package at.fensadex.app.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import at.fensadex.app.R;
import at.fensadex.app.util.AppUtils;
import at.fensadex.app.util.SnackbarHelper;

public class NotificationSettingsAcitivity  extends LockableActivity{




    private void setupToolbar() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.more_newsletter_and_push));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackingModel.trackScreen(new at.fensadex.app.analytics.Screen.NewsletterScreen());
        setContentView(R.layout.activity_notification_settings_acitivity);
        // Must follow setContentView, since the toolbar is looked up in the inflated layout.
        setupToolbar();
        final SnackbarHelper snacth= new SnackbarHelper(findViewById(R.id.root));
        // Connectivity is checked once at creation; a later loss or return of the connection shows
        // nothing here.
        if (!AppUtils.isNetworkConnected(this)) {
            SnackbarHelper.showMessage(getResources().getString(R.string.snackbar_error_no_connection), snacth);
        }
    }
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
