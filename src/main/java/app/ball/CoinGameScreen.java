/*
 * Runs a number-draw screen in libGDX. The player drags a 3D coin to turn it, then flings it to
 * spin it in the flung direction. After that, numbered balls are released one per half second and
 * move to their places. Tapping a ball while it wobbles replaces it with a result ball, or a star
 * for the last two euro numbers, in a bottom row. render() drives each frame through the State
 * enum: FLING spins the coin, BURST turns it back, and FINISH is entered when Ball.completions
 * reaches the ball count. create() must run before render() or any gesture.
 */
package app.ball;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.environment.DirectionalLight;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class CoinGameScreen extends ApplicationAdapter implements GestureDetector.GestureListener {
    /**
     * Starts in INIT_STATE, where pan turns the coin and fling starts the spin; render, fling and
     * the spin methods only move it forward, never back to INIT_STATE.
     */
    State state = State.INIT_STATE;

    /**
     * Chosen by the constructor from the number count and used as the asset folder prefix here and
     * in TextOverlay; create and render test it with == against the same literals, so it must only
     * ever be assigned those literals.
     */
    public String variant = "lotto";
    private FinishListener finishListener;
    /**
     * Degree counter shared by pan and updateFling: drags add to it, and the spin ends when it
     * passes 720 (or -720 for a leftward fling), so a drag before the fling shortens or lengthens
     * the spin.
     */
    private float rotation = 0;
    /**
     * Either +1 or -1, set from the fling's horizontal velocity; it signs the spin step in
     * updateFling and the one-degree step in rotateBack.
     */
    private float spinDirection = 1;
    private Vector3 tmpVector = new Vector3();
    /**
     * One entry per ball, handed to setSpeedX/setSpeedY in create(); six entries, matching the
     * constructor's rule that exactly six numbers means lotto.
     */
    private Vector2[] lottoPositions = {
            new Vector2(-70, -90),
            new Vector2(0, -90),
            new Vector2(70, -90),
            new Vector2(-70, 100),
            new Vector2(0, 100),
            new Vector2(70, 100)
    };
    /**
     * Seven entries for the euro variant; create() indexes this array by ball, so a euro draw can
     * have at most seven numbers.
     */
    private Vector2[] euromPositions = {
            new Vector2(-80, 90),
            new Vector2(-40, 100),
            new Vector2(0, 110),
            new Vector2(40, 100),
            new Vector2(80, 90),
            new Vector2(-40, -90),
            new Vector2(40, -90)
    };
    /**
     * Seconds gathered toward the next ball release; set back to zero at each half-second tick.
     */
    private float countTimer = 0f;
    /**
     * Index of the last released ball; render updates balls 0..count, so the first ball is active
     * as soon as flinging starts.
     */
    private int count = 0;
    /**
     * Set by the first accepted fling and never cleared; it gates both the release timer and the
     * ball updates.
     */
    private boolean flinging = false;
    private boolean hideCoin = false;
    private Vector2[] positions;
    private float scale;
    private TextOverlay textOverlay;

    public Integer[] numbers;

    private Ball[] coins;
    public Integer[] extraNumbers;

    Texture ballTexture;
    Texture starTexture;
    Sprite ballSprite;
    Sprite starSprite;
    public Environment environment;
    private com.badlogic.gdx.utils.p0.c viewport;
    public PerspectiveCamera modelCamera;

    public ModelBatch modelBatch;
    public Model coinModel;

    public ModelInstance coinInstance;
    private OrthographicCamera cam;
    public AssetManager assets;
    private GestureDetector inputHandler;
    private float dragRotation;

    /**
     * Delegates to the single-array constructor, so variant and layout still come from numbers
     * alone.
     */
    public CoinGameScreen(Integer[] numbers, Integer[] extraNumbers) {
        this(numbers);
        this.extraNumbers = extraNumbers;
    }

    public CoinGameScreen(Integer[] numbers) {
        // Ball.completions is static, so it is reset here; otherwise a new screen would start with
        // the last run's count and could finish at once.
        Ball.completions = 0;

        this.numbers = numbers;

        // Exactly six numbers selects lotto; any other count selects eurom and its seven
        // positions.
        if (numbers.length == 6) {
            variant = "lotto";
            positions = lottoPositions;
        } else {
            variant = "eurom";
            positions = euromPositions;
        }
    }

    /**
     * Releases one more ball every half second, capped at the last index. Example: with six balls,
     * count goes from 0 to 5 over 2.5 seconds, and after that the timer keeps resetting without
     * effect.
     */
    private void updateCounter(float delta) {
        countTimer += delta;
        if (countTimer >= 0.5f) {
            if (count < coins.length - 1) {
                Gdx.app.log("Count", "count: "+count);
                count++;
                Gdx.app.log("Count", "count nachher: "+count);
            }
            countTimer = 0f;
        }
    }

    /**
     * Spins the coin for one frame: the model turns 12 degrees per frame while rotation moves by 2
     * (right) or 3 (left). With no earlier drag, a right fling lasts 360 frames and a left one
     * 240. Once the counter passes ±720, the state becomes BURST and the model is turned by its
     * current Z angle, negated for right spins, so rotateBack can finish the alignment.
     */
    private void updateFling() {
        Quaternion angles = new Quaternion();

        if (spinDirection < 0) {
            if (rotation >  (720 * spinDirection)) {
                rotation = rotation + 3 * spinDirection;
                coinInstance.transform.rotate(Vector3.Z, (12 * spinDirection));
                coinInstance.transform.getRotation(angles);
                Gdx.app.log("ROTATE", "--rotate: " + angles.getAngleAround(Vector3.Z) + " / currentRotation: " + rotation + "        GameState: " + state);

            } else {
                state = State.BURST_STATE;
                coinInstance.transform.getRotation(angles);
                Gdx.app.log("FL-COIN", "360 - " + angles.getAngleAround(Vector3.Z) + " / " + (360 - angles.getAngleAround(Vector3.Z)));
                coinInstance.transform.rotate(Vector3.Z, angles.getAngleAround(Vector3.Z));
                coinInstance.transform.getRotation(angles);
                Gdx.app.log("ROTATE", "--rotate: " + angles.getAngleAround(Vector3.Z) + "        GameState: " + state);
            }
        } else {
            if (rotation < 720) {
                rotation = rotation + 2;
                coinInstance.transform.rotate(Vector3.Z, 12);
                coinInstance.transform.getRotation(angles);
                Gdx.app.log("ROTATE", "++rotate: " + angles.getAngleAround(Vector3.Z) + " / currentRotation: " + rotation + "        GameState: " + state);
            } else {
                state = State.BURST_STATE;
                coinInstance.transform.getRotation(angles);
                Gdx.app.log("FL-COIN", "360 - " + angles.getAngleAround(Vector3.Z) + " / " + (360 - angles.getAngleAround(Vector3.Z)));
                coinInstance.transform.rotate(Vector3.Z, angles.getAngleAround(Vector3.Z) * -1);
                coinInstance.transform.getRotation(angles);
                Gdx.app.log("ROTATE", "++rotate: " + angles.getAngleAround(Vector3.Z) + "        GameState: " + state);
            }
        }
    }

    /**
     * Runs each frame in BURST: turns the coin one degree per frame in the spin direction until
     * its Z angle is 357 or more, then switches to STOP_COIN_STATE so render stops calling it.
     */
    private void rotateBack() {
        Quaternion angles = new Quaternion();

        coinInstance.transform.getRotation(angles);
        Gdx.app.log("ROTATE", "rotateBack: " + angles.getAngleAround(Vector3.Z));

        if (angles.getAngleAround(Vector3.Z) < 357) {
            coinInstance.transform.rotate(Vector3.Z, spinDirection);
        } else {
            state = State.STOP_COIN_STATE;
        }
    }

    @Override
    public void render() {
        // clears background at first
        Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
        Gdx.gl.glClear(16640);

        // Advanced before drawing so TextOverlay's fade actions move on each frame.
        stage.act(Gdx.graphics.getDeltaTime());

        if (state == State.FLING_STATE) {
            updateFling();
        }

        // Checked right after the FLING branch, so the frame that ends the spin also runs the
        // first rotateBack step.
        if (state == State.BURST_STATE) {
            rotateBack();
        }

        if (flinging) {
            updateCounter(Gdx.graphics.getDeltaTime());
        }

        // Only released balls are updated. onFinish fires on the first frame the completion count
        // is reached, because the state is switched to FINISH right after and the guard then skips
        // it.
        for (int i = 0; i <= count; i++) {
            if (flinging) {
                coins[i].getCurrentState().update();
            }

            if (Ball.completions >= coins.length) {
                if (state!=State.FINISH_STATE) finishListener.onFinish();
                state = State.FINISH_STATE;
            }
        }

        // The background uses the perspective camera's matrix, so its 20x20 size and -10,-10
        // position are in 3D units centered on the origin.
        backBatch.setProjectionMatrix(modelCamera.combined);
        backBatch.begin();
        backgroundSprite.draw(backBatch, 1);
        backBatch.end();

        modelBatch.begin(modelCamera);

        if (!hideCoin)
            modelBatch.render(coinInstance, environment);

        modelBatch.end();

        // The 2D pass uses the 300x400 orthographic camera centered on the origin, so x runs from
        // -150 to 150 and the result row at y -140 sits near the bottom.
        batch.setProjectionMatrix(cam.combined);
        batch.begin();
        // Unfinished balls draw their own sprite. Finished ones are replaced by a result ball, or
        // a star for euro indices 5 and 6, at the ball's slot x (velocityX), with getLabel()/2
        // subtracted to center the number.
        for (int i = 0; i < numbers.length; i++) {
            if (!coins[i].finished) {
                coins[i].getSprite().draw(batch);

            } else if (variant == "eurom" && i >= 5) {
                // With the ball sprite grown to 60 wide and the star 25, x works out to velocityX
                // - 30 + 12.5 = velocityX - 17.5.
                starSprite.setPosition(
                        coins[i].velocityX - coins[i].getSprite().getWidth() / 2 + starSprite.getWidth() / 2,
                        -140 - coins[i].getSprite().getHeight() / 2 + starSprite.getHeight() / 2
                );
                starSprite.draw(batch);
                font.draw(batch, Integer.toString(coins[i].getBallNumber()), starSprite.getX() + starSprite.getWidth()/2 - coins[i].getLabel()/2, starSprite.getY() + font.getCapHeight() +1);
            } else {
                ballSprite.setPosition(coins[i].velocityX - coins[i].getSprite().getWidth() / 2 + ballSprite.getWidth() / 2, -140 - coins[i].getSprite().getHeight() / 2 + ballSprite.getHeight() / 2);
                ballSprite.draw(batch);
                font.draw(batch, Integer.toString(coins[i].getBallNumber()), ballSprite.getX() + ballSprite.getWidth()/2 - coins[i].getLabel()/2, ballSprite.getY() + font.getCapHeight() +1);
            }
        }

        // Drawn after the balls in the same batch so bursts show on top; the effect advances by
        // the frame delta here.
        particles.draw(batch, Gdx.graphics.getDeltaTime());
        batch.end();

        // Drawn last so the overlay stays above the coin and the balls.
        stage.draw();
    }

    /**
     * Only the first fling in INIT_STATE counts. It takes the spin direction from the sign of
     * velocityX (zero counts as right), starts ball release and fades the text; later flings are
     * only logged.
     */
    @Override
    public boolean fling(float velocityX, float velocityY, int button){
        Gdx.app.log("FLING", "velocity: " + velocityX + "/" + velocityY);
        if (state == State.INIT_STATE) {
            state = State.FLING_STATE;
            if (velocityX < 0) spinDirection = -1; else spinDirection = 1;
            flinging = true;
            textOverlay.pulseText();
        }
        return true;
    }

    /**
     * The touch point goes through viewport.n and is tested against every ball sprite's bounds.
     * Only a ball in its wobble state bursts, is marked finished and goes idle, so tapping a
     * moving or finished ball does nothing. Overlapping balls under the point all respond.
     */
    @Override
    public boolean touchDown(float x, float y, int pointer, int button){
        Gdx.app.log("TOUCHDOWN", "touchDown: " + x + "/" + y + " - pointer: " + pointer + " - button: " + button);
        Vector2 v2 = new Vector2(x, y);
        viewport.n(v2);
        for (int i = 0; i < coins.length; i++) {
            if (coins[i].getSprite().getBoundingRectangle().contains(v2.x, v2.y)) {
                Gdx.app.log("TOUCHDOWN","touchdown: " + coins[i].getBallNumber());
                if (coins[i].getCurrentState() == coins[i].wobbleState) {
                    coins[i].level.onBurst(coins[i]);
                    coins[i].finished = true;
                    coins[i].setCurrentState(coins[i].idleState);
                }
            }
        }
        return true;
    }

    /**
     * backBatch draws only the background with the perspective matrix; batch draws balls, labels
     * and particles with the orthographic one.
     */
    com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    com.badlogic.gdx.graphics.g2d.SpriteBatch backBatch;
    Texture backgroundTexture;
    Sprite backgroundSprite;
    public BitmapFont font;
    private ParticleEffect particles;
    private Stage stage;

    /**
     * Loads everything synchronously, builds one Ball per number, and sets up cameras, lights and
     * input; render and the gesture methods rely on all of it.
     */
    @Override
    public void create(){
        Gdx.app.log("LottoStop", "create()!: " + state);

        batch = new com.badlogic.gdx.graphics.g2d.SpriteBatch();
        backBatch = new com.badlogic.gdx.graphics.g2d.SpriteBatch();

        backgroundTexture = new Texture(Gdx.files.internal(variant + "/Background_Diffuse.png"));
        backgroundSprite = new Sprite(backgroundTexture);
        backgroundSprite.setSize(20, 20);
        backgroundSprite.setPosition(-10, -10);

        ballTexture = new Texture(Gdx.files.internal(variant + "/resultBall.png"));
        // ballSprite must be sized before the coin loop, whose slot formula reads ballSprite.getWidth().
        ballSprite = new Sprite(ballTexture);
        ballSprite.setSize(25, 25);

        // Only the euro variant creates the star; render only draws it for eurom, so starSprite
        // stays null for lotto.
        if (variant == "eurom") {
            starTexture = new Texture(Gdx.files.internal("eurom/resultStar.png"));
            starSprite = new Sprite(starTexture);
            starSprite.setSize(25, 25);
        }

        FreeTypeFontGenerator fontFile = new FreeTypeFontGenerator(Gdx.files.internal("fonts/VerdanaBold.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter params = new FreeTypeFontGenerator.FreeTypeFontParameter();
        // Fonts are generated large and scaled by 0.17 below: 80 * 0.17 = 13.6 units for lotto,
        // and 70 * 0.17 = 11.9 for eurom, which also uses black text.
        if (variant == "eurom") {
            params.size = (int) Math.ceil(70);
            params.color = Color.BLACK;
        } else {
            params.size = (int) Math.ceil(80);
        }

        Gdx.app.log("LottoStop","breite & h\u00f6he: " + Gdx.graphics.getWidth() + " / " + Gdx.graphics.getHeight() + " / " + 400);

        font = fontFile.generateFont(params);
        font.getData().setScale(0.17f);

        params.minFilter = Texture.TextureFilter.Linear;
        params.magFilter = Texture.TextureFilter.MipMapLinearNearest;

        // The generator can be released once the font is built, since the BitmapFont holds its own
        // glyph texture.
        fontFile.dispose();

        coins = new Ball[numbers.length];
        for (int i = 0; i < numbers.length; i++) {
            coins[i] = new Ball(numbers[i], this);
            // Each ball starts with zero size at the origin; CoinMover grows it by 2 per step up
            // to 60 while moving it.
            coins[i].getSprite().setSize(0, 0);
            coins[i].getSprite().setPosition(0, 0);
            coins[i].setSpeedX(positions[i].x);
            coins[i].setSpeedY(positions[i].y);
            // result slots are spread evenly along the bottom row
            coins[i].velocityX = -80+i*((160+ballSprite.getWidth()/2 - 2)/(coins.length - 1));
        }

        environment = new Environment();
        environment.set(new ColorAttribute(ColorAttribute.AmbientLight, 0.7f, 0.7f, 0.7f, 1.0f));

        DirectionalLight dirLight = new DirectionalLight();
        dirLight.set(1.8f, .8f, .8f, -1.8f, -.8f, -1.2f);
        environment.add(dirLight);
        modelBatch = new ModelBatch();

        // 60-degree field of view on a 300x400 viewport; the camera sits 10 units out and 2 below
        // the origin, looking at it.
        modelCamera = new PerspectiveCamera(60, 300, 400);

        cam = new OrthographicCamera(300, 400);

        modelCamera.position.set(.0f, -2f, 10.0f);
        modelCamera.lookAt(0f, 0f, 0f);
        modelCamera.near = 1f;
        modelCamera.far = 100f;
        modelCamera.update();

        viewport = new com.badlogic.gdx.utils.p0.a(300, 400, cam);
        viewport.a();

        stage = new Stage(new com.badlogic.gdx.utils.viewport.FillViewport(300, 400));
        textOverlay = new TextOverlay(stage, this);

        // Screen pixels per world unit horizontally, used by pan to turn pixel drags into degrees;
        // for example, a 600-pixel-wide screen gives 2.
        scale = new Float(Gdx.graphics.getWidth()) / new Float(300);
        Gdx.app.log("VIEWPORT", "viewport: " + scale + "/" + viewport.j() + "/" + viewport.f());
        Gdx.app.log("TEST", "cam.viewport: " + cam.viewportWidth);

        assets = new AssetManager();
        assets.load(variant + "/coin.g3db", Model.class);
        // finishLoading blocks until the model is loaded, so the get below finds it ready.
        assets.finishLoading();

        coinModel = assets.get(variant + "/coin.g3db", Model.class);

        coinInstance = new ModelInstance(coinModel);
        // Sets the starting pose with three 90-degree turns, scales X and Z by 1.5, then moves one
        // unit along local Y; later spins rotate this same matrix around Z.
        coinInstance.transform.setToRotation(Vector3.Z, 90f);
        coinInstance.transform.rotate(Vector3.X, 90f);
        coinInstance.transform.rotate(Vector3.Y, 90f);
        coinInstance.transform.scale(new Float(1.5), new Float (1), new Float(1.5));

        coinInstance.transform.translate(0, 1, 0);


        inputHandler = new GestureDetector(this);
        // The gesture detector replaces any earlier input processor, so this screen alone receives
        // touches.
        Gdx.input.setInputProcessor(inputHandler);
        particles = new ParticleEffect();
        particles.load(Gdx.files.internal("bubbles.pe"), Gdx.files.internal(""));
    }

    @Override
    public void dispose() {
        backBatch.dispose();
        batch.dispose();
        backgroundTexture.dispose();
        coinModel.dispose();
        modelBatch.dispose();
        particles.dispose();
    }

    @Override
    public boolean tap(float x, float y, int count, int button) {
        return false;
    }

    @Override
    public boolean longPress(float x, float y) {
        return false;
    }

    /**
     * Works only in INIT_STATE, and only when the converted x lies within 60 units of the center.
     * A horizontal drag turns the coin and adds to rotation. Example: at scale 2, deltaX 24 gives
     * 24 / 2 / 1.2 = 10, times 3.6 = 36 degrees. A zero deltaX reapplies the previous
     * dragRotation.
     */
    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY){
        Gdx.app.log("Test", "pos: " + x + " - " + deltaX );
        BoundingBox ipos = new BoundingBox();
        coinInstance.calculateBoundingBox(ipos);

        coinInstance.transform.getTranslation(tmpVector);

        Matrix4 m = new Matrix4();
        m.set(coinInstance.transform);
        m.mul(modelCamera.combined);

        m.getTranslation(new Vector3());

        Vector3 v = Vector3.X;

        v = new Vector3(x, y, 0);

        viewport.o(v);

        if (state == State.INIT_STATE){
            if (v.x >= -60 && v.x <= 60) {
                if(deltaX!=0){
                    dragRotation = (float) (deltaX / scale / 1.2) * 360 / 100;
                    rotation = rotation + dragRotation;
                }

                coinInstance.transform.rotate(Vector3.Z,dragRotation);

                Quaternion angles = new Quaternion();
                coinInstance.transform.getRotation(angles);
                Gdx.app.log("CURRENTROTATION", "currrentRotation: " + rotation + "/" + angles.getAngleAround(Vector3.Z));
            }
        }
        return true;
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button){
        return false;
    }

    @Override
    public boolean zoom(float initialDistance, float distance){
        return false;
    }

    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2){
        return false;
    }

    @Override
    public void pinchStop(){

    }

    /**
     * Reached per tapped ball through the ball's level; places the shared particle effect at the
     * ball's origin and starts it.
     */
    public void onBurst(Ball coin) {
        for (int i = 0; i < 2; i++) {
            particles.setPosition(coin.getOriginX(), coin.getOriginY());
            particles.start();
        }

        Gdx.app.log("BURST", "ball: " + coin.getBallNumber());
    }

    /**
     * Must be set before the last ball completes, since render calls onFinish without a null
     * check.
     */
    public void setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    /**
     * Both viewports follow the window size; the stage camera is recentered so the overlay keeps
     * its 300x400 layout.
     */
    @Override
    public void resize(int width, int height) {
        viewport.p(width, height);
        stage.getViewport().update(width, height, true);
    }

    /**
     * The coin states advance in declaration order from INIT to STOP_COIN; render sets FINISH
     * whenever all balls complete, whatever the coin is doing.
     */
    enum State {
        INIT_STATE,
        FLING_STATE,
        BURST_STATE,
        STOP_COIN_STATE,
        FINISH_STATE,
    }

    /**
     * Called once, when the last ball completes.
     */
    public interface FinishListener {
        void onFinish();
    }
}
