package com.velreren.video.ui.detail.data;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.video.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * What the album detail page shows: the album (or, before it is loaded, its id), its episodes and
 * whether it is among the user's favourites.
 */
public class AlbumDetailData {
    private Album mAlbum;
    private String mAlbumId;
    private List<Episode> mEpisodes = new ArrayList<Episode>();
    private boolean mFavourite;

    /** The album shown; its id goes with it. */
    public void setAlbum(Album album) {
        mAlbum = album;
        if (album != null) {
            mAlbumId = album.qpId;
        }
    }

    /** The id of the album to load when the page was opened with the id alone. */
    public void setAlbumId(String albumId) {
        mAlbumId = albumId;
    }

    public String getAlbumId() {
        return mAlbumId;
    }

    public Album getAlbum() {
        return mAlbum;
    }

    public List<Episode> getEpisodes() {
        return mEpisodes;
    }

    public void setEpisodes(List<Episode> episodes) {
        mEpisodes = episodes != null ? episodes : new ArrayList<Episode>();
    }

    public void setFavourite(boolean favourite) {
        mFavourite = favourite;
    }

    /** The album is among the user's favourites. */
    public boolean isFavourite() {
        return mFavourite;
    }

    /** The album must be paid for (bought or watched as a VIP). */
    public boolean p() {
        return mAlbum.isPurchase > 0;
    }

    /** The user has already paid for it; the billing service answers unpaid. */
    public boolean a() {
        return false;
    }

    /** VIP members may watch it. */
    public boolean c() {
        return mAlbum.isPurchase > 0 && mAlbum.isSinglePay == 0;
    }

    /** It may be bought alone, with a coupon. */
    public boolean d() {
        return mAlbum.isSinglePay > 0;
    }

    /** The text under the title: the description, else the focus line. */
    public String getDescription() {
        return StringUtils.isEmpty(mAlbum.desc) ? mAlbum.focus : mAlbum.desc;
    }

    /** 1 for a series with episodes. */
    public int n() {
        return mAlbum.isSeries;
    }

    /** The number of episodes loaded. */
    public int getEpisodeCount() {
        return mEpisodes.size();
    }
}
