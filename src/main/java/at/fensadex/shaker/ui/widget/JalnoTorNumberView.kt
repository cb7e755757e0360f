/*
 * Shows one pickable number from an inflated layout with a background, a number text and a
 * checkmark, and finds those child views through findViewCached. Constructors inflate the layout
 * and apply styled attributes. updateDisabled changes colors and clears the pick, setDisabled only
 * records the flag, and setPicked ties the picked flag to the checkmark.
 */
package at.fensadex.shaker.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import at.fensadex.app.R
import at.fensadex.app.StyleableAttrs

class JalnoTorNumberView : RelativeLayout
{
	constructor(context: Context) : super(context, null)
	{
		initAttributes(context, null)
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)
	{
		initAttributes(context, attrs)
	}

	// Child views by id, filled lazily and only for lookups that found a view.
	private val viewCache = mutableMapOf<Int, View>()

	private var disabled = false
	private var picked = false

	var backgroundResId = R.drawable.tip_picker_lotto_number
	var disabledBackgroundResId = R.drawable.tip_picker_disabled_number

	var textColor = Color.BLACK
	var disabledTextColor = Color.LTGRAY

	// The setter needs the inflated layout, so it works only after initAttributes has run, which
	// both constructors do.
	var value: Int = 0
		set(value)
		{
			field = value
			(findViewCached(R.id.numberText) as TextView).text = value.toString()
		}

	var valueType: Int = -1

	// Each call inflates the layout into this view again; attribute index 0 is read as text color,
	// 1 as background drawable and 2 as the initial value.
	fun initAttributes(context: Context, attrs: AttributeSet?)
	{
		LayoutInflater.from(context).inflate(R.layout.view_tip_picker_number, this)

		if (attrs != null)
		{
			val attributes = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.pickerAttrs, 0, 0)
			try
			{
				findViewCached(R.id.numberBackground)!!.background = attributes.getDrawable(1)
				(findViewCached(R.id.numberText) as TextView).setTextColor(attributes.getColor(0, R.color.red))
				this.value = attributes.getInt(2, 0)
				(findViewCached(R.id.numberText) as TextView).text = value.toString()
			}
			finally
			{
				// Recycling in finally returns the TypedArray even when a read throws.
				attributes.recycle()
			}
		}
	}

	fun isDisabled(): Boolean
	{
		return disabled
	}

	fun isPicked(): Boolean
	{
		return picked
	}

	// The stored ids are what updateDisabled(false) restores.
	fun setBackgroundAndTextColor(backgroundResId: Int, textColor: Int)
	{
		this.backgroundResId = backgroundResId
		findViewCached(R.id.numberBackground)!!.setBackgroundResource(backgroundResId)

		this.textColor = textColor
		(findViewCached(R.id.numberText) as TextView).setTextColor(textColor)
	}

	fun setCheckmarkVisible(visible: Boolean)
	{
		if (visible)
			(findViewCached(R.id.checkmark) as ImageView).visibility = View.VISIBLE
		else
			(findViewCached(R.id.checkmark) as ImageView).visibility = View.GONE
	}

	// Changes no colors and no pick state, and a later updateDisabled with the same value then
	// returns early.
	fun setDisabled(disabled: Boolean)
	{
		this.disabled = disabled
	}

	fun updateDisabled(disabled: Boolean)
	{
		// An unchanged flag leaves colors and pick alone, so a picked number stays picked.
		if (this.disabled == disabled)
			return
		// A change either way unpicks the number and hides the checkmark before recoloring.
		setPicked(false)

		this.disabled = disabled

		if (disabled)
		{
			(findViewCached(R.id.numberText) as TextView).setTextColor(disabledTextColor)
			(findViewCached(R.id.numberText) as TextView).setBackgroundResource(disabledBackgroundResId)
		}
		else
		{
			//reset to default state
			(findViewCached(R.id.numberText) as TextView).setTextColor(textColor)
			(findViewCached(R.id.numberText) as TextView).setBackgroundResource(backgroundResId)
		}
	}

	fun setPicked(picked: Boolean)
	{
		this.picked = picked
		setCheckmarkVisible(picked)
	}

	// Misses are not cached, so a missing id is searched again on each call; callers cast the
	// result with as, which throws on null.
	fun findViewCached(id: Int): View?
	{
		var view = viewCache[id]
		if (view == null)
		{
			view = findViewById(id)
			if (view != null)
				viewCache[id] = view
		}
		return view
	}
}
