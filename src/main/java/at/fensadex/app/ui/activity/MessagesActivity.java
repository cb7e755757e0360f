/*
 * Displays the messages screen with a toolbar whose up arrow acts as back, and records the visit
 * twice: through trackingModel and through FensadexApp under the name "Nachrichten".
 */
package at.fensadex.app.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import at.fensadex.app.FensadexApp;
import at.fensadex.app.R;

public class MessagesActivity extends LockableActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        trackingModel.trackScreen(new at.fensadex.app.analytics.Screen.MessagesScreen());
        setContentView(R.layout.activity_messages);

        // Looked up after setContentView; getSupportActionBar returns the toolbar's bar only once
        // setSupportActionBar has run.
        Toolbar toolbar =findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.home_news);

        ( (FensadexApp) getApplicationContext()).trackScreen("Nachrichten");

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
