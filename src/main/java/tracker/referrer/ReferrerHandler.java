package tracker.referrer;

import com.android.installreferrer.api.ReferrerDetails;

import tracker.storage.AppSettings;

public class ReferrerHandler implements RequestParams.ReferrerListener {

    private final RequestParams client;
    private final AppSettings settings;

    public ReferrerHandler(RequestParams client, AppSettings settings) {
        this.client = client;
        this.settings = settings;
        client.setListener(this);
    }

    @Override
    public void onReferrerUnavailable() {
        settings.markReferrerFetched();
    }

    /**
     * Parses install referrer string for the trackingId (tpid)
     *
     * @param referrer install referrer
     * @return tracking id, if present in the referrer
     */
    public static String extractTpid(String referrer) {
        // Only a referrer starting with "tpid_" yields an id: "tpid_abc" gives "abc", anything
        // else gives null.
        return referrer == null || !referrer.startsWith("tpid_") ? null : referrer.split("tpid_", -1)[1];
    }

    @Override
    public void onReferrerReceived(ReferrerDetails details) {
        if (details != null) {
            String referrer = extractTpid(details.getInstallReferrer());
            // A referrer without the prefix stores null here.
            settings.setReferrer(referrer);
        }
        // Runs even when details are null, so fetchReferrerIfNeeded never connects again once
        // either callback has fired.
        settings.markReferrerFetched();
    }

    /**
     * If it never succeeded before, fetches a fresh install referrer.
     */
    public void fetchReferrerIfNeeded() {
        if (!settings.isReferrerFetched()) {
            client.startConnection();
        }
    }
}
