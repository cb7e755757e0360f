/*
 * Builds a vertical list of prize-tier rows for one draw and rebuilds it from scratch on each
 * updateForDraw call. The draw's jackpots and tiers are wrapped as RankItem objects and sorted by
 * rank number. Each tier then becomes a forecast row when its forecast is positive, and otherwise
 * a row with a win count and an amount. The wording of those rows is chosen by switches on the
 * game name. Any exception hides the whole view.
 */
package at.fensadex.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.fensadex.app.R;
import at.fensadex.app.entity.app.GbDraw;
import at.fensadex.app.entity.app.GbGame;
import at.fensadex.app.entity.app.GbJackpot;
import at.fensadex.app.entity.app.GbTier;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class RanksView extends LinearLayout {

    private final LayoutInflater inflater;
    /**
     * Grouping with exactly two decimals: 1234567.5 becomes 1,234,567.50 with English symbols. The
     * separators follow the default locale.
     */
    private DecimalFormat amountFormat = new DecimalFormat("#,##0.00");
    /**
     * Whole numbers with grouping: 12345 becomes 12,345 with English symbols.
     */
    private DecimalFormat countFormat = new DecimalFormat("###,###");

    public RanksView(Context context) {
        this(context, null, 0);
    }

    public RanksView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflater = LayoutInflater.from(getContext());
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Adds nothing for a forecast of zero or less. Otherwise the left cell reads the description
     * plus "zusätzlich zum N. Rang der nächsten Runde", the centre cell is blank and the right
     * cell shows the euro amount.
     */
    private void addRankRow(double forecast, int rankNumber, String descr) {
        if (forecast <= 0) {
            return;
        }

        View row = inflater.inflate(R.layout.view_ranks_item, this, false);
        TextView left = (TextView) row.findViewById(R.id.left);
        TextView center = (TextView) row.findViewById(R.id.center);
        TextView right = (TextView) row.findViewById(R.id.right);

        left.setText(descr + ", zusätzlich zum " + rankNumber + ". Rang der nächsten Runde");
        center.setText("");
        right.setText("€ " + amountFormat.format(forecast));

        addView(row);
    }

    private void addForecastRow(GbTier rank) {
        // Passes getRealForecastAmount, not the getForecast value that chose this path. A tier
        // whose real forecast amount is zero or less therefore gets no row at all.
        addRankRow(rank.getRealForecastAmount(), rank.getRankNumber(), rank.getJackpotDescription());
    }

    private void addRankRowWithWins(String gameName, GbTier rank) {
        View row = inflater.inflate(R.layout.view_ranks_item, this, false);
        TextView left = (TextView) row.findViewById(R.id.left);
        TextView center = (TextView) row.findViewById(R.id.center);
        TextView right = (TextView) row.findViewById(R.id.right);

        String descr = descriptionText(gameName, rank);
        left.setText(descr);

        // With no wins only the description is set, and the centre and right cells are left as
        // inflated.
        if (rank.getNumberOfWins() > 0) {

            String winCount = winsSuffix(gameName, rank);
            String amount = amountText(gameName, rank);

            center.setText(winCount);
            right.setText(amount);

            Timber.d("setting rank: " + descr + winCount + amount);
        }

        addView(row);
    }

    private List<RankItem> buildRankList(GbDraw draw) {
        List<RankItem> ranks = new ArrayList<RankItem>();
        // Jackpots are added before tiers, and a null jackpot list is skipped. A null tier list
        // throws, which updateForDraw handles by hiding the view.
        if (draw.getJackpots() != null && draw.getJackpots() != null) {
            for (int i = 0; i < draw.getJackpots().size(); i++) {
                GbJackpot j = draw.getJackpots().get(i);
                ranks.add(new RankItem(j));
            }
        }
        for (int i = 0; i < draw.getTiers().size(); i++) {
            ranks.add(new RankItem(draw.getTiers().get(i)));
        }

        // Collections.sort is stable, so a jackpot and a tier with the same rank number keep
        // insertion order, with the jackpot first.
        Collections.sort(ranks);
        return ranks;
    }

    private String amountText(String gameName, GbTier rank) {
        // TopTipp rank 6 gets an empty amount. Every other TopTipp rank falls through to the
        // default euro amount.
        switch (gameName) {
            case "TopTipp":
                if (rank.getRankNumber() == 6) {
                    return "";
                }
            default:
                return "€ " + amountFormat.format(rank.getRealAmount());
        }
    }

    private String descriptionText(String gameName, GbTier rank) {
        // Examples with 3 wins and description D: TopTipp gives "D", and Toto gives "3-mal D".
        // Joker gives "3 Joker" for the tier described as "Joker". Lotto, through the default
        // branch, gives "3 D".
        switch (gameName) {
            case "TopTipp":
                return rank.getDescription();
            case "Joker":
                if (rank.getDescription().trim().equals("Joker")) {
                    return countFormat.format(rank.getNumberOfWins()) + " " + rank.getDescription();
                }
                // other Joker tiers show only the count
                return countFormat.format(rank.getNumberOfWins()) + "-mal ";
            case "Toto":
            case "Torwette":
            case "EuroMillionen":
            case "Bingo":
                return countFormat.format(rank.getNumberOfWins()) + "-mal " + rank.getDescription();
            default:
                return countFormat.format(rank.getNumberOfWins()) + " " + rank.getDescription();
        }
    }

    private String winsSuffix(String gameName, GbTier rank) {
        // Returns "zu" for exactly one win and "zu je" for more. For Joker only the tier described
        // as "Joker" gets a suffix, and TopTipp rank 6 gets none. Games not listed get an empty
        // string.
        switch (gameName) {
            case "Joker":
                if (rank.getDescription().trim().equals("Joker")) {
                    if (rank.getNumberOfWins() == 1) {
                        return "zu";
                    }
                    if (rank.getNumberOfWins() > 1) {
                        return "zu je";
                    }
                }
                break;
            case "Lotto":
            case "EuroMillionen":
            case "Torwette":
            case "Toto":
            case "Bingo":
            case "LottoPlus": {
                if (rank.getNumberOfWins() == 1) {
                    return "zu";
                }
                if (rank.getNumberOfWins() > 1) {
                    return "zu je";
                }
                break;
            }
            case "TopTipp": {
                if (rank.getRankNumber() == 6) {
                    return "";
                }
                if (rank.getNumberOfWins() == 1) {
                    return "zu";
                }
                if (rank.getNumberOfWins() > 1) {
                    return "zu je";
                }
                break;
            }
        }

        return "";
    }

    public void updateForGame(GbGame game, GbDraw draw) {
        if (game == null || draw == null) {
            return;
        }
        updateForDraw(game.getName(), draw);
    }

    /**
     * All rows are removed first, so repeated calls do not stack rows. Items built from jackpots
     * have no tier and are skipped, so only tiers produce rows. A failure hides the view but keeps
     * any rows added before it.
     */
    public void updateForDraw(String gameAbbr, GbDraw draw) {
        try {
            setVisibility(VISIBLE);
            removeAllViews();

            List<RankItem> ranks = buildRankList(draw);
            for (RankItem i : ranks) {
                if (i.tier == null) {
                    continue;
                }
                if (i.tier.getForecast() > 0) {
                    addForecastRow(i.tier);
                } else {
                    addRankRowWithWins(gameAbbr, i.tier);
                }
            }
        } catch (Exception e) {
            setVisibility(GONE);
        }
    }

    // Wraps a tier or a jackpot so both can be ordered by rank number.
    private class RankItem implements Comparable<RankItem> {

        GbTier tier;
        GbJackpot jackpot;

        public RankItem(GbTier tier) {
            this.tier = tier;
        }

        public RankItem(GbJackpot jackpot) {
            this.jackpot = jackpot;
        }

        @Override
        public int compareTo(RankItem another) {
            // The result is negative when this rank number is lower, so ranks sort ascending; for
            // example, rank 1 comes before rank 3.
            return rankNumber() - another.rankNumber();
        }

        public int rankNumber() {
            return tier != null ? tier.getRankNumber() : jackpot.getTier();
        }
    }
}
