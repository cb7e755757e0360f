/*
 * Plain data holder pairing a draw date with a game description.
 */
package at.fensadex.app.api.entity.winqueryservice;

public class Draw
{
    public String drawDate;

    public String gameDescription;
}
