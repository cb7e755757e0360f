/*
 * Builds Android views from a page description, one view per part, and appends them to a container
 * in content order. render() sets up the inflater, context and replacements, then createPartView()
 * picks a layout by part type (text, button, image or placeholder) and fills it in. Parts it
 * cannot handle are skipped. Some parts also reach the PurchaseView: button clicks call showTitle,
 * and certain placeholders go to showFragment or addBannerView.
 */
package at.fensadex.app.util

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import at.fensadex.app.R
import at.fensadex.app.callback2.PurchaseView
import at.fensadex.app.entity.JSONPage
import at.fensadex.app.entity.JSONPagePart
import at.fensadex.app.ui.fragment.BudgetView
import at.fensadex.app.ui.widget.SupportInfoView
import com.squareup.picasso.Picasso

class PageRenderer(private val pageView: PurchaseView) {

    /**
     * Set by render before any part is built; calling createPartView earlier throws because this
     * lateinit is still uninitialized.
     */
    private lateinit var inflater: LayoutInflater
    /**
     * Non-null only while render runs; the placeholder branch dereferences it with !!.
     */
    private var context: Context? = null
    /**
     * Key-to-value pairs substituted into button actions, kept from the latest render call.
     */
    private var replacements: Map<String, String>? = null

    private fun createPartView(group: ViewGroup, part: JSONPagePart): View? {
        // Type strings match case-sensitively; an empty or unknown type returns null, and render
        // adds nothing for that part.
        return when {
            TextUtils.isEmpty(part.type) -> null

            "text".equals(part.type) -> inflater.inflate(R.layout.view_json_page_text, group, false).apply {
                this.findViewById<TextView>(R.id.headline)!!.apply {
                    // A null headline hides the view, and the null text is still assigned.
                    if (part.headline == null) {
                        this.visibility = View.GONE
                    }
                    this.text = part.headline
                }
                this.findViewById<TextView>(R.id.description)!!.apply {
                    // Paragraphs are joined with two line breaks and parsed as HTML, e.g. ["A",
                    // "B"] becomes "A<br/><br/>B".
                    this.text = Html.fromHtml(TextUtils.join("<br/><br/>", part.text))
                }
            }

            "button".equals(part.type) -> (inflater.inflate(R.layout.view_json_part_button, group, false) as Button).apply {
                if ("roundedbutton" == part.style) {
                    this.setBackgroundResource(R.drawable.primary_color_stroke_rounded_rect)
                    this.typeface = Typeface.DEFAULT
                }
                this.text = part.title
                // substitute every replacement key in the action with its value
                var action = part.action
                replacements?.forEach {
                    // Keys are replaced one after another in map order, so "open/{id}" with {id}
                    // -> 42 becomes "open/42"; a value containing a later key gets replaced again.
                    action = action.replace(it.key, it.value)
                }
                this.setOnClickListener { pageView.showTitle(action) }
            }

            "image".equals(part.type) -> (inflater.inflate(R.layout.view_json_part_image, group, false) as ImageView).apply {
                // Picasso loads the URL asynchronously into this view.
                Picasso.get().load(part.imageUrl).into(this)
            }

            "placeholder".equals(part.type) -> {
                var compatView: View? = null

                // Placeholder ids compare ignoring case; an id matching none leaves compatView
                // null, so nothing is added.
                if (part.id.equals("spielbudget", true)) {
                    compatView = BudgetView(context!!)
                    // The same view is also returned and added to the container by render.
                    pageView.showFragment(compatView)
                }
                if (part.id.equals("googleanalytics", true)) {
                    compatView = inflater.inflate(R.layout.view_json_part_googleanayltics, group, false).apply {
                        // The inflated root is cast to FrameLayout, so that layout must have a
                        // FrameLayout root.
                        pageView.addBannerView(this as FrameLayout)
                    }
                }
                if (part.id.equals("supportinfo", true)) {
                    compatView = SupportInfoView(context!!)
                }

                compatView
            }

            else -> null
        }
    }

    fun render(container: ViewGroup, page: JSONPage, replacements: Map<String, String>?) {
        context = container.context
        inflater = LayoutInflater.from(container.context)
        this.replacements = replacements

        // A null content list renders nothing.
        page.content?.forEach { part ->
            createPartView(container, part)?.apply { container.addView(this) }
        }

        // Clears the context after all parts are built; the inflater stays set.
        context = null
    }
}
