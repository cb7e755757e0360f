/*
 * A Betslip that also carries the EuromillionGameSystem it uses. BetslipBuilder creates only plain
 * Betslip, so this field is set through setSystem.
 */
package at.fensadex.app.entity.tipp2go;

import com.peldelio.lotterysupportlibrary.common.Tip;
import com.peldelio.lotterysupportlibrary.platformservice.entities.EuromillionGameSystem;

public class EuromillionSystemBetslip<T extends Tip> extends Betslip<T> {

    protected EuromillionGameSystem system;

    public EuromillionGameSystem getSystem() {
        return system;
    }

    public void setSystem(EuromillionGameSystem system) {
        this.system = system;
    }
}
