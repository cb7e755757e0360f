/*
 * Placeholder Tip that passes "NONE" to Tip and holds no content: clear and sort do nothing,
 * isEmpty is false, and equals is always false.
 */
package at.fensadex.app.entity.tipp2go

import com.peldelio.lotterysupportlibrary.common.Tip

class NoTip : Tip("NONE") {

    override fun clear() {

    }

    override fun equals(tip: Tip): Boolean {
        // Returns false even when given this same instance.
        return false
    }

    override val isEmpty: Boolean
        get() = false

    override fun sort() {

    }
}
