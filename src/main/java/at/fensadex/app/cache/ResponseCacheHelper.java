/*
 * Opens the SQLite file Cache.db and keeps one table that stores serialized responses keyed by a
 * request hash. On any version change, up or down, the table is dropped and rebuilt, so cached
 * rows are discarded rather than migrated.
 */
package at.fensadex.app.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ResponseCacheHelper extends SQLiteOpenHelper {
    public ResponseCacheHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // request_hash is UNIQUE, so a plain insert of a hash already in the table breaks the
        // constraint.
        sqLiteDatabase.execSQL(
                "CREATE TABLE requestreponsecache (" +
                        "_id INTEGER PRIMARY KEY," +
                        "request_type TEXT NOT NULL," +
                        "request_hash TEXT NOT NULL UNIQUE," +
                        "serialized_response TEXT NOT NULL," +
                        "added_millis INTEGER NOT NULL )"
               );
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Routing a downgrade to onUpgrade replaces SQLiteOpenHelper's default downgrade exception
        // with a rebuild of the cache.
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS requestreponsecache");
        onCreate(sqLiteDatabase);
    }

    private static final String DATABASE_NAME = "Cache.db";
    /**
     * Changing this number makes the helper call onUpgrade or onDowngrade the next time it opens
     * the database.
     */
    private static final int DATABASE_VERSION = 2;
}
