/*
 * Adapts an EventStore to the tracker's Source interface by forwarding each call to the matching
 * store method.
 */
package adform.tracking.support;

import java.util.ArrayList;

import sdk.tracking.TrackPoint;
import tracker.model.TrackPointData;
import app.model.FacebookEvent;
import tracker.service.TrackSenderService.Source;
import app.storage.EventStore;

public class TrackPointStoreAdapter implements Source {

    private EventStore delegate;

    public TrackPointStoreAdapter(EventStore delegate) {
        this.delegate = delegate;
    }

    @Override
    public void save(TrackPoint trackPoint) {
        delegate.addTrackPoint(trackPoint);
    }

    @Override
    public ArrayList<FacebookEvent> loadHistory() {
        return delegate.getEvents();
    }

    @Override
    public TrackPoint nextTrackPoint() {
        // Reading does not go through any removal here. Track points are removed only through
        // markSent, and batched events only through markBatchSent.
        return delegate.peekTrackPoint();
    }

    @Override
    public void markBatchSent(ArrayList<? extends TrackPointData> trackPoints) {
        delegate.removeEvents(trackPoints);
    }

    @Override
    public void markSent(TrackPoint trackPoint) {
        delegate.removeTrackPoint(trackPoint);
    }
}
