/*
 * Wraps a list of ProductItem so it can pass between Android components through Serializable or
 * Parcelable. The Parcel writer and the Parcel constructor agree on a leading presence byte
 * followed by the list, and CREATOR exposes that constructor to the platform.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public final class ProductList implements Serializable, Parcelable {
    private ArrayList<ProductItem> products = new ArrayList<>();

    public ProductList() {
    }

    /**
     * Returns the live list rather than a copy, so changes made by callers show up in this object.
     */
    public ArrayList<ProductItem> getProducts() {
        return products;
    }


    @Override
    public String toString() {
        return "Products{" +
                ", itms=" + products +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Byte 1 followed by the list marks presence; byte 0 alone marks a null list.
        if (this.products == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.products);
        }
    }


    /**
     * The new object shares the source's list instance; a null source leaves the field's fresh
     * empty list in place.
     */
    public ProductList(ProductList products) {
        if (products != null) {
            this.products = products.getProducts();
        }
    }

    protected ProductList(Parcel in) {
        // Only a marker of exactly 1 reads a list; any other value leaves products null.
        if (in.readByte() == 1) {
            this.products = new ArrayList<>();
            // readList needs the ProductItem class loader to find ProductItem's CREATOR.
            in.readList(this.products, ProductItem.class.getClassLoader());
        } else {
            this.products = null;
        }
    }

    public static final Creator<ProductList> CREATOR = new Creator<ProductList>() {
        @Override
        public ProductList createFromParcel(Parcel source) {
            return new ProductList(source);
        }

        @Override
        public ProductList[] newArray(int size) {
            return new ProductList[size];
        }
    };
}
