/*
 * Keeps lottery tickets in a local SQLite table, one row per ticket id, holding the ticket as JSON
 * with its total prize, a last-seen prize, added and updated times and a closed flag. save inserts
 * or updates depending on whether the id exists. getAll first deletes rows added over three months
 * ago, then maps each remaining row to a TicketRecord. isRelatedToStoredTicket scans those records
 * for a betslip id. reset empties the table and regenerates the installation id. All database work
 * goes through the inner DbHelper, which also adds missing columns when the schema version rises.
 */
package at.fensadex.app.model;

import timber.log.Timber;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import at.fensadex.app.util.AppUtils;
import at.fensadex.app.util.GameUtils;
import at.fensadex.app.util.InstallationId;
import at.fensadex.app.network.PlatformApi;

import com.peldelio.lotterysupportlibrary.platformservice.entities.WinqueryTicket;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;

public class TicketRepository {

    /**
     * Tag for the android Log calls in DbHelper; the Timber calls do not use it.
     */
    private static final String TAG = "p3";

    /**
     * Created once per repository; every read and write goes through this helper.
     */
    private DbHelper dbHelper;

    private Context context;
    PlatformApi dataSource;

    public TicketRepository(Context context, PlatformApi dataSource) {
        this.dbHelper = new DbHelper(context);
        this.context = context;
        this.dataSource = dataSource;
    }

    /**
     * Builds a record holding only the win amount and, when the cursor has that column, the
     * betslip id. It also copies the row's added time into the parsed ticket's dbAddTimeMillis.
     * The cursor must already point at a row, as getAllRecords ensures by calling moveToNext
     * first.
     */
    private TicketRecord readTicket(Cursor cursor, WinqueryTicket ticket) {
        TicketRecord record = new TicketRecord();
        ticket.dbAddTimeMillis = cursor.getLong(cursor.getColumnIndex(DbHelper.COLUMN_ADDED));
        long addedTimeStamp = cursor.getLong(cursor.getColumnIndex(DbHelper.COLUMN_ADDED));
        long lastUpdatedTimeStamp = cursor.getLong(cursor.getColumnIndex(DbHelper.COLUMN_LAST_UPDATED));
        record.winAmount = cursor.getDouble(cursor.getColumnIndex(DbHelper.COLUMN_WIN));
        if (cursor.getColumnIndex(DbHelper.COLUMN_WIN_AMOUNT_LAST_SEEN) != -1) {
            double winAmountLastSeen = cursor.getDouble(cursor.getColumnIndex
                    (DbHelper.COLUMN_WIN_AMOUNT_LAST_SEEN));
        }
        int isClosed = cursor.getInt(cursor.getColumnIndex(DbHelper.COLUMN_CLOSED));
        // The index is checked first because getString with index -1 would fail; a cursor without
        // the column leaves betslipId null.
        if (cursor.getColumnIndex(DbHelper.COLUMN_BETSLIP_ID) != -1) {
            record.betslipId = cursor.getString(cursor.getColumnIndex(DbHelper.COLUMN_BETSLIP_ID));
        }
        return record;
    }

    /**
     * Reduced view of a stored row returned by getAll: the total prize written at the last save,
     * and a betslip id that stays null unless the row carries one.
     */
    public static class TicketRecord {

        public double winAmount;
        public String betslipId;
    }

    /**
     * Drops the table and then recreates it empty on the same writable handle, so all stored
     * tickets are lost. The drop must come first, because onCreate uses IF NOT EXISTS and would
     * otherwise keep the old rows.
     */
    public void reset() {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        dbHelper.dropTable(database);
        dbHelper.onCreate(database);
        InstallationId.regenerateInstallationId(context);
    }

    public List<TicketRecord> getAll() {
        return dbHelper.getAllRecords();
    }

    public boolean exists(WinqueryTicket ticket) {
        return dbHelper.existsTicket(ticket);
    }

    /**
     * Returns true when a stored record's betslip id appears anywhere inside the code. For
     * example, code 0012345678 matches betslip id 12345. Null, and any code whose trimmed form is
     * empty or holds a non-digit, return false. Because it calls getAll, tickets older than three
     * months are deleted first.
     */
    public boolean isRelatedToStoredTicket(String eBarCode) {

        if (eBarCode == null) {
            return false;
        }
        if (!eBarCode.trim().matches("[0-9]+")) {
            Timber.e("eBarCode contains non numeric characters!");
            return false;
        }
        List<TicketRecord> tickets = getAll();
        if (tickets != null) {
            for (TicketRecord record : tickets) {
                if (record.betslipId != null) {
                    if (eBarCode.contains(record.betslipId)) {
                        Timber
                                .d("Free Betslip wasn't added since there's a related ticket which was produced by it stored in DB");
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Upsert keyed by ticketId: a known id is rewritten by update2, which keeps its added time,
     * and an unknown one gets a fresh row from insert. With isSeen true, the current total prize
     * is also stored as the last-seen amount.
     */
    public void save(WinqueryTicket ticket, boolean isSeen) {
        if (dbHelper.existsTicket(ticket)) {
            dbHelper.update2(ticket, isSeen);
        } else {
            dbHelper.insert(ticket, isSeen);
        }
    }

    /**
     * Owns the tickets2.db schema. SQLiteOpenHelper calls onCreate for a new file and onUpgrade
     * when the stored version is lower. As a non-static inner class it can call the outer
     * readTicket.
     */
    private class DbHelper extends SQLiteOpenHelper {
        private static final String TABLE_NAME = "tb_tickets";
        private static final String KEY_TICKET_ID = "ticket_id";
        private static final String COLUMN_JSON = "json";
        private static final String COLUMN_ADDED = "added";
        private static final String COLUMN_CLOSED = "closed";
        /**
         * The spelling is part of the stored schema; changing the string would stop existing
         * databases from matching this column.
         */
        private static final String COLUMN_WIN = "win_ammount";
        private static final String COLUMN_WIN_AMOUNT_LAST_SEEN = "win_amount_last_seen";
        private static final String COLUMN_LAST_UPDATED = "last_update";
        private static final String COLUMN_BETSLIP_ID = "betslip_id";
        private static final String DATABASE_NAME = "tickets2.db";
        /**
         * Raising this runs onUpgrade on installed databases, which only adds the two columns it
         * checks for.
         */
        private static final int DATABASE_VERSION = 6;

        public DbHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        /**
         * Looks for the column by selecting zero rows and checking the cursor's column names, so
         * no data is read. Any exception, such as a missing table, is logged and reported as
         * false.
         */
        private boolean hasColumn(SQLiteDatabase sqLiteDatabase, String targetTable, String
                targetColumn) {
            Cursor cursor = null;
            try {
                String selectQuery = "SELECT * FROM " + targetTable + " LIMIT 0";
                cursor = sqLiteDatabase.rawQuery(selectQuery, null);
                int columnIndex = cursor.getColumnIndex(targetColumn);

                if (columnIndex != -1) {
                    return true;
                }

                return false;
            } catch (Exception e) {
                Timber.d("When checking whether a column exists in the table, an error occurred: " + e
                        .getMessage());

                return false;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        /**
         * Stamps added and last-update with one timestamp and sets the passed ticket's
         * dbAddTimeMillis to now. closed is 1 only when a latest draw date is known and earlier
         * than that timestamp: a draw at 10:00 saved at 10:05 gives 1, and no draw date gives 0.
         * Returns the row id from SQLiteDatabase.insert, or 0 after a caught and logged exception.
         */
        long insert(WinqueryTicket ticket, boolean isSeen) {
            try {
                long ts = System.currentTimeMillis();
                ticket.dbAddTimeMillis = DateTime.now().getMillis();
                SQLiteDatabase database = getWritableDatabase();
                String json = AppUtils.toJson(ticket);
                ContentValues contentValues = new ContentValues();
                contentValues.put(KEY_TICKET_ID, ticket.ticketId);
                contentValues.put(COLUMN_JSON, json);
                contentValues.put(COLUMN_WIN, GameUtils.totalPrize(ticket));
                // Without isSeen, the last-seen column takes its schema default of 0.
                if (isSeen) {
                    contentValues.put(COLUMN_WIN_AMOUNT_LAST_SEEN, GameUtils.totalPrize(ticket));
                }
                contentValues.put(COLUMN_LAST_UPDATED, ts);
                contentValues.put(COLUMN_ADDED, ts);
                BaseDateTime lastDrawDate = GameUtils.getLatestDrawDate(ticket);
                boolean isDrawn = lastDrawDate != null && lastDrawDate.getMillis() < ts;
                contentValues.put(COLUMN_CLOSED, isDrawn ? 1 : 0);
                return database.insert(TABLE_NAME, null, contentValues);
            } catch (Exception e) {
                Log.e(TAG, "failed adding ticket " + ticket, e);
                return 0;
            }
        }

        public void dropTable(SQLiteDatabase database) {
            database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME + ";");
        }

        /**
         * Deletes expired rows before reading, then reads the whole table, parsing each row's JSON
         * into a ticket before mapping it. An empty table yields an empty list.
         */
        public List<TicketRecord> getAllRecords() {

            removeOldTickets();
            List<TicketRecord> records = new ArrayList<>();
            Cursor cursor = getReadableDatabase().query(TABLE_NAME, null, null, null, null,
                    null, null);
            while (cursor.moveToNext()) {
                String json = cursor.getString(cursor.getColumnIndex(COLUMN_JSON));
                WinqueryTicket ticket = AppUtils.parseJson(WinqueryTicket.class, json);
                TicketRecord record = readTicket(cursor, ticket);
                records.add(record);
            }
            cursor.close();
            return records;
        }

        public boolean existsTicket(WinqueryTicket ticket) {
            return existsTicketId(ticket.ticketId);
        }

        /**
         * The id is the unique key, so the count is 0 or 1.
         */
        public boolean existsTicketId(String ticketId) {
            String where = KEY_TICKET_ID + " = ?";
            Cursor cursor = getReadableDatabase().query(TABLE_NAME, null, where,
                    new String[]{String.valueOf(ticketId)}, null, null, null);
            try {
                return cursor.getCount() > 0;
            } finally {
                cursor.close();
            }
        }

        /**
         * Deletes rows whose added time is earlier than three calendar months before now, not a
         * fixed number of days. Returns false only when an exception was caught and logged.
         */
        public boolean removeOldTickets() {
            boolean result = false;
            try {
                SQLiteDatabase database = getWritableDatabase();
                // cut-off: three months before now
                String[] args = {String.valueOf(DateTime.now().minusMonths(3).getMillis())};
                database.delete(TABLE_NAME, DbHelper.COLUMN_ADDED + "< ?", args);
                result = true;
            } catch (Exception e) {
                Log.e(TAG, "failed removing older tickets than three months! ", e);
            }
            return result;
        }

        /**
         * Rewrites the JSON, win amount, last-update time and closed flag for the matching id,
         * leaving the added time untouched, and the last-seen amount too unless isSeen is true.
         * closed compares against ts, while last_update comes from a second now call. Returns true
         * whenever no exception is thrown, whatever the number of rows updated.
         */
        boolean update2(WinqueryTicket ticket, boolean isSeen) {
            long ts = DateTime.now().getMillis();
            boolean result = false;
            try {
                ContentValues contentValues = new ContentValues();
                contentValues.put(COLUMN_JSON, AppUtils.toJson(ticket));
                contentValues.put(COLUMN_WIN, GameUtils.totalPrize(ticket));
                if (isSeen) {
                    contentValues.put(COLUMN_WIN_AMOUNT_LAST_SEEN, GameUtils.totalPrize(ticket));
                }
                contentValues.put(COLUMN_LAST_UPDATED, DateTime.now().getMillis());
                BaseDateTime lastDrawDate = GameUtils.getLatestDrawDate(ticket);
                boolean isDrawn = lastDrawDate != null && lastDrawDate.getMillis() < ts;
                contentValues.put(COLUMN_CLOSED, isDrawn ? 1 : 0);

                SQLiteDatabase database = getWritableDatabase();
                int update = database.update(TABLE_NAME, contentValues, KEY_TICKET_ID + "=?",
                        new String[]{String.valueOf(ticket.ticketId)});
                result = true;
            } catch (Exception e) {
                Log.e(TAG, "failed updating ticket " + ticket.ticketId, e);
            }
            return result;
        }

        /**
         * ticket_id is both UNIQUE and the primary key, so a second insert with the same id fails.
         * The CHECK limits closed to 0 or 1. IF NOT EXISTS lets reset call this directly after its
         * drop.
         */
        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS " +
                    TABLE_NAME +
                    " (" + KEY_TICKET_ID +
                    " TEXT NOT NULL UNIQUE, " +
                    COLUMN_JSON +
                    " TEXT NOT NULL, " +
                    COLUMN_WIN +
                    " TEXT NOT NULL, " +
                    COLUMN_WIN_AMOUNT_LAST_SEEN +
                    " TEXT NOT NULL DEFAULT 0, " +
                    COLUMN_LAST_UPDATED +
                    " INTEGER NOT NULL, " +
                    COLUMN_ADDED +
                    " INTEGER NOT NULL, " +
                    COLUMN_CLOSED +
                    " INTEGER NOT NULL CHECK (" +
                    COLUMN_CLOSED +
                    " IN (0," + "1))" + ", " + COLUMN_BETSLIP_ID + " TEXT" +
                    ", PRIMARY KEY (" + KEY_TICKET_ID + ")" + ");");
        }

        /**
         * Ignores the version numbers and adds whichever of the two later columns hasColumn
         * reports missing, so any older table reaches the current column set. Existing rows get 0
         * for the last-seen amount and null for the betslip id.
         */
        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            Timber.d("onUpgrade oldVersion: %s, newVersion: %s", oldVersion, newVersion);
            if (!this.hasColumn(sqLiteDatabase, TABLE_NAME, COLUMN_WIN_AMOUNT_LAST_SEEN)) {
                String query = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_WIN_AMOUNT_LAST_SEEN +
                        " " +
                        "TEXT NOT NULL DEFAULT 0";
                sqLiteDatabase.execSQL(query);
                Timber.d("Col %s added", COLUMN_WIN_AMOUNT_LAST_SEEN);
            }
            if (!this.hasColumn(sqLiteDatabase, TABLE_NAME, COLUMN_BETSLIP_ID)) {
                String query = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_BETSLIP_ID + " " +
                        "TEXT";
                sqLiteDatabase.execSQL(query);
                Timber.d("Col %s added", COLUMN_BETSLIP_ID);
            }
        }

    }
}
