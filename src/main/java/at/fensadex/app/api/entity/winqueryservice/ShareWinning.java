/*
 * Plain holder for share counts, a description, a prize and the prize for all shares.
 */
package at.fensadex.app.api.entity.winqueryservice;

public class ShareWinning
{
    public int numberOfAllShares;

    public int numberOfShares;

    public String shareDescription;

    public int prize;

    public int prizeAllShares;
}
