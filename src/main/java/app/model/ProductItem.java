/*
 * Holds one product entry (category, product identity, weight, step, sales figure, count and a
 * free custom string) and lets it cross Android component boundaries through Java serialization or
 * as a Parcelable. writeToParcel and the protected Parcel constructor must stay in lockstep: both
 * handle the four strings, then the four nullable numbers each behind a presence byte, then
 * custom. CREATOR hands that constructor to the platform when it unparcels an instance.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ProductItem implements Serializable, Parcelable {
    private String categoryName;
    private String categoryId;
    private String productName;
    private String productId;
    /**
     * The boxed numeric fields may be null, and the parcel code records that with a marker byte
     * instead of substituting a default value.
     */
    private Integer weight;
    private Byte step;
    private Double productSales;
    private Integer productCount;
    private String custom;

    public ProductItem() {
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Integer getProductCount() {
        return productCount;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public Double getProductSales() {
        return productSales;
    }

    public Byte getStep() {
        return step;
    }

    public Integer getWeight() {
        return weight;
    }

    @Override
    public String toString() {
        // Every value, numbers included, is wrapped in single quotes, and null fields print as the
        // text null.
        return "ProductItem{" +
                "categoryName='" + categoryName + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", productName='" + productName + '\'' +
                ", productId='" + productId + '\'' +
                ", weight='" + weight + '\'' +
                ", step='" + step + '\'' +
                ", productSales='" + productSales + '\'' +
                ", productCount='" + productCount + '\'' +
                ", custom='" + custom + '\'' +
                '}';
    }


    @Override
    public int describeContents() {
        // Returns 0 because only strings and primitives are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categoryName);
        dest.writeString(this.categoryId);
        dest.writeString(this.productName);
        dest.writeString(this.productId);
        // Marker byte 0 means null and nothing follows; 1 means the value follows. For example,
        // weight 250 writes byte 1 then int 250, while a null weight writes only byte 0, so the
        // reader knows whether to consume an int.
        if (this.weight == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.weight);
        }
        if (this.step == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeByte(this.step);
        }
        if (this.productSales == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.productSales);
        }
        if (this.productCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.productCount);
        }
        // custom is written last, so the Parcel constructor must also read it last.
        dest.writeString(this.custom);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; moving any read here or any
     * write there would misalign every later field.
     */
    protected ProductItem(Parcel in) {
        this.categoryName = in.readString();
        this.categoryId = in.readString();
        this.productName = in.readString();
        this.productId = in.readString();
        // Only a marker of 0 means null; any other byte is taken as present.
        if (in.readByte() == 0) {
            this.weight = null;
        } else {
            this.weight = in.readInt();
        }
        if (in.readByte() == 0) {
            this.step = null;
        } else {
            this.step = in.readByte();
        }
        if (in.readByte() == 0) {
            this.productSales = null;
        } else {
            this.productSales = in.readDouble();
        }
        if (in.readByte() == 0) {
            this.productCount = null;
        } else {
            this.productCount = in.readInt();
        }
        this.custom = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<ProductItem> CREATOR = new Creator<ProductItem>() {
        @Override
        public ProductItem createFromParcel(Parcel source) {
            return new ProductItem(source);
        }

        @Override
        public ProductItem[] newArray(int size) {
            return new ProductItem[size];
        }
    };
}
