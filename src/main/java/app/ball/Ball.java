/*
 * Represents one numbered ball on a CoinGameScreen. It loads the ball's image, keeps an origin and
 * a speed, and owns four state objects, one of which is current. The current state starts as the
 * entrance state. The wobble state hands over to the timed state, which notifies the level, marks
 * the ball finished and switches it to idle. Each switch to idle bumps a counter shared by all
 * balls.
 */
package app.ball;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;

import java.util.Arrays;
import java.util.List;


public class Ball {
    /**
     * Shared across every Ball and incremented in setCurrentState on each switch to idleState;
     * nothing here resets it.
     */
    static int completions = 0;

    public float velocityX = 0;
    private float originX = 0;
    private float originY = 0;
    private float speedX = 0;
    private float speedY = 0;
    public float damping = .15f;
    public boolean finished = false;
    private int ballNumber;
    public BallState entranceState;
    public BallState wobbleState;
    public BallState timedState;
    public BallState idleState;
    private BallState currentState;
    private Sprite sprite;
    private Texture texture;
    public CoinGameScreen level;
    private Float label;

    public Ball(int ballNumber_, CoinGameScreen level_) {
        ballNumber = ballNumber_;
        level = level_;

        // In the eurom variant the image depends on the ball's position in level.numbers: index 5
        // or more loads the star image, while a lower index such as 2 loads the image named by
        // extraNumbers[2].
        if ("eurom".equals(level.variant)) {
            List ballNumbers = Arrays.asList(level.numbers);
            int correctNumber;
            correctNumber = ballNumbers.indexOf(ballNumber_);

            Gdx.app.log("BALL!!!", "index of: " + ballNumber_ + " / " + ballNumbers.indexOf(ballNumber_));
            String path = level.variant + "/visionImage/vision_";

            if (correctNumber >= 5) {
                texture = new Texture(
                        Gdx.files.internal(path + "star" +".png"));
            } else {
                texture = new Texture(
                        Gdx.files.internal(path + level.extraNumbers[correctNumber] +".png"));
            }
        } else {
            texture = new Texture(
                    Gdx.files.internal(level.variant + "/visionImage/vision_" + ballNumber_ + ".png"));
        }

        // Linear filtering keeps the sprite smooth when scaled.
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        sprite = new Sprite(texture);

        // start position off screen
        originX = -30;
        originY = -30;
        entranceState = new CoinMover(this);
        wobbleState = new WobbleState(this);
        timedState = new TimedState(this);
        idleState = new IdleState(this);
        currentState = entranceState;

        // Stores the pixel width of the number's text as laid out in level.font, not the text
        // itself.
        label = new GlyphLayout(level.font, Integer.toString(ballNumber_)).width;
    }

    public Sprite getSprite() {
        return sprite;
    }

    public float getOriginX() {
        return originX;
    }

    public float getOriginY() {
        return originY;
    }

    public BallState getCurrentState() {
        return currentState;
    }

    public int getBallNumber() {
        return ballNumber;
    }

    public Float getLabel() {
        return label;
    }

    /**
     * Returns speedX, not the public velocityX field.
     */
    public float getVelocityX() {
        return speedX;
    }

    public float getVelocityY() {
        return speedY;
    }

    public void setOriginX(float x) {
        originX = x;
    }

    public void setOriginY(float y) {
        originY = y;
    }

    public void setCurrentState(BallState state) {
        Gdx.app.log("CURRENTSTATE", "setCurrentState: " + ballNumber + " / " + state);
        currentState = state;
        // Counted on every call with idleState, so setting idle twice counts twice.
        if (currentState == idleState) {
            completions = completions + 1;
        }
    }

    public void setSpeedX(float x) {
        speedX = x;
    }

    public void setSpeedY(float y) {
        speedY = y;
    }
}
