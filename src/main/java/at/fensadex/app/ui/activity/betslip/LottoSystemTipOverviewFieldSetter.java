/*
 * Stores a LottoSystemRuleLoader in the overview activity's presenter field directly, with no null
 * check or other logic.
 */
package at.fensadex.app.ui.activity.betslip;

import at.fensadex.app.betslip2.LottoSystemRuleLoader;

public final class LottoSystemTipOverviewFieldSetter
{
    public static void setValue(LottoSystemTipOverviewActivity instance, LottoSystemRuleLoader value)
    {
        instance.presenter = value;
    }
}
