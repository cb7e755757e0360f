package com.badlogic.gdx.utils.p0;

import com.badlogic.gdx.math.k_2;
import com.badlogic.gdx.utils.c0;

import k.b.a.q.j_2;

public class b extends c {
   private c0 i;

   public b(c0 scaling, float worldWidth, float worldHeight) {
      this(scaling, worldWidth, worldHeight, new j_2());
   }

   /**
    * Nothing is laid out until q runs, so the screen rectangle stays 0,0,0,0 until then.
    */
   public b(c0 scaling, float worldWidth, float worldHeight, k.b.a.q.a camera) {
      this.i = scaling;
      this.m(worldWidth, worldHeight);
      this.k(camera);
   }

   @Override
   public void q(int screenWidth, int screenHeight, boolean centerCamera) {
      k_2 size = this.i.a(this.j(), this.i(), screenWidth, screenHeight);
      int viewportWidth = Math.round(size.a);
      int viewportHeight = Math.round(size.b);
      // Integer division centers the rectangle. A screen of 800x600 with a size of 800x450 gives x
      // 0 and y 75; an odd remainder is dropped.
      this.l((screenWidth - viewportWidth) / 2, (screenHeight - viewportHeight) / 2, viewportWidth, viewportHeight);
      this.b(centerCamera);
   }
}
