/*
 * Holds one ticket pick, made of a label, a system string and a list of pick values, with value
 * equality over all three fields. equals treats null as matching only null and compares the list
 * with List.equals, so order matters. hashCode combines the same three fields with multiplier 31,
 * which keeps equal picks in the same hash bucket.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities;

import java.util.List;

public class TicketPick {
    public String label;
    public String system;
    public List<TicketPickValue> ticketPickValues;

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            TicketPick other = (TicketPick)o;
            // Fields are checked in the order label, values, system, and the first mismatch
            // returns false.
            String value = this.label;
            if(value != null) {
                if(!value.equals(other.label)) {
                    return false;
                }
            } else if(other.label != null) {
                return false;
            }

            List<TicketPickValue> values = this.ticketPickValues;
            if(values != null) {
                if(!values.equals(other.ticketPickValues)) {
                    return false;
                }
            } else if(other.ticketPickValues != null) {
                return false;
            }

            value = this.system;
            String otherSystem = other.system;
            if(value != null) {
                return value.equals(otherSystem);
            } else {
                return otherSystem == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        String value = this.label;
        int labelHash;
        if(value != null) {
            labelHash = value.hashCode();
        } else {
            labelHash = 0;
        }

        List<TicketPickValue> values = this.ticketPickValues;
        int valuesHash;
        if(values != null) {
            valuesHash = values.hashCode();
        } else {
            valuesHash = 0;
        }

        value = this.system;
        int systemHash;
        if(value != null) {
            systemHash = value.hashCode();
        } else {
            systemHash = 0;
        }

        // For example, a null label and null values with system "A" give (0*31+0)*31+65 = 65.
        return (labelHash * 31 + valuesHash) * 31 + systemHash;
    }
}
