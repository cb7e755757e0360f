/*
 * Turns one tracking point, its default parameters and optional device details into a serialized
 * track request. The caller gets an instance from create, may attach pending events and a SIM flag
 * through the chained setters, then calls toBytes. toBytes checks its inputs, writes the SIM
 * status into the track point's order, has each private build method fill one section (device,
 * events, ad tracking defaults, order extras, products) and puts them into one request. Null
 * inputs are skipped field by field, so every section is built even when most values are absent.
 */
package adform.tracking.webview;

import com.adform.adformtrackingsdk.exceptions.BuildException;

import java.util.ArrayList;
import java.util.Map;

import app.messages.AdTrackingInfo;
import app.messages.DeviceInfo;
import app.messages.DoubleParam;
import app.messages.EventData;
import app.messages.EventExtras;
import app.messages.EventMessage;
import app.messages.EventParam;
import app.messages.ProductInfo;
import app.messages.StringParam;
import app.messages.TrackRequest;
import adform.tracking.support.AndroidUtils;
import adform.tracking.support.IterableList;
import app.model.DefaultParameters;
import app.model.ExtraParameters;
import app.model.FacebookEvent;
import app.model.Order;
import app.model.ProductItem;
import sdk.tracking.TrackPoint;
import tracker.model.ParamsProvider;
import tracker.model.TrackPointData;

public class TrackPayloadBuilder {

    /**
     * Optional source for the device section; when null, buildDeviceInfo returns an empty builder
     * instead of failing.
     */
    private final ExtraParameters deviceInfo;
    private TrackPoint trackPoint;
    private DefaultParameters defaultParams;
    /**
     * Queued events that buildEvent adds ahead of the track point's own event, but only for START
     * and REGULAR points; null and empty lists are both accepted.
     */
    private ArrayList<FacebookEvent> pendingEvents;
    /**
     * Boxed so that null can mean "never set"; toBytes writes the SIM status only when one of the
     * setters has stored a value.
     */
    private Boolean simInserted;


    private TrackPayloadBuilder(TrackPoint trackPoint, DefaultParameters defaultParams, ExtraParameters deviceInfo) {
        this.trackPoint = trackPoint;
        this.defaultParams = defaultParams;
        this.deviceInfo = deviceInfo;
    }

    /**
     * Appends one event entry built from the event's name, timestamp and session id, plus
     * key/value params taken from the provider's map; provider may be null, as it is for the track
     * point's own event.
     */
    private void addEvent(EventMessage.EventMessageBuilder eventMessageBuilder, TrackPointData event, ParamsProvider provider) {
        EventData.EventDataBuilder eventDataBuilder = EventData.newBuilder();
        if (isSet(event.getEventName())) {
            eventDataBuilder.setEventName(event.getEventName());
        }
        eventDataBuilder.setTimestamp(event.getTimestamp());
        // An absent or empty session id is sent as an empty string, so the session id is always
        // written.
        if (!AndroidUtils.isEmpty(event.getSessionId())) {
            eventDataBuilder.setSessionId(event.getSessionId());
        } else {
            eventDataBuilder.setSessionId("");
        }
        // Every entry with a null key or null value is dropped, and each remaining value is turned
        // into text with String.valueOf; for example, a Double 2.5 is sent as "2.5".
        if (provider != null && provider.toMap() != null && provider.toMap().size() > 0) {
            for (String key : provider.toMap().keySet()) {
                if (key != null && provider.toMap().get(key) != null) {
                    EventParam.EventParamBuilder eventParamBuilder = EventParam.newBuilder();
                    eventParamBuilder.setKey(key);
                    eventParamBuilder.setValue(String.valueOf(provider.toMap().get(key)));
                    eventDataBuilder.addParams(eventParamBuilder);
                }
            }
        }
        eventMessageBuilder.addEventData(eventDataBuilder);
    }

    /**
     * Copies the device parameters into a device section, with names that differ from the source
     * getters: code to device type, tag to language, group to make, category to model, title to OS
     * version and label to user agent.
     */
    private DeviceInfo.DeviceInfoBuilder buildDeviceInfo() {
        DeviceInfo.DeviceInfoBuilder mDeviceInfo = DeviceInfo.newBuilder();

        if (deviceInfo == null) {
            return mDeviceInfo;
        }

        if (isSet(deviceInfo.getCode())) {
            mDeviceInfo.setDeviceType(deviceInfo.getCode());
        }

        if (isSet(deviceInfo.getTag())) {
            mDeviceInfo.setLanguage(deviceInfo.getTag());
        }

        // The null checks matter because the DeviceInfo setters call value.getClass() and so throw
        // on a null string.
        if (deviceInfo.getGroup() != null) {
            mDeviceInfo.setMake(deviceInfo.getGroup());
        }

        if (deviceInfo.getCategory() != null) {
            mDeviceInfo.setModel(deviceInfo.getCategory());
        }

        if (deviceInfo.getTitle() != null) {
            mDeviceInfo.setOsVersion(deviceInfo.getTitle());
        }

        if (deviceInfo.getLabel() != null) {
            mDeviceInfo.setUserAgent(deviceInfo.getLabel());
        }

        return mDeviceInfo;
    }

    /**
     * Builds the event section from the pending events, the track point's own event, the
     * attribution id, an event type and the default URL parameters; defaultParams must not be null
     * here, which toBytes makes sure of.
     */
    private EventMessage.EventMessageBuilder buildEvent() {
        EventMessage.EventMessageBuilder mEvent = EventMessage.newBuilder();
        if (trackPoint.getType() == TrackPoint.TrackPointType.START || trackPoint.getType() == TrackPoint.TrackPointType.REGULAR) {
            if (pendingEvents != null && pendingEvents.size() > 0) {
                // Each pending event is passed as both the event data and the params provider, so
                // its own map becomes that entry's params.
                for (FacebookEvent fbo : pendingEvents) {
                    addEvent(mEvent, fbo, fbo);
                }
            }

            // The track point's own event is added only when it has a non-empty name, and always
            // after the pending events.
            if (!AndroidUtils.isEmpty(trackPoint.getEventName())) {
                addEvent(mEvent, trackPoint, null);
            }
        }

        if (isSet(defaultParams.getAttributionId())) {
            mEvent.setAttributionId(defaultParams.getAttributionId());
        }

        // This section's event type is coarser than the request-level type set in toBytes:
        // DOWNLOAD gives the install value, while START, UPDATE and REGULAR all give the
        // custom-events value. Any other type leaves it unset.
        String mEventType = null;
        if (trackPoint.getType() == TrackPoint.TrackPointType.DOWNLOAD) {
            mEventType = "MOBILE_APP_INSTALL";
        }
        if (trackPoint.getType() == TrackPoint.TrackPointType.START || trackPoint.getType() == TrackPoint.TrackPointType.UPDATE || trackPoint.getType() == TrackPoint.TrackPointType.REGULAR) {
            mEventType = "CUSTOM_APP_EVENTS";
        }

        if (isSet(mEventType)) {
            mEvent.setEventType(mEventType);
        }

        String mUrlParam;
        // Null URL parameters are skipped and the rest keep their order.
        for (String s : defaultParams.getUrlParameters()) {
            mUrlParam = s;
            if (isSet(mUrlParam)) {
                mEvent.addUrlParameter(mUrlParam);
            }
        }

        return mEvent;
    }

    /**
     * Maps the track point's order, when present, to the extras section; with no order the extras
     * are empty. The three variable maps are first gathered into lists of entries, leaving out any
     * entry whose key or value is null, and each list is added only if the entry has both key and
     * value.
     */
    private EventExtras.EventExtrasBuilder buildEventExtras() {
        EventExtras.EventExtrasBuilder mEventExtras = EventExtras.newBuilder();

        if (trackPoint.getOrder() != null) {
            Order order = trackPoint.getOrder();

            ArrayList<StringParam.StringParamBuilder> mCustomVariableList = new ArrayList<>();
            if (order.getCustomVariables() != null) {
                StringParam.StringParamBuilder sb;
                for (Map.Entry<Integer, String> item : order.getCustomVariables().entrySet()) {
                    sb = StringParam.newBuilder();
                    Integer key = item.getKey();
                    String value = item.getValue();
                    if (key != null && value != null) {
                        sb.setKey(key);
                        sb.setValue(value);
                        mCustomVariableList.add(sb);
                    }
                }
            }

            ArrayList<DoubleParam.DoubleParamBuilder> mDoubleVariableList = new ArrayList<>();
            if (order.getNumericSystemVariables() != null) {
                for (Map.Entry<Integer, Double> item : order.getNumericSystemVariables().entrySet()) {
                    DoubleParam.DoubleParamBuilder sb = DoubleParam.newBuilder();
                    Integer key = item.getKey();
                    Double value = item.getValue();
                    if (key != null && value != null) {
                        sb.setKey(key);
                        sb.setValue(value);
                        mDoubleVariableList.add(sb);
                    }
                }
            }

            ArrayList<StringParam.StringParamBuilder> mSystemVariableList = new ArrayList<>();
            if (order.getSystemVariables() != null) {
                for (Map.Entry<Integer, String> item : order.getSystemVariables().entrySet()) {
                    StringParam.StringParamBuilder sb = StringParam.newBuilder();
                    Integer key = item.getKey();
                    String value = item.getValue();
                    if (key != null && value != null) {
                        sb.setKey(key);
                        sb.setValue(value);
                        mSystemVariableList.add(sb);
                    }
                }
            }

            if (order.getSale() != null) {
                mEventExtras.setSale(order.getSale());
            }

            if (order.getAddress1() != null) {
                mEventExtras.setAddress1(order.getAddress1());
            }

            if (order.getAddress2() != null) {
                mEventExtras.setAddress2(order.getAddress2());
            }

            if (order.getAgeGroup() != null) {
                mEventExtras.setAgeGroup(order.getAgeGroup());
            }

            if (order.getCountry() != null) {
                mEventExtras.setCountry(order.getCountry());
            }

            if (order.getCurrency() != null) {
                mEventExtras.setCurrency(order.getCurrency());
            }

            if (order.getBasketSize() != null) {
                mEventExtras.setBasketSize(order.getBasketSize());
            }

            // Custom variables include the SIM status that toBytes wrote under key 1 before this
            // method ran.
            for (StringParam.StringParamBuilder sb : mCustomVariableList) {
                if (sb.hasKey() && sb.hasValue()) {
                    mEventExtras.addCustomVariable(sb);
                }
            }

            if (order.getEmail() != null) {
                mEventExtras.setEmail(order.getEmail());
            }

            if (order.getFirstName() != null) {
                mEventExtras.setFirstName(order.getFirstName());
            }

            if (order.getGender() != null) {
                mEventExtras.setGender(order.getGender());
            }

            if (order.getLastName() != null) {
                mEventExtras.setLastName(order.getLastName());
            }

            for (DoubleParam.DoubleParamBuilder sb : mDoubleVariableList) {
                if (sb.hasKey() && sb.hasValue()) {
                    mEventExtras.addNumericSystemVariable(sb);
                }
            }

            if (order.getOrderId() != null) {
                mEventExtras.setOrderId(order.getOrderId());
            }

            if (order.getOrderStatus() != null) {
                mEventExtras.setOrderStatus(order.getOrderStatus());
            }

            if (order.getPhone() != null) {
                mEventExtras.setPhone(order.getPhone());
            }

            for (StringParam.StringParamBuilder sb : mSystemVariableList) {
                if (sb.hasKey() && sb.hasValue()) {
                    mEventExtras.addSystemVariable(sb);
                }
            }

            if (order.getZip() != null) {
                mEventExtras.setZip(order.getZip());
            }

        }

        return mEventExtras;
    }

    /**
     * Copies the default parameters into the ad tracking section; a null defaultParams gives an
     * empty builder.
     */
    private AdTrackingInfo.AdTrackingInfoBuilder buildDefaults() {
        AdTrackingInfo.AdTrackingInfoBuilder mAdTrackingInfo = AdTrackingInfo.newBuilder();

        if (defaultParams == null) {
            return mAdTrackingInfo;
        }

        if (isSet(defaultParams.getAdvertisingId())) {
            mAdTrackingInfo.setAdvertisingId(defaultParams.getAdvertisingId());
        }
        // Always set, even when no advertising id exists, as the text "true" or "false".
        mAdTrackingInfo.setAdvertiserTrackingEnabled(String.valueOf(defaultParams.isAdvertisingIdEnabled()));
        if (isSet(defaultParams.getApplicationPackageName())) {
            mAdTrackingInfo.setApplicationPackageName(defaultParams.getApplicationPackageName());
        }
        if (isSet(defaultParams.getBundleVersion())) {
            mAdTrackingInfo.setBundleVersion(defaultParams.getBundleVersion());
        }
        if (isSet(defaultParams.getBundleShortVersion())) {
            mAdTrackingInfo.setBundleShortVersion(String.valueOf(defaultParams.getBundleShortVersion()));
        }

        if (isSet(defaultParams.getSdk())) {
            mAdTrackingInfo.setSdk(defaultParams.getSdk());
        }
        if (isSet(defaultParams.getGdpr())) {
            mAdTrackingInfo.setGdpr(defaultParams.getGdpr());
        }
        if (isSet(defaultParams.getGdprConsent())) {
            mAdTrackingInfo.setGdprConsent(defaultParams.getGdprConsent());
        }

        // The CCPA value goes into the US privacy field.
        if (isSet(defaultParams.getCcpa())) {
            mAdTrackingInfo.setUsPrivacy(defaultParams.getCcpa());
        }

        // Unlike the other fields, which are only null-checked, an install referrer is also
        // skipped when empty, and goes into the tp id field.
        String installReferrer = defaultParams.getInstallReferrer();
        if (!AndroidUtils.isEmpty(installReferrer)) {
            mAdTrackingInfo.setTpId(installReferrer);
        }

        return mAdTrackingInfo;
    }

    /**
     * Builds one product entry per non-null item in the track point's product list, in list order;
     * null items are dropped, so the result can be shorter than the list.
     */
    private ArrayList<ProductInfo> buildItems() {
        ArrayList<ProductInfo> productInfos = new ArrayList<>();

        ProductInfo.ProductInfoBuilder mProductInfo;

        for (int i = 0; i < trackPoint.getProducts().getProducts().size(); i++) {
            mProductInfo = ProductInfo.newBuilder();
            ProductItem item = trackPoint.getProducts().getProducts().get(i);

            if (item != null) {
                if (item.getProductSales() != null) {
                    mProductInfo.setSale(item.getProductSales());
                }
                if (item.getCategoryName() != null) {
                    mProductInfo.setCategoryName(item.getCategoryName());
                }
                if (item.getCategoryId() != null) {
                    mProductInfo.setCategoryId(item.getCategoryId());
                }
                if (item.getProductId() != null) {
                    mProductInfo.setId(item.getProductId());
                }
                if (item.getProductCount() != null) {
                    mProductInfo.setProductCount(item.getProductCount());
                }
                if (item.getProductName() != null) {
                    mProductInfo.setProductName(item.getProductName());
                }
                // byteValue narrows the step to a byte, so values outside -128..127 wrap; for
                // example, a step of 300 is sent as 44.
                if (item.getStep() != null) {
                    mProductInfo.setStep(item.getStep().byteValue());
                }
                if (item.getWeight() != null) {
                    mProductInfo.setWeight(item.getWeight());
                }
                productInfos.add(mProductInfo.build());
            }
        }

        return productInfos;
    }

    /**
     * Creates a new payload builder.
     */
    public static TrackPayloadBuilder create(TrackPoint trackPoint, DefaultParameters defaultParams, ExtraParameters deviceInfo) {
        return new TrackPayloadBuilder(trackPoint, defaultParams, deviceInfo);
    }

    /**
     * Adds sim state to custom string parameters
     */
    void addSimState(TrackPoint trackPoint, boolean simInserted) {
        // Writes a readable SIM status as custom variable 1 on the track point's order, creating
        // an order and attaching it to the track point when none exists; this changes the caller's
        // track point object.
        String insertStatus = simInserted ? "Sim inserted" : "Sim not inserted";
        Order order;
        if (trackPoint.getOrder() != null) {
            order = trackPoint.getOrder();
        } else {
            order = new Order();
        }
        order.addCustomVariable(1, insertStatus);
        trackPoint.setOrder(order);
    }

    /**
     * Builds the track request and serializes it.
     *
     * @throws BuildException if the track point or the default parameters are missing
     */
    public byte[] toBytes() throws BuildException {

        // Both checks run before anything is built or changed, so a failed call leaves the track
        // point untouched.
        if (trackPoint == null) {
            throw new BuildException("TrackPoint is missing.");
        }

        if (defaultParams == null) {
            throw new BuildException("DefaultParameters are missing.");
        }

        // Must run before buildEventExtras, because that method reads the order's custom
        // variables, where the SIM status is stored.
        if (simInserted != null) {
            addSimState(trackPoint, simInserted);
        }

        DeviceInfo.DeviceInfoBuilder mDeviceInfo = buildDeviceInfo();
        EventMessage.EventMessageBuilder mEvent = buildEvent();
        AdTrackingInfo.AdTrackingInfoBuilder mDefaults = buildDefaults();
        EventExtras.EventExtrasBuilder mEventExtras = buildEventExtras();
        ArrayList<ProductInfo> items = buildItems();

        TrackRequest.TrackRequestBuilder mRequest = TrackRequest.newBuilder();

        // The request-level type keeps each lifecycle type apart: DOWNLOAD, UPDATE, START and
        // REGULAR each get their own value, and any other type leaves the request's event type
        // unset.
        String eve = null;
        if (trackPoint.getType() == TrackPoint.TrackPointType.DOWNLOAD) {
            eve = "MOBILE_APP_INSTALL";
        }
        if (trackPoint.getType() == TrackPoint.TrackPointType.UPDATE) {
            eve = "MOBILE_APP_UPDATE";
        }
        if (trackPoint.getType() == TrackPoint.TrackPointType.START) {
            eve = "MOBILE_APP_START";
        }
        if (trackPoint.getType() == TrackPoint.TrackPointType.REGULAR) {
            eve = "CUSTOM_APP_EVENT";
        }

        if (isSet(eve)) {
            mRequest.setEventType(eve);
        }

        mRequest.setDeviceInfo(mDeviceInfo.build());
        mRequest.setAdTrackingInfo(mDefaults.build());
        mRequest.setEventExtras(mEventExtras.build());
        mRequest.setEventMessage(mEvent.build());
        // Products are handed over wrapped in an IterableList built from the list of product
        // messages.
        mRequest.setProducts(new IterableList<>(items));

        return mRequest.build().toByteArray();
    }

    /**
     * Sets the pending events.
     */
    public TrackPayloadBuilder setPendingEvents(ArrayList<FacebookEvent> facebookEvents) {
        // Stores the list as given, with no copy, and returns this builder for chaining.
        pendingEvents = facebookEvents;
        return this;
    }

    /**
     * Sets the sim state.
     *
     * @param enabled Whether sim card was detected
     */
    public TrackPayloadBuilder setSimInserted(boolean enabled) {
        // Once called, toBytes always writes a SIM status, whether the flag is true or false.
        simInserted = enabled;
        return this;
    }

    /**
     * Checks only for null, so an empty string counts as set and gets written.
     */
    public boolean isSet(Object obj) {
        return obj != null;
    }
}
