package app.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * A numeric variable of an order, keyed by its position.
 */
public final class DoubleParam extends GeneratedMessageLite<DoubleParam, DoubleParam.DoubleParamBuilder> implements MessageLiteOrBuilder {
    public static final int KEY_FIELD_NUMBER = 1;
    public static final int VALUE_FIELD_NUMBER = 2;
    private static final DoubleParam DEFAULT_INSTANCE = new DoubleParam();
    private static volatile Parser<DoubleParam> PARSER = null;
    private int bitField0_;
    private int key_;
    private double value_;

    private DoubleParam() {
    }

    private void setKey(int value) {
        this.bitField0_ |= 1;
        this.key_ = value;
    }

    private void setValue(double value) {
        this.bitField0_ |= 2;
        this.value_ = value;
    }

    private boolean hasKey() {
        return (this.bitField0_ & 1) != 0;
    }

    private boolean hasValue() {
        return (this.bitField0_ & 2) != 0;
    }

    public static DoubleParamBuilder newBuilder() {
        return (DoubleParamBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // Protobuf-lite dispatch for the generated message operations
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DoubleParam();
            case NEW_BUILDER:
                return new DoubleParamBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1004\u0000\u0002\u1000\u0001", new Object[]{"bitField0_", "key_", "value_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<DoubleParam> parser = PARSER;
                if (parser == null) {
                    synchronized (DoubleParam.class) {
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
        GeneratedMessageLite.registerDefaultInstance(DoubleParam.class, DEFAULT_INSTANCE);
    }

    public static final class DoubleParamBuilder extends GeneratedMessageLite.Builder<DoubleParam, DoubleParamBuilder> implements MessageLiteOrBuilder {
        private DoubleParamBuilder() {
            super(DoubleParam.DEFAULT_INSTANCE);
        }

        public DoubleParamBuilder setKey(int value) {
            copyOnWrite();
            ((DoubleParam) this.instance).setKey(value);
            return this;
        }

        public DoubleParamBuilder setValue(double value) {
            copyOnWrite();
            ((DoubleParam) this.instance).setValue(value);
            return this;
        }

        public boolean hasKey() {
            return ((DoubleParam) this.instance).hasKey();
        }

        public boolean hasValue() {
            return ((DoubleParam) this.instance).hasValue();
        }
    }
}
