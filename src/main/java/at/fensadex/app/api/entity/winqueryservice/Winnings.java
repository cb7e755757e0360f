/*
 * Plain holder pairing a total prize with its DrawWinnings.
 */
package at.fensadex.app.api.entity.winqueryservice;

public class Winnings
{
    public int totalPrize;

    public DrawWinnings drawWinnings;
}
