/*
 * Holds one ticket's data as read from JSON, skipping unknown properties, along with draw,
 * winning, promotion and pick details held in nested types. Equality rests only on four strings:
 * mainGameDescription, mainGameSubType, version and ticketId. Two tickets with the same id and
 * game data but different draws, stake or winnings are therefore equal. hashCode uses exactly
 * those four fields, which keeps it consistent with equals.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.joda.time.DateTime;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public class WinqueryTicket {
    @Deprecated
    public boolean cancelled;
    /**
     * Jackson neither reads nor writes this field, so the -1 set by the constructor stays until
     * code assigns a value.
     */
    @JsonIgnore
    @Deprecated
    public long dbAddTimeMillis;
    public boolean ePurse;
    public Draws draws;
    public boolean isTicketOwner;
    public DateTime lastOpenRound;
    public String mainGameDescription;
    public String mainGameSubType;
    public String notificationForTicket;
    public OpenBonusDraws openBonusDraws;
    @Deprecated
    public DateTime payoutDate;
    public PromotionsForTicket promotionsForTicket;
    public int stake;
    public String ticketId;
    public TicketPickDetail ticketPickDetail;
    public String version;
    public Winnings winnings;

    /**
     * isTicketOwner defaults to true, so a response without that property yields an owner ticket.
     * Jackson creates instances through this no-argument constructor before filling in the fields.
     */
    public WinqueryTicket() {
        this.isTicketOwner = true;
        this.dbAddTimeMillis = -1L;
        this.cancelled = false;
    }

    @Override
    public boolean equals(Object o) {
        // Null values match only null. The ticketId check comes last, and its result is returned
        // directly.
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            WinqueryTicket other = (WinqueryTicket)o;
            String value = this.mainGameDescription;
            if(value != null) {
                if(!value.equals(other.mainGameDescription)) {
                    return false;
                }
            } else if(other.mainGameDescription != null) {
                return false;
            }

            value = this.mainGameSubType;
            if(value != null) {
                if(!value.equals(other.mainGameSubType)) {
                    return false;
                }
            } else if(other.mainGameSubType != null) {
                return false;
            }

            value = this.version;
            if(value != null) {
                if(!value.equals(other.version)) {
                    return false;
                }
            } else if(other.version != null) {
                return false;
            }

            value = this.ticketId;
            String otherTicketId = other.ticketId;
            if(value != null) {
                return value.equals(otherTicketId);
            } else {
                return otherTicketId == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        String value = this.mainGameDescription;
        int descriptionHash;
        if(value != null) {
            descriptionHash = value.hashCode();
        } else {
            descriptionHash = 0;
        }

        value = this.mainGameSubType;
        int subTypeHash;
        if(value != null) {
            subTypeHash = value.hashCode();
        } else {
            subTypeHash = 0;
        }

        value = this.version;
        int versionHash;
        if(value != null) {
            versionHash = value.hashCode();
        } else {
            versionHash = 0;
        }

        value = this.ticketId;
        int ticketIdHash;
        if(value != null) {
            ticketIdHash = value.hashCode();
        } else {
            ticketIdHash = 0;
        }

        // Terms are combined in the same order equals checks them, with each earlier hash
        // multiplied by 31 once for every later field.
        return ((descriptionHash * 31 + subTypeHash) * 31 + versionHash) * 31 + ticketIdHash;
    }
}
