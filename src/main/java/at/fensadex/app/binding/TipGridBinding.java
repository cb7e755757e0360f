/*
 * Abstract base binding for five tip number views and a text view backed by a
 * ZahlenlottoTicketViewModel; the constructor forwards the shared arguments and keeps all six
 * views as public fields.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.ui.widget.TipNumberView;
import at.fensadex.app.model.bean.ZahlenlottoTicketViewModel;

public abstract class TipGridBinding extends ViewDataBinding {
	
	@NonNull
	public final TipNumberView tipNumber1;
	@NonNull
	public final TipNumberView tipNumber2;
	@NonNull
	public final TipNumberView tipNumber3;
	@NonNull
	public final TipNumberView tipNumber4;
	@NonNull
	public final TipNumberView tipNumber5;
	@NonNull
	public final TextView textView;
	/**
	 * Null until a subclass assigns it; no accessor is declared.
	 */
	protected ZahlenlottoTicketViewModel model;

	protected TipGridBinding(@Nullable final Object o, @NonNull final View view, final int n, @NonNull final TipNumberView tipNumber1, @NonNull final TipNumberView tipNumber2, @NonNull final TipNumberView tipNumber3, @NonNull final TipNumberView tipNumber4, @NonNull final TipNumberView tipNumber5, @NonNull final TextView textView) {
		// n is the count of observation slots ViewDataBinding reserves for subclasses.
		super(o, view, n);
		this.tipNumber1 = tipNumber1;
		this.tipNumber2 = tipNumber2;
		this.tipNumber3 = tipNumber3;
		this.tipNumber4 = tipNumber4;
		this.tipNumber5 = tipNumber5;
		this.textView = textView;
	}
}
