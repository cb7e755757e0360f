package at.fensadex.app.util.storefinder

import android.location.Location
import at.fensadex.app.R
import at.fensadex.app.entity.Store
import com.google.android.gms.maps.model.LatLng
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.atan2
import kotlin.math.sin
import kotlin.math.sqrt
import org.joda.time.DateTime
import org.joda.time.Interval
import org.joda.time.LocalDate
import timber.log.Timber

object StoreTimes {

    /**
     * These values equal the java.util.Calendar DAY_OF_WEEK constants, so they compare directly
     * with calendar.get.
     */
    @JvmStatic
    val sunday = 1
    @JvmStatic
    val monday = 2
    @JvmStatic
    val tuesday = 3
    @JvmStatic
    val wednesday = 4
    @JvmStatic
    val thursday = 5
    @JvmStatic
    val friday = 6
    @JvmStatic
    val saturday = 7
    /**
     * Not a Calendar day. It marks the holiday column in getMarkerColor.
     */
    @JvmStatic
    val holidayDay = 0
    private val latLngDefault = LatLng(48.204461, 16.370804)

    /**
     * These are yyyy-MM-dd strings matched exactly against today's date in the device time zone:
     * the current year's fixed holidays and those that follow Easter Sunday (Good Friday, Easter
     * Monday, Ascension, Whit Sunday and Monday, Corpus Christi). Any day not listed is never
     * treated as a holiday.
     */
    private val HOLIDAYS: List<String>
        get() {
            val year = DateTime.now().year
            // Easter Sunday of the Gregorian calendar (the anonymous Gregorian algorithm)
            val a = year % 19
            val b = year / 100
            val c = year % 100
            val h = (19 * a + b - b / 4 - (b - (b + 8) / 25 + 1) / 3 + 15) % 30
            val l = (32 + 2 * (b % 4) + 2 * (c / 4) - h - c % 4) % 7
            val m = (a + 11 * h + 22 * l) / 451
            val easter = LocalDate(year, (h + l - 7 * m + 114) / 31, (h + l - 7 * m + 114) % 31 + 1)
            return listOf("01-01", "01-06", "05-01", "08-15", "10-26", "11-01", "12-08", "12-25", "12-26").map { "$year-$it" } +
                    listOf(-2, 0, 1, 39, 49, 50, 60).map { easter.plusDays(it).toString("yyyy-MM-dd") }
        }

    private val isHoliday: Boolean
        get(){
            val date = Date()
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val strDate = dateFormat.format(date)
            return HOLIDAYS.contains(strDate)
        }

    @JvmStatic
    fun isStoreOpen(store: Store): Boolean {
        val now = DateTime.now()
        val c = Calendar.getInstance(Locale.getDefault())
        c.timeInMillis = now.millis//get timestamp of now
        var interval1: Interval? = null
        var interval2: Interval? = null
        // Each day has a morning range and an afternoon range, and the store counts as open if now
        // falls into either one.
        when (c.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> {
                interval1 = parseOpeningInterval(store.sunday)
                interval2 = parseOpeningInterval(store.sundayAfternoon)
            }
            Calendar.MONDAY -> {
                interval1 = parseOpeningInterval(store.monday)
                interval2 = parseOpeningInterval(store.mondayAfternoon)
            }
            Calendar.TUESDAY -> {
                interval1 = parseOpeningInterval(store.tuesday)
                interval2 = parseOpeningInterval(store.tuesdayAfternoon)
            }
            Calendar.WEDNESDAY -> {
                interval1 = parseOpeningInterval(store.wednesday)
                interval2 = parseOpeningInterval(store.wednesdayAfternoon)
            }
            Calendar.THURSDAY -> {
                interval1 = parseOpeningInterval(store.thursday)
                interval2 = parseOpeningInterval(store.thursdayAfternoon)
            }
            Calendar.FRIDAY -> {
                interval1 = parseOpeningInterval(store.friday)
                interval2 = parseOpeningInterval(store.fridayAfternoon)
            }
            Calendar.SATURDAY -> {
                interval1 = parseOpeningInterval(store.saturday)
                interval2 = parseOpeningInterval(store.saturdayAfternoon)
            }
        }
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val strDate = dateFormat.format(c.time)
        // On a listed holiday, each holiday range replaces the weekday range only when it is set.
        // A null holiday value keeps the weekday range.
        if (HOLIDAYS.contains(strDate)) {
            if(store.holiday != null) interval1 = parseOpeningInterval(store.holiday)
            if(store.holidayAfternoon != null) interval2 = parseOpeningInterval(store.holidayAfternoon)
        }
        return (interval1!!.containsNow() || interval2!!.containsNow())
    }

    /**
     * Green when the store is open (or unknown), accent when closed, black when the given day is not the current one
     */
    fun getMarkerColor(store: Store?, dayOfWeek: Int): Int {
        if (dayOfWeek == holidayDay) {
            // The holiday column is coloured only on a listed holiday. A null store counts as open
            // here.
            return if(isHoliday) (if (store == null || store.isOpenNow()) R.color.green else R.color.accent) else R.color.black
        } else {
            val calendar = Calendar.getInstance()
            // Any day other than today is black, whatever the store's state.
            return if(dayOfWeek == calendar.get(Calendar.DAY_OF_WEEK)) (if (store == null || store.isOpenNow()) R.color.green else R.color.accent) else R.color.black
        }
    }

    fun getDefaultLatLng(): LatLng {
        return latLngDefault
    }

    fun getDefaultLocation(): Location {
        val location = Location("")
        location.latitude = latLngDefault.latitude
        location.longitude = latLngDefault.longitude
        return location
    }

    /**
     * Get distance in straight line from first point on earth to second point
     * @param customerLatitude Double (+ in north hemisphere, - in south)
     * @param customerLongitude Double (+ east of Greenwich, - west)
     * @param storeLatitude Double (+ in north hemisphere, - in south)
     * @param storeLongitude Double (+ east of Greenwich, - west)
     * @return earth distance in meters between these 2 points on the globe
     */
    fun distanceMeters(customerLatitude: Double, customerLongitude: Double,
                       storeLatitude: Double, storeLongitude: Double): Double {
        // Haversine formula on a sphere of radius 6371 km. Points one degree of latitude apart
        // give about 111195 m, and the same point twice gives 0.
        val earthRadius = 6371000 //meters
        val dLat = Math.toRadians(storeLatitude - customerLatitude)
        val dLng = Math.toRadians(storeLongitude - customerLongitude)
        val a = (sin(dLat / 2) * sin(dLat / 2) +
                Math.cos(Math.toRadians(customerLatitude)) * Math.cos(Math.toRadians(storeLatitude)) *
                        sin(dLng / 2) * sin(dLng / 2))
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return earthRadius * c
    }

    /**
     *
     * @param store Store
     * @param customerPosition LatLng
     * @return Double how many meters in straight line to walk
     */
    fun distanceToStore(store: Store, customerPosition: LatLng): Double {
        return distanceMeters(customerPosition.latitude, customerPosition.longitude, store.latitude, store.longitude)
    }

    /**
     * Generate the correct icon pin + selection
     * @param store Store
     * @param isSelected Boolean
     * @return drawable resource id
     */
    fun getMarkerIcon(store: Store, isSelected: Boolean): Int {
        val isOpen = store.isOpenNow()
        if (isOpen) {
            return if (isSelected) {
                R.drawable.open_selected_pin
            } else {
                R.drawable.open_pin
            }
        } else {
            return if (isSelected) {
                R.drawable.closed_selected_pin
            } else {
                R.drawable.closed_pin
            }
        }
    }

    /**
     * Parses "HH:mm - HH:mm" into an interval on today's date. For example, "08:00 - 12:30" gives
     * today 08:00 to 12:30.
     */
    fun parseOpeningInterval(range: String?): Interval {
        try {
            // dropLastWhile removes trailing empty strings, as Java's String.split does, so
            // "08:00-" yields one part and fails further down.
            var parts = range!!.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            var leftPartSplit: Array<String> = arrayOf<String>()
            var rightPartSplit: Array<String> = arrayOf<String>()
            for (i in parts.indices) {
                parts[i] = parts[i].trim { it <= ' ' }
                when (i) {
                    // Parts after the second are ignored, so "08:00-12:00-14:00" reads as 08:00 to
                    // 12:00.
                    0 -> leftPartSplit = parts[i].split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    1 -> rightPartSplit = parts[i].split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                }
            }
            val startHour = leftPartSplit[0].trim { it <= ' ' }.toInt()
            val startMinute = leftPartSplit[1].trim { it <= ' ' }.toInt()
            var endHour = rightPartSplit[0].trim { it <= ' ' }.toInt()
            // An end at or before the start hour, as in "18:00 - 01:00", falls on the next day
            val endDays = if (endHour <= startHour) 1 else 0
            val endMinute = rightPartSplit[1].trim { it <= ' ' }.toInt()
            val today = DateTime.now()
            val start = DateTime(today.year, today.monthOfYear, today.dayOfMonth, 0, 0).withHourOfDay(startHour).withMinuteOfHour(startMinute)
            val end = DateTime(today.year, today.monthOfYear, today.dayOfMonth, 0, 0).plusDays(endDays).withHourOfDay(endHour).withMinuteOfHour(endMinute)
            return Interval(start, end)
        } catch (e: Exception) {
            // Any failure ends here, such as a null range, a missing '-' or ':', or text that is
            // not a number. The fallback has start equal to end, which gives an empty interval
            // that contains no instant, so that range counts as closed.
            Timber.e("failed getting store time range for : $range")
            val today = DateTime.now()
            var start = DateTime(today.year, today.monthOfYear, today.dayOfMonth, 0, 0)
            val end = DateTime(today.year, today.monthOfYear, today.dayOfMonth, 0, 0)
            return Interval(start, end)
        }
    }
}
