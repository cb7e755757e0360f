/*
 * Immutable update settings: store-link and forced flags, plus an optional download URL and text
 * resource.
 */
package at.fensadex.app.entity

data class AppUpdateOptions(
    val linkToStore: Boolean,
    val forcedAppUpdate: Boolean,
    val apkDownloadUrl: String? = null,
    val infoTextStringResId: Int? = null
)
