/*
 * Creates and migrates the SQLite database that keeps each betslip as one serialized text row.
 * SQLiteOpenHelper calls onCreate for a new database and onUpgrade or onDowngrade when the stored
 * version differs from 2. The only migration is from version 1 to 2. It rewrites the stored JSON
 * text in place with a chain of SQL REPLACE statements inside one transaction, so either every
 * statement is applied or none is.
 */
package at.fensadex.app.cache

import android.content.Context
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import timber.log.Timber

/**
 * The database file is Betslip.db at schema version 2, and no cursor factory is passed; raising
 * the version number makes SQLiteOpenHelper call onUpgrade on existing installs.
 */
class BetslipDatabaseHelper(context: Context) : SQLiteOpenHelper(context, "Betslip.db", null, 2) {

    override fun onCreate(db: SQLiteDatabase) {
        // Each row holds a whole betslip as text in serialized_betslip, keyed by _id; no other
        // columns exist, so every migration works on that text.
        db.execSQL("CREATE TABLE betslips (_id INTEGER PRIMARY KEY, serialized_betslip TEXT )")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

        Timber.d("onUpgarde START " + oldVersion + " -> " + newVersion)

        // Only the exact step from 1 to 2 changes data; any other version pair only writes the two
        // log lines.
        if (oldVersion == 1 && newVersion == 2) {

            // One transaction covers all statements below, so a failure in any of them rolls back
            // the earlier ones too.
            db.beginTransaction()

            try {
                // Rewrite the stored JSON so old slip/tip types and keys match the version 2 format
                var updateGameTypeQuery: String

                // REPLACE is a plain, case-sensitive substring swap over the whole text, so the
                // quotes and trailing comma in the pattern limit the match to this exact key and
                // value pair.
                updateGameTypeQuery = "UPDATE betslips SET serialized_betslip = \n" +
                        "REPLACE(serialized_betslip, '\"sliptype\":\"LottoSystemBetslip\",', '\"sliptype\":\"SystemBetslip\",') WHERE _id >= 0;"
                db.execSQL(updateGameTypeQuery)
                updateGameTypeQuery = "UPDATE betslips SET serialized_betslip = \n" +
                        "REPLACE(serialized_betslip, '\"sliptype\":\"EuromillionSystemBetslip\",', '\"sliptype\":\"SystemBetslip\",') WHERE _id >= 0;"
                db.execSQL(updateGameTypeQuery)
                // One old key/value pair becomes two keys here, for example "type":"LottoTip",
                // turns into "tipType":"LottoNormalTip","gameType":"lotto",; the trailing comma
                // keeps the JSON valid after the insert.
                updateGameTypeQuery = "UPDATE betslips SET serialized_betslip = \n" +
                        "REPLACE(serialized_betslip, '\"type\":\"LottoTip\",', '\"tipType\":\"LottoNormalTip\",\"gameType\":\"lotto\",') WHERE _id >= 0;"
                db.execSQL(updateGameTypeQuery)
                updateGameTypeQuery = "UPDATE betslips SET serialized_betslip = \n" +
                        "REPLACE(serialized_betslip, '\"type\":\"LottoSystemTip\",', '\"tipType\":\"SystemTip\",\"gameType\":\"system\",') WHERE _id >= 0;"
                db.execSQL(updateGameTypeQuery)
                updateGameTypeQuery = "UPDATE betslips SET serialized_betslip = \n" +
                        "REPLACE(serialized_betslip, '\"type\":\"EuromillionTip\",', '\"tipType\":\"EuroNormalTip\",\"gameType\":\"euromillionen\",') WHERE _id >= 0;"
                db.execSQL(updateGameTypeQuery)
                updateGameTypeQuery = "UPDATE betslips SET serialized_betslip = \n" +
                        "REPLACE(serialized_betslip, '\"type\":\"EuromillionenSystemTip\",', '\"tipType\":\"SystemTip\",\"gameType\":\"system\",') WHERE _id >= 0;"
                db.execSQL(updateGameTypeQuery)

                // Several old count keys are renamed to the same new key: bankTipps, numberTipps,
                // numbersCount and powerNumbersCount all become firstSectionsNumbersCount. The
                // quotes around each name keep it from matching longer keys.
                updateGameTypeQuery = "UPDATE betslips SET serialized_betslip = \n" +
                        "REPLACE(serialized_betslip, '\"bankTipps\"', '\"firstSectionsNumbersCount\"') WHERE _id >= 0;"
                db.execSQL(updateGameTypeQuery)

                updateGameTypeQuery = "UPDATE betslips SET serialized_betslip = \n" +
                        "REPLACE(serialized_betslip, '\"customTipps\"', '\"secondSectionsNumbersCount\"') WHERE _id >= 0;"
                db.execSQL(updateGameTypeQuery)

                updateGameTypeQuery = "UPDATE betslips SET serialized_betslip = \n" +
                        "REPLACE(serialized_betslip, '\"numberTipps\"', '\"firstSectionsNumbersCount\"') WHERE _id >= 0;"
                db.execSQL(updateGameTypeQuery)

                updateGameTypeQuery = "UPDATE betslips SET serialized_betslip = \n" +
                        "REPLACE(serialized_betslip, '\"starTipps\"', '\"secondSectionsNumbersCount\"') WHERE _id >= 0;"
                db.execSQL(updateGameTypeQuery)

                // The quotes make this match only the key "tipps" and not keys such as
                // "bankTipps", whose quote is followed by other letters.
                updateGameTypeQuery = "UPDATE betslips SET serialized_betslip = \n" +
                        "REPLACE(serialized_betslip, '\"tipps\"', '\"tips\"') WHERE _id >= 0;"
                db.execSQL(updateGameTypeQuery)

                updateGameTypeQuery = "UPDATE betslips SET serialized_betslip = \n" +
                        "REPLACE(serialized_betslip, '\"tipsCount\"', '\"picksCount\"') WHERE _id >= 0;"
                db.execSQL(updateGameTypeQuery)

                updateGameTypeQuery = "UPDATE betslips SET serialized_betslip = \n" +
                        "REPLACE(serialized_betslip, '\"numbersCount\"', '\"firstSectionsNumbersCount\"') WHERE _id >= 0;"
                db.execSQL(updateGameTypeQuery)

                updateGameTypeQuery = "UPDATE betslips SET serialized_betslip = \n" +
                        "REPLACE(serialized_betslip, '\"starsCount\"', '\"secondSectionsNumbersCount\"') WHERE _id >= 0;"
                db.execSQL(updateGameTypeQuery)

                updateGameTypeQuery = "UPDATE betslips SET serialized_betslip = \n" +
                        "REPLACE(serialized_betslip, '\"powerNumbersCount\"', '\"firstSectionsNumbersCount\"') WHERE _id >= 0;"
                db.execSQL(updateGameTypeQuery)

                updateGameTypeQuery = "UPDATE betslips SET serialized_betslip = \n" +
                        "REPLACE(serialized_betslip, '\"luckyNumbersCount\"', '\"secondSectionsNumbersCount\"') WHERE _id >= 0;"
                db.execSQL(updateGameTypeQuery)

                // This is reached only if every statement above succeeded; otherwise
                // endTransaction in the finally block rolls everything back.
                db.setTransactionSuccessful()
            } catch (ex: SQLException) {
                ex.printStackTrace()
            } finally {
                db.endTransaction()
            }
        }

        Timber.d("onUpgarde END " + oldVersion + " -> " + newVersion)
    }

    /**
     * A downgrade calls onUpgrade with oldVersion greater than newVersion, so the 1-to-2 check
     * fails and only the log lines run. The table is left as it is, and the default
     * SQLiteOpenHelper downgrade exception is not thrown.
     */
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        onUpgrade(db, oldVersion, newVersion)
    }

}
