/*
 * Callbacks for a view showing a progress value, a badge, a titled value and a button state.
 */
package at.fensadex.app.callback2;

public interface ProgressView extends BaseView {

    void showProgress(int progress);

    void showBadge(String message, int badgeValue);

    void updateValue(String title, int value);

    void setButtonEnabled(boolean setTicketButtonEnabled);
}
