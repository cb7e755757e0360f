/*
 * Checks TicketRepository over tickets2.db. The first test saves ticket T1 twice and T2 once,
 * which leaves one row per id holding the later save's amount. It then moves Joda's clock past
 * three months, so every row is purged. The second test builds a version 4 table by hand without
 * the two newer columns. Opening the repository then keeps its row, reads its amount, accepts new
 * rows and adds the columns. ticket builds the smallest winnings tree holding one prize.
 */
package at.fensadex.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.peldelio.lotterysupportlibrary.platformservice.entities.DetailWinning;
import com.peldelio.lotterysupportlibrary.platformservice.entities.DrawWinning;
import com.peldelio.lotterysupportlibrary.platformservice.entities.RankWinning;
import com.peldelio.lotterysupportlibrary.platformservice.entities.Winnings;
import com.peldelio.lotterysupportlibrary.platformservice.entities.WinqueryTicket;
import java.io.File;
import java.util.Collections;
import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * tickets2.db through TicketRepository: upsert by ticket id, the purge of tickets stored more than
 * three months ago, and the upgrade of an older table that lacks the later columns.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketRepositoryTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void resetClock() {
        // Joda's clock is static, so a fixed time would leak into later tests unless it is reset
        // here.
        DateTimeUtils.setCurrentMillisSystem();
    }

    /**
     * One draw, one detail and one rank, so the assertions show the stored win amount equal to
     * this prize.
     */
    private static WinqueryTicket ticket(String id, long prize) {
        WinqueryTicket ticket = new WinqueryTicket();
        ticket.ticketId = id;
        RankWinning rank = new RankWinning();
        rank.prize = prize;
        DetailWinning detail = new DetailWinning();
        detail.rankWinning = Collections.singletonList(rank);
        DrawWinning draw = new DrawWinning();
        draw.detailWinning = Collections.singletonList(detail);
        ticket.winnings = new Winnings();
        ticket.winnings.drawWinning = Collections.singletonList(draw);
        return ticket;
    }

    @Test
    public void savesOneRowPerTicketAndPurgesAfterThreeMonths() {
        TicketRepository repository = new TicketRepository(context, null);
        repository.save(ticket("T1", 0), false);
        // The same id again replaces T1's row rather than adding one, so two rows remain.
        repository.save(ticket("T1", 500), true);
        repository.save(ticket("T2", 0), false);

        assertEquals(2, repository.getAll().size());
        // exists matches by ticket id: a ticket with prize 0 finds the T1 row saved with 500.
        assertTrue(repository.exists(ticket("T1", 0)));
        double won = 0;
        for (TicketRepository.TicketRecord record : repository.getAll()) won += record.winAmount;
        // T1's later 500 plus T2's 0 makes 500; the 0 from T1's first save is gone.
        assertEquals(500.0, won, 0.0);

        // Three months and a day ahead is one day past the purge age, so both rows now count as
        // too old.
        DateTimeUtils.setCurrentMillisFixed(DateTime.now().plusMonths(3).plusDays(1).getMillis());
        assertTrue(repository.getAll().isEmpty());
        assertFalse(repository.exists(ticket("T1", 0)));
    }

    @Test
    public void upgradeAddsTheMissingColumnsAndKeepsTheRows() {
        File file = context.getDatabasePath("tickets2.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // The old table has win_ammount and lacks betslip_id and win_amount_last_seen.
        old.execSQL("CREATE TABLE tb_tickets (ticket_id TEXT NOT NULL UNIQUE, json TEXT NOT NULL, "
                + "win_ammount TEXT NOT NULL, last_update INTEGER NOT NULL, added INTEGER NOT NULL, "
                + "closed INTEGER NOT NULL, PRIMARY KEY (ticket_id))");
        // Both timestamps are now, so the row is fresh and not purged when it is read.
        old.execSQL("INSERT INTO tb_tickets VALUES ('OLD', '{\"ticketId\":\"OLD\"}', '7', ?, ?, 0)",
                new Object[] {System.currentTimeMillis(), System.currentTimeMillis()});
        // Version 4 makes the repository's helper run its upgrade on open.
        old.setVersion(4);
        old.close();

        TicketRepository repository = new TicketRepository(context, null);
        assertEquals(1, repository.getAll().size());
        // The text 7 stored in win_ammount reads back as 7.0.
        assertEquals(7.0, repository.getAll().get(0).winAmount, 0.0);
        repository.save(ticket("NEW", 0), true);
        assertEquals(2, repository.getAll().size());

        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // LIMIT 0 returns no rows but still resolves the columns, so the query fails if either new
        // column is missing.
        try (Cursor c = db.rawQuery("SELECT betslip_id, win_amount_last_seen FROM tb_tickets LIMIT 0", null)) {
            assertEquals(2, c.getColumnCount());
        } finally {
            db.close();
        }
    }
}
