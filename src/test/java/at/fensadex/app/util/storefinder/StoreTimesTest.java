/*
 * Checks Store.isOpenNow and StoreTimes.distanceToStore against a pinned Joda-Time clock. The at
 * helper fixes the current time in the default zone before each check, and realClock puts back the
 * system clock after each test so later tests see the real time. The opening-hours cases cover a
 * day's morning and afternoon ranges, unreadable hours, hours that run past midnight and holiday
 * hours.
 */
package at.fensadex.app.util.storefinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import at.fensadex.app.entity.Store;
import com.google.android.gms.maps.model.LatLng;
import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;

/** Opening state and distance of a store, as the store finder reads them (Store.isOpenNow, distanceToStore). */
public class StoreTimesTest {

    /**
     * Pins Joda's clock to that local time; month is 1-based, as in DateTime.
     */
    private static void at(int year, int month, int day, int hour, int minute) {
        DateTimeUtils.setCurrentMillisFixed(new DateTime(year, month, day, hour, minute).getMillis());
    }

    /**
     * Runs after each test even when it fails, so a pinned clock never leaks into other tests.
     */
    @After
    public void realClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void openInTheMorningOrAfternoonRangeOfToday() {
        Store store = new Store();
        store.setMonday("08:00 - 12:30");
        store.setMondayAfternoon("14:00 - 18:00");
        store.setTuesday("06:00 - 22:00");

        // 10:00 lies in the morning range 08:00 to 12:30.
        at(2024, 3, 4, 10, 0); // a Monday
        assertTrue(store.isOpenNow());
        // 15:59 lies in the afternoon range 14:00 to 18:00; only the day's own ranges count, not
        // Tuesday's all-day hours.
        at(2024, 3, 4, 15, 59);
        assertTrue(store.isOpenNow());
        at(2024, 3, 4, 13, 0); // lunch break, and Tuesday's hours don't count on a Monday
        assertFalse(store.isOpenNow());
        at(2024, 3, 4, 12, 30); // the end is exclusive
        assertFalse(store.isOpenNow());
        at(2024, 3, 4, 7, 59);
        assertFalse(store.isOpenNow());
    }

    @Test
    public void closedWhenTodaysHoursAreMissingOrUnreadable() {
        Store store = new Store();
        // Text with no readable time range counts as closed, and so does a null afternoon.
        store.setMonday("geschlossen");
        store.setMondayAfternoon(null);
        at(2024, 3, 4, 10, 0);
        assertFalse(store.isOpenNow());
    }

    @Test
    public void storeClosingAfterMidnightIsOpenInTheEvening() {
        Store store = new Store();
        store.setFriday("18:00 - 01:00");
        // 23:00 is past the 18:00 start of a range that ends at 01:00, so the store counts as
        // open.
        at(2024, 3, 8, 23, 0); // a Friday
        assertTrue(store.isOpenNow());
        at(2024, 3, 8, 17, 0);
        assertFalse(store.isOpenNow());
    }

    @Test
    public void holidayHoursReplaceTheWeekdayHoursOnlyWhereSet() {
        Store store = new Store();
        store.setSunday("08:00 - 12:00");
        store.setSundayAfternoon("13:00 - 17:00");
        store.setHoliday("09:00 - 10:00");

        // On a holiday the holiday range 09:00 to 10:00 replaces Sunday morning, so 11:00 is
        // closed.
        at(2022, 12, 25, 11, 0); // Christmas, a Sunday on the holiday list
        assertFalse(store.isOpenNow());
        at(2022, 12, 25, 9, 30);
        assertTrue(store.isOpenNow());
        at(2022, 12, 25, 14, 0); // no afternoon holiday hours: Sunday afternoon stays
        assertTrue(store.isOpenNow());

        // This Easter Sunday is in another year, so the holiday list must follow Easter rather
        // than fixed dates.
        at(2026, 4, 5, 11, 0); // Easter Sunday: holidays that follow Easter count in any year
        assertFalse(store.isOpenNow());

        at(2024, 3, 3, 11, 0); // an ordinary Sunday
        assertTrue(store.isOpenNow());
    }

    @Test
    public void distanceToStoreIsTheGreatCircleDistanceInMeters() {
        Store salzburg = new Store();
        salzburg.setLatitude(47.8095);
        salzburg.setLongitude(13.0550);
        LatLng vienna = StoreTimes.INSTANCE.getDefaultLatLng();

        // The expected distance is given in metres, within one metre.
        assertEquals(250_533, StoreTimes.INSTANCE.distanceToStore(salzburg, vienna), 1.0);
        Store here = new Store();
        here.setLatitude(vienna.latitude);
        here.setLongitude(vienna.longitude);
        // The same point must give zero distance.
        assertEquals(0.0, StoreTimes.INSTANCE.distanceToStore(here, vienna), 1e-6);
    }
}
