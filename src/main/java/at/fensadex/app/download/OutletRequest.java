/*
 * Builds an outlet search request through chained setters and turns it into a single-line XML
 * string. Each setter stores one criterion and returns the same instance. toXml then reads the
 * fields directly and, through the three private node builders, writes a Request root holding one
 * GetOutlets element, which contains an optional Location and always a Filters element. Fields
 * left at their defaults of -1 or null count as unset and produce no XML.
 */
package at.fensadex.app.download;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import java.io.StringWriter;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.joda.time.DateTime;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class OutletRequest {

    private static final String TAG = "a";

    private boolean useAddress = true;
    /**
     * -1 marks the coordinates as unset; toXml writes a position only when both are greater than
     * zero.
     */
    private double longitude = -1, latitude = -1;
    private String zip = null, city = null, street = null;
    /**
     * maxDistance -1 sends no distance limit; maxOutlets starts at 30, so a maxOutlets attribute
     * is written unless it is set to zero or below.
     */
    private int maxDistance = -1, maxOutlets = 30;
    private int province = -1;
    private int payout = -1;
    /**
     * Day names are written exactly as given into BusinessHours elements; null means no day
     * filter.
     */
    private String[] businessDays = null;
    private String[] games = null;
    private DateTime time;

    public OutletRequest() {
    }

    /**
     * set position for request, will set useAddress to false
     *
     * @param latLng where to find outlets
     * @return this request
     */
    public OutletRequest setPosition(LatLng latLng) {
        // LatLng gives latitude first, so the two values are passed swapped to fit the
        // longitude-first order of setCoordinates.
        this.setCoordinates(latLng.longitude, latLng.latitude);
        return this;
    }

    /**
     * set coordinates for request, will set useAddress to false
     *
     * @param longitude coordinate
     * @param latitude  coordinate
     * @return this request
     */
    public OutletRequest setCoordinates(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.useAddress = false;
        return this;
    }

    /**
     * set max outlets for request
     *
     * @param maxOutlets amount of outlets to find
     * @return this request
     */
    public OutletRequest setMaxOutlets(int maxOutlets) {
        this.maxOutlets = maxOutlets;
        return this;
    }

    /**
     * set business days for request
     *
     * @param businessDays weekdays to search in
     * @return this request
     */
    public OutletRequest setBusinessDays(String... businessDays) {
        // Varargs stores the array itself, so if a caller passes an existing array and changes it
        // later, this request changes too.
        this.businessDays = businessDays;
        return this;
    }

    /**
     * sets a single weekday as the business day of the request
     *
     * @param day weekday to search in (1 = Monday ... 7 = Sunday)
     * @return this request
     */
    public OutletRequest addWeekday(Integer day) {
        // Replaces any earlier business days with this one day instead of adding to them. Null, or
        // a value outside 1 to 7, leaves the days unchanged. For example, addWeekday(3) sets the
        // days to {"Wednesday"}.
        if (day != null) {
            switch (day) {
                case 1:
                    this.setBusinessDays("Monday");
                    break;
                case 2:
                    this.setBusinessDays("Tuesday");
                    break;
                case 3:
                    this.setBusinessDays("Wednesday");
                    break;
                case 4:
                    this.setBusinessDays("Thursday");
                    break;
                case 5:
                    this.setBusinessDays("Friday");
                    break;
                case 6:
                    this.setBusinessDays("Saturday");
                    break;
                case 7:
                    this.setBusinessDays("Sunday");
                    break;
            }
        }
        return this;
    }

    /**
     * set time to find businesses open at given time
     * @param time to use
     * @return this request
     */
    public OutletRequest setTime(DateTime time) {
        this.time = time;
        return this;
    }

    /**
     * Any exception while building or transforming the DOM is logged and the method returns null,
     * so callers must check for null.
     */
    public static String toXml(OutletRequest request) {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        String xml = null;
        try {
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.newDocument();
            org.w3c.dom.Element root = doc.createElement("Request");
            root.setAttribute("version", "1");
            doc.appendChild(root);

            org.w3c.dom.Element getOutlets = doc.createElement("GetOutlets");
            // Position node
            if (request.longitude > 0 && request.latitude > 0) {
                // Both coordinates must be positive, so the -1 defaults, zero and any negative
                // value such as a western longitude skip the position. For example,
                // setCoordinates(16.37, 48.21) yields Location/Position with Longitude 16.37 and
                // Latitude 48.21.
                getOutlets.appendChild(createPositionNode(doc, request));
                // Address node
            } else if (!isBlank(request.zip) || !isBlank(request.city) || isBlank(request.street)) {
                // Reached only when no position was written. The address builder adds only the
                // non-blank ZIP, City and Street children, so the Address element may be empty.
                getOutlets.appendChild(createAddressNode(doc, request));
            }
            // Filters is always appended, even when no filter is set, and after Location, so the
            // children stay in the order Location, Filters.
            getOutlets.appendChild(createFiltersNode(doc, request));
            root.appendChild(getOutlets);

            TransformerFactory tf = TransformerFactory.newInstance();
            Transformer transformer = tf.newTransformer();
            StringWriter writer = new StringWriter();
            transformer.transform(new DOMSource(doc), new StreamResult(writer));
            xml = writer.getBuffer().toString();
            // Strips every line break from the transformer output so the result is one line; line
            // breaks inside text values are removed as well.
            xml = xml.replaceAll("\n|\r", "");
            Log.d(TAG, "xml: " + xml);
        } catch (Exception e) {
            Log.e(TAG, "error at creating xml ", e);
        }
        return xml;
    }

    /**
     * The doubles go through Java's default string conversion, so 16.37 becomes "16.37" but very
     * small values come out in exponent form such as "1.0E-4"; Longitude always comes before
     * Latitude.
     */
    private static Node createPositionNode(Document doc, OutletRequest request) {
        org.w3c.dom.Element location = doc.createElement("Location");

        org.w3c.dom.Element position = doc.createElement("Position");
        org.w3c.dom.Element longitude = doc.createElement("Longitude");
        org.w3c.dom.Element latitude = doc.createElement("Latitude");

        longitude.setTextContent("" + request.longitude);
        latitude.setTextContent("" + request.latitude);

        position.appendChild(longitude);
        position.appendChild(latitude);

        location.appendChild(position);
        return location;
    }

    private static Node createAddressNode(Document doc, OutletRequest request) {
        org.w3c.dom.Element location = doc.createElement("Location");

        org.w3c.dom.Element address = doc.createElement("Address");

        if (!isBlank(request.zip)) {
            org.w3c.dom.Element zip = doc.createElement("ZIP");
            zip.setTextContent(request.zip);
            address.appendChild(zip);
        }
        if (!isBlank(request.city)) {
            org.w3c.dom.Element city = doc.createElement("City");
            city.setTextContent(request.city);
            address.appendChild(city);
        }
        if (!isBlank(request.street)) {
            org.w3c.dom.Element street = doc.createElement("Street");
            street.setTextContent(request.street);
            address.appendChild(street);
        }
        location.appendChild(address);
        return location;
    }

    /**
     * Limits become attributes and each criterion a child element, in the fixed order: one Game
     * per non-null game name, then Payout, then Province, then one BusinessHours per non-null day.
     */
    private static Node createFiltersNode(Document doc, OutletRequest request) {
        org.w3c.dom.Element filters = doc.createElement("Filters");
        // An attribute is written only for a positive limit, so 0 or -1 means no limit is sent.
        if (request.maxOutlets > 0) {
            filters.setAttribute("maxOutlets", request.maxOutlets + "");
        }
        if (request.maxDistance > 0) {
            filters.setAttribute("maxDistance", request.maxDistance + "");
        }

        // Games
        if (request.games != null) {
            for (String game : request.games) {
                if (game != null) {
                    org.w3c.dom.Element gameTag = doc.createElement("Game");
                    gameTag.setAttribute("name", game);
                    filters.appendChild(gameTag);
                }
            }
        }

        // Payouts
        if (request.payout >= 0) {
            org.w3c.dom.Element payout = doc.createElement("Payout");
            payout.setTextContent("" + request.payout);
            filters.appendChild(payout);
        }

        // AT-Codes
        if (request.province >= 0) {
            org.w3c.dom.Element province = doc.createElement("Province");
            province.setTextContent("AT-" + request.payout);
            filters.appendChild(province);
        }

        // business days and times

        String time = null;
        if (request.time != null) {
            // HH is a 24-hour clock, so 2:05 pm becomes "14:05:00"; the date part of the DateTime
            // is dropped.
            time = request.time.toString(org.joda.time.format.DateTimeFormat.forPattern("HH:mm:ss"));
        }
        // business days
        if (request.businessDays != null) {
            // The same time goes on every day's BusinessHours element; a time set without any
            // business days is not written at all.
            for (String day : request.businessDays) {
                if (day != null) {
                    org.w3c.dom.Element businessHours = doc.createElement("BusinessHours");
                    businessHours.setAttribute("day", day);
                    if (time != null) {
                        businessHours.setAttribute("time", time);
                    }
                    filters.appendChild(businessHours);
                }
            }
        }
        return filters;
    }

    /**
     * Only null and the empty string count as blank; a string of spaces is still written out.
     */
    private static boolean isBlank(String str) {
        return str == null || "".equals(str);
    }

    @Override
    public boolean equals(Object o) {
        // Two requests match only when every field matches. Double.compare treats NaN as equal to
        // NaN and 0.0 as different from -0.0, and Arrays.equals compares the arrays element by
        // element.
        if (this == o) return true;
        if (o == null || OutletRequest.class != o.getClass()) return false;

        OutletRequest that = (OutletRequest) o;

        if (useAddress != that.useAddress) return false;
        if (Double.compare(that.longitude, longitude) != 0) return false;
        if (Double.compare(that.latitude, latitude) != 0) return false;
        if (maxDistance != that.maxDistance) return false;
        if (maxOutlets != that.maxOutlets) return false;
        if (province != that.province) return false;
        if (payout != that.payout) return false;
        if (time != that.time) return false;
        if (zip != null ? !zip.equals(that.zip) : that.zip != null) return false;
        if (city != null ? !city.equals(that.city) : that.city != null) return false;
        if (street != null ? !street.equals(that.street) : that.street != null) return false;
        if (!Arrays.equals(businessDays, that.businessDays)) return false;
        return Arrays.equals(games, that.games);

    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual multiply-by-31 pattern. Each double is hashed through
        // its bit pattern, which agrees with the Double.compare checks in equals.
        int result;
        long temp;
        result = (useAddress ? 1 : 0);
        temp = Double.doubleToLongBits(longitude);
        // Folds the 64 bits into an int by XOR-ing the high half into the low half, the same way
        // Double.hashCode does.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(latitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (zip != null ? zip.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (street != null ? street.hashCode() : 0);
        result = 31 * result + maxDistance;
        result = 31 * result + maxOutlets;
        result = 31 * result + province;
        result = 31 * result + payout;
        result = 31 * result + Arrays.hashCode(businessDays);
        result = 31 * result + (time != null ? time.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(games);
        return result;
    }
}
