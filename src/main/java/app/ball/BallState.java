/*
 * Implemented by each ball state; update advances that state one step.
 */
package app.ball;

public interface BallState {
    void update();
}
