/*
 * Maps a game name to the renderer that draws its detail screen. There is one switch case for each
 * of the twelve names listed on GameRenderer.render, and every other name gets a
 * DefaultGameRenderer.
 */
package at.fensadex.app.gamedetail;

public class GameRendererFactory {

    /**
     * 
     * @param gameName name of the game
     * @return the renderer for the game, a {@link DefaultGameRenderer} for unknown names
     */
    public static GameRenderer create(String gameName){
        // Starts as the fallback, so null and unmatched names still get a working renderer.
        DefaultGameRenderer renderer = new DefaultGameRenderer();
        // Guards the switch, which would throw NullPointerException on a null String.
        if(gameName != null) {
            // Matching is exact and case-sensitive: "Bingo" gives BingoRenderer, while "bingo"
            // keeps the fallback. Every class assigned here must be assignable to
            // DefaultGameRenderer.
            switch (gameName) {
                case "Toto":
                    renderer = new GameDetailView();
                    break;
                case "TopTipp":
                    renderer = new DrawPickerSection();
                    break;
                case "LuckyDay":
                    renderer = new LuckyDaySection();
                    break;
                case "Lotto":
                    renderer = new DualDrawSection();
                    break;
                case "LottoPlus":
                    renderer = new SingleDrawSection();
                    break;
                case "EuroMillionen":
                    renderer = new JokerDrawSection();
                    break;
                case "Joker":
                    renderer = new JokerRenderer();
                    break;
                case "Bingo":
                    renderer = new BingoRenderer();
                    break;
                case "Zahlenlotto":
                    renderer = new ZahlenlottoRenderer();
                    break;
                case "Rubbellos":
                    renderer = new RubbellosRenderer();
                    break;
                case "ToiToiToi":
                    renderer = new ToiToiToiRenderer();
                    break;
                case "Klassenlotterie":
                    renderer = new KlassenlotterieRenderer();
                    break;
                    default: break;

            }
        }
        // Never returns null.
        return renderer;
    }
}
