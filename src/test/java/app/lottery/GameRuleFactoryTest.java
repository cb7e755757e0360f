/*
 * Each test wraps a body in an object keyed by the response type name, reads it as RestResponse,
 * and checks what GameRuleFactory takes from it. That covers prices, event draws, the closing
 * date, event messages, defaults, abo options and systems. In the lotto price, two tips over draws
 * of 120 and 150 give 540, LottoPlus adds 2 × 100, and one joker adds 2 × 150, for 1040 in total.
 */
package app.lottery;

import static org.junit.Assert.assertEquals;

import app.lottery.json.module.JodaTimeModule;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.ExtensionsKt;
import com.peldelio.lotterysupportlibrary.common.AboOption;
import com.peldelio.lotterysupportlibrary.common.GameRule;
import com.peldelio.lotterysupportlibrary.common.System;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformLottoInitResponse;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformLottoSystemInitResponse;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.RestResponse;

import java.util.Arrays;
import java.util.Collections;

import org.joda.time.DateTime;
import org.junit.Test;

/** Rules built from the platform's init responses, read from their JSON as the app reads them. */
public class GameRuleFactoryTest {

    /**
     * Two draws priced 120 and 150, the second an event draw. The closing times lie far ahead, so
     * the draws stay open and the rule can price them. The joker and LottoPlus lists also have one
     * price per draw. Only the Lotto-specific event message key should reach the rule.
     */
    private static final String BODY = "\"Draws\": ["
            + "{\"eventDraw\": false, \"price\": 120, \"openingTime\": \"2026-12-10T08:00:00.000+01:00\","
            + " \"closingTime\": \"2099-12-16T18:30:00.000+01:00\", \"number\": 50},"
            + "{\"eventDraw\": true, \"price\": 150, \"openingTime\": \"2026-12-16T19:00:00.000+01:00\","
            + " \"closingTime\": \"2099-12-20T18:00:00.000+01:00\", \"number\": 51}],"
            + "\"JokerDraws\": [{\"price\": 150}, {\"price\": 150}],"
            + "\"LottoPlusDraws\": [{\"price\": 50}, {\"price\": 50}],"
            + "\"DefaultValues\": {\"drawsCount\": 1, \"maxDrawsCount\": 2, \"maxTipsCount\": 12, \"jokersCount\": 1,"
            + " \"playLottoPlus\": true, \"tipsCountOptions\": [1, 2, 6]},"
            + "\"Messages\": {\"InfoMessages\": {\"Message\": ["
            + "{\"key\": \"TXT_EVENT_DRAW_MESSAGE_LOTTO\", \"description\": \"Bonus draw\"},"
            + "{\"key\": \"TXT_EVENT_DRAW_MESSAGE\", \"description\": \"not for Lotto\"}]}}";

    /**
     * Registers the Kotlin and Joda modules and ignores unknown keys. The wrapper key names the
     * type that RestResponse.class reading is expected to produce.
     */
    private static <T> T read(String type, String body) throws Exception {
        ObjectMapper mapper = ExtensionsKt.registerKotlinModule(new ObjectMapper());
        mapper.registerModule(new JodaTimeModule());
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        @SuppressWarnings("unchecked")
        T response = (T) mapper.readValue("{\"" + type + "\": {" + body + "}}", RestResponse.class);
        return response;
    }

    @Test
    public void lottoRuleFromInitResponse() throws Exception {
        PlatformLottoInitResponse response = read("PlatformLottoInitResponse", BODY
                + ", \"AboDefaultValues\": {\"drawsCount\": 1, \"AboOptions\": [{\"jackpotAboId\": 3, \"jackpotAboText\": \"ab 3 Mio\"}]}");
        // GameRuleFactory is a Kotlin object, reached from Java through INSTANCE.
        GameRule rule = GameRuleFactory.INSTANCE.createLottoRule(response);

        assertEquals("LOTTO", rule.getGame());
        assertEquals("Normal", rule.getSubGame());
        assertEquals(Arrays.asList(120, 150), rule.getGamePrices());
        assertEquals(Arrays.asList(false, true), rule.getEventDraws());
        // Compared by millis, because DateTime equality also checks the zone, which the parsed
        // value may not share.
        assertEquals(new DateTime("2099-12-16T18:30:00.000+01:00").getMillis(), rule.getCurrentDrawClosingDate().getMillis());
        // The Lotto key is stored under SINGLE_EVENT_DRAW_MESSAGE, and the generic key is left
        // out.
        assertEquals(Collections.singletonMap("SINGLE_EVENT_DRAW_MESSAGE", "Bonus draw"), rule.getEventDrawMessages());
        assertEquals(12, rule.getDefaultValues().getMaxTipsCount());
        assertEquals(Arrays.asList(1, 2, 6), rule.getDefaultValues().getTipsCountOptions());
        assertEquals(Collections.singletonList(new AboOption(3, "ab 3 Mio")), rule.getAboDefaultValues().getAboOptions());
        // Two tips over both draws with LottoPlus and one joker.
        assertEquals(Long.valueOf(2 * (120 + 150) + 2 * (50 + 50) + 2 * 150), rule.price(2, 1, 2, true, false));
    }

    @Test
    public void lottoSystemRuleTakesItsSystemsAndMayLackAboDefaults() throws Exception {
        // The same body plus a Systems list and no AboDefaultValues key, so the rule must cope
        // with missing abo defaults.
        PlatformLottoSystemInitResponse response = read("PlatformLottoSystemInitResponse", BODY
                + ", \"Systems\": [{\"powerNumbersCount\": 7, \"luckyNumbersCount\": 1, \"tipsCount\": 7, \"id\": \"7+1\"}]");
        GameRule rule = GameRuleFactory.INSTANCE.createLottoSystemRule(response);

        assertEquals("System", rule.getSubGame());
        // System here is the library's game system type through the explicit import, not
        // java.lang.System.
        assertEquals(Collections.singletonList(new System(7, 1, 7, "7+1")), rule.getSystems());
        assertEquals(null, rule.getAboDefaultValues());
    }
}
