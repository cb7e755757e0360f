/*
 * Runs one BetslipRepository through a whole cycle on the app's Betslip.db. A System betslip comes
 * back as a SystemBetslip. A Normal one with a random tip and a barcode is saved and read back
 * equal, and hasBarcode matches only that barcode. After the delete the betslip is gone. Every
 * call returns an Observable, so the test blocks on each one to keep the steps in order.
 */
package at.fensadex.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.lottery.LotteryTipGenerator;
import at.fensadex.app.entity.tipp2go.Betslip;
import com.peldelio.lotterysupportlibrary.common.LottoNormalTip;
import at.fensadex.app.entity.tipp2go.SystemBetslip;
import com.peldelio.lotterysupportlibrary.common.Tip;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Betslip.db through BetslipRepository as the object graph fills it: create, save, read back, find by
 * barcode and delete; an unknown game is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class BetslipRepositoryTest {

    @Test
    @SuppressWarnings("unchecked")
    public void storesBetslipsAndFindsThemByBarcode() {
        BetslipRepository repository = new BetslipRepository();

        Betslip<? extends Tip> system = repository.createBetslip("Lotto", "System").blockingFirst();
        // The repository picks the betslip class from game and type: Lotto System reads back as
        // SystemBetslip.
        assertTrue(repository.getBetslip(system.getId()).blockingFirst() instanceof SystemBetslip);

        Betslip<LottoNormalTip> normal = (Betslip<LottoNormalTip>) repository.createBetslip("Lotto", "Normal").blockingFirst();
        normal.setTips(Collections.singletonList(LotteryTipGenerator.createLottoTip()));
        normal.setAssociatedEBetslipBarcode("4711000123");
        // Waiting for the update makes the read below see the saved tips and barcode.
        repository.updateBetslip(normal).blockingFirst();
        Betslip<? extends Tip> read = repository.getBetslip(normal.getId()).blockingFirst();
        assertEquals("Lotto", read.getMainGameType());
        assertEquals(normal.getTips(), read.getTips());
        assertTrue(repository.hasBarcode("4711000123"));
        assertFalse(repository.hasBarcode("4711000999"));

        // The delete reports one row removed.
        assertEquals(Integer.valueOf(1), repository.deleteBetslipById(normal.getId()).blockingFirst());
        // A missing betslip may end empty or with an error, and onErrorReturnItem counts either as
        // absent.
        assertTrue(repository.getBetslip(normal.getId()).isEmpty().onErrorReturnItem(true).blockingGet());
        // The game Toto yields no betslip, whether by an empty result or an error.
        assertTrue(repository.createBetslip("Toto", "Normal").isEmpty().onErrorReturnItem(true).blockingGet());
    }
}
