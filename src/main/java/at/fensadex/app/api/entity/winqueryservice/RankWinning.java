/*
 * Plain holder for a rank's winnings count, description, prize and cash flag.
 */
package at.fensadex.app.api.entity.winqueryservice;

public class RankWinning
{
    public long winningsCount;

    public String rankDescription;

    public int prize;

    public boolean isCashPrize;
}
