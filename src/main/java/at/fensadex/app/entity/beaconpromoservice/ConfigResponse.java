/*
 * Carries two feature flags from JSON; each stays false when its key is absent.
 */
package at.fensadex.app.entity.beaconpromoservice;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ConfigResponse {

    public boolean beaconPromotionEnabled;

    @JsonProperty("VoucherScanButtonenabled")
    public boolean voucherScanButtonenabled;

}
