/*
 * Runs a libGDX coin game built from a freshly generated lottery tip, then lets the user repeat,
 * save or accept the tip and returns that choice to the calling activity. onCreate reads the
 * "game" and "isLastTip" extras, creates either a Lotto or a Euro tip and hands its numbers to a
 * CoinGameScreen. When the game calls onFinish, a dialog shows the numbers and maps the chosen row
 * to a result code, attaching the tip as JSON where it is kept. The Lotto path is taken only for
 * "Lotto" in any letter case; every other game name takes the Euro path.
 */
package at.fensadex.app.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import at.fensadex.app.R;
import at.fensadex.app.util.AppLockTimer;
import at.fensadex.app.util.AppUtils;

import app.ball.CoinGameScreen;
import app.lottery.LotteryTipGenerator;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.peldelio.lotterysupportlibrary.common.EuroNormalTip;
import com.peldelio.lotterysupportlibrary.common.LottoNormalTip;

import java.util.ArrayList;
import java.util.List;

public class GamifiedTipGeneratorActivity extends AndroidApplication implements CoinGameScreen.FinishListener {

    private LottoNormalTip lottoTip = null;
    private EuroNormalTip euroTip = null;
    /**
     * Set only from the "game" extra, and compared case-insensitively with "Lotto" wherever the
     * code branches on the game.
     */
    private String gameName = null;
    /**
     * Stays false when the extra is absent; true removes the third dialog row.
     */
    private boolean isLastTip;

    /**
     * Appends each number with a leading space, so Lotto tips [3, 7, 12] give "Ihre Zahlen:\n 3 7
     * 12". A null tip or list just leaves that part out, so the header alone can be returned.
     */
    private String buildTipMessage() {
        String message = "Ihre Zahlen:\n";

        boolean lotto = gameName.equalsIgnoreCase("Lotto");

        if (lotto) {
            if (lottoTip != null && lottoTip.getTips() != null) {
                for (Integer item : lottoTip.getTips()) {
                    message += " " + item;
                }
            }
        } else {
            if (euroTip != null && euroTip.getTips() != null) {
                for (Integer item : euroTip.getTips()) {
                    message += " " + item;
                }
            }

            // The stars section comes after the numbers and is added only when a stars list
            // exists.
            if (euroTip != null && euroTip.getStars() != null) {
                message += "\nIhre Sterne:\n";

                for (Integer item : euroTip.getStars()) {
                    message += " " + item;
                }
            }
        }
        return message;
    }

    /**
     * Serialises the tip of the current game path with AppUtils.toJson and puts it under the "tip"
     * extra; the other tip field is not sent.
     */
    private Intent buildResultIntent() {
        final Intent resultIntent = new Intent();
        if (gameName.equalsIgnoreCase("Lotto")) {
            resultIntent.putExtra("tip", AppUtils.toJson(lottoTip));
        } else {
            resultIntent.putExtra("tip", AppUtils.toJson(euroTip));
        }
        return resultIntent;
    }

    // Result codes: 1 = repeat, 3 = save, 2 = done with next tip
    private void onTipActionSelected(AdapterView<?> parent, View view, int position, long id) {
        // Positions follow the row order built in showOptionsDialog, so position 2 can only arrive
        // when isLastTip is false.
        switch (position) {
            case 0:
                setResult(1);
                finish();
                break;
            case 1:
                setResult(3, buildResultIntent());
                finish();
                break;
            case 2:
                setResult(2, buildResultIntent());
                finish();
                break;
        }
    }

    private void onCancelClicked(DialogInterface dialog, int which) {
        // The negative button ends the activity with result 4 and no data.
        setResult(4);
        finish();
    }

    private void showOptionsDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView.
        final View dialogView = getLayoutInflater().inflate(R.layout.view_dialog_lottostop, null);

        TextView messageView = dialogView.findViewById(R.id.message);
        messageView.setText(buildTipMessage());

        ListView list = dialogView.findViewById(R.id.list);

        final List<String> items = new ArrayList<>();
        items.add("Wiederholen");
        items.add("Speichern");

        // On the last tip only the first two rows are shown, which makes positions 0 and 1 the
        // only reachable cases.
        if (!isLastTip) {
            items.add("Fertig - n\u00e4chster Tipp");
        }

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.view_dialog_lottostop_item, items.toArray(new String[items.size()]));
        list.setAdapter(adapter);

        list.setOnItemClickListener((parent, view, position, id) -> onTipActionSelected(parent, view, position, id));

        builder.setView(dialogView);

        builder.setNegativeButton("Abbrechen", (dialog, which) -> onCancelClicked(dialog, which));

        final AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onFinish() {
        timber.log.Timber.d("onGameFinish");
        // Posts the dialog to the UI thread so it is built there whichever thread the game calls
        // back on.
        runOnUiThread(() -> {
            showOptionsDialog();
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent callerIntent = getIntent();
        if (callerIntent.hasExtra("isLastTip")) {
            isLastTip = callerIntent.getBooleanExtra("isLastTip", false);
        }

        CoinGameScreen screen = null;

        // Without a "game" extra no screen is created and initialize is never called.
        if (callerIntent.hasExtra("game")) {
            gameName = callerIntent.getStringExtra("game");

            // The Lotto game receives just the main numbers.
            if (gameName.equalsIgnoreCase("Lotto")) {
                lottoTip = LotteryTipGenerator.createLottoTip();

                List<Integer> normalList = lottoTip.getTips();
                final Integer[] normals = normalList.toArray(new Integer[normalList.size()]);

                screen = new CoinGameScreen(normals);
            } else {
                euroTip = LotteryTipGenerator.createEuroTip();

                // Main numbers come first and stars after them, joined into one array for the
                // screen.
                final List<Integer> numbersAndStarts = new ArrayList<>();
                numbersAndStarts.addAll(euroTip.getTips());
                numbersAndStarts.addAll(euroTip.getStars());

                final Integer[] allNumbersAndStars = numbersAndStarts.toArray(new Integer[numbersAndStarts.size()]);

                // Besides the tip, the Euro game gets five extra numbers from pickRandomNumbers
                // over range(1, 47); they are not stored in euroTip, so they never reach the
                // result intent.
                final List<Integer> extrasList = LotteryTipGenerator.pickRandomNumbers(LotteryTipGenerator.range(1, 47), 5);
                final Integer[] extras = extrasList.toArray(new Integer[extrasList.size()]);

                screen = new CoinGameScreen(allNumbersAndStars, extras);
            }

            // Registers this activity before initialize starts the game, so the game's onFinish
            // reaches showOptionsDialog.
            screen.setFinishListener(this);
            final AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
            initialize(screen, config);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records the stop with AppLockTimer; onResume then asks the same timer through
        // isLockExpired.
        AppLockTimer.INSTANCE.recordStop(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // As on the app's lockable screens, a return after the lock's time asks for the passcode.
        if (AppLockTimer.INSTANCE.isLockExpired(this)) {
            startActivity(new Intent(this, PasscodeActivity.class));
        }
    }

}
