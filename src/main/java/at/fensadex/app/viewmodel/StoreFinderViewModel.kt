/*
 * Drives a store-finder map screen: it finds the user's position or a searched address, loads
 * stores around it, keeps map markers and fills observable fields with one selected store's
 * details. Location and search results move the map center and start fetchStoresNear, whose result
 * can pick a store by nearness and opening state before it is turned into markers. Markers build
 * up in allMarkers and are copied into the bound markers list by publishMarkers. The loading flag
 * is shared by the fetch and search paths, so overlapping requests return early. Loading work runs
 * on ioScheduler and results are handled on mainScheduler.
 */
package at.fensadex.app.viewmodel

import android.location.Location
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.download.OutletRequest
import at.fensadex.app.entity.Store
import at.fensadex.app.entity.StoreMarker
import at.fensadex.app.model2.StoreService
import at.fensadex.app.model2.StringResolver
import at.fensadex.app.util.AppUtils
import at.fensadex.app.util.ObservableBindings
import at.fensadex.app.util.replaceItems
import at.fensadex.app.util.storefinder.LocationProviderV2
import at.fensadex.app.util.storefinder.StoreTimes
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import kotlin.math.pow
import io.reactivex.Observable
import io.reactivex.Scheduler
import timber.log.Timber

class StoreFinderViewModel constructor(
    val locationProvider: LocationProviderV2
) : BaseViewModel() {

    private var clickCount = 0
    /**
     * Injection runs in the constructor, so the schedulers and services are set before any public
     * method can be called. Properties declared below this block are initialized after it runs.
     */
    init {
        FensadexApp.component.inject(this)
    }

    @Inject
    lateinit var mainScheduler: Scheduler

    @Inject
    lateinit var ioScheduler: Scheduler

    @Inject
    lateinit var storeModel: StoreService

    @Inject
    lateinit var resourceModel: StringResolver

    /**
     * The list the view observes. It is only ever replaced as a whole, from allMarkers by
     * publishMarkers, or emptied in dispose.
     */
    private val markers: ObservableList<StoreMarker> = ObservableArrayList()

    var selectedStore: Store? = null

    /**
     * The user's last found position, starting at the default. bindStore measures distances from
     * here, not from the map center.
     */
    private val currentLocation = ObservableField(StoreTimes.getDefaultLatLng())
    val mapCenter = ObservableField(StoreTimes.getDefaultLatLng())

    val searchQuery = ObservableField("")

    val storeName = ObservableField("")
    val storeStreet = ObservableField("")
    val storeAddress = ObservableField("")
    val distance = ObservableField("")
    val openStatus = ObservableField("")

    val openColor = ObservableInt(R.color.black)

    val loading = ObservableBoolean(false)
    val open = ObservableField(false)

    val premium = ObservableBoolean(false)
    val majorPayout = ObservableBoolean(false)
    val quickLocation = ObservableBoolean(false)
    val quickLocationAlt = ObservableBoolean(false)

    val monday = ObservableField("")
    val tuesday = ObservableField("")
    val wednesday = ObservableField("")
    val thursday = ObservableField("")
    val friday = ObservableField("")
    val saturday = ObservableField("")
    val sunday = ObservableField("")
    val holiday = ObservableField("")

    val mondayColor = ObservableField(R.color.black)
    val tuesdayColor = ObservableField(R.color.black)
    val wednesdayColor = ObservableField(R.color.black)
    val thursdayColor = ObservableField(R.color.black)
    val fridayColor = ObservableField(R.color.black)
    val saturdayColor = ObservableField(R.color.black)
    val sundayColor = ObservableField(R.color.black)
    val holidayColor = ObservableField(R.color.black)

    /**
     * Grows with every fetch and is not emptied here. Being a HashSet, it drops repeated markers
     * only as far as StoreMarker's equality decides.
     */
    private val allMarkers: HashSet<StoreMarker> = hashSetOf()

    private fun Store.toStoreMarker(): StoreMarker =
        StoreMarker(nz.co.trademe.mapme.LatLng(this.latitude, this.longitude), this == selectedStore, this)

    private fun roundTo(uncut: Double, decimals: Int): Double {
        // Example: roundTo(1.2345678, 1) uses factor 10.0, rounds 12.345678 to 12 and returns 1.2.
        val factor  = 10.0.pow(decimals.toDouble()).toInt().toDouble()
        return Math.round(uncut * factor) / factor
    }

    private fun onLocationFound(it: Location) {
        currentLocation.set(LatLng(it.latitude, it.longitude))
        setMapCenter(LatLng(it.latitude, it.longitude))
        // The fetch uses autoSelect, so the nearest open store near the found position becomes
        // selected.
        mapCenter.get()?.let { fetchStoresNear(it, true) }
    }

    private fun onLocationError(it: Throwable) {
        it.printStackTrace()
    }

    /**
     * Flags change on the existing marker objects, so the caller must publishMarkers for the view
     * to see them. Current is set after previous is cleared, so a store passed as both stays
     * selected.
     */
    private fun updateMarkerSelection(previous: Store?, current: Store?) {
        val allSelected = allMarkers.filter { it.store == previous }

        for (marker in allSelected) {
            Timber.d("hashcode ${marker.hashCode()}")
        }

        allMarkers.filter { it.store == previous }.forEach { it.isSelected = false }
        allMarkers.filter { it.store == current }.forEach { it.isSelected = true }
    }

    private fun setMarkers(markers: List<StoreMarker>) {
        allMarkers.addAll(markers)
        publishMarkers()
        loading.set(false)
    }

    private fun publishMarkers() {
        markers.replaceItems(allMarkers.toList())
    }

    private fun locateIfPending() {
        if (clickCount == 1) locateUser()
    }

    private fun showStoreFor(store: Store) {
        AppUtils.letBoth(store, mapCenter.get()) { target, currentLocation ->
            StoreTimes.distanceToStore(target, currentLocation)
            bindStore(target)
        }
    }

    private fun fetchStoresNear(position: LatLng, autoSelect: Boolean) {
        // A fetch requested while one is in flight is dropped, not queued. setMarkers or the error
        // handler clears the flag.
        if (loading.get()) return

        loading.set(true)

        val req = OutletRequest().apply {
            setPosition(position)
        }

        // The result list first drives auto-selection, then becomes markers, and only then is
        // loading cleared in setMarkers.
        storeModel.loadStoresByFilter(req)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .doOnNext(fun(it: List<Store>) {
                if (autoSelect) showNearestOpenStore(it)
            })
            .map(fun(it: List<Store>): List<StoreMarker> {
                return it.map { it.toStoreMarker() }
            })
            .subscribe(
                fun(l: List<StoreMarker>) {
                    setMarkers(l)
                },
                fun(e: Throwable) {
                    e.printStackTrace()
                    loading.set(false)
                }
            )
    }

    private fun bindStore(store: Store?) {
        if (store != null) {
            storeName.set(store.name)
            storeStreet.set(store.street)
            storeAddress.set("${store.zip} ${store.city}")

            // currentLocation starts with a default value and is only set with found positions, so
            // it holds a value here.
            val currentLocation2 = currentLocation.get()!!
            distance.set(formatDistance(StoreTimes.distanceToStore(store, currentLocation2)))

            openStatus.set(
                if (store.isOpenNow()) resourceModel.getString(R.string.store_finder_open_now) else
                    resourceModel.getString(R.string.store_finder_closed_now)
            )

            openColor.set(if (store.isOpenNow()) R.color.green else R.color.accent)

            open.set(store.isOpenNow())

            majorPayout.set(store.isMajorPayoutLocation)
            premium.set(store.isPremium)
            quickLocation.set(store.isQuickLocation)

            quickLocationAlt.set(store.isQuickLocation)

            // The afternoon hours go on a second line only when present. For example,
            // "08:00-12:00" with afternoon "14:00-18:00" becomes "08:00-12:00\n14:00-18:00".
            monday.set(store.monday + "${if (!store.mondayAfternoon.isNullOrEmpty()) "\n${store.mondayAfternoon}" else ""}")
            tuesday.set(store.tuesday + "${if (!store.tuesdayAfternoon.isNullOrEmpty()) "\n${store.tuesdayAfternoon}" else ""}")
            wednesday.set(store.wednesday + "${if (!store.wednesdayAfternoon.isNullOrEmpty()) "\n${store.wednesdayAfternoon}" else ""}")
            thursday.set(store.thursday + "${if (!store.thursdayAfternoon.isNullOrEmpty()) "\n${store.thursdayAfternoon}" else ""}")
            friday.set(store.friday + "${if (!store.fridayAfternoon.isNullOrEmpty()) "\n${store.fridayAfternoon}" else ""}")
            saturday.set(store.saturday + "${if (!store.saturdayAfternoon.isNullOrEmpty()) "\n${store.saturdayAfternoon}" else ""}")
            sunday.set(store.sunday + "${if (!store.sundayAfternoon.isNullOrEmpty()) "\n${store.sundayAfternoon}" else ""}")
            holiday.set(store.holiday + "${if (!store.holidayAfternoon.isNullOrEmpty()) "\n${store.holidayAfternoon}" else ""}")

            mondayColor.set(StoreTimes.getMarkerColor(store, StoreTimes.monday))
            tuesdayColor.set(StoreTimes.getMarkerColor(store, StoreTimes.tuesday))
            wednesdayColor.set(StoreTimes.getMarkerColor(store, StoreTimes.wednesday))
            thursdayColor.set(StoreTimes.getMarkerColor(store, StoreTimes.thursday))
            fridayColor.set(StoreTimes.getMarkerColor(store, StoreTimes.friday))
            saturdayColor.set(StoreTimes.getMarkerColor(store, StoreTimes.saturday))
            sundayColor.set(StoreTimes.getMarkerColor(store, StoreTimes.sunday))
            holidayColor.set(StoreTimes.getMarkerColor(store, StoreTimes.holidayDay))
        } else {
            storeName.set("")
            storeStreet.set("")
            storeAddress.set("")
            distance.set("")

            monday.set("")
            tuesday.set("")
            wednesday.set("")
            thursday.set("")
            friday.set("")
            saturday.set("")
            sunday.set("")
            holiday.set("")

            openStatus.set("")
            majorPayout.set(false)
            premium.set(false)
            quickLocation.set(false)
            quickLocationAlt.set(false)
        }
    }

    private fun selectFirstStore(stores: List<Store>) {
        // An empty result clears loading and selects nothing.
        if (stores.isEmpty()) {
            loading.set(false)
            return
        }

        val store = stores.first()

        val marker = store.toStoreMarker()
        // The marker is added to allMarkers, and markers is republished before the lookup
        // below.
        allMarkers.addAll(listOf(marker))
        publishMarkers()

        // The marker was just published, so the lookup can find the first store's marker in
        // markers.
        val index = markers.indexOfFirst { it.store == store }
        // loading is cleared only after selectMarker returns. The fetchStoresNear that
        // selectMarker starts therefore sees loading still set and returns early.
        selectMarker(index)
        loading.set(false)
    }

    private fun onSelectError(it: Throwable) {
        it.printStackTrace()
        loading.set(false)
    }

    private fun showNearestOpenStore(stores: List<Store>) {
        val position = mapCenter.get() ?: return
        // Nearness is measured from the map center, which the caller has already moved to the
        // searched or found position.
        var nearest = findNearestOpenStore(stores, position)

        // With none open, the first store found (the nearest) shows with its closed state.
        if (nearest == null && stores.isNotEmpty()) nearest = stores.firstOrNull()

        updateMarkerSelection(selectedStore, nearest)
        selectedStore = nearest
        bindStore(nearest)
    }

    private fun findNearestOpenStore(stores: List<Store>, position: LatLng): Store? =
        stores
            .asSequence()
            .filter { it.isOpenNow() }
            .map { it to StoreTimes.distanceToStore(it, position) }
            .sortedBy { it.second }
            .firstOrNull()
            ?.first

    private fun formatDistance(distance: Double) =
        if (distance > 1000) "${roundTo(distance / 1000, 1)} km" else "${roundTo(distance, 1)} m"

    override fun dispose() {
        super.dispose()

        // Only the bound list is emptied. allMarkers keeps its contents.
        markers.replaceItems(emptyList())
    }

    fun refreshLocation() {
        locateUser()
    }

    fun openDirections() {
        selectedStore?.let {
            // The selected store's coordinates are put into a directions URL as the destination
            // and passed to the actor.
            val navLink = "https://maps.google.com/maps?daddr=${it.latitude},${it.longitude}"
            actor?.selectGame(navLink)
        }
    }

    fun selectMarker(index: Int) {
        // previous is compared with ==, so updateMarkerSelection finds the old markers by store
        // equality rather than by identity.
        val previous = selectedStore?.copy()

        // index must be a valid position in markers, for example one reported by the map for a
        // tapped marker.
        selectedStore = markers[index].store

        if (selectedStore != null) {
            updateMarkerSelection(previous, selectedStore)
            publishMarkers()
            showStoreFor(selectedStore!!)
            setMapCenter(LatLng(selectedStore!!.latitude, selectedStore!!.longitude))
            // autoSelect is false, so the stores loaded around the chosen store add markers but
            // leave this selection in place.
            mapCenter.get()?.let { fetchStoresNear(it, false) }
        }
    }

    fun resume() {
        locateIfPending()
    }

    fun locateUser() {
        if (loading.get()) return

        // The location settings check must complete before a position is requested. This method
        // reads loading but never sets it.
        locationProvider.checkLocationSettings()
            .andThen(locationProvider.getCurrentLocation())
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
            fun(location: Location) {
                onLocationFound(location)
            },

            fun(error: Throwable) {
                onLocationError(error)
            }
        )
    }

    fun observeMapCenter(): Observable<LatLng> = ObservableBindings.observeField(mapCenter)

    fun searchNearby() {
        if (loading.get()) return

        AppUtils.letBoth(mapCenter.get(), searchQuery.get()) { currentLocation, searchLocation ->
            actor?.goBack()
            // The geocoding gets the map center, the query text and the value 10. A result
            // recenters the map and fetches with auto-selection, and a failure shows a general
            // error message.
            locationProvider.geocodeAustrianAddress(currentLocation, searchLocation, 10)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({
                    setMapCenter(it)
                    fetchStoresNear(it, true)
                }, {
                    actor?.showMessageId(R.string.general_error)
                    it.printStackTrace()
                })
        }
    }

    fun setMapCenter(latLng: LatLng) {
        mapCenter.set(latLng)
    }

    fun selectLocation(latLng: LatLng) {
        setMapCenter(latLng)
        mapCenter.get()?.let { fetchStoresNear(it, true) }
    }

    fun observeMarkers(): Observable<List<StoreMarker>> = ObservableBindings.observeList(markers)

    /**
     * Loads stores around the current selection and selects the first one returned, through
     * selectFirstStore. With no selection nothing happens and loading stays clear.
     */
    fun loadStoresNearSelectedStore() {
        if (loading.get()) return

        selectedStore?.let { store ->
            loading.set(true)
            storeModel.loadStoresNear(store)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                    fun(stores: List<Store>) {
                        selectFirstStore(stores)
                    },
                    fun(error: Throwable) {
                        onSelectError(error)
                    }
                )
        }
    }
}
