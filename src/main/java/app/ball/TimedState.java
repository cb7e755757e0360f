/*
 * Waits until more than half a second of accumulated frame time has passed, then reports the burst
 * to the level, marks the ball finished and idles it.
 */
package app.ball;

public class TimedState implements BallState {
    private float elapsed = 0;
    Ball ball;

    public TimedState(Ball ball_) {
        ball = ball_;
    }

    @Override
    public void update() {
        elapsed += com.badlogic.gdx.Gdx.graphics.getDeltaTime();
        if(elapsed > 0.5) {
            ball.level.onBurst(ball);
            ball.finished = true;
            ball.setCurrentState(ball.idleState);
        }
    }
}
