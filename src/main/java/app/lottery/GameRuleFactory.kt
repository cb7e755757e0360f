/*
 * Converts the platform's Lotto and Euromillions init responses, in normal and system variants,
 * into GameRule objects by passing response fields positionally. The fields passed are the game
 * name, the mode, the systems, per-draw prices in cents, the pay-in end and start times, the event
 * draws, a message map and default values. The two private helpers build the message map through
 * MessageLookup, and no builder keeps state.
 */
package app.lottery

import com.peldelio.lotterysupportlibrary.common.GameDefaultValues
import com.peldelio.lotterysupportlibrary.common.GameRule
import com.peldelio.lotterysupportlibrary.common.System
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.AbstractPlatformLotteryInitResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformEuromillionInitResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformEuromillionSystemInitResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformLottoInitResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformLottoSystemInitResponse
import app.session2.MessageLookup

object GameRuleFactory {

  /**
   * Maps Lotto message keys onto the neutral SINGLE_ and MULTIPLE_EVENT_DRAW_MESSAGE keys. A key
   * missing from the response, or null messages, leaves that entry out, so the map may be empty.
   */
  private fun buildLottoMessages(response: AbstractPlatformLotteryInitResponse): Map<String, String> = buildMap {
    MessageLookup.findDescription(response.messages, "TXT_EVENT_DRAW_MESSAGE_LOTTO")?.let {
      put("SINGLE_EVENT_DRAW_MESSAGE", it)
    }
    MessageLookup.findDescription(response.messages, "TXT_MULTIPLE_EVENT_DRAWS_MESSAGE_LOTTO")?.let {
      put("MULTIPLE_EVENT_DRAW_MESSAGE", it)
    }
  }

  /**
   * Same as the Lotto helper, but it reads the Euromillions keys, which lack the _LOTTO suffix.
   */
  private fun buildEuromillionMessages(response: AbstractPlatformLotteryInitResponse): Map<String, String> = buildMap {
    MessageLookup.findDescription(response.messages, "TXT_EVENT_DRAW_MESSAGE")?.let {
      put("SINGLE_EVENT_DRAW_MESSAGE", it)
    }
    MessageLookup.findDescription(response.messages, "TXT_MULTIPLE_EVENT_DRAWS_MESSAGE")?.let {
      put("MULTIPLE_EVENT_DRAW_MESSAGE", it)
    }
  }

  /**
   * Normal Euromillions has no systems and no Lotto-plus prices. Pay-in times come from draws[0],
   * so draws must not be empty, and the event draws come from the joker draws.
   */
  fun createEuromillionRule(response: PlatformEuromillionInitResponse): GameRule = GameRule(
    "EUROMILLIONS",
    "Normal",
    emptyList(),
    response.draws.map { it.priceInCents },
    response.jokerDraws.map { it.priceInCents },
    emptyList(),
    response.draws[0].payinEndTime,
    response.draws[0].payinStartTime,
    response.jokerDraws.map { it.eventDraw },
    buildEuromillionMessages(response),
    GameDefaultValues(response.defaultValues),
    GameDefaultValues(response.aboDefaultValues),
    response.jokerDurations
  )

  /**
   * Unlike the normal rule, subscription defaults may be absent here and then pass through as
   * null.
   */
  fun createEuromillionSystemRule(response: PlatformEuromillionSystemInitResponse): GameRule = GameRule(
    "EUROMILLIONS",
    "System",
    response.euromillionGameSystems.map {
      System(it.numbersCount, it.starsCount, it.tipsCount, it.id)
    },
    response.draws.map { it.priceInCents },
    response.jokerDraws.map { it.priceInCents },
    emptyList(),
    response.draws[0].payinEndTime,
    response.draws[0].payinStartTime,
    response.jokerDraws.map { it.eventDraw },
    buildEuromillionMessages(response),
    GameDefaultValues(response.defaultValues),
    response.aboDefaultValues?.let { GameDefaultValues(it) },
    response.jokerDurations
  )

  /**
   * Lotto fills the Lotto-plus prices, takes its event draws from the main draws and passes no
   * joker durations.
   */
  fun createLottoRule(response: PlatformLottoInitResponse): GameRule = GameRule(
    "LOTTO",
    "Normal",
    emptyList(),
    response.draws.map { it.priceInCents },
    response.jokerDraws.map { it.priceInCents },
    response.lottoPlusDraws.map { it.priceInCents },
    response.draws[0].payinEndTime,
    response.draws[0].payinStartTime,
    response.draws.map { it.eventDraw },
    buildLottoMessages(response),
    GameDefaultValues(response.defaultValues),
    GameDefaultValues(response.aboDefaultValues)
  )

  fun createLottoSystemRule(response: PlatformLottoSystemInitResponse): GameRule = GameRule(
    "LOTTO",
    "System",
    response.lottoGameSystems.map {
      // Power and lucky number counts fill the slots that Euromillions systems use for numbers and
      // stars.
      System(it.powerNumbersCount, it.luckyNumbersCount, it.tipsCount, it.id)
    },
    response.draws.map { it.priceInCents },
    response.jokerDraws.map { it.priceInCents },
    response.lottoPlusDraws.map { it.priceInCents },
    response.draws[0].payinEndTime,
    response.draws[0].payinStartTime,
    response.draws.map { it.eventDraw },
    buildLottoMessages(response),
    GameDefaultValues(response.defaultValues),
    response.aboDefaultValues?.let { GameDefaultValues(it) }
  )
}
