/*
 * Single callback asking a view to reload its content, plus BaseView's calls.
 */
package at.fensadex.app.callback2;

public interface RefreshView extends BaseView {
    void refreshContent();
}
