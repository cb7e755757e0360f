/*
 * Stand-in for HMS ML Kit's MLText (HMS is not served by any registry): written for this project.
 * Recognised text as blocks of lines of words, each with its text and its border in the frame.
 */
package com.huawei.hms.mlsdk.text;

import android.graphics.Rect;

import java.util.List;

public class MLText {

    /** Text and border shared by blocks, lines and words. */
    public abstract static class Base {
        private final String stringValue;
        private final Rect border;

        Base(String stringValue, Rect border) {
            this.stringValue = stringValue;
            this.border = border;
        }

        public String getStringValue() {
            return stringValue;
        }

        public Rect getBorder() {
            return border;
        }
    }

    /** A paragraph-like block of lines. */
    public static class Block extends Base {
        private final List<TextLine> contents;

        public Block(String stringValue, Rect border, List<TextLine> contents) {
            super(stringValue, border);
            this.contents = contents;
        }

        public List<TextLine> getContents() {
            return contents;
        }
    }

    /** One line of words. */
    public static class TextLine extends Base {
        private final List<Word> contents;

        public TextLine(String stringValue, Rect border, List<Word> contents) {
            super(stringValue, border);
            this.contents = contents;
        }

        public List<Word> getContents() {
            return contents;
        }
    }

    /** One word. */
    public static class Word extends Base {
        public Word(String stringValue, Rect border) {
            super(stringValue, border);
        }
    }
}
