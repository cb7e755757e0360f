/*
 * Classifies the active network from ConnectivityManager into a coarse NetworkType. Only whether
 * any network is connected or connecting is exposed.
 */
package adform.tracking.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkStatus {

    public enum NetworkType {
        UNAVAILABLE(0),
        DATA_NETWORK(1),
        WIFI(2),
        OTHER(3);

        NetworkType(int i) {
        }
    }

    private static NetworkType getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        NetworkType type = NetworkType.UNAVAILABLE;

        // A network that is absent, or neither connected nor connecting, stays UNAVAILABLE.
        // Otherwise the numeric type picks the bucket, and any unlisted type falls to OTHER.
        if ((activeNetwork != null) && (activeNetwork.isConnectedOrConnecting())) {
            if ((activeNetwork.getType() == 0) || (activeNetwork.getType() == 4) || (activeNetwork
                    .getType() == 5) || (activeNetwork.getType() == 2) || (activeNetwork
                    .getType() == 3)) {
                type = NetworkType.DATA_NETWORK;
            } else if (activeNetwork.getType() == 1) {
                type = NetworkType.WIFI;
            } else {
                type = NetworkType.OTHER;
            }
        }

        return type;
    }

    public static boolean isNetworkAvailable(Context context) {
        // A null context returns false before any system service is touched.
        return (context != null) && (getNetworkType(context) != NetworkType.UNAVAILABLE);
    }
}
