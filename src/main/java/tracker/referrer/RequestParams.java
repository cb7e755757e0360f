/*
 * Each startConnection binds to the referrer client once. The setup callback reads the result,
 * hands it to the listener and then ends the connection, so one start gives at most one answer.
 * Call setListener before startConnection: with a null listener, the callback reads the result but
 * tells no one.
 */
package tracker.referrer;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import adform.tracking.support.SdkLogger;

/**
 * Asks the Play Store's install referrer service for this install's referrer and tells the
 * listener the answer. A service that is only unavailable for now reports nothing, so a later
 * start asks again.
 */
public class RequestParams implements InstallReferrerStateListener {

    /**
     * Receives the referrer, or the news that this device cannot give one.
     */
    public interface ReferrerListener {
        void onReferrerReceived(ReferrerDetails details);

        void onReferrerUnavailable();
    }

    private final InstallReferrerClient client;
    /**
     * Not final and may be null; every callback checks it before use.
     */
    private ReferrerListener listener;

    public RequestParams(Context context) {
        client = InstallReferrerClient.newBuilder(context).build();
    }

    public void setListener(ReferrerListener listener) {
        this.listener = listener;
    }

    /**
     * Connects to the referrer service; the answer arrives through the listener.
     */
    public void startConnection() {
        try {
            // Binding can throw at this point. Catching RuntimeException keeps the caller running,
            // and the failure is only logged.
            client.startConnection(this);
        } catch (RuntimeException e) {
            SdkLogger.logException("Install referrer connection failed", e);
        }
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        try {
            switch (responseCode) {
                case InstallReferrerClient.InstallReferrerResponse.OK:
                    // getInstallReferrer can throw RemoteException, which the catch below logs.
                    ReferrerDetails details = client.getInstallReferrer();
                    if (listener != null) {
                        listener.onReferrerReceived(details);
                    }
                    break;
                // These two codes mean this device cannot give a referrer, so the listener hears
                // it. Every other code is only logged.
                case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                case InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR:
                    if (listener != null) {
                        listener.onReferrerUnavailable();
                    }
                    break;
                default:
                    SdkLogger.logDebug("Install referrer service unavailable: " + responseCode);
                    break;
            }
        } catch (RemoteException e) {
            SdkLogger.logException("Install referrer request failed", e);
        } finally {
            // Runs after every result, failures included, so the binding is never held. A new
            // query needs another startConnection.
            client.endConnection();
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        // Only logged; no reconnection is tried here.
        SdkLogger.logDebug("Install referrer service disconnected");
    }
}
