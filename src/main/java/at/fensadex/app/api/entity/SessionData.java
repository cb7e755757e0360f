/*
 * Holds a session token and cookie with their names, plus view-mode parameter settings.
 */
package at.fensadex.app.api.entity;

public class SessionData
{
    public String sessionToken;
    public String sessionTokenName;
    public String sessionCookie;
    public String sessionCookieName;
    public String viewmodeParameterName;
    public String viewmodeValueApp;
}
