/*
 * Keeps FacebookSession objects in a static map that is loaded lazily from a private app file and
 * written back with Java serialization. resumeSession and pauseSession take the shared lock, fetch
 * or create the session, stamp it with the current time and then request a save. persistSessions
 * sets saveScheduled so that writeSessions actually writes, and writeSessions clears the flag when
 * the write succeeds. The first load deletes the file after reading it, so the data stays on disk
 * only until the next load.
 */
package app.session;

import android.content.Context;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

import adform.tracking.support.AndroidUtils;
import adform.tracking.support.SdkLogger;

public class FacebookSessionStore {
    private static final String FB_MOCK_SESSION_KEY = "fb_mock_session_key";
    private static final String FACEBOOK_SESSION_FILE = "AdformTrackingSdk.facebooksessioninfo";
    /**
     * Guards the static map and both flags; Java monitors are reentrant, so loadSessions and
     * writeSessions can take it again while resume or pause already hold it.
     */
    private static final Object lock = new Object();
    /**
     * True while a write is pending; writeSessions does nothing unless this is set.
     */
    private static boolean saveScheduled;
    private static Map<String, FacebookSession> sessions;
    private static boolean loaded;

    private static FacebookSession getOrCreateSession(Context context, String appId, FacebookSession.ResultListener resultListener) {
        FacebookSession session;
        // Guarantees the map is non-null before the lookup.
        loadSessions(context);
        session = sessions.get(appId);
        // A new session is stored under the fixed key, and both resume and pause also look it up
        // by that key.
        if (session == null) {
            session = new FacebookSession(resultListener);
            sessions.put(FB_MOCK_SESSION_KEY, session);
        }
        return session;
    }

    public static void resumeSession(Context context, FacebookSession.ResultListener resultListener) {
        synchronized (lock) {
            FacebookSession session = getOrCreateSession(context, FB_MOCK_SESSION_KEY, resultListener);
            // Current time in milliseconds since the epoch.
            session.onResumed(System.currentTimeMillis());
            persistSessions(context);
        }
    }

    public static void pauseSession(Context context, FacebookSession.ResultListener resultListener) {
        synchronized (lock) {
            FacebookSession session = getOrCreateSession(context, FB_MOCK_SESSION_KEY, resultListener);
            session.onPaused(System.currentTimeMillis());
            persistSessions(context);
        }
    }

    private static void persistSessions(Context context) {
        // Setting the flag first is what lets writeSessions proceed.
        if (!saveScheduled) {
            saveScheduled = true;
            writeSessions(context);
        }
    }

    // Reads the stored sessions once and removes the file afterwards
    private static void loadSessions(Context context) {
        synchronized (lock) {
            if (!loaded) {
                ObjectInputStream objectInputStream = null;
                try {
                    objectInputStream = new ObjectInputStream(context.openFileInput(FACEBOOK_SESSION_FILE));
                    // Unchecked cast: the file must hold a serialized HashMap, otherwise the cast
                    // fails and is logged below.
                    sessions = (HashMap<String, FacebookSession>) objectInputStream.readObject();
                } catch (FileNotFoundException ignored) {
                } catch (Exception e) {
                    SdkLogger.logException("FacebookSession: Got unexpected exception", e);
                } finally {
                    AndroidUtils.closeQuietly(objectInputStream);
                    // The finally block runs whether or not reading succeeded, so the file is
                    // always removed and the map is never left null; loaded stops later calls from
                    // reading again.
                    context.deleteFile(FACEBOOK_SESSION_FILE);
                    if (sessions == null)
                        sessions = new HashMap<>();
                    loaded = true;
                    saveScheduled = false;
                }

            }
        }
    }

    static void writeSessions(Context context) {
        synchronized (lock) {
            if (saveScheduled) {
                ObjectOutputStream objectOutputStream = null;
                try {
                    // MODE_PRIVATE replaces the file's contents and keeps it readable only by this
                    // app.
                    objectOutputStream = new ObjectOutputStream(new BufferedOutputStream(context.openFileOutput(FACEBOOK_SESSION_FILE, Context.MODE_PRIVATE)));
                    objectOutputStream.writeObject(sessions);
                    saveScheduled = false;
                } catch (Exception e) {
                    SdkLogger.logException("FacebookSession: Got unexpected exception", e);
                } finally {
                    // Closing flushes the buffered stream, and it also runs after a failure.
                    AndroidUtils.closeQuietly(objectOutputStream);
                }
            }
        }
    }
}
