/*
 * Two callbacks shared by most view interfaces here: a loading toggle and an error sink.
 */
package at.fensadex.app.callback2;

public interface BaseView {
    void setLoading(boolean isLoading);

    void onError2(Throwable t);
}
