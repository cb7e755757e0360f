package com.badlogic.gdx.utils.p0;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.utils.Scaling;

public class a extends b {
   /**
    * Same as b, with the scaling fixed to Scaling.fill.
    */
   public a(float worldWidth, float worldHeight) {
      super(Scaling.fill, worldWidth, worldHeight);
   }

   public a(float worldWidth, float worldHeight, Camera camera) {
      super(Scaling.fill, worldWidth, worldHeight, camera);
   }
}
