/*
 * Holds optional minimum and maximum version strings, both null until set.
 */
package at.fensadex.app.entity

class AndroidVersions {
    var min: String? = null
    var max: String? = null
}
