package app.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DeviceInfo extends GeneratedMessageLite<
        DeviceInfo, DeviceInfo.DeviceInfoBuilder> implements
        MessageLiteOrBuilder {
    private static final DeviceInfo DEFAULT_INSTANCE;
    public static final int DEVICE_TYPE_FIELD_NUMBER = 4;
    public static final int LANGUAGE_FIELD_NUMBER = 2;
    public static final int MAKE_FIELD_NUMBER = 6;
    public static final int MODEL_FIELD_NUMBER = 3;
    public static final int OS_VERSION_FIELD_NUMBER = 1;
    private static volatile Parser<DeviceInfo> PARSER;
    public static final int USER_AGENT_FIELD_NUMBER = 5;
    private int bitField0_;
    private int deviceType_;
    private String osVersion_ = "";
    private String language_ = "";
    private String model_ = "";
    private String userAgent_ = "";
    private String make_ = "";

    private DeviceInfo() {
    }

    public static DeviceInfo.DeviceInfoBuilder newBuilder() {
        return (DeviceInfo.DeviceInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setDeviceType(int value) {
        this.bitField0_ |= 8;
        this.deviceType_ = value;
    }

    private void setLanguage(String value) {
        value.getClass();
        this.bitField0_ |= 2;
        this.language_ = value;
    }

    private void setMake(String value) {
        value.getClass();
        this.bitField0_ |= 32;
        this.make_ = value;
    }

    private void setModel(String value) {
        value.getClass();
        this.bitField0_ |= 4;
        this.model_ = value;
    }

    private void setOsVersion(String value) {
        value.getClass();
        this.bitField0_ |= 1;
        this.osVersion_ = value;
    }

    private void setUserAgent(String value) {
        value.getClass();
        this.bitField0_ |= 16;
        this.userAgent_ = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DeviceInfo();
            case NEW_BUILDER:
                return new DeviceInfo.DeviceInfoBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = new Object[]{"bitField0_", "osVersion_", "language_", "model_", "deviceType_", "userAgent_", "make_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1008\u0001\u0003\u1008\u0002\u0004\u1004\u0003\u0005\u1008\u0004\u0006\u1008\u0005", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<DeviceInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceInfo.class) {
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
        DeviceInfo deviceInfo = new DeviceInfo();
        DEFAULT_INSTANCE = deviceInfo;
        GeneratedMessageLite.registerDefaultInstance(DeviceInfo.class, deviceInfo);
    }

    public static final class DeviceInfoBuilder extends
            GeneratedMessageLite.Builder<DeviceInfo, DeviceInfo.DeviceInfoBuilder> implements
            MessageLiteOrBuilder {
        private DeviceInfoBuilder() {
            super(DeviceInfo.DEFAULT_INSTANCE);
        }

        public DeviceInfo.DeviceInfoBuilder setModel(String value) {
            copyOnWrite();
            ((DeviceInfo) this.instance).setModel(value);
            return this;
        }

        public DeviceInfo.DeviceInfoBuilder setOsVersion(String value) {
            copyOnWrite();
            ((DeviceInfo) this.instance).setOsVersion(value);
            return this;
        }

        public DeviceInfo.DeviceInfoBuilder setUserAgent(String value) {
            copyOnWrite();
            ((DeviceInfo) this.instance).setUserAgent(value);
            return this;
        }

        public DeviceInfo.DeviceInfoBuilder setDeviceType(int value) {
            copyOnWrite();
            ((DeviceInfo) this.instance).setDeviceType(value);
            return this;
        }

        public DeviceInfo.DeviceInfoBuilder setLanguage(String value) {
            copyOnWrite();
            ((DeviceInfo) this.instance).setLanguage(value);
            return this;
        }

        public DeviceInfo.DeviceInfoBuilder setMake(String value) {
            copyOnWrite();
            ((DeviceInfo) this.instance).setMake(value);
            return this;
        }
    }
}
