/*
 * Holds one draw's participation data read from JSON, skipping unknown properties, and defines
 * value equality so instances from separate responses can be compared or used as hash keys. equals
 * checks drawNo and gameId first, then the five labels and both lists, with null matching only
 * null. hashCode folds the same nine fields together with multiplier 31. isPayoutReleased takes
 * part in neither, so two instances that differ only in it are equal.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public class DrawParticipation {
    public String additionalNumberLabel;
    public String bankLabel;
    public String choiceLabel;
    public long drawNo;
    public String drawTimeLabel;
    public long gameId;
    public String gameLabel;
    /**
     * Left out of equals and hashCode, and stays false when the JSON lacks it.
     */
    public boolean isPayoutReleased = false;
    /**
     * Compared with List.equals, so element order matters.
     */
    public List<ResultValue> resultValues;
    /**
     * Each pick is matched by TicketPick.equals, and list order matters.
     */
    public List<TicketPick> ticketPicks;

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            DrawParticipation other = (DrawParticipation)o;
            if(this.drawNo != other.drawNo) {
                return false;
            } else if(this.gameId != other.gameId) {
                return false;
            } else {
                String label = this.choiceLabel;
                if(label != null) {
                    if(!label.equals(other.choiceLabel)) {
                        return false;
                    }
                } else if(other.choiceLabel != null) {
                    return false;
                }

                label = this.bankLabel;
                if(label != null) {
                    if(!label.equals(other.bankLabel)) {
                        return false;
                    }
                } else if(other.bankLabel != null) {
                    return false;
                }

                label = this.gameLabel;
                if(label != null) {
                    if(!label.equals(other.gameLabel)) {
                        return false;
                    }
                } else if(other.gameLabel != null) {
                    return false;
                }

                label = this.drawTimeLabel;
                if(label != null) {
                    if(!label.equals(other.drawTimeLabel)) {
                        return false;
                    }
                } else if(other.drawTimeLabel != null) {
                    return false;
                }

                List<?> list = this.resultValues;
                if(list != null) {
                    if(!list.equals(other.resultValues)) {
                        return false;
                    }
                } else if(other.resultValues != null) {
                    return false;
                }

                list = this.ticketPicks;
                if(list != null) {
                    if(!list.equals(other.ticketPicks)) {
                        return false;
                    }
                } else if(other.ticketPicks != null) {
                    return false;
                }

                // This is the last field, so its comparison is the overall result; every earlier
                // field has already matched.
                label = this.additionalNumberLabel;
                String otherLabel = other.additionalNumberLabel;
                if(label != null) {
                    return label.equals(otherLabel);
                } else {
                    return otherLabel == null;
                }
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        String label = this.choiceLabel;
        int additionalHash = 0;
        int choiceHash;
        if(label != null) {
            choiceHash = label.hashCode();
        } else {
            choiceHash = 0;
        }

        label = this.bankLabel;
        int bankHash;
        if(label != null) {
            bankHash = label.hashCode();
        } else {
            bankHash = 0;
        }

        label = this.gameLabel;
        int gameHash;
        if(label != null) {
            gameHash = label.hashCode();
        } else {
            gameHash = 0;
        }

        label = this.drawTimeLabel;
        int drawTimeHash;
        if(label != null) {
            drawTimeHash = label.hashCode();
        } else {
            drawTimeHash = 0;
        }

        List<?> list = this.resultValues;
        int resultValuesHash;
        if(list != null) {
            resultValuesHash = list.hashCode();
        } else {
            resultValuesHash = 0;
        }

        list = this.ticketPicks;
        int ticketPicksHash;
        if(list != null) {
            ticketPicksHash = list.hashCode();
        } else {
            ticketPicksHash = 0;
        }

        label = this.additionalNumberLabel;
        if(label != null) {
            additionalHash = label.hashCode();
        }

        long drawNumber = this.drawNo;
        // Each long is folded by XORing its high and low 32 bits before truncating to int; for
        // drawNo 5 the high half is 0, giving 5. Terms are combined in field order, not in the
        // order equals checks them.
        return (((((((choiceHash * 31 + bankHash) * 31 + gameHash) * 31 + drawTimeHash) * 31 + resultValuesHash) * 31 + ticketPicksHash) * 31 + additionalHash) * 31 + (int)(drawNumber ^ drawNumber >>> 32)) * 31 + (int)(this.gameId ^ this.gameId >>> 32);
    }
}
