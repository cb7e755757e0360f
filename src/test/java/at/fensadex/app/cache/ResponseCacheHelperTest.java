/*
 * Checks the response cache table that ResponseCacheHelper creates. request_hash is unique, so a
 * plain insert of a second response fails and only a replace takes the first one's place.
 * Reopening the file at another version empties the table. row fills the four columns of a cache
 * row, varying only the hash and the response.
 */
package at.fensadex.app.cache;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cache.db as AppModule opens it: one row per request hash, thrown away on a version change. */
@RunWith(RobolectricTestRunner.class)
public class ResponseCacheHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static ContentValues row(String hash, String json) {
        ContentValues values = new ContentValues();
        values.put("request_type", "PlatformLottoInitRequest");
        values.put("request_hash", hash);
        values.put("serialized_response", json);
        // added_millis just needs a value, and the test never reads it.
        values.put("added_millis", 1L);
        return values;
    }

    @Test
    public void keepsOneRowPerRequestAndDropsThemOnVersionChange() {
        SQLiteDatabase db = new ResponseCacheHelper(context).getWritableDatabase();
        db.insert("requestreponsecache", null, row("h1", "{\"a\":1}"));
        // A second response for the same request is rejected unless it replaces the first.
        assertEquals(-1, db.insert("requestreponsecache", null, row("h1", "{\"a\":2}")));
        // CONFLICT_REPLACE deletes the clashing row and inserts the new one, so the query below
        // finds the third response.
        db.insertWithOnConflict("requestreponsecache", null, row("h1", "{\"a\":3}"), SQLiteDatabase.CONFLICT_REPLACE);
        assertEquals("{\"a\":3}", DatabaseUtils.stringForQuery(db,
                "SELECT serialized_response FROM requestreponsecache WHERE request_hash = ?", new String[] {"h1"}));

        // Opening with an older version (a downgrade) wipes the cache as an upgrade does.
        db.setVersion(3);
        // The new helper reads the version written here, which differs from its own, and that
        // triggers the wipe.
        db.close();
        db = new ResponseCacheHelper(context).getWritableDatabase();
        // Zero rows remain: the response stored above is gone.
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "requestreponsecache"));
    }
}
