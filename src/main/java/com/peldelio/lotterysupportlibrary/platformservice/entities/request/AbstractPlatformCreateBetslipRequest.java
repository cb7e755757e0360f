/*
 * Subclasses add only their bets; these three fields and the RestRequest ones come along in every
 * create request built on this base.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

/**
 * Fields shared by the create-betslip requests. The counts are primitive, so an unset count is
 * sent as 0.
 */
public abstract class AbstractPlatformCreateBetslipRequest extends RestRequest {
    public String installationToken;
    public int drawsCount;
    public int jokersCount;
}
