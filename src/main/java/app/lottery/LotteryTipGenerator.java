/*
 * Builds random lottery tips by drawing numbers without replacement from ranges of 1 to 50, 1 to
 * 12 or 1 to 45 with SecureRandom, then sorting them in the tip objects. Single-tip builders feed
 * the list builders, which repeat them until enough tips are collected, optionally skipping tips
 * equal to ones already in a given list.
 */
package app.lottery;

import com.peldelio.lotterysupportlibrary.common.EuroNormalTip;
import com.peldelio.lotterysupportlibrary.common.LottoNormalTip;
import com.peldelio.lotterysupportlibrary.common.SystemTip;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class LotteryTipGenerator {

    /**
     * Both bounds are inclusive, so range(1, 12) holds the 12 values 1 through 12, and min greater
     * than max gives an empty list.
     */
    public static List<Integer> range(int min, int max) {
        List<Integer> range = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            range.add(i);
        }

        return range;
    }

    /**
     * The section counts from the system choose how many main numbers come from 1 to 50 and how
     * many stars from 1 to 12; each count must not exceed its pool size.
     */
    public static SystemTip createSystemTip(com.peldelio.lotterysupportlibrary.common.System system) {

        List<Integer> tips = range(1, 50);
        List<Integer> stars = range(1, 12);

        List<Integer> resultTips = pickRandomNumbers(tips, system.getFirstSectionsNumbersCount());
        List<Integer> resultStars = pickRandomNumbers(stars, system.getSecondSectionsNumbersCount());

        SystemTip tip = new SystemTip(resultTips, resultStars);
        tip.sort();
        return tip;
    }

    public static EuroNormalTip createEuroTip() {

        List<Integer> tips = new ArrayList<>();
        for (int i = 1; i <= 50; i++) {
            tips.add(i);
        }

        List<Integer> stars = new ArrayList<>();
        for (int j = 1; j <= 12; j++) {
            stars.add(j);
        }

        SecureRandom rand = new SecureRandom();

        // Removing each drawn entry from the pool keeps the 5 main numbers distinct, and the same
        // holds for the 2 stars drawn below.
        List<Integer> resultTips = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            int idx = rand.nextInt(tips.size());
            resultTips.add(tips.get(idx));
            tips.remove(idx);
        }

        List<Integer> resultStars = new ArrayList<>();
        for (int j = 0; j < 2; j++) {
            int idx = rand.nextInt(stars.size());
            resultStars.add(stars.get(idx));
            stars.remove(idx);
        }

        EuroNormalTip tip = new EuroNormalTip(new ArrayList<>(), new ArrayList<>());
        tip.setTips(resultTips);
        tip.setStars(resultStars);
        tip.sort();

        return tip;
    }

    /**
     * The plus numbers come from 1 to 45 with the main picks removed, so the two sections never
     * share a number; for counts 7 and 2, the plus draw uses the 38 numbers left. A zero count
     * skips building that pool and yields an empty section.
     */
    public static SystemTip createDistinctSystemTip(com.peldelio.lotterysupportlibrary.common.System system) {

        List<Integer> list = new ArrayList<>();

        List<Integer> tips = system.getFirstSectionsNumbersCount() != 0 ? range(1, 45) : list;
        List<Integer> resultTips = pickRandomNumbers(tips, system.getFirstSectionsNumbersCount());

        List<Integer> plusTips = new ArrayList<>();
        if (system.getSecondSectionsNumbersCount() != 0) {
            plusTips = range(1, 45);
            plusTips.removeAll(resultTips);
        }
        List<Integer> resultPlusTips = pickRandomNumbers(plusTips, system.getSecondSectionsNumbersCount());

        SystemTip tip = new SystemTip(resultTips, resultPlusTips);
        tip.sort();
        return tip;
    }

    public static LottoNormalTip createLottoTip() {

        List<Integer> tips = new ArrayList<>();
        // Fills the pool with 1 through 45, from which 6 distinct numbers are drawn.
        for (int i = 1; i < 46; i++) {
            tips.add(i);
        }

        SecureRandom rand = new SecureRandom();

        List<Integer> resultTips = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            int idx = rand.nextInt(tips.size());
            resultTips.add(tips.get(idx));
            tips.remove(idx);
        }

        LottoNormalTip tip = new LottoNormalTip(resultTips);
        tip.sort();
        return tip;
    }

    /**
     * Removes each picked entry from the passed list, so the caller's list shrinks by numbersCount
     * and must hold at least that many entries. For [3, 9] and a count of 2, a random index picks
     * 9, then the single remaining entry 3 is taken at index 0, giving [9, 3].
     */
    public static List<Integer> pickRandomNumbers(List<Integer> list, int numbersCount) {

        List<Integer> resultList = new ArrayList<>();
        // A count of 0 or an empty list returns an empty result without touching the list.
        if (numbersCount != 0 && list.size() != 0) {
            SecureRandom rand = new SecureRandom();
            for (int i = 0; i < numbersCount; i++) {
                int idx = list.size() == 1 ? 0 : rand.nextInt(list.size());
                resultList.add(list.get(idx));
                list.remove(idx);
            }
        }

        return resultList;
    }

    public static List<EuroNormalTip> createEuroTips(int count) {
        return createUniqueEuroTips(count, null);
    }

    /**
     * Only the given list is checked for equal tips; new tips are not compared with each other, so
     * the result can repeat a tip. A null list accepts every tip.
     */
    public static List<EuroNormalTip> createUniqueEuroTips(int count, List<EuroNormalTip> list) {

        List<EuroNormalTip> resultList = new ArrayList<>();
        // The loop stops only when exactly count tips have been gathered.
        while (resultList.size() != count) {

            EuroNormalTip tipEuro = createEuroTip();

            boolean isUnique = true;
            if (list != null) {
                for (EuroNormalTip tip : list) {
                    if (tip.equals(tipEuro)) {
                        isUnique = false;
                    }
                }
            }

            if (isUnique) {
                resultList.add(tipEuro);
            }
        }

        return resultList;
    }

    public static List<LottoNormalTip> createLottoTips(int count) {
        return createUniqueLottoTips(count, null);
    }

    /**
     * Same loop as createUniqueEuroTips: Lotto tips are compared only with the given list, and a
     * null list accepts every tip.
     */
    public static List<LottoNormalTip> createUniqueLottoTips(int count, List<LottoNormalTip> list) {

        List<LottoNormalTip> resultList = new ArrayList<>();
        while (resultList.size() != count) {

            LottoNormalTip tip = createLottoTip();

            boolean isUnique = true;
            if (list != null) {
                for (LottoNormalTip tipGenerated : list) {
                    if (tipGenerated.equals(tip)) {
                        isUnique = false;
                    }
                }
            }

            if (isUnique) {
                resultList.add(tip);
            }
        }

        return resultList;
    }

}
