/*
 * The preview starts only when two flags meet: start() sets startRequested and the surface
 * callback sets surfaceAvailable. startIfReady runs on each of start, surface creation and layout.
 * onLayout takes the source's preview size, swapping its sides in portrait, to place the single
 * SurfaceView. A caller passes a source to start, may stop it and start it again, and releases it
 * when done. After release, layout falls back to its fixed size.
 */
package at.fensadex.app.util.scanner;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.CameraSource;

import java.io.IOException;

/**
 * Hosts a SurfaceView for the CameraSource preview of CameraScanner, as LensEnginePreview does for
 * the HMS scanner. It sizes the surface to fill this view, cropping the overflow evenly, and starts
 * the source once a surface exists and a start was requested.
 */
public class CameraSourcePreview extends ViewGroup {
    private static final String TAG = CameraSourcePreview.class.getSimpleName();

    private SurfaceView surfaceView;

    private boolean startRequested;
    private boolean surfaceAvailable;

    private CameraSource cameraSource;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        startRequested = false;
        surfaceAvailable = false;

        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(surfaceView);
    }

    /**
     * An undefined orientation counts as landscape.
     */
    private boolean isPortraitMode() {
        return getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Called from start, surfaceCreated and onLayout, so whichever happens last with both flags set
     * starts the source. The caller checks the camera permission first.
     */
    @SuppressWarnings("MissingPermission")
    private void startIfReady() throws IOException {
        if (startRequested && surfaceAvailable) {
            cameraSource.start(surfaceView.getHolder());
            // Cleared only after a successful start, so later layouts do not start it again. A
            // failed start stays requested, and the next layout or surface tries again.
            startRequested = false;
        }
    }

    /**
     * A null source stops the current one and leaves nothing to start.
     */
    public void start(CameraSource source) throws IOException {
        if (source == null) {
            // Stops the old source before the field is overwritten, since afterwards it can no
            // longer be reached.
            stop();
        }
        cameraSource = source;
        if (cameraSource != null) {
            startRequested = true;
            startIfReady();
        }
    }

    /** Stops the preview; the source can be started again. */
    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    /** Stops the source and frees the camera. */
    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            // Nulling it makes later stop and release calls no-ops and makes onLayout use its
            // fallback size.
            cameraSource = null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Fallback size used until the source reports its preview size.
        int width = 320;
        int height = 240;
        if (cameraSource != null) {
            Size size = cameraSource.getPreviewSize();
            if (size != null) {
                width = size.getWidth();
                height = size.getHeight();
            }
        }
        // The camera's preview is landscape: in portrait its sides are swapped.
        if (isPortraitMode()) {
            int tmp = width;
            width = height;
            height = tmp;
        }

        int layoutWidth = right - left;
        int layoutHeight = bottom - top;

        int childWidth = layoutWidth;
        // E.g. a 1080x1920 view in portrait with a 1280x960 preview (swapped to 960x1280):
        // 1080/960*1280 gives 1440, short of 1920, so the child becomes 1440x1920.
        int childHeight = (int) (((float) layoutWidth / (float) width) * height);
        // Fill the view: scale up by the other side when the height falls short, and center the
        // overflowing side.
        if (childHeight < layoutHeight) {
            childHeight = layoutHeight;
            childWidth = (int) (((float) layoutHeight / (float) height) * width);
        }
        // With those numbers the offsets are 180 and 0: the child spans -180 to 1260, overflowing
        // equally on both sides.
        int childXOffset = (childWidth - layoutWidth) / 2;
        int childYOffset = (childHeight - layoutHeight) / 2;

        for (int i = 0; i < getChildCount(); ++i) {
            getChildAt(i).layout(-childXOffset, -childYOffset, childWidth - childXOffset, childHeight - childYOffset);
        }

        try {
            // Layout may be the last of the start conditions; a failure is logged because onLayout
            // cannot throw it.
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
            // Only blocks later starts; a running source is not stopped here.
            surfaceAvailable = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    }
}
