/*
 * Stand-in for HMS ML Kit's LensEngine (HMS is not served by any registry): written for this
 * project. It opens the requested camera with android.hardware.Camera, shows its preview on a
 * surface and passes every preview frame to the analyzer.
 */
package com.huawei.hms.mlsdk.common;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.huawei.hms.common.size.Size;

import java.io.IOException;
import java.util.List;

public class LensEngine {
    public static final int BACK_LENS = 0;
    public static final int FRONT_LENS = 1;

    private final MLAnalyzer<?> analyzer;
    private final int lensType;
    private final int requestedWidth;
    private final int requestedHeight;
    private final float fps;
    private final boolean automaticFocus;

    private Camera camera;
    private Size displayDimension;

    private LensEngine(Creator creator) {
        analyzer = creator.analyzer;
        lensType = creator.lensType;
        requestedWidth = creator.width;
        requestedHeight = creator.height;
        fps = creator.fps;
        automaticFocus = creator.automaticFocus;
    }

    /** Builds a LensEngine for an analyzer. */
    public static class Creator {
        private final MLAnalyzer<?> analyzer;
        private int lensType = BACK_LENS;
        private int width = 1280;
        private int height = 960;
        private float fps = 30f;
        private boolean automaticFocus;

        /** The context is kept for the real API's shape; the camera needs none. */
        public Creator(Context context, MLAnalyzer<?> analyzer) {
            this.analyzer = analyzer;
        }

        public Creator setLensType(int lensType) {
            this.lensType = lensType;
            return this;
        }

        public Creator applyDisplayDimension(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Creator applyFps(float fps) {
            this.fps = fps;
            return this;
        }

        public Creator enableAutomaticFocus(boolean enable) {
            this.automaticFocus = enable;
            return this;
        }

        public LensEngine create() {
            return new LensEngine(this);
        }
    }

    /** Opens the camera and starts the preview on the surface; frames go to the analyzer. */
    public synchronized LensEngine run(SurfaceHolder holder) throws IOException {
        if (camera != null) {
            return this;
        }
        int facing = lensType == FRONT_LENS ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        int id = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                id = i;
                break;
            }
        }
        if (id < 0) {
            throw new IOException("No camera for lens type " + lensType);
        }
        Camera opened;
        try {
            opened = Camera.open(id);
        } catch (RuntimeException e) {
            throw new IOException("Camera " + id + " could not be opened", e);
        }
        Camera.Parameters parameters = opened.getParameters();
        Camera.Size size = closestSize(parameters.getSupportedPreviewSizes());
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
        }
        int[] range = closestFpsRange(parameters.getSupportedPreviewFpsRange());
        if (range != null) {
            parameters.setPreviewFpsRange(range[0], range[1]);
        }
        parameters.setPreviewFormat(ImageFormat.NV21);
        if (automaticFocus && parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        opened.setParameters(parameters);
        Camera.Size used = opened.getParameters().getPreviewSize();
        displayDimension = new Size(used.width, used.height);
        final int width = used.width;
        final int height = used.height;
        final int rotation = info.orientation / 90;
        // Each frame is analysed synchronously inside the preview callback, on the looper thread
        // Camera.open ran on (the main looper if that thread had none), so slow analysis holds up
        // that thread; ML Kit's LensEngine analyses frames on a thread of its own.
        opened.setPreviewCallback((data, cam) -> analyzer.obtainPicture(data, width, height, rotation));
        try {
            opened.setPreviewDisplay(holder);
        } catch (IOException e) {
            opened.release();
            throw e;
        }
        opened.startPreview();
        camera = opened;
        return this;
    }

    private Camera.Size closestSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        int bestDiff = Integer.MAX_VALUE;
        if (sizes != null) {
            for (Camera.Size s : sizes) {
                int diff = Math.abs(s.width - requestedWidth) + Math.abs(s.height - requestedHeight);
                if (diff < bestDiff) {
                    best = s;
                    bestDiff = diff;
                }
            }
        }
        return best;
    }

    private int[] closestFpsRange(List<int[]> ranges) {
        int wanted = (int) (fps * 1000);
        int[] best = null;
        int bestDiff = Integer.MAX_VALUE;
        if (ranges != null) {
            for (int[] r : ranges) {
                int diff = Math.abs(wanted - r[0]) + Math.abs(wanted - r[1]);
                if (diff < bestDiff) {
                    best = r;
                    bestDiff = diff;
                }
            }
        }
        return best;
    }

    /** The preview size the camera uses, or the requested one before the camera runs. */
    public Size getDisplayDimension() {
        return displayDimension != null ? displayDimension : new Size(requestedWidth, requestedHeight);
    }

    public int getLensType() {
        return lensType;
    }

    /** Stops the preview and frees the camera; the engine can run again. */
    public synchronized void close() {
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    /** Frees the camera and ends the analyzer. */
    public synchronized void release() {
        close();
        analyzer.stop();
    }
}
