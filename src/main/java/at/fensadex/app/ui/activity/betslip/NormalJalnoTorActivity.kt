/*
 * Extends the picker screen for normal tips with a top view supplied by the subclass, a bottom
 * action view, and plus/minus controls that step the presenter to the previous or next tip. The
 * presenter is attached in onStart and detached in onStop, so it reaches the view only while the
 * activity is visible. setPickerEnabled and setSubmitVisible turn the minus and plus controls gray
 * and unclickable instead of hiding them.
 */
package at.fensadex.app.ui.activity.betslip

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import at.fensadex.app.R
import at.fensadex.app.R.id as ViewIds
import at.fensadex.app.betslip2.AbstractTipOverviewPresenter
import at.fensadex.app.views.TypedPickerView

import com.peldelio.lotterysupportlibrary.common.NormalTip

abstract class NormalJalnoTorActivity<T : NormalTip> : BaseJalnoTorActivity<T, TypedPickerView<T>>(), TypedPickerView<T> {
	abstract override val presenter: AbstractTipOverviewPresenter<T>

	abstract fun createTopView(container: ViewGroup): View

	override fun onCreate(savedInstanceState: Bundle?) {
		// super.onCreate must run first because it calls setContentView, and the containers and
		// buttons looked up below only exist after that.
		super.onCreate(savedInstanceState)

		addTopContainer()
		addBottomActionView()
		setupButtonListeners()
	}

	override fun onStart() {
		super.onStart()
		presenter.attachView(this)
	}

	override fun onStop() {
		super.onStop()
		presenter.detachView(this)
	}

	fun addTopContainer() {
		// The container is passed to createTopView so the subclass can inflate against it; the
		// view it returns is then added to that container.
		findViewById<FrameLayout>(ViewIds.top_container)!!.let { container ->
			container.addView(createTopView(container))
		}
	}

	fun addBottomActionView() {
		val inflater = LayoutInflater.from(this)

		// Inflating with the parent but attachToRoot false gives the view the container's layout
		// params; the view is then added explicitly with addView.
		val view = inflater.inflate(R.layout.view_normal_tip_picker_bottom_action, findViewById<FrameLayout>(ViewIds.bottom_container), false)
		findViewById<FrameLayout>(ViewIds.bottom_container)!!.setOnClickListener(this::onBottomActionClick)
		findViewById<FrameLayout>(ViewIds.bottom_container)!!.addView(view)
	}

	fun setupButtonListeners() {
		findViewById<ImageView>(ViewIds.plus_button)!!.setOnClickListener(this::onPlusClick)
		findViewById<ImageView>(ViewIds.minus_button)!!.setOnClickListener(this::onMinusClick)
		findViewById<TextView>(ViewIds.minus_label)!!.setOnClickListener(this::onMinusLabelClick)
	}

	private fun onBottomActionClick(view: View) {
	}

	/**
	 * The plus button steps back to the previous tip, while the minus button and its label both
	 * step forward to the next one.
	 */
	private fun onPlusClick(view: View) {
		presenter.showPreviousTip()
	}

	private fun onMinusClick(view: View) {
		presenter.showNextTip()
	}

	private fun onMinusLabelClick(view: View) {
		presenter.showNextTip()
	}

	override fun getTitleText(): String {
		return getString(R.string.tipoverview_tips_count)
	}

	/**
	 * Clickability and tint change together, so a disabled control also looks gray.
	 */
	override fun setPickerEnabled(enabled: Boolean) {
		findViewById<ImageView>(ViewIds.minus_button)!!.isClickable = enabled
		findViewById<TextView>(ViewIds.minus_label)!!.isClickable = enabled

		if (enabled) {
			findViewById<ImageView>(ViewIds.minus_button)!!.setColorFilter(ContextCompat.getColor(this, R.color.red), PorterDuff.Mode.SRC_IN)
			findViewById<TextView>(ViewIds.minus_label)!!.setTextColor(ContextCompat.getColor(this, R.color.red))
		} else {
			findViewById<ImageView>(ViewIds.minus_button)!!.setColorFilter(ContextCompat.getColor(this, R.color.gray), PorterDuff.Mode.SRC_IN)
			findViewById<TextView>(ViewIds.minus_label)!!.setTextColor(ContextCompat.getColor(this, R.color.gray))
		}
	}

	override fun setSubmitVisible(visible: Boolean) {
		findViewById<ImageView>(ViewIds.plus_button)!!.isClickable = visible

		if (visible) {
			findViewById<ImageView>(ViewIds.plus_button)!!.setColorFilter(ContextCompat.getColor(this, R.color.red), PorterDuff.Mode.SRC_IN)
		} else {
			findViewById<ImageView>(ViewIds.plus_button)!!.setColorFilter(ContextCompat.getColor(this, R.color.gray), PorterDuff.Mode.SRC_IN)
		}
	}
}
