/*
 * Reports whether a SIM card is present by reading the SIM state from TelephonyManager.
 */
package adform.tracking.support;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SimCardChecker {

    public static boolean hasSimCard(Context context) {
        TelephonyManager telephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telephonyMgr.getSimState();

        // PIN-required, PUK-required and network-locked states count as inserted, alongside ready.
        // Absent, unknown and every other state return false.
        return simState == TelephonyManager.SIM_STATE_PIN_REQUIRED ||
                simState == TelephonyManager.SIM_STATE_PUK_REQUIRED ||
                simState == TelephonyManager.SIM_STATE_NETWORK_LOCKED ||
                simState == TelephonyManager.SIM_STATE_READY;
    }
}
