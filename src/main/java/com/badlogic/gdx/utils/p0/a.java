package com.badlogic.gdx.utils.p0;

import com.badlogic.gdx.utils.c0;

public class a extends b {
   /**
    * Same as b, with the scaling fixed to c0.fill.
    */
   public a(float worldWidth, float worldHeight) {
      super(c0.fill, worldWidth, worldHeight);
   }

   public a(float worldWidth, float worldHeight, k.b.a.q.a camera) {
      super(c0.fill, worldWidth, worldHeight, camera);
   }
}
