package app.ball;

public class IdleState implements BallState {

    /**
     * The ball argument is ignored. Idle keeps no reference.
     */
    public IdleState(Ball ball) {
        
    }

    /**
     * Terminal state. Nothing switches away from it here.
     */
    @Override
    public void update() {
        // finished balls do nothing
    }
}
