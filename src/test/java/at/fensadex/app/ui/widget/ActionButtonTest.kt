/*
 * Inflates the abo overview layout under the app theme, picks out its one ActionButton and checks
 * how the button's enabled state reaches its labels. The button sets its own background and its
 * direct label's state and colour as soon as isEnabled changes. Labels added afterwards, even
 * nested inside another group, only take the state when the button is next measured, which layOut
 * triggers.
 */
package at.fensadex.app.ui.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import at.fensadex.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The abo overview's action button, inflated from its layout with the colours and drawables given there. */
@RunWith(RobolectricTestRunner::class)
class ActionButtonTest {

    /**
     * The theme wrapper lets the layout's theme attributes and styled colours resolve during
     * inflation.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    private fun inflateButton(): ActionButton {
        val root = LayoutInflater.from(context).inflate(R.layout.activity_abo_overview, null) as ViewGroup
        // Only direct children of the root are searched; single() fails the test if the layout
        // holds no ActionButton or more than one.
        return (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<ActionButton>().single()
    }

    private fun layOut(view: View) {
        // Exactly 400 pixels wide with unconstrained height; the numbers only need to allow a
        // measure pass.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
    }

    @Test
    fun startsDisabledWithoutTheEnabledAttributeAndItsLabelFollowsItsState() {
        val button = inflateButton()
        val label = button.getChildAt(0) as TextView
        layOut(button)

        assertFalse(button.isEnabled)
        assertFalse(label.isEnabled)
        assertEquals(ContextCompat.getColor(context, R.color.lightGray), label.currentTextColor)
        assertEquals(R.drawable.btn_red_disabled, shadowOf(button.background).createdFromResId)

        // No measure follows this line, so the label's new state and white text come from the
        // setter itself.
        button.isEnabled = true

        assertTrue(label.isEnabled)
        assertEquals(ContextCompat.getColor(context, R.color.white), label.currentTextColor)
        assertEquals(R.drawable.btn_red_enabled, shadowOf(button.background).createdFromResId)
    }

    @Test
    fun aLabelAddedLaterTakesTheStateAtTheNextMeasure() {
        val button = inflateButton()
        button.isEnabled = true
        val late = TextView(context).apply { isEnabled = false }
        val group = android.widget.LinearLayout(context).apply { addView(late) }
        // The label sits one level down, inside a LinearLayout, and is disabled while the button
        // is enabled.
        button.addView(group)

        layOut(button)

        assertTrue(late.isEnabled)
        assertEquals(ContextCompat.getColor(context, R.color.white), late.currentTextColor)
    }
}
