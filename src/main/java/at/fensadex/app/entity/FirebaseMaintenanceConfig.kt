/*
 * Maintenance settings; the flag starts true and dates stay raw strings.
 */
package at.fensadex.app.entity

class FirebaseMaintenanceConfig {
    var maintenance = true
    var description: String? = null
    var title: String? = null
    var startDate: String? = null
    var endDate: String? = null
}
