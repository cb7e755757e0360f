package app.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * A string variable of an order, keyed by its position.
 */
public final class StringParam extends GeneratedMessageLite<StringParam, StringParam.StringParamBuilder> implements MessageLiteOrBuilder {
    public static final int KEY_FIELD_NUMBER = 1;
    public static final int VALUE_FIELD_NUMBER = 2;
    private static final StringParam DEFAULT_INSTANCE = new StringParam();
    private static volatile Parser<StringParam> PARSER = null;
    private int bitField0_;
    private int key_;
    private String value_ = "";

    private StringParam() {
    }

    private void setKey(int value) {
        this.bitField0_ |= 1;
        this.key_ = value;
    }

    private void setValue(String value) {
        value.getClass();
        this.bitField0_ |= 2;
        this.value_ = value;
    }

    private boolean hasKey() {
        return (this.bitField0_ & 1) != 0;
    }

    private boolean hasValue() {
        return (this.bitField0_ & 2) != 0;
    }

    public static StringParamBuilder newBuilder() {
        return (StringParamBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // Protobuf-lite dispatch for the generated message operations
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StringParam();
            case NEW_BUILDER:
                return new StringParamBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1004\u0000\u0002\u1008\u0001", new Object[]{"bitField0_", "key_", "value_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<StringParam> parser = PARSER;
                if (parser == null) {
                    synchronized (StringParam.class) {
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
        GeneratedMessageLite.registerDefaultInstance(StringParam.class, DEFAULT_INSTANCE);
    }

    public static final class StringParamBuilder extends GeneratedMessageLite.Builder<StringParam, StringParamBuilder> implements MessageLiteOrBuilder {
        private StringParamBuilder() {
            super(StringParam.DEFAULT_INSTANCE);
        }

        public StringParamBuilder setKey(int value) {
            copyOnWrite();
            ((StringParam) this.instance).setKey(value);
            return this;
        }

        public StringParamBuilder setValue(String value) {
            copyOnWrite();
            ((StringParam) this.instance).setValue(value);
            return this;
        }

        public boolean hasKey() {
            return ((StringParam) this.instance).hasKey();
        }

        public boolean hasValue() {
            return ((StringParam) this.instance).hasValue();
        }
    }
}
