/*
 * Three nullable name/value string pairs for the view-mode parameter, session token and session
 * cookie, with data-class value equality.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

data class SessionData(val viewmodeParameterName: String?,
                       val sessionToken: String?,
                       val sessionTokenName: String?,
                       val viewmodeValueApp: String?,
                       val sessionCookie: String?,
                       val sessionCookieName: String?)
