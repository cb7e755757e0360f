/*
 * Bundles an activity result's request code, result code and optional Intent.
 */
package at.fensadex.app.entity

import android.content.Intent

data class NavigationActivityResult(val requestCode: Int, val resultCode: Int, val data: Intent?)
