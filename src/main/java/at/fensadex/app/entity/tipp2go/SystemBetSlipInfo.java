/*
 * Holds a barcode, a pay-in start time and an integer price for a system betslip, each with a
 * plain getter and setter. When unset, the price reads as zero and the other two as null.
 */
package at.fensadex.app.entity.tipp2go;

import org.joda.time.DateTime;

public class SystemBetSlipInfo {

    private String barcode;
    private DateTime beginPayin;
    private int price;

    public String getBarcode() {
        return barcode;
    }

    public DateTime getBeginPayin() {
        return beginPayin;
    }

    public int getPrice() {
        return price;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setBeginPayin(DateTime beginPayin) {
        this.beginPayin = beginPayin;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
