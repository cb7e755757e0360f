/*
 * Abstract base binding for a layout with five tip number views and a ResultNumbersViewModel; the
 * constructor passes the shared binding arguments up and keeps the first two number views as
 * public fields.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.ui.widget.BingoTipNumberView;
import at.fensadex.app.model.bean.ResultNumbersViewModel;

public abstract class BingoTipBinding extends ViewDataBinding {
	
	@NonNull
	public final BingoTipNumberView tipNumber1;
	@NonNull
	public final BingoTipNumberView tipNumber2;
	/**
	 * Nothing in this class assigns it, so it stays null until a subclass does.
	 */
	protected ResultNumbersViewModel model;
	
	protected BingoTipBinding(@Nullable final Object o, @NonNull final View view, final int n, @NonNull final BingoTipNumberView tipNumber1, @NonNull final BingoTipNumberView tipNumber2, @NonNull final BingoTipNumberView tipNumber3, @NonNull final BingoTipNumberView tipNumber4, @NonNull final BingoTipNumberView tipNumber5) {
		super(o, view, n);
		this.tipNumber1 = tipNumber1;
		this.tipNumber2 = tipNumber2;
	}
}
