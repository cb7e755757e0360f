/*
 * Lists the user's abos by binding an AboListViewModel to the list layout, and shows a create-abo
 * action bar item only when the view model allows it. The view model reports visibility through
 * MenuVisibilityListener. The flag is cached in createAboVisible and applied to the menu if it
 * exists, and onCreateOptionsMenu applies the cached value later. This makes the result the same
 * whichever of the two happens first. Choosing the item calls selectGame with the create-abo deep
 * link, and each onResume reloads the list.
 */
package at.fensadex.app.ui.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import at.fensadex.app.R
import at.fensadex.app.analytics.Screen.AbosScreen
import at.fensadex.app.binding.ListBinding
import at.fensadex.app.util.DeepLinkRouter
import at.fensadex.app.viewmodel.AboListViewModel

class AbosOverviewActivity : LockableActivity() {

    /**
     * Only assigned in onCreateOptionsMenu. The visibility callback below may fire before the menu
     * exists: the menu then takes the visibility it kept.
     */
    private lateinit var menu: Menu
    /**
     * Last visibility reported by the view model. It starts false, so the item stays hidden until
     * the view model reports true.
     */
    private var createAboVisible = false

    lateinit var binding: ListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        trackingModel.trackScreen(AbosScreen())

        binding = DataBindingUtil.setContentView(this, R.layout.activity_abo_overview)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_abo_overview, menu)
        this.menu = menu
        // Applies a visibility that may have been reported before the menu existed.
        menu.findItem(R.id.action_create_abo).isVisible = createAboVisible
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_create_abo) {
            selectGame(DeepLinkRouter.BaseLinks.createAboLink)
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        // Created in onPostCreate, which runs after onCreate has set binding and before onResume
        // calls loadAbos, so the view model exists when the list first loads.
        binding.viewModel = AboListViewModel(object : MenuVisibilityListener {
            override fun onVisibilityChanged(visible: Boolean) {
                createAboVisible = visible
                // Before the menu is created, only the cached flag changes, which avoids touching
                // an uninitialized lateinit.
                if (::menu.isInitialized) menu.findItem(R.id.action_create_abo).isVisible = visible
            }
        })

        setPresenter(binding.viewModel)

        super.onPostCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(getString(R.string.my_abos_navbar_title))
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the first one, so the list is reloaded each time the
        // screen returns to the front.
        binding.viewModel?.loadAbos()
    }

    /**
     * Lets the view model show or hide the create action without holding the menu.
     */
    interface MenuVisibilityListener {
        fun onVisibilityChanged(visible: Boolean)
    }
}
