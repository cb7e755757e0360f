/*
 * Binds a layout whose title, RecyclerView and ProgressBar are found by id and passed to
 * ListBaseBinding. No variables or observed fields exist, so a rebind only resets dirtyFlags and
 * never writes to a view.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.fensadex.app.R;

public class RecyclerBinding3 extends ListBaseBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewIds;

  static {
    includes = null;
    viewIds = new SparseIntArray();
    // Slots 1 to 3 come from these ids; slot 0 is the root, cast to RelativeLayout below.
    viewIds.put(R.id.title, 1);
    viewIds.put(R.id.recyclerview, 2);
    viewIds.put(R.id.progressBar, 3);
  }

  // views
  private final RelativeLayout rootLayout;

  // variables
  private long dirtyFlags = -1;

  public RecyclerBinding3(DataBindingComponent bindingComponent, View root) {
    this(
      bindingComponent,
      root,
      mapBindings(bindingComponent, root, 4, includes, viewIds)
    );
  }

  private RecyclerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
      bindingComponent,
      root,
      0,
      (ProgressBar) bindings[3],
      (RecyclerView) bindings[2],
      (TextView) bindings[1]
    );
    rootLayout = (RelativeLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 only marks a pass as pending; executeBindings tests no bits.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returns true for every id and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
