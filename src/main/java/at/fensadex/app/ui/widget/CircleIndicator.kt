package at.fensadex.app.ui.widget

import android.content.Context
import android.util.AttributeSet

/**
 * Page indicator of the app's pagers: one dot per page of the ViewPager given to setViewPager, the
 * current page's dot highlighted. The dots are drawn by circleindicator's CircleIndicator.
 */
class CircleIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        me.relex.circleindicator.CircleIndicator(context, attrs, defStyleAttr)
