/*
 * Tests StoreFinderViewModel against the outlets that the StandInServerTest server provides. The
 * Joda clock is fixed, so the opening hours decide which store counts as open. The first test
 * calls the view model directly and checks the picked store's name, open state, colour, distance
 * text and Monday hours. The second test uses StoreFinderActivity's search field and button, with
 * a geocoder shadow, and waits for the store of each searched place. realClock sets the system
 * clock back after each test so that later tests see real time.
 */
package at.fensadex.app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import at.fensadex.app.R;
import at.fensadex.app.StandInServerTest;
import at.fensadex.app.start.AppRunner;
import at.fensadex.app.ui.activity.StoreFinderActivity;
import at.fensadex.app.entity.Store;
import at.fensadex.app.util.storefinder.LocationProviderV2;
import at.fensadex.app.util.storefinder.StoreTimes;
import com.google.android.gms.maps.model.LatLng;
import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The store finder's pick of the nearest open store and its distance text, on the stand-in server's outlets. */
@RunWith(RobolectricTestRunner.class)
public class StoreFinderViewModelTest extends StandInServerTest {

    @After
    public void realClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void picksTheNearestOpenStoreAndShowsItsDistanceFromTheUser() {
        // A Monday at 12:45: the outlets in Mariahilf, the centre and Favoriten have their lunch
        // break, Praterstern is open.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2024, 3, 4, 12, 45).getMillis());
        StoreFinderViewModel model = new StoreFinderViewModel(
                new LocationProviderV2(Robolectric.buildActivity(Activity.class).get()));

        model.selectLocation(new LatLng(48.1977, 16.3477));
        waitFor(() -> !model.getLoading().get());

        Store store = model.getSelectedStore();
        assertEquals("Lotto-Shop Praterstern", model.getStoreName().get());
        assertTrue(model.getOpen().get());
        assertEquals(R.color.green, model.getOpenColor().get());
        // Measured from the user's location (the default one, as none was found), not the searched
        // place; above 1000 m in km with one decimal.
        double metres = StoreTimes.INSTANCE.distanceToStore(store, StoreTimes.INSTANCE.getDefaultLatLng());
        assertTrue(metres > 1000);
        // Example: 2345 m gives Math.round(23.45) = 23, and 23 / 10.0 = 2.3, so the expected text
        // is "2.3 km".
        assertEquals(Math.round(metres / 100) / 10.0 + " km", model.getDistance().get());
        assertEquals("06:00-12:00\n12:00-20:00", model.getMonday().get());
    }

    @Test
    @Config(shadows = AppRunner.DeviceGeocoder.class)
    public void theSearchedPlaceGivesItsNearestOpenStore() {
        // a Monday at 10:00; the device's geocoder asks the stand-in's places
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2024, 3, 4, 10, 0).getMillis());
        StoreFinderActivity finder = Robolectric.buildActivity(StoreFinderActivity.class).setup().get();
        StoreFinderViewModel model = (StoreFinderViewModel) finder.getPresenter();
        // The search runs twice, and each wait needs the store name to contain the place just
        // typed. The second pass therefore checks that a new search replaces the earlier result
        // instead of keeping it.
        for (String place : new String[] {"Graz", "Linz"}) {
            ((EditText) finder.findViewById(R.id.edtSearch)).setText(place);
            finder.findViewById(R.id.btnSearch).performClick();
            waitFor(() -> model.getStoreName().get().contains(place));
        }
        assertEquals("Trafik Linz Landstraße", model.getStoreName().get());
        assertEquals("4020 Linz", model.getStoreAddress().get());
    }
}
