package app.ball;

/**
 * Moves a coin a fixed fraction (damping) of the remaining distance each frame. With damping 0.1
 * and 100 units left, it steps 10, then 9, and so on.
 */
public class CoinMover implements BallState {

    Ball coin;

    public CoinMover(Ball coin) {
        this.coin = coin;
    }

    @Override
    public void update() {
        moveToTarget();
    }

    //This method moves the circle towards the target
    public void moveToTarget() {
        float currentPositionX = coin.getOriginX();
        float currentPositionY = coin.getOriginY();
        // The target is the coin's velocity fields, each shifted by 30.
        float currentTargetX = coin.getVelocityX()-30;
        float currentTargetY = coin.getVelocityY()-30;
        float deltaX = (currentTargetX - coin.getOriginX()); //Get the difference between Circle's and target's x axis
        float deltaY = (currentTargetY - coin.getOriginY()); //Get the difference between Circle's and target's y axis
        float stepX = deltaX * coin.damping; //Adjust the x axis with some damping
        float stepY = deltaY * coin.damping; //Adjust the y axis with some damping

        float distance = (float) Math.sqrt(deltaX*deltaX + deltaY*deltaY); //Get the distance with the formula: d^2=a^2+b^2
        if (coin.getSprite().getWidth() < 60) coin.getSprite().setSize(coin.getSprite().getWidth()+2, coin.getSprite().getWidth()+2);
        //If the distance is less than 1 pixel, then snap at the target position
        if (distance < 1) {
            coin.getSprite().setPosition(currentTargetX, currentTargetY);
            coin.setOriginX(currentTargetX);
            coin.setOriginY(currentTargetY);
            coin.setCurrentState(coin.wobbleState);
        } else {
            coin.getSprite().setPosition(currentPositionX+stepX, currentPositionY+stepY);
            coin.setOriginX(currentPositionX+stepX);
            coin.setOriginY(currentPositionY+stepY);
        }
    }
}
