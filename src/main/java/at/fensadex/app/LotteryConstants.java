/*
 * Shared Joda-Time formatters and two lookup tables keyed by game name, filled in a static block.
 * All four patterns print day and month as two digits separated by dots. The weekday patterns lead
 * with the short day name, and weekdayShortFormat drops the year and ends with a dot.
 */
package at.fensadex.app;

import java.util.HashMap;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class LotteryConstants{
    public static final DateTimeFormatter weekdayDateFormat = DateTimeFormat.forPattern("E dd.MM.yyyy");

    public static final DateTimeFormatter weekdayTimeFormat = DateTimeFormat.forPattern("E dd.MM.yyyy HH:mm");

    public static final DateTimeFormatter dateFormat = DateTimeFormat.forPattern("dd.MM.yyyy");

    public static final DateTimeFormatter weekdayShortFormat = DateTimeFormat.forPattern("EEE dd.MM.");
    /**
     * Maps game name to a numeric id; the ids run from 1 to 13 in insertion order.
     */
    public static final HashMap<String, Integer> gameIdByName = new HashMap<>();

    /**
     * Maps game name to a code string. The key sets differ: two names in gameIdByName have no code
     * here, and one key here has no id. The same name can therefore give a value from one map and
     * null from the other.
     */
    public static final HashMap<String, String> gameCodeByName = new HashMap<>();


    static {
        gameIdByName.put("Lotto", 1);
        gameIdByName.put("LottoPlus", 2);
        gameIdByName.put("EuroMillionen", 3);
        gameIdByName.put("\u00d6sterreichBonus", 4);
        gameIdByName.put("TopTipp", 5);
        gameIdByName.put("Joker", 6);
        gameIdByName.put("Toto", 7);
        gameIdByName.put("Rubbellos", 8);
        gameIdByName.put("Brieflos", 9);
        gameIdByName.put("Bingo", 10);
        gameIdByName.put("Zahlenlotto", 11);
        gameIdByName.put("LuckyDay", 12);
        gameIdByName.put("Klassenlotterie", 13);

        gameCodeByName.put("Lotto", "LOTTO");
        gameCodeByName.put("LottoPlus", "LOTTOPLUS");
        gameCodeByName.put("EuroMillionen", "EUROMILLIONS");
        gameCodeByName.put("Toto", "TOTO");
        gameCodeByName.put("TopTipp", "TOPTIPP");
        gameCodeByName.put("Joker", "JOKER");
        gameCodeByName.put("Rubbellos", "SCRATCHOFFTICKET");
        gameCodeByName.put("Brieflos", "BREAKOPENTICKET");
        gameCodeByName.put("Bingo", "BINGO");
        gameCodeByName.put("Zahlenlotto", "DIGITLOTTO");
        gameCodeByName.put("ToiToiToi", "NUMBERLOTTERY");
        gameCodeByName.put("Klassenlotterie", "CLASSLOTTERY");
    }
}
