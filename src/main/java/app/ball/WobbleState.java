/*
 * Bobs the ball's sprite vertically at 30 px left of and below its origin, then hands the ball to
 * its timed state.
 */
package app.ball;

public class WobbleState implements BallState {
    private float phase = 0;
    private Ball ball;

    public WobbleState(Ball ball_) {
        ball = ball_;
    }

    @Override
    public void update() {
        wobble();
    }

    public void wobble() {
        float x = ball.getOriginX() - 30;
        float y = ball.getOriginY() - 30;

        if(phase < 12) {
            ball.getSprite().setPosition(x, (float) (y + Math.sin(phase) * 10.0));
            // At 0.03 per update, phase reaches 12 after about 400 updates; nothing resets it.
            phase += 0.03;
        } else {
            ball.setCurrentState(ball.timedState);
        }
    }
}
