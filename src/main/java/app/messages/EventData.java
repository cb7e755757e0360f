package app.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * One logged event (a Facebook app event or the track point itself) with its parameters.
 */
public final class EventData extends GeneratedMessageLite<EventData, EventData.EventDataBuilder> implements MessageLiteOrBuilder {
    public static final int EVENT_NAME_FIELD_NUMBER = 1;
    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    public static final int SESSION_ID_FIELD_NUMBER = 3;
    public static final int PARAMS_FIELD_NUMBER = 4;
    private static final EventData DEFAULT_INSTANCE = new EventData();
    private static volatile Parser<EventData> PARSER = null;
    private int bitField0_;
    private String eventName_ = "";
    private long timestamp_;
    private String sessionId_ = "";
    private Internal.ProtobufList<EventParam> params_ = emptyProtobufList();

    private EventData() {
    }

    private void setEventName(String value) {
        value.getClass();
        this.bitField0_ |= 1;
        this.eventName_ = value;
    }

    private void setTimestamp(long value) {
        this.bitField0_ |= 2;
        this.timestamp_ = value;
    }

    private void setSessionId(String value) {
        value.getClass();
        this.bitField0_ |= 4;
        this.sessionId_ = value;
    }

    private void ensureParamsIsMutable() {
        Internal.ProtobufList<EventParam> tmp = this.params_;
        if (!tmp.isModifiable()) {
            this.params_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void addParams(EventParam value) {
        value.getClass();
        ensureParamsIsMutable();
        this.params_.add(value);
    }

    public static EventDataBuilder newBuilder() {
        return (EventDataBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // Protobuf-lite dispatch for the generated message operations
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EventData();
            case NEW_BUILDER:
                return new EventDataBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u1008\u0000\u0002\u1002\u0001\u0003\u1008\u0002\u0004\u001b", new Object[]{"bitField0_", "eventName_", "timestamp_", "sessionId_", "params_", EventParam.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<EventData> parser = PARSER;
                if (parser == null) {
                    synchronized (EventData.class) {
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
        GeneratedMessageLite.registerDefaultInstance(EventData.class, DEFAULT_INSTANCE);
    }

    public static final class EventDataBuilder extends GeneratedMessageLite.Builder<EventData, EventDataBuilder> implements MessageLiteOrBuilder {
        private EventDataBuilder() {
            super(EventData.DEFAULT_INSTANCE);
        }

        public EventDataBuilder setEventName(String value) {
            copyOnWrite();
            ((EventData) this.instance).setEventName(value);
            return this;
        }

        public EventDataBuilder setTimestamp(long value) {
            copyOnWrite();
            ((EventData) this.instance).setTimestamp(value);
            return this;
        }

        public EventDataBuilder setSessionId(String value) {
            copyOnWrite();
            ((EventData) this.instance).setSessionId(value);
            return this;
        }

        public EventDataBuilder addParams(EventParam.EventParamBuilder builderForValue) {
            copyOnWrite();
            ((EventData) this.instance).addParams(builderForValue.build());
            return this;
        }
    }
}
