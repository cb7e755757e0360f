/*
 * Drives the betslips table of BetslipDatabaseHelper with raw SQLiteDatabase calls and checks its
 * upgrade. The first test writes, updates, closes and reopens through a second helper, showing the
 * rows live in the file and not in the helper. The second builds a version 1 file by hand, without
 * the helper. Opening it through the helper then runs the upgrade to version 2, which rewrites
 * each stored JSON betslip.
 */
package at.fensadex.app.cache;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Betslip.db as the app's object graph opens it (new BetslipDatabaseHelper(app)): betslips saved,
 * read, updated and removed, and the move of stored version 1 betslips to the version 2 format.
 */
@RunWith(RobolectricTestRunner.class)
public class BetslipDatabaseHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static String read(SQLiteDatabase db, long id) {
        // Gives the row's serialized_betslip, or null when no row has that id.
        try (Cursor c = db.query("betslips", new String[] {"serialized_betslip"}, "_id = ?",
                new String[] {String.valueOf(id)}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Test
    public void savesReadsUpdatesAndRemovesBetslips() {
        BetslipDatabaseHelper helper = new BetslipDatabaseHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("serialized_betslip", "{\"sliptype\":\"LottoNormalBetslip\",\"name\":\"a\"}");
        long id = db.insert("betslips", null, values);

        values.put("serialized_betslip", "{\"sliptype\":\"LottoNormalBetslip\",\"name\":\"b\"}");
        // update returns the number of rows changed, so 1 shows the id matched exactly one row.
        assertEquals(1, db.update("betslips", values, "_id = ?", new String[] {String.valueOf(id)}));
        helper.close();

        // A new helper reads what the first one stored.
        db = new BetslipDatabaseHelper(context).getWritableDatabase();
        assertEquals("{\"sliptype\":\"LottoNormalBetslip\",\"name\":\"b\"}", read(db, id));
        assertEquals(1, db.delete("betslips", "_id = ?", new String[] {String.valueOf(id)}));
        // After the delete, read finds no row and returns null.
        assertEquals(null, read(db, id));
    }

    @Test
    public void upgradeRewritesVersionOneBetslips() {
        File file = context.getDatabasePath("Betslip.db");
        // Creates the databases directory, so the file can be opened there before any helper has
        // made it.
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE betslips (_id INTEGER PRIMARY KEY, serialized_betslip TEXT )");
        old.execSQL("INSERT INTO betslips (_id, serialized_betslip) VALUES (1, ?)", new Object[] {
                "{\"sliptype\":\"LottoSystemBetslip\",\"tipps\":[{\"type\":\"LottoSystemTip\",\"bankTipps\":2,"
                        + "\"customTipps\":7}],\"tipsCount\":1}"});
        // Version 1 is what makes the helper see an older database and upgrade it when opened.
        old.setVersion(1);
        old.close();

        // Opening the database is what runs the upgrade, even for a readable one.
        SQLiteDatabase db = new BetslipDatabaseHelper(context).getReadableDatabase();

        assertEquals(2, db.getVersion());
        // The upgrade renames keys and types. LottoSystemBetslip becomes SystemBetslip and tipps
        // becomes tips. bankTipps 2 and customTipps 7 become the first and second section counts,
        // tipsCount becomes picksCount, and gameType system is added.
        assertEquals("{\"sliptype\":\"SystemBetslip\",\"tips\":[{\"tipType\":\"SystemTip\",\"gameType\":\"system\","
                + "\"firstSectionsNumbersCount\":2,\"secondSectionsNumbersCount\":7}],\"picksCount\":1}", read(db, 1));
    }
}
