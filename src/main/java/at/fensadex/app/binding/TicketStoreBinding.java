/*
 * Abstract base that exposes the screen's TabLayout as a public final field, set by a subclass
 * constructor once it has found the view; no data is bound.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Base binding of fragment_ticket_store: the tab layout that picks the shown tab fragment.
 */
public abstract class TicketStoreBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;

    protected TicketStoreBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
    }
}
