/*
 * Collects snackbar settings through chained setters and turns them into a Material Snackbar in
 * build, which the caller then shows. build treats certain values as "leave unchanged" and applies
 * the style preset last, so a preset overrides the individual colors. buildTop reuses build and
 * only moves the view to the top.
 */
package at.fensadex.app.util;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import at.fensadex.app.R;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarBuilder {
    private View view;
    private String message;
    private String actionText = "OK";
    /**
     * 0 means no preset; 1 and 2 are the presets handled in applyStyle.
     */
    private int style = 0;
    /**
     * Holds a Snackbar LENGTH_ constant until setDuration replaces it with a millisecond count.
     */
    private int duration = Snackbar.LENGTH_LONG;
    private int textColor = 0xFFFFFFFF;
    private int backgroundColor = 0xFFB7BDBC;
    private int actionColor = 0xFFFFFFFF;
    private int maxLines = 2;
    private View.OnClickListener clickListener;


    public SnackbarBuilder(View view) {
        this.view = view;
    }

    /**
     * Any value other than 1 or 2 changes nothing.
     */
    private void applyStyle(Snackbar snackbar) {
        switch (style) {
            case 1:
                snackbar.getView().setBackgroundColor(0xFFB7BDBC); // -4735556
                snackbar.setActionTextColor(0xFFFFFFFF);
                applyTextColor(snackbar, 0xFFFFFFFF);
                break;
            case 2:
                snackbar.getView().setBackgroundColor(0xFFDC002E); // -2359250
                snackbar.setActionTextColor(0xFFFFFFFF);
                applyTextColor(snackbar, 0xFFFFFFFF);
                break;
        }
    }

    private void applyMaxLines(Snackbar snackbar, int maxLines) {
        // Looks up the message TextView inside the snackbar layout; if the layout lacks it, the
        // call does nothing.
        TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
        if (tv != null) tv.setMaxLines(maxLines);
    }

    private void applyTextColor(Snackbar snackbar, int textColor) {
        TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
        if (tv != null) tv.setTextColor(textColor);
    }

    public Snackbar build() {

        // message is handed to Snackbar.make as it is, so setMessage should run before build.
        Snackbar snackbar = Snackbar.make(view, message, duration);
        // 0xFFFFFFFF is -1 as an int, so the default white action color fails this test and the
        // snackbar keeps its own action color.
        if (actionColor != -1) {
            snackbar.setActionTextColor(actionColor);
        }
        // A value of 0 keeps the snackbar's own background.
        if (backgroundColor != 0) {
            snackbar.getView().setBackgroundColor(backgroundColor);
        }
        // Only a value other than 2 reaches the TextView.
        if (maxLines != 2) {
            applyMaxLines(snackbar, maxLines);
        }
        // 0 leaves the text color unchanged, so fully transparent black cannot be requested.
        if (textColor != 0) {
            applyTextColor(snackbar, textColor);
        }
        // The action button is added only when a listener is present, and it is labeled with
        // actionText.
        if (clickListener != null) {
            snackbar.setAction(actionText, clickListener);
        }
        // Runs last so that a preset overwrites the background, action and text colors set above.
        if (style != 0) {
            applyStyle(snackbar);
        }
        return snackbar;
    }

    public SnackbarBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public SnackbarBuilder setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public SnackbarBuilder setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        return this;
    }

    /** How long the snackbar shows, in seconds. */
    public SnackbarBuilder setDuration(int seconds) {
        // For example, 3 becomes 3000, which Snackbar.make takes as a duration in milliseconds.
        this.duration = seconds * 1000;
        return this;
    }

    public SnackbarBuilder setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    /** Builds the snackbar as build() does, shown at the top of its parent instead of the bottom. */
    public Snackbar buildTop() {
        Snackbar snackbar = build();
        View snackbarView = snackbar.getView();
        ViewGroup.LayoutParams params = snackbarView.getLayoutParams();
        // Only FrameLayout and CoordinatorLayout params get new gravity; with any other parent
        // type the snackbar stays where build put it.
        if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = Gravity.TOP;
        } else if (params instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) params).gravity = Gravity.TOP;
        }
        // Reassigning the params makes the view pick up the gravity change in its next layout.
        snackbarView.setLayoutParams(params);
        return snackbar;
    }
}
