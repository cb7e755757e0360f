/*
 * Base binding for a list row layout: a root layout, a selection checkbox, four rows, two sections
 * and a footer, plus an icon, three labels, a status text, a detail text and a progress bar. It
 * has no model field; the constructor forwards to ViewDataBinding and stores each view it receives
 * as a public final field for the code that fills the row.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TicketItemBinding2 extends ViewDataBinding {

    public final ImageView icon;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final CheckBox selectCheckBox;
    public final LinearLayout footerLayout;
    public final LinearLayout rootLayout;
    public final LinearLayout row1;
    public final LinearLayout row2;
    public final LinearLayout row3;
    public final LinearLayout row4;
    public final LinearLayout section1;
    public final LinearLayout section2;
    public final TextView detailText;
    public final ProgressBar progressBar;
    public final TextView statusText;

    /**
     * Parameter order differs from field order, so a call must follow this list, with rootLayout
     * first and progressBar last; swapped LinearLayouts or TextViews would still compile.
     */
    protected TicketItemBinding2(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, CheckBox selectCheckBox, LinearLayout row1, LinearLayout row2, LinearLayout row3, LinearLayout row4, TextView label1, TextView label2, ImageView icon, LinearLayout section1, LinearLayout section2, TextView label3, LinearLayout footerLayout, TextView statusText, TextView detailText, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.selectCheckBox = selectCheckBox;
        this.footerLayout = footerLayout;
        this.rootLayout = rootLayout;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.section1 = section1;
        this.section2 = section2;
        this.detailText = detailText;
        this.progressBar = progressBar;
        this.statusText = statusText;
    }
}
