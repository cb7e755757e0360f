package app.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * The events sent with a track point, with the attribution id, event type and URL parameters.
 */
public final class EventMessage extends GeneratedMessageLite<EventMessage, EventMessage.EventMessageBuilder> implements MessageLiteOrBuilder {
    public static final int EVENT_DATA_FIELD_NUMBER = 1;
    public static final int ATTRIBUTION_ID_FIELD_NUMBER = 2;
    public static final int EVENT_TYPE_FIELD_NUMBER = 3;
    public static final int URL_PARAMETER_FIELD_NUMBER = 4;
    private static final EventMessage DEFAULT_INSTANCE = new EventMessage();
    private static volatile Parser<EventMessage> PARSER = null;
    private int bitField0_;
    private Internal.ProtobufList<EventData> eventData_ = emptyProtobufList();
    private String attributionId_ = "";
    private String eventType_ = "";
    private Internal.ProtobufList<String> urlParameter_ = emptyProtobufList();

    private EventMessage() {
    }

    private void ensureEventDataIsMutable() {
        Internal.ProtobufList<EventData> tmp = this.eventData_;
        if (!tmp.isModifiable()) {
            this.eventData_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void addEventData(EventData value) {
        value.getClass();
        ensureEventDataIsMutable();
        this.eventData_.add(value);
    }

    private void setAttributionId(String value) {
        value.getClass();
        this.bitField0_ |= 1;
        this.attributionId_ = value;
    }

    private void setEventType(String value) {
        value.getClass();
        this.bitField0_ |= 2;
        this.eventType_ = value;
    }

    private void ensureUrlParameterIsMutable() {
        Internal.ProtobufList<String> tmp = this.urlParameter_;
        if (!tmp.isModifiable()) {
            this.urlParameter_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void addUrlParameter(String value) {
        value.getClass();
        ensureUrlParameterIsMutable();
        this.urlParameter_.add(value);
    }

    public static EventMessageBuilder newBuilder() {
        return (EventMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // Protobuf-lite dispatch for the generated message operations
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EventMessage();
            case NEW_BUILDER:
                return new EventMessageBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0002\u0000\u0001\u001b\u0002\u1008\u0000\u0003\u1008\u0001\u0004\u001a", new Object[]{"bitField0_", "eventData_", EventData.class, "attributionId_", "eventType_", "urlParameter_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<EventMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (EventMessage.class) {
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
        GeneratedMessageLite.registerDefaultInstance(EventMessage.class, DEFAULT_INSTANCE);
    }

    public static final class EventMessageBuilder extends GeneratedMessageLite.Builder<EventMessage, EventMessageBuilder> implements MessageLiteOrBuilder {
        private EventMessageBuilder() {
            super(EventMessage.DEFAULT_INSTANCE);
        }

        public EventMessageBuilder addEventData(EventData.EventDataBuilder builderForValue) {
            copyOnWrite();
            ((EventMessage) this.instance).addEventData(builderForValue.build());
            return this;
        }

        public EventMessageBuilder setAttributionId(String value) {
            copyOnWrite();
            ((EventMessage) this.instance).setAttributionId(value);
            return this;
        }

        public EventMessageBuilder setEventType(String value) {
            copyOnWrite();
            ((EventMessage) this.instance).setEventType(value);
            return this;
        }

        public EventMessageBuilder addUrlParameter(String value) {
            copyOnWrite();
            ((EventMessage) this.instance).addUrlParameter(value);
            return this;
        }
    }
}
