/*
 * Binds a scan screen layout with eleven views found by id. Ten are passed positionally to
 * ButtonsBaseBinding: the manual-input and scan buttons, the disclaimer container and text, the
 * manual input and entry containers, the scan containers, a progress bar and the toolbar
 * container. No variables are declared and nothing is observed, so a rebind only clears
 * dirtyFlags.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;

public class ScanBinding extends ButtonsBaseBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewIds;

  static {
    includes = null;
    viewIds = new SparseIntArray();
    // Slots 1 to 10 come from these ids; slot 0 is the root, cast to ConstraintLayout below.
    viewIds.put(R.id.toolbarContainer, 1);
    viewIds.put(R.id.scan_container, 2);
    viewIds.put(R.id.container_disclaimer, 3);
    viewIds.put(R.id.txt_disclaimer, 4);
    viewIds.put(R.id.scanViewContainer, 5);
    viewIds.put(R.id.btn_manual_input, 6);
    viewIds.put(R.id.manuel_entry_container, 7);
    viewIds.put(R.id.manualInputContainer, 8);
    viewIds.put(R.id.btn_scan, 9);
    viewIds.put(R.id.progressBar, 10);
  }

  // views
  private final ConstraintLayout rootLayout;

  // variables
  private long dirtyFlags = -1;

  public ScanBinding(DataBindingComponent bindingComponent, View root) {
    this(
      bindingComponent,
      root,
      mapBindings(bindingComponent, root, 11, includes, viewIds)
    );
  }

  private ScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
      bindingComponent,
      root,
      0,
      (Button) bindings[6],
      (Button) bindings[9],
      (LinearLayout) bindings[3],
      (FrameLayout) bindings[8],
      (FrameLayout) bindings[7],
      (ProgressBar) bindings[10],
      (LinearLayout) bindings[2],
      (FrameLayout) bindings[5],
      (View) bindings[1],
      (TextView) bindings[4]
    );
    rootLayout = (ConstraintLayout) bindings[0];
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
      // Bit 0x1 only flags a pending pass; executeBindings reads no bits.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field count 0, so no observable ever reports here.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returns true for any id without storing the value.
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
