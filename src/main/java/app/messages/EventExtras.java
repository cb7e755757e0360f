package app.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * The order values of a track point: customer, sale and the custom, system and numeric variables.
 */
public final class EventExtras extends GeneratedMessageLite<EventExtras, EventExtras.EventExtrasBuilder> implements MessageLiteOrBuilder {
    public static final int ORDER_ID_FIELD_NUMBER = 1;
    public static final int SALE_FIELD_NUMBER = 2;
    public static final int EMAIL_FIELD_NUMBER = 3;
    public static final int FIRST_NAME_FIELD_NUMBER = 4;
    public static final int LAST_NAME_FIELD_NUMBER = 5;
    public static final int ADDRESS1_FIELD_NUMBER = 6;
    public static final int ADDRESS2_FIELD_NUMBER = 7;
    public static final int PHONE_FIELD_NUMBER = 8;
    public static final int ZIP_FIELD_NUMBER = 9;
    public static final int COUNTRY_FIELD_NUMBER = 10;
    public static final int AGE_GROUP_FIELD_NUMBER = 11;
    public static final int GENDER_FIELD_NUMBER = 12;
    public static final int CURRENCY_FIELD_NUMBER = 13;
    public static final int ORDER_STATUS_FIELD_NUMBER = 14;
    public static final int BASKET_SIZE_FIELD_NUMBER = 15;
    public static final int CUSTOM_VARIABLE_FIELD_NUMBER = 16;
    public static final int SYSTEM_VARIABLE_FIELD_NUMBER = 17;
    public static final int NUMERIC_SYSTEM_VARIABLE_FIELD_NUMBER = 18;
    private static final EventExtras DEFAULT_INSTANCE = new EventExtras();
    private static volatile Parser<EventExtras> PARSER = null;
    private int bitField0_;
    private String orderId_ = "";
    private double sale_;
    private String email_ = "";
    private String firstName_ = "";
    private String lastName_ = "";
    private String address1_ = "";
    private String address2_ = "";
    private String phone_ = "";
    private String zip_ = "";
    private String country_ = "";
    private String ageGroup_ = "";
    private String gender_ = "";
    private String currency_ = "";
    private String orderStatus_ = "";
    private int basketSize_;
    private Internal.ProtobufList<StringParam> customVariable_ = emptyProtobufList();
    private Internal.ProtobufList<StringParam> systemVariable_ = emptyProtobufList();
    private Internal.ProtobufList<DoubleParam> numericSystemVariable_ = emptyProtobufList();

    private EventExtras() {
    }

    private void setSale(double value) {
        this.bitField0_ |= 2;
        this.sale_ = value;
    }

    private void setAddress1(String value) {
        value.getClass();
        this.bitField0_ |= 32;
        this.address1_ = value;
    }

    private void setAddress2(String value) {
        value.getClass();
        this.bitField0_ |= 64;
        this.address2_ = value;
    }

    private void setAgeGroup(String value) {
        value.getClass();
        this.bitField0_ |= 1024;
        this.ageGroup_ = value;
    }

    private void setCountry(String value) {
        value.getClass();
        this.bitField0_ |= 512;
        this.country_ = value;
    }

    private void setCurrency(String value) {
        value.getClass();
        this.bitField0_ |= 4096;
        this.currency_ = value;
    }

    private void setBasketSize(int value) {
        this.bitField0_ |= 16384;
        this.basketSize_ = value;
    }

    private void ensureCustomVariableIsMutable() {
        Internal.ProtobufList<StringParam> tmp = this.customVariable_;
        if (!tmp.isModifiable()) {
            this.customVariable_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void addCustomVariable(StringParam value) {
        value.getClass();
        ensureCustomVariableIsMutable();
        this.customVariable_.add(value);
    }

    private void setEmail(String value) {
        value.getClass();
        this.bitField0_ |= 4;
        this.email_ = value;
    }

    private void setFirstName(String value) {
        value.getClass();
        this.bitField0_ |= 8;
        this.firstName_ = value;
    }

    private void setGender(String value) {
        value.getClass();
        this.bitField0_ |= 2048;
        this.gender_ = value;
    }

    private void setLastName(String value) {
        value.getClass();
        this.bitField0_ |= 16;
        this.lastName_ = value;
    }

    private void ensureNumericSystemVariableIsMutable() {
        Internal.ProtobufList<DoubleParam> tmp = this.numericSystemVariable_;
        if (!tmp.isModifiable()) {
            this.numericSystemVariable_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void addNumericSystemVariable(DoubleParam value) {
        value.getClass();
        ensureNumericSystemVariableIsMutable();
        this.numericSystemVariable_.add(value);
    }

    private void setOrderId(String value) {
        value.getClass();
        this.bitField0_ |= 1;
        this.orderId_ = value;
    }

    private void setOrderStatus(String value) {
        value.getClass();
        this.bitField0_ |= 8192;
        this.orderStatus_ = value;
    }

    private void setPhone(String value) {
        value.getClass();
        this.bitField0_ |= 128;
        this.phone_ = value;
    }

    private void ensureSystemVariableIsMutable() {
        Internal.ProtobufList<StringParam> tmp = this.systemVariable_;
        if (!tmp.isModifiable()) {
            this.systemVariable_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void addSystemVariable(StringParam value) {
        value.getClass();
        ensureSystemVariableIsMutable();
        this.systemVariable_.add(value);
    }

    private void setZip(String value) {
        value.getClass();
        this.bitField0_ |= 256;
        this.zip_ = value;
    }

    public static EventExtrasBuilder newBuilder() {
        return (EventExtrasBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // Protobuf-lite dispatch for the generated message operations
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EventExtras();
            case NEW_BUILDER:
                return new EventExtrasBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0012\u0000\u0001\u0001\u0012\u0012\u0000\u0003\u0000\u0001\u1008\u0000\u0002\u1000\u0001\u0003\u1008\u0002\u0004\u1008\u0003\u0005\u1008\u0004\u0006\u1008\u0005\u0007\u1008\u0006\b\u1008\u0007\t\u1008\b\n\u1008\t\u000b\u1008\n\f\u1008\u000b\r\u1008\f\u000e\u1008\r\u000f\u1004\u000e\u0010\u001b\u0011\u001b\u0012\u001b", new Object[]{"bitField0_", "orderId_", "sale_", "email_", "firstName_", "lastName_", "address1_", "address2_", "phone_", "zip_", "country_", "ageGroup_", "gender_", "currency_", "orderStatus_", "basketSize_", "customVariable_", StringParam.class, "systemVariable_", StringParam.class, "numericSystemVariable_", DoubleParam.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<EventExtras> parser = PARSER;
                if (parser == null) {
                    synchronized (EventExtras.class) {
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
        GeneratedMessageLite.registerDefaultInstance(EventExtras.class, DEFAULT_INSTANCE);
    }

    public static final class EventExtrasBuilder extends GeneratedMessageLite.Builder<EventExtras, EventExtrasBuilder> implements MessageLiteOrBuilder {
        private EventExtrasBuilder() {
            super(EventExtras.DEFAULT_INSTANCE);
        }

        public EventExtrasBuilder setSale(double value) {
            copyOnWrite();
            ((EventExtras) this.instance).setSale(value);
            return this;
        }

        public EventExtrasBuilder setAddress1(String value) {
            copyOnWrite();
            ((EventExtras) this.instance).setAddress1(value);
            return this;
        }

        public EventExtrasBuilder setAddress2(String value) {
            copyOnWrite();
            ((EventExtras) this.instance).setAddress2(value);
            return this;
        }

        public EventExtrasBuilder setAgeGroup(String value) {
            copyOnWrite();
            ((EventExtras) this.instance).setAgeGroup(value);
            return this;
        }

        public EventExtrasBuilder setCountry(String value) {
            copyOnWrite();
            ((EventExtras) this.instance).setCountry(value);
            return this;
        }

        public EventExtrasBuilder setCurrency(String value) {
            copyOnWrite();
            ((EventExtras) this.instance).setCurrency(value);
            return this;
        }

        public EventExtrasBuilder setBasketSize(int value) {
            copyOnWrite();
            ((EventExtras) this.instance).setBasketSize(value);
            return this;
        }

        public EventExtrasBuilder addCustomVariable(StringParam.StringParamBuilder builderForValue) {
            copyOnWrite();
            ((EventExtras) this.instance).addCustomVariable(builderForValue.build());
            return this;
        }

        public EventExtrasBuilder setEmail(String value) {
            copyOnWrite();
            ((EventExtras) this.instance).setEmail(value);
            return this;
        }

        public EventExtrasBuilder setFirstName(String value) {
            copyOnWrite();
            ((EventExtras) this.instance).setFirstName(value);
            return this;
        }

        public EventExtrasBuilder setGender(String value) {
            copyOnWrite();
            ((EventExtras) this.instance).setGender(value);
            return this;
        }

        public EventExtrasBuilder setLastName(String value) {
            copyOnWrite();
            ((EventExtras) this.instance).setLastName(value);
            return this;
        }

        public EventExtrasBuilder addNumericSystemVariable(DoubleParam.DoubleParamBuilder builderForValue) {
            copyOnWrite();
            ((EventExtras) this.instance).addNumericSystemVariable(builderForValue.build());
            return this;
        }

        public EventExtrasBuilder setOrderId(String value) {
            copyOnWrite();
            ((EventExtras) this.instance).setOrderId(value);
            return this;
        }

        public EventExtrasBuilder setOrderStatus(String value) {
            copyOnWrite();
            ((EventExtras) this.instance).setOrderStatus(value);
            return this;
        }

        public EventExtrasBuilder setPhone(String value) {
            copyOnWrite();
            ((EventExtras) this.instance).setPhone(value);
            return this;
        }

        public EventExtrasBuilder addSystemVariable(StringParam.StringParamBuilder builderForValue) {
            copyOnWrite();
            ((EventExtras) this.instance).addSystemVariable(builderForValue.build());
            return this;
        }

        public EventExtrasBuilder setZip(String value) {
            copyOnWrite();
            ((EventExtras) this.instance).setZip(value);
            return this;
        }
    }
}
