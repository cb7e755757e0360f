package at.fensadex.app.callback2

/**
 * A view that can switch between retry, empty and normal content.
 */
interface RetryView : BaseView {
    /**
     * Shows a retry UI
     */
    fun showRetry()

    fun showEmpty()

    /**
     * Hides a retry UI
     */
    fun hideRetry()
}
