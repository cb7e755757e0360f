/*
 * Shows store locations on a map and keeps the map in step with a view model. The map fragment
 * loads asynchronously; once it is ready, the activity hides the progress bar, builds the marker
 * renderer and centres the map on a default position. Meanwhile the view model's marker and
 * map-centre streams are subscribed on ioScheduler and delivered on mainScheduler. Markers that
 * arrive before the renderer exists are held in pendingMarkers and applied when it is created. Map
 * taps, annotation taps, permission results and activity results go to the view model obtained
 * through getPresenter. The lateinit schedulers are read in onCreate after the inject call, so
 * they must be assigned by then.
 */
package at.fensadex.app.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.adapter.StoreMarkerRenderer
import at.fensadex.app.analytics.Screen.ReceivingOfficesScreen
import at.fensadex.app.binding.ActivityStoreFinderBinding
import at.fensadex.app.entity.StoreMarker
import at.fensadex.app.util.storefinder.LocationProviderV2
import at.fensadex.app.util.storefinder.StoreTimes
import at.fensadex.app.viewmodel.StoreFinderViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import nz.co.trademe.mapme.annotations.MapAnnotation
import nz.co.trademe.mapme.annotations.OnMapAnnotationClickListener

class StoreFinderActivity : LockableActivity(), GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, OnMapAnnotationClickListener {

    private lateinit var binding: ActivityStoreFinderBinding
    /**
     * Set only in initMapAdapter, from the map-ready callback; the marker subscriber checks
     * isInitialized before using it.
     */
    private lateinit var mapAdapter: StoreMarkerRenderer
    /** Markers that arrived before the map was ready; the adapter places them when it is made. */
    private var pendingMarkers: List<StoreMarker>? = null
    /**
     * Stays null until the map callback runs, so moveCamera and onDestroy do nothing before then.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Holds both view-model subscriptions so that onDestroy can end them together.
     */
    private val disposables = CompositeDisposable()

    lateinit var mainScheduler: Scheduler
    lateinit var ioScheduler: Scheduler

    /**
     * The renderer is attached to the map before the click listener is set and before any held
     * markers are replayed, so the first marker update already has a map to draw on.
     */
    private fun initMapAdapter(mapView: View, googleMap: GoogleMap) {
        mapAdapter = StoreMarkerRenderer(this)
        mapAdapter.attach(mapView, googleMap)
        mapAdapter.setOnAnnotationClickListener(this)
        pendingMarkers?.let { mapAdapter.updateMarkers(it) }
    }

    private fun setupMap() {
        val mapFragment: SupportMapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // If the fragment has no view yet, the callback returns early: the progress bar stays
        // visible and the renderer is never built, so later marker lists keep going into
        // pendingMarkers.
        mapFragment.getMapAsync { googleMap: GoogleMap ->
            val mapView = mapFragment.view ?: return@getMapAsync
            googleMap.uiSettings.setMapToolbarEnabled(false)
            googleMap.setOnMapClickListener(this)
            this.googleMap = googleMap
            binding.progressBar.visibility = View.INVISIBLE
            initMapAdapter(mapView, googleMap)
            moveCamera(StoreTimes.getDefaultLatLng(), 13f)
        }

        // Keeps the surrounding container from taking over touches while the map is dragged
        binding.logoView.setOnTouchListener { _: View?, event: MotionEvent ->
            when (event.action) {
                // UP lets the container intercept again and consumes the event; DOWN and MOVE
                // block interception but return false, so the touch still reaches the view; any
                // other action, such as ACTION_CANCEL, is consumed without changing the flag.
                MotionEvent.ACTION_UP -> {
                    binding.mapContainer.requestDisallowInterceptTouchEvent(false)
                    true
                }

                MotionEvent.ACTION_DOWN -> {
                    binding.mapContainer.requestDisallowInterceptTouchEvent(true)
                    false
                }

                MotionEvent.ACTION_MOVE -> {
                    binding.mapContainer.requestDisallowInterceptTouchEvent(true)
                    false
                }

                else -> {
                    true
                }
            }
        }
    }

    private fun moveCamera(location: LatLng, zoom: Float?) {
        // A null zoom falls back to DEFAULT_ZOOM. For example, if the map sits at zoom 15 when a
        // new centre arrives, it moves there and stays at 15.
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(location, zoom ?: DEFAULT_ZOOM));
    }


    /**
     * Returning true suppresses the map's default marker handling; the renderer is told about the
     * tapped marker instead.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        mapAdapter.notifyAnnotatedMarkerClicked(marker)
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 701 with RESULT_OK refreshes the location; any other result is
        // ignored.
        if (requestCode == 701 && resultCode == Activity.RESULT_OK)
            (getPresenter() as StoreFinderViewModel).refreshLocation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        trackingModel.trackScreen(ReceivingOfficesScreen())

        FensadexApp.component.inject(this)


        // The binding must exist before setupMap, which reads the progress bar, logo view and map
        // container from it.
        binding = DataBindingUtil.setContentView<ActivityStoreFinderBinding>(this, R.layout.activity_store_finder)
        (application as FensadexApp).trackScreen("Annahmestellen")
        setupMap()
        val locationProvider = LocationProviderV2(this)
        val presenter = StoreFinderViewModel(locationProvider)
        // Whichever happens first is handled: if the map is ready, markers go straight to the
        // renderer; otherwise only the latest list is kept for initMapAdapter.
        disposables.add(
            presenter.observeMarkers()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe { markerList ->
                    if (::mapAdapter.isInitialized) mapAdapter.updateMarkers(markerList)
                    else pendingMarkers = markerList
                })

        disposables.add(
            presenter.observeMapCenter()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe {
                    // Keeps the user's current zoom when re-centring; this is null while the map
                    // is not ready.
                    val zoom: Float? = googleMap?.cameraPosition?.zoom
                    moveCamera(it, zoom)
                })

        // The casts of getPresenter elsewhere in this activity depend on this registration.
        setPresenter(presenter)

        binding.setViewModel(presenter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the markers and disposes the subscriptions, so no stream callbacks reach the
        // activity after it is destroyed.
        googleMap?.clear()
        disposables.dispose()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.store_finder_title)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 700 is handled, and only the first grant result is checked; an empty
        // result array is treated as not granted.
        if (requestCode == 700 &&
            grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED)
            (getPresenter() as StoreFinderViewModel).resume()
    }

    /**
     * Runs on every start, so the user is located again each time the screen becomes visible.
     */
    override fun onStart() {
        super.onStart()
        (getPresenter() as StoreFinderViewModel).locateUser()
    }

    override fun onMapAnnotationClick(mapAnnotationObject: MapAnnotation): Boolean {
        (getPresenter() as StoreFinderViewModel).selectMarker(mapAnnotationObject.position)
        return false
    }

    override fun onMapClick(latLng: LatLng) {
        (getPresenter() as StoreFinderViewModel).selectLocation(latLng)
    }

    companion object {
        /**
         * Used whenever the map's current zoom is unknown; it matches the zoom of the first camera
         * move.
         */
        private const val DEFAULT_ZOOM = 13f
    }
}
