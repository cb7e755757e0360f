/*
 * Shows a swipeable set of banners, one inflated page per banner with a Picasso-loaded image and
 * an optional coloured caption. setBanners swaps in a new list, and because getItemPosition
 * returns POSITION_NONE the pager rebuilds every page. Each page is tagged with its 1-based
 * position. A tap reports the product, that tag and the promotion flag to the optional listener.
 * It then opens the banner's call-to-action URL, with the installation id added by
 * CampaignLinkBuilder, through a view intent.
 */
package at.fensadex.app.adapter

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import at.fensadex.app.R
import at.fensadex.app.entity.bannerservice.Banner
import at.fensadex.app.listener.SelectionListener
import at.fensadex.app.util.InstallationId
import at.fensadex.app.betslip.CampaignLinkBuilder
import com.squareup.picasso.Picasso

class BannerPagerAdapter(private val listener: SelectionListener? = null) : PagerAdapter() {

    private var banners: List<Banner> = listOf()

    fun setBanners(mBanners: List<Banner>) {
        banners = mBanners
        notifyDataSetChanged()
    }

    /**
     * The cast of view.tag to String relies on instantiateItem having set the tag, and a missing
     * product is reported as an empty string. No intent is started when callToActionUrl is null or
     * empty, so a banner without a URL only notifies the listener.
     */
    private fun onBannerClick(banner: Banner, view: View) {
        listener?.let {
            it.onSelectionChanged(banner.product ?: "", view.tag as String, banner.isPromotion())
        }

        if (!TextUtils.isEmpty(banner.callToActionUrl)) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(
                    CampaignLinkBuilder.buildCampaignUrl(banner.callToActionUrl,
                            InstallationId.getInstallationId(view.context)))
            view.context.startActivity(intent)
        }
    }

    override fun getCount(): Int = banners.size

    /**
     * The object returned by instantiateItem is the inflated page view itself, so an identity
     * comparison matches a page to its object.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val view = LayoutInflater.from(context).inflate(R.layout.view_banner, container, false)
        val imageView = view.findViewById<View>(R.id.image) as ImageView
        val bannerText = view.findViewById<View>(R.id.caption) as TextView
        val banner = banners[position]

        // fit() waits until the ImageView has been measured and scales the image to its bounds,
        // and centerCrop fills those bounds, cutting off overflow.
        Picasso.get()
                .load(banner.image.imageUrl)
                .noFade()
                .fit()
                .centerCrop()
                .into(imageView)

        // The caption's colours come straight from the banner's hex values. Without bannerText the
        // caption is removed from the layout rather than left as empty space.
        if (banner.bannerText != null) {
            bannerText.visibility = View.VISIBLE
            bannerText.text = banner.bannerText.text
            bannerText.setBackgroundColor(banner.bannerText.backgroundColor.hex)
            bannerText.setTextColor(banner.bannerText.color.hex)
        } else {
            bannerText.visibility = View.GONE
        }

        // The tag holds the 1-based position that is later reported on click, so the first banner
        // (position 0) reports "1".
        view.tag = "${position + 1}"
        container.addView(view)
        view.setOnClickListener { onBannerClick(banner, it) }

        return view
    }

    override fun getItemPosition(`object`: Any): Int {
        // always recreate the pages after the banners have changed
        return PagerAdapter.POSITION_NONE
    }
}
