/*
 * Stand-in for HMS ML Kit's on-device text analyzer (HMS is not served by any registry): written
 * for this project. It recognises the text of each frame with the Google Mobile Vision text
 * recognizer and returns it as MLText blocks, lines and words.
 */
package com.huawei.hms.mlsdk.text;

import android.content.Context;
import android.graphics.ImageFormat;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.Text;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.huawei.hms.mlsdk.common.MLAnalyzer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class MLTextAnalyzer extends MLAnalyzer<MLText.Block> {

    private final TextRecognizer recognizer;

    private MLTextAnalyzer(Context context) {
        // Recognition is Google Mobile Vision's, and no MLLocalTextSetting reaches this analyzer,
        // so ML Kit's language and OCR-mode choices have no effect.
        recognizer = new TextRecognizer.Builder(context).build();
    }

    /** Creates text analyzers. */
    public static class Factory {
        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        public MLTextAnalyzer create() {
            return new MLTextAnalyzer(context);
        }
    }

    @Override
    protected SparseArray<MLText.Block> analyseFrame(byte[] nv21, int width, int height, int rotation) {
        Frame frame = new Frame.Builder()
                .setImageData(ByteBuffer.wrap(nv21), width, height, ImageFormat.NV21)
                .setRotation(rotation)
                .build();
        SparseArray<TextBlock> found = recognizer.detect(frame);
        SparseArray<MLText.Block> blocks = new SparseArray<>();
        for (int i = 0; i < found.size(); i++) {
            TextBlock block = found.valueAt(i);
            List<MLText.TextLine> lines = new ArrayList<>();
            for (Text line : block.getComponents()) {
                List<MLText.Word> words = new ArrayList<>();
                for (Text word : line.getComponents()) {
                    words.add(new MLText.Word(word.getValue(), word.getBoundingBox()));
                }
                lines.add(new MLText.TextLine(line.getValue(), line.getBoundingBox(), words));
            }
            blocks.put(found.keyAt(i), new MLText.Block(block.getValue(), block.getBoundingBox(), lines));
        }
        return blocks;
    }

    @Override
    public void stop() {
        super.stop();
        recognizer.release();
    }
}
