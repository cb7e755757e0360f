/*
 * Abstract base binding for an input layout with an edit text, an image, a frame and a text view,
 * tied to a RestorePurseViewModel. Only the edit text and the frame are kept as fields, and
 * getModel returns whatever a subclass's setModel stored in the protected field.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.RestorePurseViewModel;

public abstract class InputBinding extends ViewDataBinding {
	
	public final EditText editText;
	@NonNull
	public final FrameLayout frameLayout;
	/**
	 * Null until a subclass's setModel assigns it.
	 */
	protected RestorePurseViewModel model;
	
	protected InputBinding(@Nullable final Object o, @NonNull final View view, final int n, @NonNull final EditText editText, @NonNull final ImageView imageView, @NonNull final FrameLayout frameLayout, @NonNull final TextView textView) {
		super(o, view, n);
		this.editText = editText;
		this.frameLayout = frameLayout;
	}
	
	/**
	 * The argument may be null, per its annotation.
	 */
	public abstract void setModel(@Nullable final RestorePurseViewModel p0);
	
	public RestorePurseViewModel getModel() {
		return this.model;
	}
}
