/*
 * Carries the details of a purchase: its identifiers and amount, customer contact and demographic
 * fields, and three position-keyed maps of extra variables. The fields are package-private and
 * have no setters here; values arrive through addCustomVariable, the copy constructor, a Parcel or
 * Java serialization. The Parcel format writes strings directly and puts a presence byte in front
 * of each nullable number or map, 1 when present and 0 for null. The Parcel constructor reads
 * everything back in exactly the same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

/**
 * All order related values
 */

public class Order implements Parcelable, Serializable {
    String orderId;
    /**
     * Boxed so that "no sale" (null) can be told apart from a sale of 0, and written to the Parcel
     * behind a presence byte.
     */
    Double sale;
    String email;
    String firstName;
    String lastName;
    String address1;
    String address2;
    String phone;
    String zip;
    String country;
    String ageGroup;
    String gender;
    String currency;
    String orderStatus;
    /**
     * Boxed so that an unset size stays null rather than reading as 0.
     */
    Integer basketSize;

    /**
     * Created lazily by addCustomVariable, so it stays null until the first call.
     */
    HashMap<Integer, String> customVariables;
    HashMap<Integer, String> systemVariables;
    HashMap<Integer, Double> numericSystemVariables;

    /**
     * A repeated position overwrites the earlier value, e.g. adding (1, "a") and then (1, "b")
     * leaves only "b" at 1. A null position is accepted as a HashMap key.
     */
    public void addCustomVariable(Integer position, String value) {
        if (this.customVariables == null) {
            this.customVariables = new HashMap<>();
        }

        this.customVariables.put(position, value);
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAgeGroup() {
        return ageGroup;
    }

    public Integer getBasketSize() {
        return basketSize;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrency() {
        return currency;
    }

    public HashMap<Integer, String> getCustomVariables() {
        return customVariables;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getLastName() {
        return lastName;
    }

    public HashMap<Integer, Double> getNumericSystemVariables() {
        return numericSystemVariables;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPhone() {
        return phone;
    }

    public Double getSale() {
        return sale;
    }

    public HashMap<Integer, String> getSystemVariables() {
        return systemVariables;
    }

    public String getZip() {
        return zip;
    }

    @Override
    public String toString() {
        return "Order{" + "orderId='" + orderId + '\'' + ", sale=" + sale + ", email='" + email + '\'' + ", firstName='" + firstName + '\''
                + ", lastName='" + lastName + '\'' + ", address1='" + address1 + '\'' + ", address2='" + address2 + '\'' + ", phone='" + phone + '\''
                + ", zip='" + zip + '\'' + ", country='" + country + '\'' + ", ageGroup='" + ageGroup + '\'' + ", gender='" + gender + '\''
                + ", currency='" + currency + '\'' + ", orderStatus='" + orderStatus + '\'' + ", basketSize='" + basketSize + '\''
                + ", customVariables=" + customVariables + ", systemVariables=" + systemVariables + ", numericSystemVariables="
                + numericSystemVariables + '}';
    }

    public Order() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * e.g. a sale of 12.5 writes the byte 1 followed by 12.5, while a null sale writes only the
     * byte 0. Reordering any write breaks reading in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        if (this.sale == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.sale);
        }
        dest.writeString(this.email);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.address1);
        dest.writeString(this.address2);
        dest.writeString(this.phone);
        dest.writeString(this.zip);
        dest.writeString(this.country);
        dest.writeString(this.ageGroup);
        dest.writeString(this.gender);
        dest.writeString(this.currency);
        dest.writeString(this.orderStatus);
        if (this.basketSize == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.basketSize);
        }
        if (this.customVariables == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // writeValue records the type along with the data, so readValue on the other side can
            // rebuild the HashMap.
            dest.writeValue(this.customVariables);
        }
        if (this.systemVariables == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeValue(this.systemVariables);
        }
        if (this.numericSystemVariables == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeValue(this.numericSystemVariables);
        }
    }

    /**
     * A null argument gives an empty order. The three maps are assigned by reference, so the copy
     * and the source share them and a change through either one is seen by both.
     */
    public Order(Order order) {
        if (order == null) return;

        this.orderId = order.getOrderId();
        this.sale = order.getSale();
        this.email = order.getEmail();
        this.firstName = order.getFirstName();
        this.lastName = order.getLastName();
        this.address1 = order.getAddress1();
        this.address2 = order.getAddress2();
        this.phone = order.getPhone();
        this.zip = order.getZip();
        this.country = order.getCountry();
        this.ageGroup = order.getAgeGroup();
        this.gender = order.getGender();
        this.currency = order.getCurrency();
        this.orderStatus = order.getOrderStatus();
        this.basketSize = order.getBasketSize();
        this.customVariables = order.getCustomVariables();
        this.systemVariables = order.getSystemVariables();
        this.numericSystemVariables = order.getNumericSystemVariables();
    }

    /**
     * Reads in exactly the order writeToParcel writes. Any flag byte other than 1 is treated as
     * absent and leaves the field null.
     */
    protected Order(Parcel in) {
        this.orderId = in.readString();
        if (in.readByte() == 1) {
            this.sale = in.readDouble();
        } else {
            this.sale = null;
        }
        this.email = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.address1 = in.readString();
        this.address2 = in.readString();
        this.phone = in.readString();
        this.zip = in.readString();
        this.country = in.readString();
        this.ageGroup = in.readString();
        this.gender = in.readString();
        this.currency = in.readString();
        this.orderStatus = in.readString();
        if (in.readByte() == 1) {
            this.basketSize = in.readInt();
        } else {
            this.basketSize = null;
        }
        if (in.readByte() == 1) {
            // Uses the class loader of HashMap to resolve the value's type during unparceling.
            this.customVariables = (HashMap<Integer, String>) in.readValue(HashMap.class.getClassLoader());
        } else {
            this.customVariables = null;
        }
        if (in.readByte() == 1) {
            this.systemVariables = (HashMap<Integer, String>) in.readValue(HashMap.class.getClassLoader());
        } else {
            this.systemVariables = null;
        }
        if (in.readByte() == 1) {
            this.numericSystemVariables = (HashMap<Integer, Double>) in.readValue(HashMap.class.getClassLoader());
        } else {
            this.numericSystemVariables = null;
        }
    }

    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}
