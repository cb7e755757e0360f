/*
 * Extends Android's AnimationListener with empty default bodies, so an implementer overrides only
 * the callbacks it needs.
 */
package at.fensadex.app.animation

import android.view.animation.Animation

interface AnimationCallbacks : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}
}
