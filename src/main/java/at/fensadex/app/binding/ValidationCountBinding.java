/*
 * Binds a layout with a LinearLayout root holding a validation-count text and an OK button, with
 * no variables and no observed fields. Its binding pass therefore only clears the dirty flag. The
 * constructor maps three slots (root at 0, the text at 1 and the button at 2), hands the last two
 * to ButtonTextBinding, and schedules one pass through invalidateAll.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;

public class ValidationCountBinding extends ButtonTextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txtValidationCount, 1);
    sViewsWithIds.put(R.id.btnOk, 2);
  }

  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  public ValidationCountBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ValidationCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 observed slots match onFieldChange, which never reports a change.
    super(bindingComponent, root, 0
        , (Button) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Returns true for every id, so a caller setting any variable is told it was accepted even
   * though nothing is stored.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // this layout declares no variables
    return true;
  }

  @Override
  protected void executeBindings() {
    // With no expressions to apply, a pass only clears the flag, which makes hasPendingBindings
    // return false.
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0L;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value marks a pass as pending, and 1 is the only bit this binding uses.
      dirtyFlags = 1L;
    }
    requestRebind();
  }
}
