package app.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProductInfo extends GeneratedMessageLite<ProductInfo,ProductInfo.ProductInfoBuilder> implements MessageLiteOrBuilder {
    public static final int CATEGORY_ID_FIELD_NUMBER = 5;
    public static final int CATEGORY_NAME_FIELD_NUMBER = 6;
    private static final ProductInfo DEFAULT_INSTANCE = new ProductInfo();
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile Parser<ProductInfo> PARSER = null;
    public static final int PRODUCT_COUNT_FIELD_NUMBER = 8;
    public static final int PRODUCT_NAME_FIELD_NUMBER = 7;
    public static final int SALE_FIELD_NUMBER = 4;
    public static final int STEP_FIELD_NUMBER = 3;
    public static final int WEIGHT_FIELD_NUMBER = 2;
    private int bitField0_;
    private String categoryId_ = "";
    private String categoryName_ = "";
    private String id_ = "";
    private int productCount_;
    private String productName_ = "";
    private double sale_;
    private int step_;
    private int weight_;

    private void setCategoryId(String str) {
        str.getClass();
        this.bitField0_ |= 16;
        this.categoryId_ = str;
    }

    private void setCategoryName(String str) {
        str.getClass();
        this.bitField0_ |= 32;
        this.categoryName_ = str;
    }

    private void setId(String str) {
        str.getClass();
        this.bitField0_ |= 1;
        this.id_ = str;
    }

    private void setProductCount(int i) {
        this.bitField0_ |= 128;
        this.productCount_ = i;
    }

    private void setProductName(String str) {
        str.getClass();
        this.bitField0_ |= 64;
        this.productName_ = str;
    }

    private void setSale(double d) {
        this.bitField0_ |= 8;
        this.sale_ = d;
    }

    private void setStep(int i) {
        this.bitField0_ |= 4;
        this.step_ = i;
    }

    private void setWeight(int i) {
        this.bitField0_ |= 2;
        this.weight_ = i;
    }

    public static ProductInfoBuilder newBuilder() {
        return (ProductInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // Protobuf-lite dispatch for the generated message operations
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProductInfo();
            case NEW_BUILDER:
                return new ProductInfoBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\b\u0000\u0001\u0001\b\b\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1004\u0001\u0003\u1004\u0002\u0004\u1000\u0003\u0005\u1008\u0004\u0006\u1008\u0005\u0007\u1008\u0006\b\u1004\u0007", new Object[]{"bitField0_", "id_", "weight_", "step_", "sale_", "categoryId_", "categoryName_", "productName_", "productCount_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProductInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ProductInfo.class) {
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
        GeneratedMessageLite.registerDefaultInstance(ProductInfo.class, DEFAULT_INSTANCE);
    }

    private ProductInfo() {
    }

    public static final class ProductInfoBuilder extends GeneratedMessageLite.Builder<ProductInfo, ProductInfoBuilder> implements MessageLiteOrBuilder {
        private ProductInfoBuilder() {
            super(ProductInfo.DEFAULT_INSTANCE);
        }

        public ProductInfoBuilder setProductCount(int i) {
            copyOnWrite();
            ((ProductInfo) this.instance).setProductCount(i);
            return this;
        }

        public ProductInfoBuilder setProductName(String str) {
            copyOnWrite();
            ((ProductInfo) this.instance).setProductName(str);
            return this;
        }

        public ProductInfoBuilder setSale(double d) {
            copyOnWrite();
            ((ProductInfo) this.instance).setSale(d);
            return this;
        }

        public ProductInfoBuilder setStep(int i) {
            copyOnWrite();
            ((ProductInfo) this.instance).setStep(i);
            return this;
        }

        public ProductInfoBuilder setWeight(int i) {
            copyOnWrite();
            ((ProductInfo) this.instance).setWeight(i);
            return this;
        }

        public ProductInfoBuilder setCategoryId(String str) {
            copyOnWrite();
            ((ProductInfo) this.instance).setCategoryId(str);
            return this;
        }

        public ProductInfoBuilder setCategoryName(String str) {
            copyOnWrite();
            ((ProductInfo) this.instance).setCategoryName(str);
            return this;
        }

        public ProductInfoBuilder setId(String str) {
            copyOnWrite();
            ((ProductInfo) this.instance).setId(str);
            return this;
        }
    }
}
