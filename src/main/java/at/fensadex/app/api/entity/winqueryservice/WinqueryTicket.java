/*
 * Plain holder for a ticket id, a version, and lists of draws and winnings.
 */
package at.fensadex.app.api.entity.winqueryservice;

import java.util.List;

public class WinqueryTicket
{
    public String ticketId;

    public List<Draw> draws;

    public String version;

    public List<Winnings> winnings;
}
