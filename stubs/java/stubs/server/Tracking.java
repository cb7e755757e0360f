// Stand-in replacement for the app's backend services, for runs and tests on this machine.
// The ad-tracking SDK's track point endpoint (GET /mobile/trackpoint/?pm=ID&ADFPageName=...&md=...):
// md is the Base64 of a protobuf TrackRequest; each request is decoded and kept in memory.
package stubs.server;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;
import stubs.server.StubServer.BadRequest;
import stubs.server.StubServer.Reply;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Tracking {
    static final String PATH = "/mobile/trackpoint/";

    private final List<TrackPoint> received = Collections.synchronizedList(new ArrayList<>());

    /** One received track point: the query's id and page name and what its TrackRequest carried. */
    public static final class TrackPoint {
        public final String trackPointId;
        public final String pageName;
        public String eventType;
        public String messageEventType;
        public String packageName;
        public String sdk;
        public String tpId;
        public String osVersion;
        public final List<String> eventNames = new ArrayList<>();
        public final List<String> urlParameters = new ArrayList<>();

        TrackPoint(String trackPointId, String pageName) {
            this.trackPointId = trackPointId;
            this.pageName = pageName;
        }
    }

    /** Decodes and records one track point request. */
    Reply trackPoint(Map<String, String> query) {
        String id = query.get("pm");
        String md = query.get("md");
        if (id == null || id.isEmpty()) throw new BadRequest("missing pm");
        if (md == null || md.isEmpty()) throw new BadRequest("missing md");
        byte[] bytes;
        try {
            // The SDK sends Base64 with line breaks every 76 characters.
            bytes = Base64.getMimeDecoder().decode(md);
        } catch (IllegalArgumentException e) {
            throw new BadRequest("md is not Base64");
        }
        TrackPoint point = new TrackPoint(id, query.get("ADFPageName"));
        try {
            readRequest(CodedInputStream.newInstance(bytes), point);
        } catch (IOException e) {
            throw new BadRequest("md is not a TrackRequest: " + e.getMessage());
        }
        received.add(point);
        return new Reply(200, "text/html; charset=utf-8", "<html></html>".getBytes(StandardCharsets.UTF_8));
    }

    List<TrackPoint> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    // TrackRequest: 1 event type, 2 device info, 3 ad tracking info, 4 order extras, 5 event message,
    // 6 products
    private static void readRequest(CodedInputStream in, TrackPoint point) throws IOException {
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            switch (WireFormat.getTagFieldNumber(tag)) {
                case 1: point.eventType = in.readString(); break;
                case 2: readDeviceInfo(in.readBytes().newCodedInput(), point); break;
                case 3: readAdTrackingInfo(in.readBytes().newCodedInput(), point); break;
                case 5: readEventMessage(in.readBytes().newCodedInput(), point); break;
                default: in.skipField(tag);
            }
        }
    }

    // DeviceInfo: 1 OS version (the others: language, model, device type, user agent, make)
    private static void readDeviceInfo(CodedInputStream in, TrackPoint point) throws IOException {
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            if (WireFormat.getTagFieldNumber(tag) == 1) point.osVersion = in.readString();
            else in.skipField(tag);
        }
    }

    // AdTrackingInfo: 2 tracking id from the install referrer, 4 package name, 8 SDK version
    private static void readAdTrackingInfo(CodedInputStream in, TrackPoint point) throws IOException {
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            switch (WireFormat.getTagFieldNumber(tag)) {
                case 2: point.tpId = in.readString(); break;
                case 4: point.packageName = in.readString(); break;
                case 8: point.sdk = in.readString(); break;
                default: in.skipField(tag);
            }
        }
    }

    // EventMessage: 1 event data (1 event name), 3 event type, 4 URL parameters
    private static void readEventMessage(CodedInputStream in, TrackPoint point) throws IOException {
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            switch (WireFormat.getTagFieldNumber(tag)) {
                case 1: {
                    CodedInputStream data = in.readBytes().newCodedInput();
                    for (int t = data.readTag(); t != 0; t = data.readTag()) {
                        if (WireFormat.getTagFieldNumber(t) == 1) point.eventNames.add(data.readString());
                        else data.skipField(t);
                    }
                    break;
                }
                case 3: point.messageEventType = in.readString(); break;
                case 4: point.urlParameters.add(in.readString()); break;
                default: in.skipField(tag);
            }
        }
    }
}
