/*
 * Stand-in for HMS ML Kit's MLAnalyzer (HMS is not served by any registry): written for this
 * project. An analyzer turns camera frames into results and hands each frame's results to its
 * transactor; {@link LensEngine} feeds it the preview frames.
 */
package com.huawei.hms.mlsdk.common;

import android.util.SparseArray;

public abstract class MLAnalyzer<T> {

    /** Receives the results of each analysed frame. */
    public interface MLTransactor<T> {
        void transactResult(Result<T> results);

        void destroy();
    }

    /** The results of one frame, keyed by their index. */
    public static class Result<T> {
        private final SparseArray<T> analyseList;

        public Result(SparseArray<T> analyseList) {
            this.analyseList = analyseList;
        }

        public SparseArray<T> getAnalyseList() {
            return analyseList;
        }
    }

    private MLTransactor<T> transactor;

    public void setTransactor(MLTransactor<T> transactor) {
        this.transactor = transactor;
    }

    /** Analyses one NV21 frame of the given size, rotated by rotation (0..3, quarter turns). */
    protected abstract SparseArray<T> analyseFrame(byte[] nv21, int width, int height, int rotation);

    /** Analyses a frame and passes its results to the transactor, if one is set. */
    public void obtainPicture(byte[] nv21, int width, int height, int rotation) {
        SparseArray<T> results = analyseFrame(nv21, width, height, rotation);
        MLTransactor<T> current = transactor;
        if (current != null) {
            current.transactResult(new Result<>(results));
        }
    }

    /** Ends the analysis; the transactor is told and dropped. */
    public void stop() {
        // Declares no IOException, unlike ML Kit's stop, which does.
        if (transactor != null) {
            transactor.destroy();
            transactor = null;
        }
    }
}
