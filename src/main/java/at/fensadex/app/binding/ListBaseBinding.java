/*
 * Abstract binding base that keeps a progress bar and a RecyclerView for list screens.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {
    public final ProgressBar mProgress;
    public final RecyclerView mList;

    /**
     * Only Progress and List are stored in fields; the Message argument is accepted but not kept
     * in any field.
     */
    protected ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar Progress, RecyclerView List, TextView Message) {
        super(_bindingComponent, _root, _localFieldCount);

        this.mProgress = Progress;
        this.mList = List;
    }
}
