/*
 * Abstract base for screen bindings that keeps the views of one screen layout as public final
 * fields. A subclass passes the observer slot count and every view to the protected constructor.
 * The constructor forwards the count and root to ViewDataBinding and stores a subset of the views.
 * Nine further fields are second names for views already stored under another field, so both names
 * reach the same object. Nothing here binds data.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.fensadex.app.ui.widget.ActionButton;

/**
 * The abstract ViewDataBinding methods (executeBindings, onFieldChange, setVariable,
 * hasPendingBindings, invalidateAll) are left to subclasses.
 */
public abstract class ScreenBinding2 extends ViewDataBinding {

    public final FrameLayout barcodeFrame;

    public final RelativeLayout emptyStateLayout;

    public final LinearLayout headerLayout;

    public final ImageView iconImage;

    public final RecyclerView itemsList;

    public final LinearLayout listLayout;

    public final ImageView logoImage;

    public final View divider;

    public final LinearLayout footerLayout;

    public final TextView codeText;

    public final TextView dateText;

    public final TextView drawText;

    public final TextView stateText;

    public final ActionButton primaryButton;

    public final ActionButton secondaryButton;

    public final TextView subtitleText;

    public final TextView titleText;

    public final ActionButton backButton;

    public final ActionButton cancelButton;

    public final TextView amountText;

    public final RelativeLayout panelLeft;

    public final ActionButton tertiaryButton;

    public final RelativeLayout panelRight;

    public final TextView footnoteText;

    public final LinearLayout contentLayout;

    public final RelativeLayout overlayLayout;

    public final ImageButton closeButton;

    public final TextView hintText;

    public final TextView labelText;

    public final TextView errorText;

    public final LinearLayout bottomLayout;

    public final ActionButton confirmButton;

    public final ActionButton refreshButton;

    public final TextView priceText;

    public final FrameLayout progressFrame;
    /**
     * The betslip screen's names for views that the fields above do not keep, or keep under
     * another name: the edit rows of name, draws, jokers and abo, the quick-tip and manual-tip
     * buttons, the Lotto Plus row, the closing date and the purse balance text.
     */
    public final RelativeLayout editNameButton;
    public final RelativeLayout drawButton;
    public final LinearLayout jokerButton;
    public final RelativeLayout aboButton;
    public final LinearLayout quickTipButton;
    public final ImageButton tipsButton;
    public final LinearLayout lottoPlusButton;
    public final TextView closingDateText;
    public final TextView infoText;

    //--------------------------
    // Konstruktor
    //--------------------------
    protected ScreenBinding2(final Object bindingComponent, final View root, final int localFieldCount, final LinearLayout headerLayout, final TextView headerText, final ActionButton primaryButton, final ActionButton secondaryButton, final ConstraintLayout footerComponent, final ActionButton tertiaryButton, final ActionButton cancelButton, final RelativeLayout panelLeft, final RelativeLayout panelRight, final LinearLayout footerLayout, final RelativeLayout overlayLayout, final ActionButton backButton, final LinearLayout contentLayout, final ImageButton closeButton, final ActionButton confirmButton, final LinearLayout bottomLayout, final ActionButton refreshButton, final CardView itemLayout, final LinearLayout innerLayout, final LinearLayout listLayout, final LinearLayout secondaryLayout, final RelativeLayout overlayContainer, final ImageView badgeImage, final ImageView statusImage, final ImageView arrowImage, final ImageView dotImage, final ImageView checkImage, final ImageView flagImage, final ImageView logoImage, final ImageView stampImage, final ImageView iconImage, final TextView summaryText, final RelativeLayout emptyStateLayout, final TextView valueText, final FrameLayout barcodeFrame, final FrameLayout progressFrame, final RecyclerView itemsList, final TextView titleText, final TextView subtitleText, final TextView priceText, final TextView dateText, final TextView drawText, final TextView stateText, final TextView codeText, final TextView noteText, final View divider, final TextView detailText, final TextView amountText, final TextView hintText, final TextView errorText, final TextView extraText, final TextView labelText, final TextView footnoteText) {
        // localFieldCount fixes how many observer slots ViewDataBinding reserves, so a subclass's
        // updateRegistration ids must stay below it.
        super(bindingComponent, root, localFieldCount);

        // Many parameters share a type (TextView, ActionButton, ImageView, LinearLayout,
        // RelativeLayout), so a view passed in the wrong position still compiles and lands in the
        // wrong field; callers must follow the parameter order exactly.
        this.headerLayout = headerLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.cancelButton = cancelButton;
        this.panelLeft = panelLeft;
        this.panelRight = panelRight;
        this.footerLayout = footerLayout;
        this.overlayLayout = overlayLayout;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.bottomLayout = bottomLayout;
        this.refreshButton = refreshButton;
        this.listLayout = listLayout;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.emptyStateLayout = emptyStateLayout;
        this.barcodeFrame = barcodeFrame;
        this.progressFrame = progressFrame;
        this.itemsList = itemsList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.drawText = drawText;
        this.stateText = stateText;
        this.codeText = codeText;
        this.divider = divider;
        this.amountText = amountText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.labelText = labelText;
        this.footnoteText = footnoteText;
        // These assignments reuse arguments already stored above: editNameButton is overlayLayout,
        // drawButton panelRight, jokerButton footerLayout, aboButton panelLeft, quickTipButton
        // bottomLayout, tipsButton closeButton, lottoPlusButton contentLayout, closingDateText
        // codeText, and infoText labelText. Since all are final, a listener, visibility or text
        // set through one name shows under the other for the whole life of the binding.
        this.editNameButton = overlayLayout;
        this.drawButton = panelRight;
        this.jokerButton = footerLayout;
        this.aboButton = panelLeft;
        this.quickTipButton = bottomLayout;
        // tipsButton keeps closeButton's ImageButton type, so image and click calls through either
        // name act on one button.
        this.tipsButton = closeButton;
        this.lottoPlusButton = contentLayout;
        // closingDateText and infoText are the same TextViews as codeText and labelText, so
        // writing text through one name replaces what the other showed.
        this.closingDateText = codeText;
        this.infoText = labelText;
    }
}
