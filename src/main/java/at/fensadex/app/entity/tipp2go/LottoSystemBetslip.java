/*
 * Extends Betslip with the LottoGameSystem in use. BetslipBuilder never produces this subtype, so
 * setSystem must supply it.
 */
package at.fensadex.app.entity.tipp2go;

import com.peldelio.lotterysupportlibrary.common.Tip;
import com.peldelio.lotterysupportlibrary.platformservice.entities.LottoGameSystem;

public class LottoSystemBetslip<T extends Tip> extends Betslip<T> {

    protected LottoGameSystem system;

    public LottoGameSystem getSystem() {
        return system;
    }

    public void setSystem(LottoGameSystem system) {
        this.system = system;
    }
}
