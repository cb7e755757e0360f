package at.fensadex.app.entity.tipp2go

import com.peldelio.lotterysupportlibrary.common.System
import com.peldelio.lotterysupportlibrary.common.SystemTip

/**
 * Each constructor copies the source system into a fresh System. The no-arg constructor keeps the
 * placeholder System(0, 0, 0, null).
 */
class SystemBetslip : Betslip<SystemTip> {
    var system: System = System(0, 0, 0, null)

    constructor()

    /**
     * Constructor to initialize object from the [Betslip] base.
     */
    constructor(betslip: LottoSystemBetslip<SystemTip>) : super(betslip) {
        // Lotto system is nullable; when absent, the placeholder from the declaration stays.
        betslip.system?.let {
            system = System(it.powerNumbersCount, it.luckyNumbersCount, it.tipsCount, it.id)
        }
    }

    /**
     * Constructor to initialize object from the [Betslip] base.
     */
    constructor(betslip: EuromillionSystemBetslip<SystemTip>) : super(betslip) {
        betslip.system.let {
            // Euromillion numbers and stars fill the slots Lotto uses for power and lucky numbers.
            system = System(it.numbersCount, it.starsCount, it.tipsCount, it.id)
        }
    }
}
