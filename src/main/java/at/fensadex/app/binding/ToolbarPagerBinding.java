/*
 * Abstract base binding for a toolbar container above a ViewPager2 with a CircleIndicator3 page
 * indicator; the constructor stores all three views as public fields and declares no model.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

public abstract class ToolbarPagerBinding extends ViewDataBinding {
	
	public final CircleIndicator3 indicator;
	@NonNull
	public final View toolbarContainer;
	@NonNull
	public final ViewPager2 viewPager;
	
	protected ToolbarPagerBinding(@Nullable final Object o, @NonNull final View view, final int n, @NonNull final CircleIndicator3 indicator, @NonNull final View toolbarContainer, @NonNull final ViewPager2 viewPager) {
		super(o, view, n);
		this.indicator = indicator;
		this.toolbarContainer = toolbarContainer;
		this.viewPager = viewPager;
	}
}
