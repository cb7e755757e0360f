/*
 * Shows one game's detail page in a staggered grid: a full-width header with a banner pager, then
 * each card section as a full-width title followed by its card images. setGame rebuilds the flat
 * items list that getItemViewType and onBindViewHolder read by position. setBanners rebinds only
 * the header at position 0. The first onCreateViewHolder call loads resources, the image loader
 * and the card width, which later calls reuse. At bind time, card margins and height come from
 * each card's index within its section and from the section's aspect ratio.
 */
package at.fensadex.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import at.fensadex.app.R;
import at.fensadex.app.entity.bannerservice.Banner;
import at.fensadex.app.entity.bannerservice.Card;
import at.fensadex.app.entity.bannerservice.CardSection;
import at.fensadex.app.ui.activity.StoreFinderActivity;
import at.fensadex.app.ui.widget.CircleIndicator;
import at.fensadex.app.util.ServiceAvailability;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class GameDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set by setGame and used both as the header text and to choose the default description.
     */
    private String title;
    private String rubbellosDescription;
    private String brieflosDescription;

    /**
     * Null until the first onCreateViewHolder, where it also marks that the resource fields below
     * have been loaded.
     */
    private Picasso imageLoader;
    private List<GameDetailItem> items = new ArrayList<>();
    /**
     * Zero until the first view is created, like the other sizes below.
     */
    private int halfContentPadding;
    private int contentPadding;
    private int activityMargin;
    /**
     * Computed once, as the layout manager's width divided by its span count when the first view
     * is created. A width of 0 at that moment leaves every card 0 wide and 0 tall.
     */
    private int cardWidth;
    private int accentColor;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Kept here and handed to the header holder each time position 0 is bound.
     */
    private List<Banner> banners;

    public GameDetailAdapter(StaggeredGridLayoutManager layoutManager) {
        halfContentPadding = 0;
        this.layoutManager = layoutManager;
    }

    /**
     * Needs a non-null title, because a switch on a null String throws NullPointerException.
     * Titles other than the two cases give null.
     */
    private String getDefaultDescription() {
        switch (title) {
            case "Rubbellos":
                return rubbellosDescription;
            case "Brieflos":
                return brieflosDescription;
            default:
                return null;
        }
    }

    /**
     * The header row: a banner pager with a page indicator, a deadline title and text, and a
     * button that opens StoreFinderActivity.
     */
    private class BannerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private List<Banner> banners;

        BannerPagerAdapter bannerAdapter;

        ViewPager viewPager;
        TextView deadlineTitleView;
        TextView deadlineView;
        View storeFinderButton;

        CircleIndicator indicator;

        public BannerViewHolder(View itemView) {
            super(itemView);

            viewPager = itemView.findViewById(R.id.viewpager_banner);
            deadlineView = itemView.findViewById(R.id.txt_deadline);
            deadlineTitleView = itemView.findViewById(R.id.txt_deadline_title);
            TextView substituteDeadlineView = itemView.findViewById(R.id.txt_substitute_deadline);
            storeFinderButton = itemView.findViewById(R.id.btnOpenStoreFinder);

            indicator = itemView.findViewById(R.id.indicator);

            storeFinderButton.setOnClickListener(this);

            // The store-finder button is hidden when the first ServiceAvailability check passes
            // and the second one fails.
            if (ServiceAvailability.isHuaweiAvailable(storeFinderButton.getContext()) && !ServiceAvailability.isGmsAvailable(storeFinderButton.getContext())) {
                storeFinderButton.setVisibility(View.GONE);
            }
        }

        /**
         * The pager adapter is created once and reused. Only the first non-null list is taken;
         * later calls leave the pager unchanged, even with a different list.
         */
        public void setBanners(List<Banner> banners) {
            if (bannerAdapter == null) {
                bannerAdapter = new BannerPagerAdapter();
            }

            if (banners != null && this.banners == null) {
                this.banners = banners;
                bannerAdapter.setBanners(banners);
                viewPager.setAdapter(bannerAdapter);
                indicator.setViewPager(viewPager);

                // A pager with zero or one banner hides its indicator.
                if (banners.size() <= 1) {
                    indicator.setVisibility(View.GONE);
                } else {
                    indicator.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onClick(View v) {
            Intent i = new Intent(itemView.getContext(), StoreFinderActivity.class);
            itemView.getContext().startActivity(i);
        }
    }

    /**
     * Wraps the TextView built in onCreateViewHolder directly, with no inflated layout.
     */
    private class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public SectionHeaderViewHolder(TextView itemView) {
            super(itemView);

            titleView = itemView;
        }
    }

    private class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public ImageViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.image);
        }
    }

    /**
     * Placeholder and spacer rows are bare views that onBindViewHolder never touches.
     */
    private class SpacerViewHolder extends RecyclerView.ViewHolder {
        public SpacerViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        public PlaceholderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public GameDetailItem getItem(int position) {
        return items.get(position);
    }

    /**
     * Position 0 always holds the banner, so notifyItemChanged(0) is called only when getItemCount() reports at least one
     * item.
     */
    public void setBanners(List<Banner> banners) {
        this.banners = banners;

        if (getItemCount() > 0) {
            notifyItemChanged(0);
        }
    }

    /**
     * Rebuilds all rows: header, placeholder, spacer, then each section's title followed by its
     * cards. Two sections of 3 and 2 cards give 3 + 4 + 3 = 10 rows, with the first card at
     * position 4.
     */
    public void setGame(String currentGameTitle, List<CardSection> cardSections) {
        title = currentGameTitle;
        items.clear();

        items.add(new GameDetailItem(ITEM_TYPE_BANNER));

        items.add(new GameDetailItem(ITEM_TYPE_PLACEHOLDER));
        items.add(new GameDetailItem(ITEM_TYPE_SPACER));

        for (int j = 0; j < cardSections.size(); j++) {
            CardSection section = cardSections.get(j);

            items.add(new GameDetailItem(ITEM_TYPE_CARDS_TITLE, section.getTitle(), j));

            Card[] cards = section.getCards();
            // Card indexes restart at 0 in every section, and the section index j lets binding
            // style the first title differently.
            int i = 0;
            for (Card card : cards) {
                items.add(new GameDetailItem(ITEM_TYPE_CARDS, card, section.getAspectRatio(), i++));
            }
        }


        // The whole list is replaced, so a full refresh is signalled rather than per-item changes.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GameDetailItem gameDetailItem = items.get(position);
        // Only card, title and header rows have bind work; placeholder and spacer rows match no
        // case.
        switch (getItemViewType(position)) {
            case ITEM_TYPE_CARDS:
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;

                StaggeredGridLayoutManager.LayoutParams layoutParams =
                        (StaggeredGridLayoutManager.LayoutParams) imageViewHolder.itemView.getLayoutParams();

                int cardIndex = gameDetailItem.cardIndex;
                int span = layoutManager.getSpanCount();

                // The margin choice assumes that card i of a section sits in column i % span. With
                // span 3, index 3 gets the outer left margin, index 5 the outer right one, and
                // index 4 half padding on both sides. With span 1, every card takes the first
                // branch.
                if (cardIndex % span == 0) {
                    layoutParams.setMargins(contentPadding, halfContentPadding, 0, 0);
                } else if (cardIndex % span == span - 1) {
                    layoutParams.setMargins(0, halfContentPadding, contentPadding, 0);
                } else {
                    layoutParams.setMargins(halfContentPadding, halfContentPadding, halfContentPadding, 0);
                }

                // Height follows the section's ratio, truncated to int: a 540-pixel card with
                // ratio 1.5 is 810 pixels high.
                layoutParams.height = (int) (cardWidth * gameDetailItem.aspectRatio);
                imageViewHolder.itemView.setLayoutParams(layoutParams);

                // Loads the thumbnail of the card's front image into the holder's image view.
                imageLoader.load(gameDetailItem.card.getImageFront().getThumbnailUrl()).into(imageViewHolder.imageView);
                break;
            case ITEM_TYPE_CARDS_TITLE:
                SectionHeaderViewHolder sectionHeaderViewHolder = (SectionHeaderViewHolder) holder;
                sectionHeaderViewHolder.titleView.setText(gameDetailItem.sectionTitle);

                // Only the first section's title is transparent; later titles get the bordered
                // background. Both branches set a background, so a recycled holder never keeps the
                // old one.
                if (gameDetailItem.sectionIndex == 0) {
                    sectionHeaderViewHolder.titleView.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    sectionHeaderViewHolder.titleView.setBackgroundResource(R.drawable.white_rect_top_gray_border);
                }
                break;

            case ITEM_TYPE_BANNER:
                BannerViewHolder viewHolder = (BannerViewHolder) holder;

                StaggeredGridLayoutManager.LayoutParams lp =
                        (StaggeredGridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
                // The header spans every column of the grid.
                lp.setFullSpan(true);

                viewHolder.setBanners(banners);
                viewHolder.deadlineTitleView.setText(title);
                viewHolder.deadlineView.setText(getDefaultDescription());

                break;

        }
    }

    /**
     * Values returned by getItemViewType; each one is matched by the switches in
     * onCreateViewHolder and onBindViewHolder.
     */
    public static final int ITEM_TYPE_BANNER = 0;
    public static final int ITEM_TYPE_PLACEHOLDER = 1;
    public static final int ITEM_TYPE_SPACER = 2;
    public static final int ITEM_TYPE_CARDS_TITLE = 3;
    public static final int ITEM_TYPE_CARDS = 4;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        // The first call loads shared values once. They depend on resources and the layout
        // manager, not on the view type.
        if (imageLoader == null) {
            Resources resources = context.getResources();
            rubbellosDescription = resources.getString(R.string.default_description_rubbellos);
            brieflosDescription = resources.getString(R.string.default_description_brieflos);

            imageLoader = Picasso.get();

            halfContentPadding = resources.getDimensionPixelSize(R.dimen.half_content_padding);
            contentPadding = resources.getDimensionPixelSize(R.dimen.content_padding);
            activityMargin = resources.getDimensionPixelSize(R.dimen.activity_margin);

            accentColor = resources.getColor(R.color.cyan);

            cardWidth = layoutManager.getWidth() / layoutManager.getSpanCount();
        }

        RecyclerView.ViewHolder viewHolder = null;

        LayoutInflater inflater = LayoutInflater.from(context);

        // Each created view gets its own params object from layoutManager.generateDefaultLayoutParams(). The title and card
        // cases modify it before attaching it.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) layoutManager.generateDefaultLayoutParams();

        switch (viewType) {
            case ITEM_TYPE_BANNER:
                // Inflated without a parent, so the layout params are set explicitly here.
                View v = inflater.inflate(R.layout.include_gamedetail_header, null);
                v.setLayoutParams(layoutParams);
                viewHolder = new BannerViewHolder(v);
                break;

            case ITEM_TYPE_PLACEHOLDER:
                View placeholder = new View(context);
                viewHolder = new PlaceholderViewHolder(placeholder);
                break;

            case ITEM_TYPE_SPACER:
                View spacer = new View(context);
                viewHolder = new SpacerViewHolder(spacer);
                break;

            case ITEM_TYPE_CARDS_TITLE:
                TextView sectionTitleView = new TextView(context);
                sectionTitleView.setTextColor(accentColor);
                sectionTitleView.setGravity(Gravity.CENTER);
                sectionTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                sectionTitleView.setTextSize(17f);

                // Titles span all columns, with content padding inside and side and vertical
                // margins outside.
                layoutParams.setFullSpan(true);
                sectionTitleView.setPadding(0, contentPadding, 0, contentPadding);
                layoutParams.setMargins(activityMargin, contentPadding, activityMargin, contentPadding);

                sectionTitleView.setLayoutParams(layoutParams);

                viewHolder = new SectionHeaderViewHolder(sectionTitleView);
                break;

            case ITEM_TYPE_CARDS:
                View imageView = inflater.inflate(R.layout.view_product_category_imageview, null);
                // Every card is one column wide; onBindViewHolder sets its height later from the
                // aspect ratio.
                layoutParams.width = cardWidth;
                imageView.setLayoutParams(layoutParams);

                viewHolder = new ImageViewHolder(imageView);
                break;
        }

        // A type outside the five constants leaves this null.
        return viewHolder;
    }

    /**
     * One row of the flat list; which fields are filled depends on the constructor used for its
     * type.
     */
    public static class GameDetailItem {
        public final Card card;
        public final float aspectRatio;
        /**
         * Read by getItemViewType and compared against the ITEM_TYPE constants.
         */
        int type;
        String sectionTitle;

        /**
         * Both indexes stay 0 for rows built without them. The outer adapter reads them directly
         * even though they are private.
         */
        private int sectionIndex;
        private int cardIndex;

        /**
         * Used for rows with no content: header, placeholder and spacer.
         */
        public GameDetailItem(int type) {
            this.type = type;
            this.card = null;
            this.aspectRatio = 0;
        }

        public GameDetailItem(int type, String sectionTitle, int sectionIndex) {
            this.type = type;
            this.sectionTitle = sectionTitle;
            this.card = null;
            this.aspectRatio = 0;
            this.sectionIndex = sectionIndex;
        }

        public GameDetailItem(int type, Card card, float aspectRatio, int cardIndex) {
            this.type = type;
            this.card = card;
            this.aspectRatio = aspectRatio;
            this.cardIndex = cardIndex;
        }
    }
}
