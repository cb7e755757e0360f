/*
 * Abstract base binding for a layout with one text view, kept as a public field, and a protected
 * TextViewModel that only subclasses can assign.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.ticketdetails.TextViewModel;

public abstract class TextBinding extends ViewDataBinding {
	
	@NonNull
	public final TextView textView;
	protected TextViewModel model;
	
	protected TextBinding(@Nullable final Object o, @NonNull final View view, final int n, @NonNull final TextView textView) {
		super(o, view, n);
		this.textView = textView;
	}
}
