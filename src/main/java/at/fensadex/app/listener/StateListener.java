/*
 * Callback interface that hands its implementer one boolean state value on each change.
 */
package at.fensadex.app.listener;

public interface StateListener {
    void onStateChanged(boolean state);
}
