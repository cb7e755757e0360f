/*
 * Lotto init response: the shared lottery init fields plus an optional tips-count warning text.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

public class PlatformLottoInitResponse extends AbstractPlatformLotteryInitResponse {
    /**
     * Bound under its own field name; null when the key is absent.
     */
    public String tipsCountWarningMessage;
}
