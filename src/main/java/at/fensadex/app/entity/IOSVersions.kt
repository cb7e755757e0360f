/*
 * Holds optional min and max version strings, both null until set.
 */
package at.fensadex.app.entity

class IOSVersions {
    var min: String? = null
    var max: String? = null
}
