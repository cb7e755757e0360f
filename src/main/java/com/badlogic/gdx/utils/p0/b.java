/*
 * Sizes the viewport by a chosen Scaling rule. The constructors store the rule, then the world
 * size, then the camera. q turns a screen size into centered screen bounds and applies them
 * through the base class.
 */
package com.badlogic.gdx.utils.p0;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Scaling;

public class b extends c {
   private Scaling i;

   public b(Scaling scaling, float worldWidth, float worldHeight) {
      this(scaling, worldWidth, worldHeight, new OrthographicCamera());
   }

   public b(Scaling scaling, float worldWidth, float worldHeight, Camera camera) {
      this.i = scaling;
      this.m(worldWidth, worldHeight);
      this.k(camera);
   }

   @Override
   public void q(int screenWidth, int screenHeight, boolean centerCamera) {
      Vector2 size = this.i.apply(this.j(), this.i(), screenWidth, screenHeight);
      int viewportWidth = Math.round(size.x);
      int viewportHeight = Math.round(size.y);
      // For example, Scaling.fit with an 800x480 world on a 1000x1000 screen gives 1000x600, so x
      // is 0 and y is (1000-600)/2 = 200.
      this.l((screenWidth - viewportWidth) / 2, (screenHeight - viewportHeight) / 2, viewportWidth, viewportHeight);
      this.b(centerCamera);
   }
}
