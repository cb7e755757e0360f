/*
 * Builds the ToiToiToi detail screen, adding in order the game logo, one ToiToiToiScoreView per
 * draw, a rank table and a button that opens the Joker detail screen. super.render is never
 * called, so the method makes its own LayoutInflater instead of using getInflater.
 */
package at.fensadex.app.gamedetail;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import at.fensadex.app.R;
import at.fensadex.app.entity.app.GbGame;
import at.fensadex.app.ui.activity.GameDetailActivity;
import at.fensadex.app.ui.widget.RankTableView;
import at.fensadex.app.ui.widget.ToiToiToiScoreView;
import at.fensadex.app.util.GameUtils;

public class ToiToiToiRenderer extends DefaultGameRenderer {

    @Override
    public void render(ViewGroup rootView, GbGame game) {
        // Clearing first keeps repeated calls from stacking duplicate views.
        rootView.removeAllViews();
        Context context = rootView.getContext();
        // Needed because super.render is skipped, which leaves inflaterRef unset.
        final LayoutInflater inflater = LayoutInflater.from(context);
        int activityMarginVertical = context.getResources().getDimensionPixelSize(R.dimen.activity_margin);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.half_content_padding);
        int titlePadding = context.getResources().getDimensionPixelSize(R.dimen.content_padding);

        // Horizontal padding is half_content_padding and vertical padding is activity_margin.
        rootView.setPadding(padding, activityMarginVertical, padding, activityMarginVertical);

        final View toJokerButtonView = inflater.inflate(R.layout.view_to_joker, null);
        toJokerButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GameDetailActivity.class);
                intent.putExtra("at.fensadex.app.GAME", "Joker");
                context.startActivity(intent);
            }
        });

        View iconView  = inflater.inflate(R.layout.game_icon, null);
        ImageView titleIcon = iconView.findViewById(R.id.titleIcon);
        // GameUtils picks the logo resource from the game name.
        titleIcon.setImageResource(GameUtils.getGameLogo(game.getName()));
        iconView.setPadding(padding, padding, padding, padding);
        rootView.addView(iconView);
        // Draws appear in list order. An empty list adds no score views, so the rank table
        // directly follows the logo.
        for(int i =0; i< game.getDraws().size(); i++){
            ToiToiToiScoreView toiToiToiScoreView = new ToiToiToiScoreView(context);
            toiToiToiScoreView.setDraw(game.getDraws().get(i));
            // Score views get content_padding on the left and right only, on top of the root's
            // half_content_padding.
            toiToiToiScoreView.setPadding(titlePadding, 0, titlePadding,0);
            rootView.addView(toiToiToiScoreView);
        }

        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Spaces the rank table from the view above it by activity_margin.
        llp.topMargin = activityMarginVertical;

        RankTableView rankTableView = new RankTableView(context);
        rankTableView.setLayoutParams(llp);
        rootView.addView(rankTableView);
        // Added last, so the Joker button comes after the rank table.
        rootView.addView(toJokerButtonView);
    }
}
