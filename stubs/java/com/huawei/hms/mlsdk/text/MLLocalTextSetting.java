/*
 * Stand-in for HMS ML Kit's MLLocalTextSetting (HMS is not served by any registry): written for
 * this project. The settings of on-device text recognition: the OCR mode and the language.
 */
package com.huawei.hms.mlsdk.text;

public class MLLocalTextSetting {
    /** Recognises single frames. */
    public static final int OCR_DETECT_MODE = 1;
    /** Recognises a stream of frames. */
    public static final int OCR_TRACKING_MODE = 2;

    private final int ocrMode;
    private final String language;

    private MLLocalTextSetting(int ocrMode, String language) {
        this.ocrMode = ocrMode;
        this.language = language;
    }

    public int getOCRMode() {
        return ocrMode;
    }

    public String getLanguage() {
        return language;
    }

    /** Builds a setting; unset values are detect mode and "rm" (Latin script), as in ML Kit. */
    public static class Factory {
        private int ocrMode = OCR_DETECT_MODE;
        private String language = "rm";

        public Factory setOCRMode(int ocrMode) {
            if (ocrMode != OCR_DETECT_MODE && ocrMode != OCR_TRACKING_MODE) {
                throw new IllegalArgumentException("Unknown OCR mode: " + ocrMode);
            }
            this.ocrMode = ocrMode;
            return this;
        }

        public Factory setLanguage(String language) {
            this.language = language;
            return this;
        }

        public MLLocalTextSetting create() {
            return new MLLocalTextSetting(ocrMode, language);
        }
    }
}
