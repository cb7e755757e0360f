package at.fensadex.app.ui.activity

/**
 * The name fragments use for their host screen: the base screen that view models report to
 * (as their actor) and that can finish every activity.
 */
typealias BaseVmActivity = BaseActivity
