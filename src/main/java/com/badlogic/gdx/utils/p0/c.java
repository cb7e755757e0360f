package com.badlogic.gdx.utils.p0;

import com.badlogic.gdx.graphics.glutils.e;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.j_2;
import com.badlogic.gdx.math.k_2;
import com.badlogic.gdx.math.l_2;

import k.b.a.t.a.k.f;

/**
 * Holds a world size (b, c) and a screen rectangle (d, e_3, f_3, g) and passes both to camera a.
 * Subclasses set the rectangle in q.
 */
public abstract class c {
   private k.b.a.q.a a;
   private float b;
   private float c;
   private int d;
   private int e_3;
   private int f_3;
   private int g;
   private final l_2 h = new l_2();

   public void a() {
      this.b(false);
   }

   /**
    * The world size is copied into the camera before centering because the centering reads
    * camera.j back. e() runs last, after every camera field is set.
    */
   public void b(boolean centerCamera) {
      e.b(this.d, this.e_3, this.f_3, this.g);
      k.b.a.q.a camera = this.a;
      camera.j = this.b;
      float height = this.c;
      camera.k_3 = height;
      // optionally moves the camera to the middle of the world area
      if(centerCamera) {
         camera.a.q(camera.j / 2.0F, height / 2.0F, 0.0F);
      }

      this.a.e();
   }

   public void c(Matrix4 matrix, j_2 bounds, j_2 clip) {
      f.a(this.a, this.d, this.e_3, this.f_3, this.g, matrix, bounds, clip);
   }

   public k.b.a.q.a d() {
      return this.a;
   }

   public int e() {
      return this.g;
   }

   public int f() {
      return this.f_3;
   }

   public int g() {
      return this.d;
   }

   public int h() {
      return this.e_3;
   }

   public float i() {
      return this.c;
   }

   public float j() {
      return this.b;
   }

   public void k(k.b.a.q.a camera) {
      this.a = camera;
   }

   public void l(int x, int y, int width, int height) {
      this.d = x;
      this.e_3 = y;
      this.f_3 = width;
      this.g = height;
   }

   public void m(float width, float height) {
      this.b = width;
      this.c = height;
   }

   /**
    * Works in place through the shared scratch h with z set to 1. h is overwritten on every call,
    * and the same vector comes back.
    */
   public k_2 n(k_2 vector) {
      this.h.q(vector.a, vector.b, 1.0F);
      this.a.d(this.h, this.d, this.e_3, this.f_3, this.g);
      vector.b(this.h.a, this.h.b);
      return vector;
   }

   /**
    * Converts vector in place with the current screen rectangle and returns the same instance.
    */
   public l_2 o(l_2 vector) {
      this.a.d(vector, this.d, this.e_3, this.f_3, this.g);
      return vector;
   }

   /**
    * Always passes false for centerCamera.
    */
   public final void p(int screenWidth, int screenHeight) {
      this.q(screenWidth, screenHeight, false);
   }

   public abstract void q(int screenWidth, int screenHeight, boolean centerCamera);
}
