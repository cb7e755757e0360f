/*
 * Abstract base binding for seven tip number views backed by a TipResultWithBonusViewModel; the
 * constructor passes the shared arguments up and stores each view in the field with the same
 * number.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.ui.widget.TipNumberView;
import at.fensadex.app.model.bean.TipResultWithBonusViewModel;

public abstract class TipBinding extends ViewDataBinding {
	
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
	public final TipNumberView tipNumber6;
	@NonNull
	public final TipNumberView tipNumber7;
	/**
	 * Protected and null here; no accessor is declared.
	 */
	protected TipResultWithBonusViewModel model;
	
	protected TipBinding(@Nullable final Object o, @NonNull final View view, final int n, @NonNull final TipNumberView tipNumber1, @NonNull final TipNumberView tipNumber2, @NonNull final TipNumberView tipNumber3, @NonNull final TipNumberView tipNumber4, @NonNull final TipNumberView tipNumber5, @NonNull final TipNumberView tipNumber6, @NonNull final TipNumberView tipNumber7) {
		// The int is the number of observation slots that ViewDataBinding reserves for a subclass
		// to register.
		super(o, view, n);
		this.tipNumber1 = tipNumber1;
		this.tipNumber2 = tipNumber2;
		this.tipNumber3 = tipNumber3;
		this.tipNumber4 = tipNumber4;
		this.tipNumber5 = tipNumber5;
		this.tipNumber6 = tipNumber6;
		this.tipNumber7 = tipNumber7;
	}
}
