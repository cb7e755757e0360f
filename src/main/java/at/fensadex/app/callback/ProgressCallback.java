/*
 * Callback pair that implementers receive when a progress indication starts and when it stops.
 */
package at.fensadex.app.callback;

public interface ProgressCallback
{
    void onProgressStart();

    void onProgressStop();
}
