/*
 * Shows the available systems in a grid. When one is picked, it starts targetActivity with that
 * system as JSON and closes itself. The presenter loads the game rule in onCreate, is attached in
 * onStart and detached in onStop, and delivers the list through showSystems.
 */
package at.fensadex.app.ui.activity.betslip

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import at.fensadex.app.R
import at.fensadex.app.R.id as ViewIds
import at.fensadex.app.betslip.adapter.SystemsOverviewAdapter
import at.fensadex.app.betslip2.GameRulePresenter
import at.fensadex.app.ui.activity.LockableActivity
import at.fensadex.app.util.AppUtils
import at.fensadex.app.views.SystemView

import com.peldelio.lotterysupportlibrary.common.System

abstract class SystemTipOverviewActivity: LockableActivity(), SystemView {
	abstract val targetActivity: Class<*>

	abstract val headerText: String

	lateinit var adapter: SystemsOverviewAdapter

	abstract val presenter: GameRulePresenter

	/**
	 * Writes to the lateinit adapter, which exists only after setupRecyclerView, so this must not
	 * be called before that point in onCreate.
	 */
	override fun showSystems(data: List<System>) {
		adapter.systems = data
	}

	override fun showSystem(system: System) {
		val systemJson = AppUtils.toJson(system)

		Intent(this, targetActivity).also { intent ->
			intent.putExtra("system", systemJson)
			intent.putExtra("betslipAction", 2)

			startActivity(intent)
			// Finishing right after startActivity takes this overview off the back stack, so going
			// back from the target screen skips it.
			finish()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.activity_system_tip_overview)

		presenter.loadGameRule()

		setupToolbar()
		setupRecyclerView()
	}

	fun setupRecyclerView() {
		adapter = SystemsOverviewAdapter(this, gameType = headerText)

		// The column count comes from an integer resource, so it can differ by configuration, such
		// as screen size.
		findViewById<RecyclerView>(ViewIds.recycler_view)!!.layoutManager = GridLayoutManager(this, resources.getInteger(R.integer.system_tip_overview_span_count))
		findViewById<RecyclerView>(ViewIds.recycler_view)!!.adapter = adapter
	}

	fun setupToolbar() {
		setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

		supportActionBar!!.apply {
			setDisplayShowHomeEnabled(false)
			setDisplayHomeAsUpEnabled(true)
			setDisplayShowCustomEnabled(true)
			setDisplayShowTitleEnabled(false)
		}
	}

	override fun onStart() {
		super.onStart()
		presenter.attachView(this)
	}

	override fun onStop() {
		super.onStop()
		presenter.detachView(this)
	}
}
