/*
 * Draws camera-frame graphics over a preview, mapping image coordinates to view coordinates.
 * setCameraInfo stores the preview size and lens direction, onDraw derives scale factors from them
 * and the canvas size, and each Graphic converts its points through scaleX and translateX before
 * drawing. One lock guards size, lens and the graphic set across threads, and postInvalidate
 * requests a redraw from any thread.
 */
package at.fensadex.app.util.scanner;

import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class GraphicOverlay extends View {
    private final Object lock = new Object();
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    private int imageHeight;
    private int imageWidth;
    private int lensFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * A hash set, so drawing order is not fixed and a graphic equal to one already added is
     * ignored.
     */
    private Set<Graphic> graphics = new HashSet<>();

    public static abstract class Graphic {
        private GraphicOverlay overlay;

        public abstract void draw(Canvas canvas);

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }


        public void update() {
            overlay.postInvalidate();
        }

        public float scaleX(float horizontal) {
            return horizontal * overlay.scaleX;
        }

        public float scaleY(float vertical) {
            return vertical * overlay.scaleY;
        }

        public float translateX(float x) {
            if (overlay.lensFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // The front lens mirrors horizontally: on a 1080-pixel-wide view with scale 2.0, x
                // = 100 maps to 1080 - 200 = 880.
                return overlay.getWidth() - scaleX(x);
            } else {
                return scaleX(x);
            }
        }

        public float translateY(float y) {
            return scaleY(y);
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addGraphic(Graphic g) {
        synchronized (lock) {
            graphics.add(g);
        }
        postInvalidate();
    }

    public void setCameraInfo(int previewWidth, int previewHeight, int facing) {
        synchronized (lock) {
            this.imageHeight =  previewHeight;
            this.imageWidth = previewWidth;
            this.lensFacing = facing;
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            // Until a nonzero preview size is set, the scale stays 1.0 and graphics draw in raw
            // image pixels; a 480-wide image on a 1080-wide canvas gives scaleX 2.25.
            if (imageWidth != 0 && imageHeight != 0) {
                scaleX = canvas.getWidth() / (float) imageWidth;
                scaleY = canvas.getHeight() / (float) imageHeight;
            }
            for (Graphic g : graphics) {
                g.draw(canvas);
            }
        }
    }
}
