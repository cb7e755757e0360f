/*
 * Displays the win query layout with a toolbar showing an up arrow. onOptionsItemSelected is not
 * overridden here, so the home item is left to the superclass.
 */
package at.fensadex.app.ui.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import at.fensadex.app.R;

public class WinQueryActivity extends LockableActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_win_query);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


    }
}
