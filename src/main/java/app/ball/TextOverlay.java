package app.ball;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Builds the four overlay images on the 300 × 400 stage; 150 is half the stage width.
 */
public class TextOverlay {

    private Texture wordingTexture, promptTexture, logoTexture, headTexture;
    private Image wordingImage, promptImage, logoImage, headImage;

    public TextOverlay(Stage stage, CoinGameScreen game) {
        headTexture = new Texture(Gdx.files.a(game.variant + "/textLayer/head.png"));
        headTexture.M(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        headImage = new Image(headTexture);
        headImage.T(210, 47);
        // Same centring as the 150 - E() * 0.5 used below.
        headImage.S((300 - headImage.E()) / 2, 350);
        stage.M(headImage);

        wordingTexture = new Texture(Gdx.files.a(game.variant + "/textLayer/wording.png"));
        wordingTexture.M(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        wordingImage = new Image(wordingTexture);
        wordingImage.T(220, 64);
        wordingImage.S((float) (150 - wordingImage.E() * 0.5), 275);
        stage.M(wordingImage);

        promptTexture = new Texture(Gdx.files.a(game.variant + "/textLayer/prompt.png"));
        promptTexture.M(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        promptImage = new Image(promptTexture);
        promptImage.T(180, 41);
        promptImage.S((float) (150 - promptImage.E() * 0.5), 75);
        stage.M(promptImage);

        logoTexture = new Texture(Gdx.files.a(game.variant + "/textLayer/logo.png"));
        logoTexture.M(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        logoImage = new Image(logoTexture);
        // width fixed to 100, height keeps the texture's aspect ratio
        logoImage.T(100, logoTexture.i() / (logoTexture.L() / 100f));
        // With E() at 100: (300 - 100) / 2 × 1.5 - 5 = 145.
        logoImage.S((float) (300 - logoImage.E()) / 2 * 1.5f - 5, 10);
        stage.M(logoImage);
    }

    /**
     * Called from CoinGameScreen.fling only on the first fling, in INIT_STATE. Each image gets its
     * own action instance.
     */
    public void pulseText() {
        k.b.a.t.a.i.a action = new k.b.a.t.a.i.a();
        action.k(0f);
        action.i(2f);
        wordingImage.j(action);
        action = new k.b.a.t.a.i.a();
        action.k(0f);
        action.i(2f);
        promptImage.j(action);
    }
}
