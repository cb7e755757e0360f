package app.messages;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * The payload of one track point request (its md parameter): device, tracking info, order, events
 * and products.
 */
public final class TrackRequest extends GeneratedMessageLite<TrackRequest, TrackRequest.TrackRequestBuilder> implements MessageLiteOrBuilder {
    public static final int EVENT_TYPE_FIELD_NUMBER = 1;
    public static final int DEVICE_INFO_FIELD_NUMBER = 2;
    public static final int AD_TRACKING_INFO_FIELD_NUMBER = 3;
    public static final int EVENT_EXTRAS_FIELD_NUMBER = 4;
    public static final int EVENT_MESSAGE_FIELD_NUMBER = 5;
    public static final int PRODUCTS_FIELD_NUMBER = 6;
    private static final TrackRequest DEFAULT_INSTANCE = new TrackRequest();
    private static volatile Parser<TrackRequest> PARSER = null;
    private int bitField0_;
    private String eventType_ = "";
    private DeviceInfo deviceInfo_;
    private AdTrackingInfo adTrackingInfo_;
    private EventExtras eventExtras_;
    private EventMessage eventMessage_;
    private Internal.ProtobufList<ProductInfo> products_ = emptyProtobufList();

    private TrackRequest() {
    }

    private void setEventType(String value) {
        value.getClass();
        this.bitField0_ |= 1;
        this.eventType_ = value;
    }

    private void setDeviceInfo(DeviceInfo value) {
        value.getClass();
        this.bitField0_ |= 2;
        this.deviceInfo_ = value;
    }

    private void setAdTrackingInfo(AdTrackingInfo value) {
        value.getClass();
        this.bitField0_ |= 4;
        this.adTrackingInfo_ = value;
    }

    private void setEventExtras(EventExtras value) {
        value.getClass();
        this.bitField0_ |= 8;
        this.eventExtras_ = value;
    }

    private void setEventMessage(EventMessage value) {
        value.getClass();
        this.bitField0_ |= 16;
        this.eventMessage_ = value;
    }

    private void ensureProductsIsMutable() {
        Internal.ProtobufList<ProductInfo> tmp = this.products_;
        if (!tmp.isModifiable()) {
            this.products_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setProducts(Iterable<? extends ProductInfo> values) {
        this.products_ = emptyProtobufList();
        ensureProductsIsMutable();
        AbstractMessageLite.addAll(values, this.products_);
    }

    public static TrackRequestBuilder newBuilder() {
        return (TrackRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // Protobuf-lite dispatch for the generated message operations
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TrackRequest();
            case NEW_BUILDER:
                return new TrackRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0001\u0000\u0001\u1008\u0000\u0002\u1009\u0001\u0003\u1009\u0002\u0004\u1009\u0003\u0005\u1009\u0004\u0006\u001b", new Object[]{"bitField0_", "eventType_", "deviceInfo_", "adTrackingInfo_", "eventExtras_", "eventMessage_", "products_", ProductInfo.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TrackRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (TrackRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(TrackRequest.class, DEFAULT_INSTANCE);
    }

    public static final class TrackRequestBuilder extends GeneratedMessageLite.Builder<TrackRequest, TrackRequestBuilder> implements MessageLiteOrBuilder {
        private TrackRequestBuilder() {
            super(TrackRequest.DEFAULT_INSTANCE);
        }

        public TrackRequestBuilder setEventType(String value) {
            copyOnWrite();
            ((TrackRequest) this.instance).setEventType(value);
            return this;
        }

        public TrackRequestBuilder setDeviceInfo(DeviceInfo value) {
            copyOnWrite();
            ((TrackRequest) this.instance).setDeviceInfo(value);
            return this;
        }

        public TrackRequestBuilder setAdTrackingInfo(AdTrackingInfo value) {
            copyOnWrite();
            ((TrackRequest) this.instance).setAdTrackingInfo(value);
            return this;
        }

        public TrackRequestBuilder setEventExtras(EventExtras value) {
            copyOnWrite();
            ((TrackRequest) this.instance).setEventExtras(value);
            return this;
        }

        public TrackRequestBuilder setEventMessage(EventMessage value) {
            copyOnWrite();
            ((TrackRequest) this.instance).setEventMessage(value);
            return this;
        }

        /**
         * Replaces the list with the given values.
         */
        public TrackRequestBuilder setProducts(Iterable<? extends ProductInfo> values) {
            copyOnWrite();
            ((TrackRequest) this.instance).setProducts(values);
            return this;
        }
    }
}
