/*
 * Holds an optional maintenance block and promotions keyed by string.
 */
package at.fensadex.app.entity

class FirebaseAppConfig {
    var maintenance: FirebaseMaintenanceConfig? = null
    var promotions: Map<String, Promotion>? = null
}
