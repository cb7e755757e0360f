/*
 * Data binding adapters push view-model values into Android views. Pager and recycler adapters are
 * created the first time a view is bound and then reused, so later binds only hand them new items.
 * Picasso loads remote images, and layouts for game draws and bingo grids are inflated into their
 * container views. Numbers, flags and resource ids are mapped onto view properties. The adapters
 * are top-level functions with no state of their own, so anything kept between binds lives on the
 * view.
 */
@file:JvmName("BindingAdaptersKt")

package at.fensadex.app.util

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.gridlayout.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import at.fensadex.app.R
import at.fensadex.app.adapter.BannerPagerAdapter
import at.fensadex.app.adapter.ItemListAdapter
import at.fensadex.app.adapter.TicketPagerAdapter
import at.fensadex.app.drawable.FrameAnimationDrawable
import at.fensadex.app.entity.TipNumber
import at.fensadex.app.entity.bannerservice.Banner
import at.fensadex.app.viewmodel.BaseViewModel
import at.fensadex.app.viewmodel.CompositeViewModel
import at.fensadex.app.ui.widget.BingoTipNumberView
import at.fensadex.app.ui.widget.GameDrawView
import at.fensadex.app.ui.widget.SwipeActionsLayout
import at.fensadex.app.ui.widget.TipNumberView

import com.squareup.picasso.Picasso
import timber.log.Timber

@BindingAdapter("set:pagerItems")
fun setPagerItems(view: ViewPager, viewModel: CompositeViewModel) {
    // The adapter is created only on the first bind; the cast below depends on no other adapter
    // type having been set on this pager.
    if (view.adapter == null) {
        view.adapter = TicketPagerAdapter()
    }

    // A null children value leaves the pages already shown untouched.
    viewModel.children.get()?.let {
        (view.adapter as TicketPagerAdapter).setPages(it)
    }
}

@BindingAdapter("set:recyclerItems")
fun setRecyclerItems(view: RecyclerView, items: List<BaseViewModel>) {
    if (view.adapter == null) {
        view.adapter = ItemListAdapter(true)
    }

    (view.adapter as ItemListAdapter).updateItemsWithDiff(items)
}

@BindingAdapter("set:number")
fun setTipNumber(view: TipNumberView, number: TipNumber?) {
    view.setNumber(number)
}

@BindingAdapter("set:gameDraw")
fun setGameDraw(view: GameDrawView, game: BaseViewModel?) {
    game?.let {
        // The layout is chosen per view model and inflated without attaching (false), because
        // setChildView places the root itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(view.context),
            ItemLayoutResolver.getLayoutResId(it),
            view,
            false).apply {
            // variable id of the item view model in the inflated layout
            setVariable(1, it)

            // Forces the bound values to be applied now rather than on the next frame, so the
            // child is complete before it is handed to the view.
            executePendingBindings()
        }

        view.setChildView(binding.root)
    }
}

@BindingAdapter("set:gameBackground")
fun setGameBackground(view: FrameLayout, mainGameType: String) {
    // Game types other than the two matched leave the current background as it is, and any failure
    // while building the animation is swallowed.
    try {
        when {
            "Lotto".equals(mainGameType, ignoreCase = true) -> {
                view.background = FrameAnimationDrawable.createLotto(view.context)
            }
            "EuroMillionen".equals(mainGameType, ignoreCase = true) -> {
                view.background = FrameAnimationDrawable.createEuromillion(view.context)
            }
        }
    } catch (t: Throwable) {
        // no-op
    }
}

@BindingAdapter("set:rotated")
fun setRotated(view: ImageView, rotation: Boolean) {
    view.rotation = if (rotation) { 180f } else { 0f }
}

@BindingAdapter("set:swipeActionsOpen")
fun setSwipeActionsOpen(view: SwipeActionsLayout, open: Boolean) {
    if (open) {
        view.setOpen(false)
    }
}

@BindingAdapter(value = ["loadImageUrl", "loadImagePlaceholderDrawable"], requireAll = false)
fun loadImage(view: ImageView, imageUrl: String?, placeholder: Drawable?) {
    imageUrl?.let {
        // An empty URL returns without touching the view, as a null one does, so the previous
        // image stays.
        if (it.isEmpty()) {
            return@loadImage
        }

        Timber.d("load imageUrl: $it")
        // The placeholder is applied only when one is bound, since requireAll = false lets either
        // attribute be missing.
        Picasso.get()
            .load(it)
            .also { image ->
                placeholder?.let { image.placeholder(placeholder) }
            }
            .into(view)
    }
}

@BindingAdapter("loadImageUrlOrHide")
fun loadImageOrHide(view: ImageView, imageUrl: String?) {
    // Null or empty hides the view without keeping its layout space. Otherwise the view is made
    // visible again first, so one hidden by an earlier bind reappears.
    if (imageUrl.isNullOrEmpty()) {
        view.visibility = View.GONE
    } else {
        view.visibility = View.VISIBLE
        Picasso.get()
            .load(imageUrl)
            .into(view)
    }
}

@BindingAdapter("set:checkedId")
fun setCheckedId(view: RadioGroup, id: Int) {
    view.check(id)
}

@BindingAdapter("set:bannerItems")
fun setBannerItems(view: ViewPager, items: List<Banner>) {
    if (view.adapter == null) {
        view.adapter = BannerPagerAdapter()
    }

    (view.adapter as BannerPagerAdapter).setBanners(items)
}

@BindingAdapter("set:bingoNumbers")
fun setBingoNumbers(view: GridLayout, bingoNumbers: List<TipNumber>) {
    val inflater = LayoutInflater.from(view.context)

    // The grid is rebuilt from scratch on every bind, so its child count always equals the list
    // size.
    view.removeAllViews()

    bingoNumbers.forEach {
        // The grid is passed only to supply layout params; addView attaches the cell.
        val tipNumberView = inflater.inflate(R.layout.item_bingo_tip_number, view, false) as BingoTipNumberView
        tipNumberView.setNumber(it)

        view.addView(tipNumberView)
    }
}

@BindingAdapter("set:loyaltyBalls")
fun setLoyaltyBalls(view: LinearLayout, currentLevel: Float) {
    // Each child must be an ImageView and stands for position index + 1. It is filled when the
    // position is at or below the level, half when it lies strictly between the level and level +
    // 1, and empty otherwise. For example, a level of 2.5 with four balls gives filled, filled,
    // half, empty.
    for (i in view.children.withIndex()) {
        when {
            i.index + 1 <= currentLevel -> (i.value as ImageView).setImageResource(R.drawable.loyalty_ball_filled)
            i.index + 1 < currentLevel + 1 && i.index + 1 > currentLevel -> (i.value as ImageView).setImageResource(
                R.drawable.loyalty_ball_half)
            else -> (i.value as ImageView).setImageResource(R.drawable.loyalty_ball_empty)
        }
    }
}

@BindingAdapter(value = ["set:emptyView"])
fun setEmptyView(recyclerView: RecyclerView, emptyView: View) {
    // This installs the same adapter type as the item adapters if none is present; the safe cast
    // ignores the empty view when another adapter type is set.
    if (recyclerView.adapter == null) {
        recyclerView.adapter = ItemListAdapter(true)
    }

    (recyclerView.adapter as? ItemListAdapter)?.let {
        it.setEmptyView(emptyView)
    }
}

/**
 * Sets {@code text} as html text to this text view.
 */
@BindingAdapter("set:htmlText")
fun setHtmlText(view: TextView, text: String) {
    // API 24 and later need the flags overload; older versions only have the one-argument form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        view.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        view.text = Html.fromHtml(text)
    }
}

@BindingAdapter("imageResId")
fun setImageResourceId(view: ImageView, imageResId: Int) {
    // Ids of 0 or less are skipped, leaving the current image in place.
    if (imageResId > 0) {
        view.setImageResource(imageResId)
    }
}

@BindingAdapter("refreshing")
fun setRefreshing(view: SwipeRefreshLayout, isRefreshing: Boolean) {
    view.isRefreshing = isRefreshing
}

@BindingAdapter("set:enabledCount")
fun setEnabledCount(view: LinearLayout, count: Int) {
    for (i in view.children.withIndex()) {
        // The first count children are enabled and the rest disabled. For example, a count of 2
        // over four children enables two; a count of 0 or less disables all.
        i.value.isEnabled = i.index + 1 <= count
    }
}

@BindingAdapter(value = ["set:layout"])
fun setLayout(view: RecyclerView, viewModel: CompositeViewModel) {
    // Both the layout manager and the optional item decoration are derived from the view model by
    // RecyclerLayouts.
    val layoutManager = RecyclerLayouts.createLayoutManager(view.context, viewModel)

    view.setLayoutManager(layoutManager)

    RecyclerLayouts.createItemDecoration(view.context, viewModel)?.let { view.addItemDecoration(it) }
}

@BindingAdapter("set:items")
fun setItems(view: RecyclerView, items: List<BaseViewModel>) {
    // Unlike set:recyclerItems, this replaces the items through setItems instead of
    // updateItemsWithDiff.
    if (view.adapter == null) {
        view.adapter = ItemListAdapter(true)
    }

    (view.adapter as ItemListAdapter).setItems(items)
}

@BindingAdapter(value = ["highlightText", "highlight"], requireAll = true)
fun setHighlightedText(view: TextView, text: String?, highlight: String?) {
    text?.let {
        highlight?.let {
            // Only the first occurrence is styled. A missing match or a null highlight shows the
            // plain text, and a null text leaves the view unchanged.
            val highlightStart = text.indexOf(highlight)
            val highlightEnd = highlightStart + highlight.length
            if (highlightStart >= 0) {
                val spannableStringBuilder = SpannableStringBuilder(text)
                // StyleSpan receives only the style flags of the loaded font, not the typeface
                // itself.
                val typeface = ResourcesCompat.getFont(view.context, R.font.eurostile_bold)!! // bold font
                spannableStringBuilder.setSpan(StyleSpan(typeface.style), highlightStart, highlightEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                view.text = spannableStringBuilder
            } else {
                view.text = text
            }
        } ?: run {
            view.text = text
        }
    }
}

@BindingAdapter("android:textAlignment")
fun setTextAlignmentValue(view: TextView, textAlignment: Int) {
    view.textAlignment = textAlignment
    view.invalidate()
}

@BindingAdapter(value = ["textSizeRes"])
fun setTextSizeRes(view: TextView, @DimenRes dimenRes: Int) {
    if (dimenRes > 0) {
        // getDimension already returns pixels, so the size is set in PX to avoid it being scaled a
        // second time.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.context.resources.getDimension(dimenRes))
    }
}

@BindingAdapter(value = ["tint"])
fun setTint(
    view: ImageView,
    @ColorRes colorRes: Int
) {
    // SRC_IN replaces the drawable's colours with the tint while keeping its alpha shape.
    view.setColorFilter(
        ContextCompat.getColor(view.context, colorRes),
        PorterDuff.Mode.SRC_IN
    )
}

@BindingAdapter(value = ["textColorRes"])
fun setTextColorRes(
    view: TextView,
    @ColorRes colorRes: Int
) {
    if (colorRes > 0) {
        view.setTextColor(ContextCompat.getColor(view.context, colorRes))
    }
}

@BindingAdapter("marginDp")
fun setMarginDp(view: View, marginDp: Float) {
    ((view.layoutParams as ViewGroup.MarginLayoutParams)).apply {
        // Only the top margin changes; the other margins are kept, and the view's layout params
        // must be MarginLayoutParams.
        setMargins(leftMargin, AppUtils.dpToPixelsRounded(marginDp, view.context),
            rightMargin, bottomMargin)
    }.also { view.layoutParams = it }
}

@BindingAdapter("backgroundRes")
fun setBackgroundRes(view: View, @DrawableRes backgroundRes: Int) {
    view.setBackgroundResource(backgroundRes)
}

/**
 * False maps to GONE rather than INVISIBLE, so the view gives up its space.
 */
fun Boolean.toVisibility() = if(this) View.VISIBLE else View.GONE
