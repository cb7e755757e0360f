/*
 * A header that shows a game's logo and title, plus a spinner listing the game's draws by date.
 * setGame stores the game and rebuilds the spinner adapter over game.getDraws(). It replaces the
 * title text only for Toto and TopTipp; other games keep the layout's title. Picking a spinner
 * entry passes its position and draw to the registered DrawPickedListener.
 */
package at.fensadex.app.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import at.fensadex.app.LotteryConstants;
import at.fensadex.app.R;
import at.fensadex.app.entity.app.GbDraw;
import at.fensadex.app.entity.app.GbGame;
import at.fensadex.app.util.AppUtils;
import at.fensadex.app.util.GameUtils;

public class ResultsPickerView extends FrameLayout {

	protected final ImageView titleIcon;

	public interface DrawPickedListener {

		public void onDrawSelected(int position, GbDraw draw);
	}

	protected DrawPickedListener itemClickListener;

	protected GbGame game;

	protected TextView titleView;

	protected Spinner spinner;

	public ResultsPickerView(Context context) {
		this(context, null, 0);
	}

	public void setDrawsPickerItemClickListener(DrawPickedListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	/**
	 * The child views are looked up in the constructor, so this method relies on construction
	 * having finished. A null game returns early from updateSpinner, but then throws on getName.
	 */
	public void setGame(GbGame game) {
		this.game = game;
		updateSpinner();

		if ("Toto".equals(game.getName())) {
			titleView.setText("Ergebnisse der Runde");
		} else if ("TopTipp".equals(game.getName())) {
			titleView.setText("Gewinnzahlen der Lottoziehung vom");
		}
	}

	public ResultsPickerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		LayoutInflater.from(context).inflate(R.layout.view_results_picker, this);

		int horizontalMargin = getResources().getDimensionPixelSize(R.dimen.activity_margin);
		int padding = getResources().getDimensionPixelSize(R.dimen.content_padding);
		setPadding(horizontalMargin, padding, horizontalMargin, horizontalMargin);

		titleView = (TextView) findViewById(R.id.winningtitle);
		spinner = (Spinner) findViewById(R.id.spinner);
		titleIcon = (ImageView) findViewById(R.id.titleIcon);
	}

	protected void updateSpinner() {
		// Does nothing until a game with a non-null draw list has been set.
		if (spinner == null || game == null || game.getDraws() == null) {
			return;
		}

		final int padding = getResources().getDimensionPixelSize(R.dimen.content_padding);

		final Drawable dropdown = getResources().getDrawable(R.drawable.dropdown_arrow);
		final float drawableOffset = AppUtils.dpToPx(2, getContext());
		int gameLogo = GameUtils.getGameLogo(game.getName());
		titleIcon.setImageResource(gameLogo);
		spinner.setAdapter(new ArrayAdapter<GbDraw>(getContext(), android.R.layout.simple_spinner_item, android.R.id.text1, game.getDraws()) {

			// Formats the draw time with the shared date pattern. For Toto the draw description is
			// prefixed, which gives "description vom date".
			private String formatDraw(GbDraw draw) {
				String d = draw.getDrawTime().toString(LotteryConstants.dateFormat);
				if ("Toto".equals(game.getName())) {
					d = draw.getDrawDescription() + " vom " + d;
				}
				return d;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// The closed spinner shows the dropdown arrow to the right of the text, spaced by
				// drawableOffset, in the accent colour.
				TextView v = (TextView) super.getView(position, convertView, parent);
				v.setCompoundDrawablesWithIntrinsicBounds(null, null, dropdown, null);
				v.setCompoundDrawablePadding((int) drawableOffset);

				GbDraw draw = game.getDraws().get(position);
				v.setTextColor(getResources().getColor(R.color.accent));

				v.setText(formatDraw(draw));

				return v;
			}

			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				// Uses super.getView, so list entries share the closed spinner's item layout. They
				// get content padding on every side instead of the arrow.
				TextView v = (TextView) super.getView(position, convertView, parent);

				v.setPadding(padding, padding, padding, padding);

				GbDraw draw = game.getDraws().get(position);
				v.setTextColor(getResources().getColor(R.color.accent));

				v.setText(formatDraw(draw));

				return v;
			}
		});

		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
				// The listener is read at selection time, so it may be registered before or after
				// setGame. With no listener set, a selection is ignored.
				if (itemClickListener != null) {
					GbDraw draw = game.getDraws().get(pos);
					itemClickListener.onDrawSelected(pos, draw);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});
	}
}
