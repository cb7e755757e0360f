/*
 * Computes a ticket total by summing the first drawCount per-draw prices, multiplied by the line
 * or joker fee. It returns null when the draw has closed or any price list is too short.
 */
package app.lottery

import org.joda.time.DateTime

object PriceCalculator {
  fun calculateTotal(
    lineFee: Int,
    jokerFee: Int,
    jokersCount: Int,
    isAlternateJoker: Boolean,
    drawCount: Int,
    mainGamePrices: List<Int>,
    jokerPrices: List<Int>,
    lottoPlusPrices: List<Int>,
    drawClosingDate: DateTime,
    alternateJokerSelected: Boolean
  ): Long? {
    if (drawClosingDate.isBeforeNow()) {
      return null
    }

    var lineCost = 0L
    var drawsCived = 0
    // With drawCount 2, prices [150, 150, 150] and lineFee 3, the total is 900 and the third price
    // is skipped; a one-price list returns null.
    mainGamePrices.forEach { price ->
      if (drawsCived < drawCount) {
        lineCost += price * lineFee
        drawsCived++
      }
    }

    if (drawsCived != drawCount) {
      return null
    }

    if (isAlternateJoker) {
      var drawsCived = 0
      lottoPlusPrices.forEach { price ->
        if (drawsCived < drawCount) {
          lineCost += price * lineFee
          drawsCived++
        }
      }

      if (drawsCived != drawCount) {
        return null
      }
    }

    // When alternateJokerSelected is true, one joker is charged per draw and jokersCount is
    // ignored.
    val (usedJokersCount, usedJokerList) = if (alternateJokerSelected) Pair(drawCount, jokerPrices) else Pair(jokersCount, jokerPrices)
    var drawsCivedJoker = 0
    usedJokerList.forEach { price ->
      if (drawsCivedJoker < usedJokersCount) {
        lineCost += price * jokerFee
        drawsCivedJoker++
      }
    }

    if (drawsCivedJoker != usedJokersCount) {
      return null
    }

    return lineCost
  }
}
