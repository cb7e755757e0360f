/*
 * Shows a grid for picking the numbers of a betslip tip and passes the changes back to the caller.
 * JalnoTorAdapter fills recycler_view and forwards its range callbacks straight to the presenter.
 * The presenter pushes state back through the PickerView methods here: showPickerData, showCount,
 * setEnabled, showSelection and submit. Views and the adapter are built in onCreate, then the
 * presenter is loaded from the intent extras, and the toolbar is set up in onPostCreate. The up
 * button, back and confirm all go through sendResult, which returns RESULT_OK with the betslip's
 * tips as JSON.
 */
package at.fensadex.app.ui.activity.betslip

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import at.fensadex.app.R
import at.fensadex.app.R.id as ViewIds
import at.fensadex.app.entity.JalnoTorData
import at.fensadex.app.ui.activity.LockableActivity
import at.fensadex.app.betslip2.BaseTipPresenter
import at.fensadex.app.betslip.adapter.JalnoTorAdapter
import at.fensadex.app.listener.RangeListener
import at.fensadex.app.views.PickerView
import at.fensadex.app.util.AppUtils

import com.peldelio.lotterysupportlibrary.common.Tip
import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager

abstract class BaseJalnoTorActivity<T: Tip, V: PickerView>: LockableActivity(), PickerView {
	lateinit var layoutManager: StickyHeaderGridLayoutManager
	lateinit var adapter: JalnoTorAdapter

	/**
	 * Passed to the adapter as its column count and read during onCreate, so a subclass must be
	 * able to supply it by then.
	 */
	abstract val spanCount: Int

	abstract val presenter: BaseTipPresenter<T, V>

	abstract fun getTitleText(): String

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.activity_tip_picker)

		setupRecyclerView()

		findViewById<ImageButton>(ViewIds.previous_tip)!!.setOnClickListener(this::onPreviousClick)
		findViewById<ImageButton>(ViewIds.clear_tip)!!.setOnClickListener(this::onNextClick)
		findViewById<Button>(ViewIds.confirm_button)!!.setOnClickListener(this::onConfirmClick)

		// Runs after setupRecyclerView, so the lateinit adapter already exists when the presenter
		// loads and may call showPickerData or showCount.
		readIntentExtras()
	}

	override fun onPostCreate(savedInstanceState: Bundle?) {
		super.onPostCreate(savedInstanceState)

		// Done here rather than in onCreate so it runs after every subclass onCreate has finished;
		// showSelection can later replace the title set here.
		setupToolbar()
	}

	fun setupToolbar() {
		setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))

		supportActionBar?.let { actionBar ->
			actionBar.setDisplayShowHomeEnabled(false)
			actionBar.setDisplayHomeAsUpEnabled(true)
			actionBar.setDisplayShowCustomEnabled(true)
			actionBar.setDisplayShowTitleEnabled(false)
		}

		findViewById<TextView>(ViewIds.toolbar_title)!!.text = this.getTitleText()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when(item.itemId) {
			android.R.id.home -> {
				sendResult()
				finish()
				return true
			}
		}

		return super.onOptionsItemSelected(item)
	}

	override fun onBackPressed() {
		// setResult has to happen before super.onBackPressed finishes the activity, or the caller
		// gets no result.
		sendResult()
		super.onBackPressed()
	}

	private fun setupRecyclerView() {
		layoutManager = StickyHeaderGridLayoutManager(1)

		// The same manager instance is also given to the adapter below; the next line turns off
		// change animations so changed items are rebound in place instead of cross-fading.
		findViewById<RecyclerView>(ViewIds.recycler_view)!!.layoutManager = layoutManager
		(findViewById<RecyclerView>(ViewIds.recycler_view)!!.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

		// Adapter callbacks are forwarded unchanged: onRangeChanged selects a number and
		// onIndexChanged deselects one.
		adapter = JalnoTorAdapter(this, object : RangeListener {
			override fun onRangeChanged(range: Int, selectedValue: Int) {
				presenter.selectNumber(range, selectedValue)
			}

			override fun onIndexChanged(rangeIndex: Int, valueIndex: Int) {
				presenter.deselectNumber(rangeIndex, valueIndex)
			}
		}, layoutManager = layoutManager, columnCount = spanCount)

		findViewById<RecyclerView>(ViewIds.recycler_view)!!.adapter = adapter
	}

	private fun onPreviousClick(view: View) {
		presenter.clearSelection()
	}

	private fun onNextClick(view: View) {
		presenter.clearCurrentTip()
	}

	private fun onConfirmClick(view: View) {
		sendResult()
		finish()
	}

	/**
	 * The tip is saved into the betslip first, so the serialized "tips" list includes the edits
	 * made on this screen.
	 */
	private fun sendResult() {
		presenter.saveTipToBetslip()

		val intent = Intent()
		intent.putExtra("tips", AppUtils.toJson(presenter.betslip.tips))

		setResult(Activity.RESULT_OK, intent)
	}

	override fun showSelection(title: String) {
		findViewById<TextView>(ViewIds.toolbar_title)!!.text = title
	}

	/**
	 * A missing extras bundle throws on the !!. A missing betslipId key reads as 0, selectedTipPos
	 * defaults to 0 and isAboActive to false.
	 */
	protected open fun readIntentExtras() {
		val betslipId: Int = intent.extras!!.getInt("betslipId")
		val selectedTipPos: Int = intent.extras!!.getInt("selectedTipPos", 0)
		val isAboActive: Boolean = intent.extras!!.getBoolean("isAboActive", false)
		presenter.load(betslipId, selectedTipPos, isAboActive)
	}

	override fun showPickerData(data: Map<String, JalnoTorData>, check: Boolean) {
		adapter.updateItems(data.toMutableMap(), check)
	}

	// scrolls to the given position when it lies within the adapter's item range
	override fun setMaxTips(maxTipsCount: Int) {
		// A null adapter counts as zero items, so nothing scrolls. Example: with 10 items, 3
		// scrolls to position 3, while 10 or -1 do nothing.
		if ((findViewById<RecyclerView>(ViewIds.recycler_view)!!.adapter?.itemCount ?: 0) > maxTipsCount
			&& maxTipsCount > -1) {
			findViewById<RecyclerView>(ViewIds.recycler_view)!!.scrollToPosition(maxTipsCount)
		}
	}

	override fun showCount(count: Int) {
		adapter.refreshSection(count)
	}

	override fun setEnabled(enabled: Boolean) {
		findViewById<Button>(ViewIds.confirm_button)!!.isClickable = enabled

		if (enabled) {
			findViewById<Button>(ViewIds.confirm_button)!!.setTextColor(ContextCompat.getColor(this, R.color.red))
		} else {
			findViewById<Button>(ViewIds.confirm_button)!!.setTextColor(ContextCompat.getColor(this, R.color.gray))
		}
	}

	override fun submit() {
		findViewById<FrameLayout>(ViewIds.loading_container)!!.visibility = View.GONE
	}
}
