package at.fensadex.app.util;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.WeakReference;

/**
 * This class allows us to show a snackbar with ease.
 *
 * The snackbar is attached to a weakly referenced view passed to the constructor.
 */

public class SnackbarHelper {

    //Stores the view
    private WeakReference<View> viewRef;

    /**
     * Constructor
     * @param view    View of the objects layout
     */
    public SnackbarHelper(View view) {
        // The view is held weakly so the helper does not keep it alive. Once the view is
        // collected, the make methods return null.
        viewRef = new WeakReference<>(view);
    }

    //---- STATIC
    public static Snackbar showWithAction(int message, SnackbarHelper snackHelper, int action, View.OnClickListener listener) {

        // makeSnackbar can return null. applyDefaultBackground and showSnackbar pass null through,
        // so this method then returns null without showing anything.
        Snackbar snack = snackHelper.makeSnackbar(message, Snackbar.LENGTH_LONG, action, listener);

        snackHelper.applyDefaultBackground(snack);

        snackHelper.showSnackbar(snack);

        return snack;
    }

    public static Snackbar showMessage(String message, SnackbarHelper snackHelper) {

        // Same null pass-through as showWithAction when the view is already gone.
        Snackbar snack = snackHelper.makeSnackbarText(message, Snackbar.LENGTH_LONG);

        snackHelper.applyDefaultBackground(snack);

        snackHelper.showSnackbar(snack);

        return snack;
    }
    //---- STATIC



    //Gets the view containing the snackbar
    private View getView(Snackbar snack) {
        return snack != null ? snack.getView():null;
    }

    private Snackbar applyBackground(Snackbar snack, int color) {

        if (snack != null) {
            View snackView = getView(snack);
            // snack is non-null here, so getView returns its view.
            snackView.setBackgroundColor(color);
            snack.setActionTextColor(0xFFFFFFFF);
        }

        return snack;
    }

    public Snackbar applyDefaultBackground(Snackbar snack) {
        return applyBackground(snack, 0xFFDC002E);
    }

    public Snackbar showSnackbar(Snackbar snack) {
        if (snack != null) snack.show();
        return snack;
    }

    /**
     * Creates a snackbar with action
     * @param message     resource id
     * @param duration    LENGTH   LONG   SHORT   etc.
     * @param actionText  resource id
     * @param action      OnClickListener
     */

    public Snackbar makeSnackbar(final int message, final int duration, final int actionText, final View.OnClickListener action) {

        // Stays null if the view has been collected; callers must handle a null result.
        Snackbar snack = null;

        if (viewRef.get() != null){
            snack = Snackbar.make(viewRef.get(), message, duration);
            snack.setAction(actionText, action);
        }

        return snack;
    }

    /**
     * Creates a snackbar
     * @param message     text
     * @param duration    LENGTH   LONG   SHORT   etc.
     */

    public Snackbar makeSnackbarText(final String message, final int duration) {
        Snackbar snack = null;
        if(viewRef.get() != null) {
            snack = Snackbar.make(viewRef.get(), message, duration);
        }
        return snack;
    }

}
