/*
 * Builds the screen's heading, wording, prompt and logo images from the variant's textLayer folder
 * and places them on the stage in 300x400 units. pulseText fades two of them out when the fling
 * starts.
 */
package app.ball;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class TextOverlay {

    private Texture wordingTexture, promptTexture, logoTexture, headTexture;
    private Image wordingImage, promptImage, logoImage, headImage;

    /**
     * Reads game.variant, so the screen's constructor must already have chosen it.
     */
    public TextOverlay(Stage stage, CoinGameScreen game) {
        headTexture = new Texture(Gdx.files.internal(game.variant + "/textLayer/head.png"));
        headTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        headImage = new Image(headTexture);
        headImage.setSize(210, 47);
        // (300 - 210) / 2 = 45 centers the heading horizontally, near the top at y 350.
        headImage.setPosition((300 - headImage.getWidth()) / 2, 350);
        stage.addActor(headImage);

        wordingTexture = new Texture(Gdx.files.internal(game.variant + "/textLayer/wording.png"));
        wordingTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        wordingImage = new Image(wordingTexture);
        wordingImage.setSize(220, 64);
        // 150 - 220 * 0.5 = 40 centers the wording; the prompt below uses 150 - 90 = 60 and sits
        // low at y 75.
        wordingImage.setPosition((float) (150 - wordingImage.getWidth() * 0.5), 275);
        stage.addActor(wordingImage);

        promptTexture = new Texture(Gdx.files.internal(game.variant + "/textLayer/prompt.png"));
        promptTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        promptImage = new Image(promptTexture);
        promptImage.setSize(180, 41);
        promptImage.setPosition((float) (150 - promptImage.getWidth() * 0.5), 75);
        stage.addActor(promptImage);

        logoTexture = new Texture(Gdx.files.internal(game.variant + "/textLayer/logo.png"));
        logoTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        logoImage = new Image(logoTexture);
        // width fixed to 100, height keeps the texture's aspect ratio
        logoImage.setSize(100, logoTexture.getHeight() / (logoTexture.getWidth() / 100f));
        // For a 400x120 texture the height is 120 / 4 = 30, and x = (300 - 100) / 2 * 1.5 - 5 =
        // 145, so the logo sits right of center at y 10.
        logoImage.setPosition((float) (300 - logoImage.getWidth()) / 2 * 1.5f - 5, 10);
        stage.addActor(logoImage);
    }

    /**
     * Fades wording and prompt to full transparency over two seconds. Each image gets its own
     * AlphaAction because an action belongs to one actor at a time. Nothing in this class fades
     * them back in, and the fade only moves on as render calls stage.act.
     */
    public void pulseText() {
        AlphaAction action = new AlphaAction();
        action.setAlpha(0f);
        action.setDuration(2f);
        wordingImage.addAction(action);
        action = new AlphaAction();
        action.setAlpha(0f);
        action.setDuration(2f);
        promptImage.addAction(action);
    }
}
