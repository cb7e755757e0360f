/*
 * Abstract binding holder for a list screen with a LinearLayout container, a RecyclerView and a
 * divider, kept as public final fields, with a PurseHistoryViewModel in the bindable mViewModel.
 * Subclasses implement setViewModel, and getViewModel returns what they stored there, or null
 * before that.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View divider;

    @Bindable
    protected at.fensadex.app.viewmodel.PurseHistoryViewModel mViewModel;

    protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout listContainer
        , RecyclerView recyclerView
        , View divider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.divider = divider;
    }
    /**
     * Implementations own the assignment to mViewModel and any rebinding that follows; this class
     * only reads the field back.
     */
    public abstract void setViewModel(@Nullable at.fensadex.app.viewmodel.PurseHistoryViewModel viewModel);
    @Nullable
    public at.fensadex.app.viewmodel.PurseHistoryViewModel getViewModel() {
        return mViewModel;
    }
}
