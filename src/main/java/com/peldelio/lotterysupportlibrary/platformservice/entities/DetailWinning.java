/*
 * Mixes a library list of RankWinning with the app's ShareWinning type; both fields start null.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities;

import at.fensadex.app.api.entity.winqueryservice.ShareWinning;

import java.util.List;

/**
 * shareWinning is null unless the win is a share of a team tip; callers then use it instead of
 * rankWinning.
 */
public class DetailWinning {
    public List<RankWinning> rankWinning;
    public ShareWinning shareWinning;
}
