package app.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * One named parameter of an {@link EventData}, as key and string value.
 */
public final class EventParam extends GeneratedMessageLite<EventParam, EventParam.EventParamBuilder> implements MessageLiteOrBuilder {
    public static final int KEY_FIELD_NUMBER = 1;
    public static final int VALUE_FIELD_NUMBER = 2;
    private static final EventParam DEFAULT_INSTANCE = new EventParam();
    private static volatile Parser<EventParam> PARSER = null;
    private int bitField0_;
    private String key_ = "";
    private String value_ = "";

    private EventParam() {
    }

    private void setKey(String value) {
        value.getClass();
        this.bitField0_ |= 1;
        this.key_ = value;
    }

    private void setValue(String value) {
        value.getClass();
        this.bitField0_ |= 2;
        this.value_ = value;
    }

    public static EventParamBuilder newBuilder() {
        return (EventParamBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // Protobuf-lite dispatch for the generated message operations
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EventParam();
            case NEW_BUILDER:
                return new EventParamBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1008\u0001", new Object[]{"bitField0_", "key_", "value_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<EventParam> parser = PARSER;
                if (parser == null) {
                    synchronized (EventParam.class) {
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
        GeneratedMessageLite.registerDefaultInstance(EventParam.class, DEFAULT_INSTANCE);
    }

    public static final class EventParamBuilder extends GeneratedMessageLite.Builder<EventParam, EventParamBuilder> implements MessageLiteOrBuilder {
        private EventParamBuilder() {
            super(EventParam.DEFAULT_INSTANCE);
        }

        public EventParamBuilder setKey(String value) {
            copyOnWrite();
            ((EventParam) this.instance).setKey(value);
            return this;
        }

        public EventParamBuilder setValue(String value) {
            copyOnWrite();
            ((EventParam) this.instance).setValue(value);
            return this;
        }
    }
}
