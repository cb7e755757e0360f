/*
 * Plain data holder for one draw's winnings: game, draw time, payout expiry flag and end time,
 * prize type, and a DetailWinning.
 */
package at.fensadex.app.api.entity.winqueryservice;

import com.peldelio.lotterysupportlibrary.platformservice.entities.DetailWinning;

public class DrawWinnings
{
    public String gameName;

    public String drawTime;

    public boolean isPayoutExpired;

    public String payoutEndTime;

    public String typeOfPrice;

    public DetailWinning detailWinning;
}
