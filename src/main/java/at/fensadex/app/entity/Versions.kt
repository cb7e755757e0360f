/*
 * Holds per-platform version info; both fields stay null until assigned.
 */
package at.fensadex.app.entity

class Versions {
    var android: AndroidVersions? = null
    var iOS: IOSVersions? = null
}
