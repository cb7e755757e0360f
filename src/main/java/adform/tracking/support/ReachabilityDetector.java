/*
 * Maps the device's active network to a ReachabilityState and then to an integer code. A connected
 * cellular network is graded 2G, 3G or 4G from the telephony network type. Wi-Fi and other
 * transports get their own states, and no connection gives NotReachable. One shared instance,
 * created on the first getInstance call, holds the connectivity and telephony services used for
 * every later check.
 */
package adform.tracking.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class ReachabilityDetector {

    private ConnectivityManager connectivityManager;
    private TelephonyManager telephonyManager;

    /**
     * Created lazily by getInstance and kept in a static field. The Context passed on the first
     * call decides which services it holds.
     */
    private static ReachabilityDetector instance;

    public enum ReachabilityState {
        NotReachable(0),
        ReachableViaWiFiNetwork(1),
        ReachableViaOtherConnection(2),
        ReachableViaMobile2G(3),
        ReachableViaMobile3G(4),
        ReachableViaMobile4G(5);

        ReachabilityState(int i) {
        }
    }

    /**
     * Both services are fetched once here and reused by every detection.
     */
    public ReachabilityDetector(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Queries the active network on every call, so the result follows the current connection
     * rather than the one seen at construction.
     */
    private ReachabilityState detectReachability() {
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        ReachabilityState reachabilityState = ReachabilityState.NotReachable;

        if ((activeNetwork != null) && (activeNetwork.isConnectedOrConnecting())) {

            // Cellular is tested before Wi-Fi. isCellularNetwork reads the active network again
            // rather than reusing activeNetwork.
            if (isCellularNetwork()) {
                int networkType = telephonyManager.getNetworkType();

                switch (networkType) {

                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        reachabilityState = ReachabilityState.ReachableViaMobile2G;
                        break;

                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        reachabilityState = ReachabilityState.ReachableViaMobile3G;
                        break;

                    case TelephonyManager.NETWORK_TYPE_LTE:
                        reachabilityState = ReachabilityState.ReachableViaMobile4G;
                        break;

                    // Any telephony type not listed above, including unknown ones, is reported as
                    // 3G.
                    default:
                        reachabilityState = ReachabilityState.ReachableViaMobile3G;
                        break;
                }
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                reachabilityState = ReachabilityState.ReachableViaWiFiNetwork;
            } else {
                reachabilityState = ReachabilityState.ReachableViaOtherConnection;
            }
        }

        SdkLogger.logDebug("detected network type: " + reachabilityState.name());

        return reachabilityState;
    }

    public static ReachabilityDetector getInstance(Context context) {

        // Only the first caller's Context is used; contexts passed on later calls are ignored.
        if (instance == null) {
            instance = new ReachabilityDetector(context);
        }
        return instance;
    }

    public static int getReachabilityCode(Context context) {
        // The application context is passed, so the shared instance is built from it even when the
        // caller hands in an Activity.
        ReachabilityState reachabilityState = getInstance(context.getApplicationContext()).detectReachability();

        if (reachabilityState == null)
            return 0;

        // Wi-Fi gives 2, other connections 3, 2G 4, 3G 5 and 4G 6. NotReachable falls to the
        // default of 0. For example, an LTE connection is graded ReachableViaMobile4G and returns
        // 6.
        switch (reachabilityState) {
            case ReachableViaWiFiNetwork:
                return 2;
            case ReachableViaOtherConnection:
                return 3;
            case ReachableViaMobile2G:
                return 4;
            case ReachableViaMobile3G:
                return 5;
            case ReachableViaMobile4G:
                return 6;
            default:
                return 0;
        }
    }

    /**
     * True for the plain mobile type and its DUN, HIPRI, MMS and SUPL variants. A missing active
     * network returns false.
     */
    private boolean isCellularNetwork() {
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        return activeNetwork != null &&
                ((activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) ||
                        (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE_DUN) ||
                        (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE_HIPRI) ||
                        (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE_MMS) ||
                        (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE_SUPL));
    }

}
