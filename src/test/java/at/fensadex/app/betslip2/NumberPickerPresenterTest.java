/*
 * Checks the tip presenters that the picker screens receive from the app component. Each test
 * injects a screen, takes its presenter and gives it a freshly created stored betslip through
 * onNewBetslip. Picks go through deselectNumber, which the assertions show adds a number, and
 * selectNumber, which removes one; each call passes that section's range. The tests read the
 * numbers kept, completeness and getMissingSectionIndex. clearSelection then fills a random tip
 * into the betslip, and storedTipCount reads the betslip back from the store to show the tip was
 * persisted.
 */
package at.fensadex.app.betslip2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.jalnotor.lotto.LottoJalnoTorPresenter;
import at.fensadex.app.FensadexApp;
import at.fensadex.app.entity.JalnoTorData;
import at.fensadex.app.entity.tipp2go.Betslip;
import at.fensadex.app.ui.activity.betslip.EuroNormalJalnoTorActivity;
import at.fensadex.app.ui.activity.betslip.LottoNormalJalnoTorActivity;
import at.fensadex.app.ui.activity.betslip.LottoSystemJalnoTorActitvity;
import com.peldelio.lotterysupportlibrary.common.EuroNormalTip;
import com.peldelio.lotterysupportlibrary.common.LottoNormalTip;
import com.peldelio.lotterysupportlibrary.common.System;
import com.peldelio.lotterysupportlibrary.common.SystemTip;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The tip pickers as the picker screens get them from the component, on a betslip the
 * BetslipService stores: section caps, completeness, and the random fill that lands in the store.
 */
@RunWith(RobolectricTestRunner.class)
public class NumberPickerPresenterTest {

    /** A new stored betslip of the game, set on the presenter with a blank current tip. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <P extends BaseTipPresenter> P onNewBetslip(P presenter, String game, String type) {
        // blockingFirst waits for the created betslip, so the presenter holds one with an id that
        // storedTipCount can look up.
        presenter.setBetslip((Betslip) presenter.getBetslipModel().createBetslip(game, type).blockingFirst());
        // createTip gives an empty tip of the presenter's own type, which the picks below then
        // fill.
        presenter.setCurrentTip(presenter.createTip());
        return presenter;
    }

    private static int storedTipCount(BaseTipPresenter<?, ?> presenter) {
        // Reads the betslip again by id from the model rather than the presenter's copy, so the
        // count is what was saved.
        return presenter.getBetslipModel().getBetslip(presenter.getBetslip().getId()).blockingFirst().getTips().size();
    }

    @Test
    public void lottoNormalTipTakesSixNumbersAndRandomFillStoresADistinctTip() {
        LottoNormalJalnoTorActivity screen = new LottoNormalJalnoTorActivity();
        FensadexApp.component.inject(screen);
        LottoNormalTipPresenter presenter = onNewBetslip(screen.getPresenter(), "Lotto", "Normal");
        int numbers = JalnoTorData.getLOTTO_POWER_NUMBER();

        // Seven picks in mixed order: the first six (9, 3, 7, 1, 5, 2) are kept sorted, and 8 is
        // refused once six are held.
        for (int n : new int[] {9, 3, 7, 1, 5, 2, 8}) presenter.deselectNumber(n, numbers);
        assertEquals(Arrays.asList(1, 2, 3, 5, 7, 9), presenter.getCurrentTip().getTips());
        assertTrue(presenter.isTipComplete());
        // Taking one of the six back out makes the tip incomplete again.
        presenter.selectNumber(3, numbers);
        assertFalse(presenter.isTipComplete());

        // On slot 0 this fills a random tip and saves it as tip 0; after setTipIndex(1), the
        // second call adds tip 1.
        presenter.clearSelection();
        presenter.setTipIndex(1);
        presenter.clearSelection();
        LottoNormalTip first = presenter.getBetslip().getTips().get(0);
        LottoNormalTip second = presenter.getBetslip().getTips().get(1);
        assertEquals(6, first.getTips().size());
        assertEquals(6, second.getTips().size());
        // Two random fills in a row differ, and the store holds both.
        assertFalse(first.equals(second));
        assertEquals(2, storedTipCount(presenter));

        // Saving an incomplete tip over a slot drops the slot.
        presenter.getCurrentTip().getTips().remove(0);
        // The current slot is 1 after setTipIndex, so the store goes from two tips to one.
        presenter.saveTipToBetslip();
        assertEquals(1, storedTipCount(presenter));
    }

    @Test
    public void euroTipCapsNumbersAndStarsAndNamesTheMissingSection() {
        EuroNormalJalnoTorActivity screen = new EuroNormalJalnoTorActivity();
        FensadexApp.component.inject(screen);
        EuromillionJalnoTorPresenter presenter = onNewBetslip(screen.getPresenter(), "EuroMillionen", "Normal");
        int numbers = JalnoTorData.getEURO_POWER_NUMBER();
        int stars = JalnoTorData.getEURO_STAR_NUMBER();

        // Picks 10 down to 4: the first five (10, 9, 8, 7, 6) are kept, the rest are refused, and
        // the list comes out sorted as 6 to 10.
        for (int n = 10; n >= 4; n--) presenter.deselectNumber(n, numbers);
        assertEquals(Arrays.asList(6, 7, 8, 9, 10), presenter.getCurrentTip().getTips());
        // With the numbers full and no stars, index 2 is reported. Once both sections are full it
        // is -1, and removing a number later makes it 0.
        assertEquals(2, presenter.getMissingSectionIndex());
        // Star picks 1, 2 and 3: the cap of two keeps 1 and 2 and refuses 3.
        for (int s = 1; s <= 3; s++) presenter.deselectNumber(s, stars);
        assertEquals(Arrays.asList(1, 2), presenter.getCurrentTip().getStars());
        assertTrue(presenter.isTipComplete());
        assertEquals(-1, presenter.getMissingSectionIndex());
        presenter.selectNumber(8, numbers);
        assertEquals(0, presenter.getMissingSectionIndex());

        presenter.clearSelection();
        EuroNormalTip random = presenter.getBetslip().getTips().get(0);
        assertEquals(5, random.getTips().size());
        assertEquals(2, random.getStars().size());
        assertEquals(1, storedTipCount(presenter));
    }

    @Test
    public void lottoSystemTipFollowsTheSystemsSectionCounts() {
        LottoSystemJalnoTorActitvity screen = new LottoSystemJalnoTorActitvity();
        FensadexApp.component.inject(screen);
        LottoJalnoTorPresenter presenter = onNewBetslip(screen.getPresenter(), "Lotto", "System");
        // The system sets the counts the sections follow; the assertions show two numbers in the
        // first section and three in the second.
        presenter.setSystem(new System(2, 3, 1, "2-3"));
        int power = JalnoTorData.getLOTTO_POWER_NUMBER();
        int lucky = JalnoTorData.getLOTTO_LUCKY_NUMBER();

        // Picks 1 to 3 go to the first section, capped at two; picks 20 to 23 go to the second,
        // capped at three.
        for (int n = 1; n <= 3; n++) presenter.deselectNumber(n, power);
        for (int n = 20; n <= 23; n++) presenter.deselectNumber(n, lucky);
        SystemTip tip = presenter.getCurrentTip();
        assertEquals(Arrays.asList(1, 2), tip.getFirstSectionsNumbers());
        assertEquals(Arrays.asList(20, 21, 22), tip.getSecondSectionsNumbers());
        assertTrue(presenter.isTipComplete());
        // Taking 21 out leaves the second section short, which is reported as index 2.
        presenter.selectNumber(21, lucky);
        assertEquals(2, presenter.getMissingSectionIndex());

        // The random fill follows the system's counts as well, giving two and three numbers.
        presenter.clearSelection();
        SystemTip random = presenter.getBetslip().getTips().get(0);
        assertEquals(2, random.getFirstSectionsNumbers().size());
        assertEquals(3, random.getSecondSectionsNumbers().size());
        assertEquals(1, storedTipCount(presenter));
    }
}
