/*
 * Shows a product's card sections in a three-column grid and opens a selected card's image full
 * screen, with a button that switches between front and back. onCreate needs the product name
 * extra and then asks the injected presenter for banners. The presenter answers through the
 * BannerView2 callbacks setLoading, showCardSections, showBannerList and onError2, which fill the
 * adapter or show the error container. Tapping a grid item that has a card calls showCardSide,
 * which loads the image through Picasso into imageTarget. The zoomed flag, set once a bitmap is
 * shown, makes back close the image view before leaving the screen.
 */
package at.fensadex.app.ui.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.analytics.Screen.GameDetailScreen
import at.fensadex.app.binding.ImageViewerBindingBase
import at.fensadex.app.callback2.BannerView2
import at.fensadex.app.entity.bannerservice.Banner
import at.fensadex.app.entity.bannerservice.Card
import at.fensadex.app.entity.bannerservice.CardSection
import at.fensadex.app.presenter.BannerPresenter
import at.fensadex.app.util.GameUtils
import at.fensadex.app.util.ItemClickSupport
import at.fensadex.app.adapter.GameDetailAdapter
import com.davemorrissey.labs.subscaleview.ImageSource
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import javax.inject.Inject
import timber.log.Timber

class ProductCategoriesActivity : LockableActivity(), BannerView2 {

    private lateinit var binding: ImageViewerBindingBase
    private lateinit var adapter: GameDetailAdapter
    /**
     * True once a card bitmap is shown in the image view; onBackPressed reads it to choose between
     * closing the image and leaving the screen, and resets it.
     */
    private var zoomed = false

    @Inject
    lateinit var presenter5: BannerPresenter
    private lateinit var productName: String

    /**
     * Held in a field so the Picasso target stays strongly referenced for the whole load. On
     * success it reveals the image view and shows the bitmap; on failure it only stops the loading
     * indicator, and the image view stays hidden.
     */
    private val imageTarget = object : Target {
        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            //NOP
        }

        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
            binding.imageView.visibility = View.VISIBLE
            displayBitmap(bitmap)
            setLoadingVisible(false)
        }

        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            setLoadingVisible(false)
        }
    }

    private fun showCardSide(card: Card, front: Boolean) {

        // Sensor orientation lets the card image rotate with the device; onBackPressed sets
        // portrait again when the image is closed.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR

        setLoadingVisible(true)

        binding.imageHolder.visibility = View.VISIBLE
        val image = if (front) card.imageFront else card.imageBack

        // Hidden until the bitmap has been loaded
        binding.imageView.visibility = View.GONE
        Picasso.get().load(image.imageUrl).into(imageTarget)

        // Set button label
        val btnLabel = if (front) R.string.rear_side else R.string.front_side
        // The button always offers the opposite side. Showing the front (front = true) labels it
        // rear_side, and its click calls showCardSide(card, false), which labels it front_side and
        // points back to the front.
        val listener = View.OnClickListener { showCardSide(card, !front) }
        binding.btnSideChange.setText(btnLabel)
        binding.btnSideChange.setOnClickListener(listener)
    }

    private fun setupToolbar(s: String) {
        val appToolbar : Toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        setSupportActionBar(appToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = s
    }

    private fun displayBitmap(bitmap: Bitmap) {
        binding.imageView.setImage(ImageSource.bitmap(bitmap))
        zoomed = true
    }

    private fun setLoadingVisible(loading: Boolean) {
        // The progress bar in the toolbar serves as the loading indicator here.
        binding.toolbar.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun setLoading(loading: Boolean) {
        setLoadingVisible(loading)
    }

    /**
     * Logs the failure and swaps the grid for toolbarContainer, which showCardSections hides
     * again.
     */
    override fun onError2(throwable: Throwable) {
        Timber.e(throwable)
        setLoadingVisible(false)
        binding.recyclerView.visibility = View.GONE
        binding.toolbarContainer.visibility = View.VISIBLE
    }

    override fun showCardSections(sections: List<CardSection>) {
        binding.toolbarContainer.visibility = View.GONE
        adapter.setGame(productName, sections)
        setLoadingVisible(false)

           // The click listener is set again each time sections arrive; taps on items without a
           // card do nothing.
           ItemClickSupport.from(binding.recyclerView)
               .setOnItemClickListener { _: RecyclerView, i: Int, _: View ->
                   val item = adapter.getItem(i)
                   item.card?.let {
                       showCardSide(it, true)
                   }
               }
    }

    override fun showBannerList(bannerList: List<Banner>) {
        adapter.setBanners(bannerList)
    }

    /**
     * While a card image is shown, back closes only that view: recycle releases the image view's
     * bitmap and the holder is hidden, so a second back press leaves the screen.
     */
    override fun onBackPressed() {
        if (zoomed) {
            // Restore portrait orientation when leaving the image view
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            setLoadingVisible(false)
            binding.imageView.recycle()
            binding.imageHolder.visibility = View.GONE
            zoomed = false
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FensadexApp.component.inject(this)
        val intent = intent
        // Without the product name extra the screen finishes at once, before the layout is set, so
        // productName, binding and adapter stay uninitialised; onDestroy touches only presenter5,
        // which is injected above this check.
        if (intent != null && intent.hasExtra("input.product.name")) {
            productName = intent.getStringExtra("input.product.name") ?: ""
            trackingModel.trackScreen(GameDetailScreen(productName))
            binding = DataBindingUtil.setContentView(this, R.layout.activity_product_categories)
            setLoadingVisible(true);
            // Loading starts before the adapter is created below, and the presenter callbacks use
            // adapter, so they must not arrive before onCreate returns.
            this.presenter5.loadBanners(this, productName)
            /*
            * Toolbar
            */
            setupToolbar(productName)

            // Three columns in a vertical staggered grid; the adapter is given the same layout
            // manager.
            val layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            binding.recyclerView.layoutManager = layoutManager
            adapter = GameDetailAdapter(layoutManager)
            binding.recyclerView.adapter = adapter

            binding.btnBack.setOnClickListener {
                onBackPressed()
            }

        } else {
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_gamedetail, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up in the toolbar goes through onBackPressed, so it also closes an open card image
            // first.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            // Opens WebActivity with a title and this product's rules URL from GameUtils.
            R.id.action_info -> {
                val intent = Intent(this, WebActivity::class.java)
                intent.putExtra(
                    "win2day.webgameactivity.title",
                    "Spielanleitung"
                )
                intent.putExtra(
                    "win2day.webgameactivity.extra_url",
                    GameUtils.getRulesUrl(productName)
                )
                startActivity(intent)
                true
            }
            R.id.action_safety -> {
                // Spielbedingungen
                intent = Intent(this, WebActivity::class.java)
                intent.putExtra(
                    "win2day.webgameactivity.title",
                    "Spielbedingungen"
                )
                // Same as the info entry, but with the terms URL from GameUtils.
                intent.putExtra("win2day.webgameactivity.extra_url", GameUtils.getTermsUrl(productName))
                startActivity(intent)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches this view from the presenter. This also runs when onCreate finished early,
        // since presenter5 is injected before the extra check.
        presenter5.detachView(this)
    }
}
