/*
 * Turns an XML response body listing places into Store objects. convert parses the whole body into
 * a DOM. For each Placemark element it reads the name, the comma-separated coordinates and every
 * Data entry, maps known Data keys onto Store setters, and adds the store to a list that starts as
 * a copy of the constructor's list. Any parse or data error ends the loop and is only logged, so
 * the caller gets the stores read before the failure instead of an exception.
 */
package at.fensadex.app.network.errors;

import android.text.TextUtils;
import android.util.Log;

import at.fensadex.app.entity.Store;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import okhttp3.ResponseBody;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import retrofit2.Converter;

public final class StoreListConverter implements Converter<ResponseBody, List<Store>> {

    /**
     * Seed entries that every result starts with; convert never changes this list itself.
     */
    public final List<Store> stores;

    public StoreListConverter(List<Store> stores) {
        this.stores = stores;
    }

    @Override
    public List<Store> convert(ResponseBody value) throws IOException {
        // Retrofit keeps one converter per call, so each answer starts from a copy of the list.
        List<Store> out = new ArrayList<>(stores);
        try {
            final DocumentBuilder documentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            // The whole body is read into memory as a DOM before any store is built.
            final Document document = documentBuilder.parse(value.byteStream());
            document.getDocumentElement().normalize();

            // getElementsByTagName searches all descendants, so Placemark elements at any depth
            // are read, in document order.
            final NodeList placeMarks = document.getElementsByTagName("Placemark");

            for (int i = 0; i < placeMarks.getLength(); i++) {
                Element placeMark = (Element) placeMarks.item(i);

                final Node name = placeMark.getElementsByTagName("name").item(0);

                final Node coordinatesNode = placeMark.getElementsByTagName("coordinates").item(0);
                final String coordinates = coordinatesNode.getTextContent();
                // Coordinates are read as longitude, then latitude, then any further parts, split
                // on commas; "16.37,48.21,0" gives longitude 16.37f and latitude 48.21f. A missing
                // name or coordinates element, or a value with no comma, throws and ends parsing
                // through the outer catch.
                final String[] latLng = coordinates.split(",");

                final NodeList data = placeMark.getElementsByTagName("Data");
                final String nameValue = name.getTextContent();

                Store store = new Store();
                store.setName(nameValue);
                store.setLongitude(Float.parseFloat(latLng[0]));
                store.setLatitude(Float.parseFloat(latLng[1]));

                for (int j = 0; j < data.getLength(); j++) {

                    final Node node = data.item(j);

                    // The key is taken from whatever attribute comes first in the element's
                    // attribute map, and the value from its first value child anywhere beneath it.
                    final Node dataType = node.getAttributes().item(0);
                    final Element e = (Element) node;
                    final Node dataValue = e.getElementsByTagName("value").item(0);

                    final String dataTypeContent = dataType.getTextContent();
                    final String dataValueContent = dataValue.getTextContent();

                    // An entry with an empty key or value is skipped, so the store keeps its
                    // earlier value for that field. Keys not listed below are ignored, and a
                    // repeated key overwrites the earlier value.
                    if (!TextUtils.isEmpty(dataTypeContent) && !TextUtils.isEmpty(dataValueContent)) {
                        switch (dataTypeContent) {
                            case "BranchOfTrade":
                                store.setBranch(dataValueContent);
                                break;
                            case "Street":
                                store.setStreet(dataValueContent);
                                break;
                            case "ZIP":
                                store.setZip(dataValueContent);
                                break;
                            case "City":
                                store.setCity(dataValueContent);
                                break;
                            case "Province":
                                store.setProvince(dataValueContent);
                                break;
                            case "Phone":
                                store.setPhone(dataValueContent);
                                break;
                            case "Fax":
                                store.setFax(dataValueContent);
                                break;
                            case "InternetURL":
                                store.setInternet(dataValueContent);
                                break;
                            case "EMail":
                                store.setEmail(dataValueContent);
                                break;
                            case "MondayAfternoonBusinessHours":
                                store.setMondayAfternoon(dataValueContent);
                                break;
                            case "MondayMorningBusinessHours":
                                store.setMonday(dataValueContent);
                                break;
                            case "TuesdayAfternoonBusinessHours":
                                store.setTuesdayAfternoon(dataValueContent);
                                break;
                            case "TuesdayMorningBusinessHours":
                                store.setTuesday(dataValueContent);
                                break;
                            case "WednesdayAfternoonBusinessHours":
                                store.setWednesdayAfternoon(dataValueContent);
                                break;
                            case "WednesdayMorningBusinessHours":
                                store.setWednesday(dataValueContent);
                                break;
                            case "ThursdayAfternoonBusinessHours":
                                store.setThursdayAfternoon(dataValueContent);
                                break;
                            case "ThursdayMorningBusinessHours":
                                store.setThursday(dataValueContent);
                                break;
                            case "FridayAfternoonBusinessHours":
                                store.setFridayAfternoon(dataValueContent);
                                break;
                            case "FridayMorningBusinessHours":
                                store.setFriday(dataValueContent);
                                break;
                            case "SaturdayMorningBusinessHours":
                                store.setSaturday(dataValueContent);
                                break;
                            case "SaturdayAfternoonBusinessHours":
                                store.setSaturdayAfternoon(dataValueContent);
                                break;
                            case "SundayAfternoonBusinessHours":
                                store.setSundayAfternoon(dataValueContent);
                                break;
                            case "SundayMorningBusinessHours":
                                store.setSunday(dataValueContent);
                                break;
                            case "HolidayMorningBusinessHours":
                                store.setHoliday(dataValueContent);
                                break;
                            case "PayoutLimit":
                                // A non-numeric limit throws NumberFormatException, which ends the
                                // whole loop, not just this store: this store and every later
                                // placemark are dropped.
                                store.setPayout(Integer.parseInt(dataValueContent));
                                break;
                            case "IsMajorPayoutLocation":
                                // These flags are true only for "ja" in any letter case, so "JA"
                                // counts but other text, such as "yes", gives false.
                                store.setMajorPayoutLocation("ja".equalsIgnoreCase(dataValueContent));
                                break;
                            case "InstantGamesAvailable":
                                store.setInstantGamesAvailable("ja".equalsIgnoreCase(dataValueContent));
                                break;
                            case "LotteryGamesAvailable":
                                store.setLotteryGamesAvailable("ja".equalsIgnoreCase(dataValueContent));
                                break;
                            case "BettingGamesAvailable":
                                store.setBettingGamesAvailable("ja".equalsIgnoreCase(dataValueContent));
                                break;
                            case "IsQuickLocation":
                                store.setQuickLocation("ja".equalsIgnoreCase(dataValueContent));
                                break;
                            case "IsOpenNow":
                                store.setOpenNow("ja".equalsIgnoreCase(dataValueContent));
                                break;
                            case "IsPremiumPartner":
                                store.setPremium("ja".equalsIgnoreCase(dataValueContent));
                                break;
                        }
                    }
                }
                // A store is added only after all of its Data entries were read without error.
                out.add(store);
            }
        } catch (Exception e) {
            // The exception is swallowed, so convert returns normally with the stores completed so
            // far; a result holding only the seed entries can mean either no placemarks or a
            // failure on the first one.
            Log.e(StoreConverterFactory.TAG, "error: ", e);
        }
        return out;
    }
}
