/*
 * Holds a camera, a world size and a rectangle of screen pixels, and ties them together for
 * rendering and input. Subclasses implement q to compute the screen rectangle through l and then
 * call b. b sets the GL viewport, copies the world size into the camera and updates it. The camera
 * must be set through k before b, n or o runs, since they dereference it. n and o map screen
 * coordinates back to world coordinates within the same rectangle.
 */
package com.badlogic.gdx.utils.p0;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.glutils.HdpiUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

public abstract class c {
   private Camera a;
   private float b;
   private float c;
   private int d;
   private int e_3;
   private int f_3;
   private int g;
   /**
    * Scratch vector reused by n, so each call overwrites it while n returns the caller's own
    * Vector2.
    */
   private final Vector3 h = new Vector3();

   public void a() {
      this.b(false);
   }

   public void b(boolean centerCamera) {
      // HdpiUtils scales these logical pixel bounds to the backbuffer size where the two differ.
      HdpiUtils.glViewport(this.d, this.e_3, this.f_3, this.g);
      Camera camera = this.a;
      camera.viewportWidth = this.b;
      float height = this.c;
      camera.viewportHeight = height;
      // optionally moves the camera to the middle of the world area
      if(centerCamera) {
         camera.position.set(camera.viewportWidth / 2.0F, height / 2.0F, 0.0F);
      }

      this.a.update();
   }

   public void c(Matrix4 matrix, Rectangle bounds, Rectangle clip) {
      ScissorStack.calculateScissors(this.a, this.d, this.e_3, this.f_3, this.g, matrix, bounds, clip);
   }

   public Camera d() {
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

   public void k(Camera camera) {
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

   public Vector2 n(Vector2 vector) {
      this.h.set(vector.x, vector.y, 1.0F);
      this.a.unproject(this.h, this.d, this.e_3, this.f_3, this.g);
      vector.set(this.h.x, this.h.y);
      return vector;
   }

   public Vector3 o(Vector3 vector) {
      this.a.unproject(vector, this.d, this.e_3, this.f_3, this.g);
      return vector;
   }

   public final void p(int screenWidth, int screenHeight) {
      this.q(screenWidth, screenHeight, false);
   }

   public abstract void q(int screenWidth, int screenHeight, boolean centerCamera);
}
