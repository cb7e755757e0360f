/*
 * Reads consent values stored in SharedPreferences under fixed IAB-style keys: the older consent
 * keys, the TCF keys and the US privacy string.
 */
package adform.tracking.support;

import android.content.SharedPreferences;

public class ConsentPreferences {

    private final SharedPreferences prefs;

    public ConsentPreferences(SharedPreferences sharedPreferences) {
        prefs = sharedPreferences;
    }

    /**
     * Missing string keys yield null, and missing int keys yield -1, meaning unset.
     */
    public String getConsentString() {
        return prefs.getString("IABConsent_ConsentString", null);
    }

    public int getSubjectToGdpr() {
        return prefs.getInt("IABConsent_SubjectToGDPR", -1);
    }

    public String getTcString() {
        return prefs.getString("IABTCF_TCString", null);
    }

    public int getGdprApplies() {
        return prefs.getInt("IABTCF_gdprApplies", -1);
    }

    public String getUsPrivacyString() {
        return prefs.getString("IABUSPrivacy_String", null);
    }

    public boolean isCmpPresent() {
        return prefs.getBoolean("IABConsent_CMPPresent", false);
    }

    /**
     * Any stored id of 0 or more counts as present. A missing key reads as -1, which gives false.
     */
    public boolean hasCmpSdkId() {
        return prefs.getInt("IABTCF_CmpSdkID", -1) > -1;
    }
}
