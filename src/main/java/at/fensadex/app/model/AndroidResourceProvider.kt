/*
 * Resolves drawable ids and strings through the Android Context for the StringResolver interface,
 * turning a failed drawable lookup into null and choosing plural text by count.
 */
package at.fensadex.app.model

import android.content.Context
import at.fensadex.app.model2.StringResolver

class AndroidResourceProvider(private val context: Context) : StringResolver {

    override fun getResourceId(iconKey: String): Int? {
        val resourceId = context.resources
                .getIdentifier(iconKey, "drawable", context.packageName)

        // getIdentifier returns 0 when no drawable has that name, so an unknown key gives null
        // rather than an invalid id.
        return if (resourceId > 0) resourceId else null
    }

    override fun formatString(quantityStringId: Int, defaultStringId: Int, count: Int): String {
        // A count of zero has its own string instead of a plural form
        return if (count == 0) {
            context.getString(defaultStringId)
        } else {
            // The count goes in twice: once to pick the plural form and once as the format
            // argument, so 3 with "%d items" gives "3 items".
            context.resources
                    .getQuantityString(quantityStringId, count, count)
        }
    }

    override fun getString(stringId: Int): String {
        return context.getString(stringId)
    }

}
