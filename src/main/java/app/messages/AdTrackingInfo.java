package app.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AdTrackingInfo extends GeneratedMessageLite<AdTrackingInfo,AdTrackingInfo.AdTrackingInfoBuilder> implements MessageLiteOrBuilder {
    public static final int ADVERTISER_TRACKING_ENABLED_FIELD_NUMBER = 5;
    public static final int ADVERTISING_ID_FIELD_NUMBER = 1;
    public static final int APPLICATION_PACKAGE_NAME_FIELD_NUMBER = 4;
    public static final int BUNDLE_ID_FIELD_NUMBER = 3;
    public static final int BUNDLE_SHORT_VERSION_FIELD_NUMBER = 7;
    public static final int BUNDLE_VERSION_FIELD_NUMBER = 6;
    private static final AdTrackingInfo DEFAULT_INSTANCE = new AdTrackingInfo();
    public static final int GDPRCONSENT_FIELD_NUMBER = 10;
    public static final int GDPR_FIELD_NUMBER = 9;
    private static volatile Parser<AdTrackingInfo> PARSER = null;
    public static final int SDK_FIELD_NUMBER = 8;
    public static final int TP_ID_FIELD_NUMBER = 2;
    public static final int US_PRIVACY_FIELD_NUMBER = 11;
    private String advertiserTrackingEnabled_ = "";
    private String advertisingId_ = "";
    private String applicationPackageName_ = "";
    private String bundleId_ = "";
    private String bundleShortVersion_ = "";
    private String bundleVersion_ = "";
    private int bitField0_;
    private int gdpr_;
    private String gdprConsent_ = "";
    private String sdk_ = "";
    private String tpId_ = "";
    private String usPrivacy_ = "";

    private void setAdvertiserTrackingEnabled(String str) {
        str.getClass();
        this.bitField0_ |= 16;
        this.advertiserTrackingEnabled_ = str;
    }

    private void setAdvertisingId(String str) {
        str.getClass();
        this.bitField0_ |= 1;
        this.advertisingId_ = str;
    }

    private void setApplicationPackageName(String str) {
        str.getClass();
        this.bitField0_ |= 8;
        this.applicationPackageName_ = str;
    }

    private void setBundleShortVersion(String str) {
        str.getClass();
        this.bitField0_ |= 64;
        this.bundleShortVersion_ = str;
    }

    private void setBundleVersion(String str) {
        str.getClass();
        this.bitField0_ |= 32;
        this.bundleVersion_ = str;
    }

    private void setGdpr(int i) {
        this.bitField0_ |= 256;
        this.gdpr_ = i;
    }

    private void setGdprConsent(String str) {
        str.getClass();
        this.bitField0_ |= 512;
        this.gdprConsent_ = str;
    }

    private void setSdk(String str) {
        str.getClass();
        this.bitField0_ |= 128;
        this.sdk_ = str;
    }

    private void setTpId(String str) {
        str.getClass();
        this.bitField0_ |= 2;
        this.tpId_ = str;
    }

    private void setUsPrivacy(String str) {
        str.getClass();
        this.bitField0_ |= 1024;
        this.usPrivacy_ = str;
    }

    public static AdTrackingInfoBuilder newBuilder() {
        return (AdTrackingInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // Protobuf-lite dispatch for the generated message operations
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AdTrackingInfo();
            case NEW_BUILDER:
                return new AdTrackingInfoBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u000b\u0000\u0001\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1008\u0001\u0003\u1008\u0002\u0004\u1008\u0003\u0005\u1008\u0004\u0006\u1008\u0005\u0007\u1008\u0006\b\u1008\u0007\t\u1004\b\n\u1008\t\u000b\u1008\n", new Object[]{"bitField0_", "advertisingId_", "tpId_", "bundleId_", "applicationPackageName_", "advertiserTrackingEnabled_", "bundleVersion_", "bundleShortVersion_", "sdk_", "gdpr_", "gdprConsent_", "usPrivacy_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AdTrackingInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (AdTrackingInfo.class) {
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
        GeneratedMessageLite.registerDefaultInstance(AdTrackingInfo.class, DEFAULT_INSTANCE);
    }

    private AdTrackingInfo() {
    }

    public static final class AdTrackingInfoBuilder extends GeneratedMessageLite.Builder<AdTrackingInfo, AdTrackingInfoBuilder> implements MessageLiteOrBuilder {
        private AdTrackingInfoBuilder() {
            super(AdTrackingInfo.DEFAULT_INSTANCE);
        }

        public AdTrackingInfoBuilder setBundleShortVersion(String str) {
            copyOnWrite();
            ((AdTrackingInfo) this.instance).setBundleShortVersion(str);
            return this;
        }

        public AdTrackingInfoBuilder setBundleVersion(String str) {
            copyOnWrite();
            ((AdTrackingInfo) this.instance).setBundleVersion(str);
            return this;
        }

        public AdTrackingInfoBuilder setGdpr(int i) {
            copyOnWrite();
            ((AdTrackingInfo) this.instance).setGdpr(i);
            return this;
        }

        public AdTrackingInfoBuilder setGdprConsent(String str) {
            copyOnWrite();
            ((AdTrackingInfo) this.instance).setGdprConsent(str);
            return this;
        }

        public AdTrackingInfoBuilder setSdk(String str) {
            copyOnWrite();
            ((AdTrackingInfo) this.instance).setSdk(str);
            return this;
        }

        public AdTrackingInfoBuilder setTpId(String str) {
            copyOnWrite();
            ((AdTrackingInfo) this.instance).setTpId(str);
            return this;
        }

        public AdTrackingInfoBuilder setUsPrivacy(String str) {
            copyOnWrite();
            ((AdTrackingInfo) this.instance).setUsPrivacy(str);
            return this;
        }

        public AdTrackingInfoBuilder setAdvertiserTrackingEnabled(String str) {
            copyOnWrite();
            ((AdTrackingInfo) this.instance).setAdvertiserTrackingEnabled(str);
            return this;
        }

        public AdTrackingInfoBuilder setAdvertisingId(String str) {
            copyOnWrite();
            ((AdTrackingInfo) this.instance).setAdvertisingId(str);
            return this;
        }

        public AdTrackingInfoBuilder setApplicationPackageName(String str) {
            copyOnWrite();
            ((AdTrackingInfo) this.instance).setApplicationPackageName(str);
            return this;
        }
    }
}
