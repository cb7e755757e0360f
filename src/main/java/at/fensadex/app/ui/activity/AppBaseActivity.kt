package at.fensadex.app.ui.activity

/**
 * The name screens without the passcode lock (maintenance, passcode entry) extend: the base
 * screen itself.
 */
typealias AppBaseActivity = BaseActivity
