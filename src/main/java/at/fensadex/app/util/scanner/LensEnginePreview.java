/*
 * Lays out a camera preview surface and runs a LensEngine on it once two conditions hold: a start
 * was requested through start or setLensEngine, and the surface exists. startIfReady checks both
 * and is called from setLensEngine, surfaceCreated and onLayout, so whichever comes last starts
 * the engine. It then passes the display size, ordered for the current orientation, and the lens
 * type to the optional overlay. onLayout scales the single surface child to cover the view,
 * centering and cropping the side that overflows.
 */
package at.fensadex.app.util.scanner;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.huawei.hms.common.size.Size;
import com.huawei.hms.mlsdk.common.LensEngine;

import java.io.IOException;

public class LensEnginePreview extends ViewGroup {
    private static final String TAG = LensEnginePreview.class.getSimpleName();

    private Context context;
    private SurfaceView surfaceView;

    private boolean startRequested;
    private boolean surfaceAvailable;

    private LensEngine lensEngine;
    private GraphicOverlay overlay;

    public LensEnginePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        startRequested = false;
        surfaceAvailable = false;

        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(surfaceView);
    }

    /**
     * Only ORIENTATION_PORTRAIT counts as portrait; landscape and undefined values return false.
     */
    private boolean isPortraitMode() {
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return false;
        }
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return true;
        }

        Log.d(TAG, "isPortraitMode returning false by default");
        return false;
    }

    /**
     * startRequested is cleared only after run returns, so if run throws, the request stays
     * pending and the next layout or surface creation retries it. In portrait the overlay gets the
     * smaller side as its width, so 640x480 becomes 480x640.
     */
    private void startIfReady() throws IOException {
        if (startRequested && surfaceAvailable) {
            lensEngine.run(surfaceView.getHolder());
            if (overlay != null) {
                Size size = lensEngine.getDisplayDimension();
                int min = Math.min(size.getWidth(), size.getHeight());
                int max = Math.max(size.getWidth(), size.getHeight());
                if (isPortraitMode()) {
                    overlay.setCameraInfo(min, max, lensEngine.getLensType());
                } else {
                    overlay.setCameraInfo(max, min, lensEngine.getLensType());
                }
                overlay.postInvalidate();
            }
            startRequested = false;
        }

    }

    /**
     * A null engine closes the current one first; a non-null engine marks a start request and runs
     * at once if the surface already exists.
     */
    public void setLensEngine(LensEngine engine) throws IOException {
        if (engine == null) {
            release();
        }
        lensEngine = engine;
        if (lensEngine != null) {
            startRequested = true;
            startIfReady();
        }
    }

    /**
     * The overlay is stored before the engine so that startIfReady can report the camera size to
     * it.
     */
    public void start(LensEngine engine, GraphicOverlay overlay) throws IOException {
        this.overlay = overlay;
        setLensEngine(engine);
    }

    public void release() {
        if (lensEngine != null) {
            lensEngine.close();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Fallback size until an engine reports its display dimension; outside portrait the two
        // values are swapped before use.
        int width = 480;
        int height = 360;
        if (lensEngine != null) {
            Size size = lensEngine.getDisplayDimension();
            if (size != null) {
                width = size.getWidth();
                height = size.getHeight();
            }
        }
        if (!isPortraitMode()) {
            int tmp = width;
            width = height;
            height = tmp;
        }

        int layoutWidth = right - left;
        int layoutHeight = bottom - top;

        int childHeight = layoutHeight;
        int childWidth = layoutWidth;

        int childXOffset = 0;
        int childYOffset = 0;

        // The layout width is divided by the engine height and the layout height by the engine
        // width, so the engine size is treated as rotated relative to the view.
        float widthRatio = (float) layoutWidth / (float) height;
        float heightRatio = (float) layoutHeight / (float) width;

        // Scale the preview to fill the view and center the overflowing side
        if (widthRatio > heightRatio) {
            childHeight = (int) ((float) width * widthRatio);
            childYOffset = (childHeight - layoutHeight) / 2;
        } else {
            // For example, in portrait with 480x360 and a 1080x1920 view, widthRatio is 3.0 and
            // heightRatio 4.0, so childWidth = 360 * 4.0 = 1440 and the child shifts left by (1440
            // - 1080) / 2 = 180.
            childWidth = (int) ((float) height * heightRatio);
            childXOffset = (childWidth - layoutWidth) / 2;
        }

        for (int i = 0; i < getChildCount(); ++i) {
            // Negative offsets place the child partly outside the view so that its center matches
            // the view's center.
            getChildAt(i).layout(childXOffset * -1, childYOffset * -1, childWidth - childXOffset, childHeight - childYOffset);
        }

        try {
            startIfReady();
        } catch (IOException e) {
            Log.e(TAG, "Could not start camera source.", e);
        }
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceAvailable = true;
            try {
                startIfReady();
            } catch (IOException e) {
                Log.e(TAG, "Could not start camera source.", e);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Only clears the flag, so a later start waits for a new surface.
            surfaceAvailable = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }
    }
}
