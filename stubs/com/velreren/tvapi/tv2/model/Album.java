package com.velreren.tvapi.tv2.model;

import com.velreren.tvapi.type.AlbumType;
import com.velreren.tvapi.type.CornerMark;

/**
 * Stand-in for the maker's client library (com.velreren.tvapi): an album, a single video or an
 * episode of one, a play list, a person or a live item, as the content server describes it.
 * Filled from the catalog (stubs/com/velreren/tvapi/catalog.json) by the server replacement.
 */
public class Album implements Cloneable, java.io.Serializable {
    /** Album id; for a single video the id of the video. */
    public String qpId;
    /** Id of the video (episode) this item plays. */
    public String tvQid;
    public String vid;
    public int chnId;
    public String chnName;
    /** The carousel channel it is played on, if any. */
    public String live_channelId;
    public String name;
    /** Name of the video (episode) this item plays. */
    public String tvName;
    public String pic;
    public String tvPic;
    public String focus;
    public String desc;
    public String tag;
    public Cast cast;
    /** Episodes planned in all, and out now. */
    public int tvsets;
    public int tvCount;
    /** Episode number within the album (1-based), or -1. */
    public int order = -1;
    /** Length in seconds. */
    public String len;
    /** Issue date of a dated episode, yyyyMMdd. */
    public String time;
    /** First issue date, yyyyMMdd. */
    public String initIssueTime;
    /** Position where playing stopped, in seconds; -1 when unknown. */
    public int playTime = -1;
    /** When the history entry was recorded, ms since 1970. */
    public String addTime;
    public String score;
    public String sourceCode;
    /** 1 for an album with episodes, 0 for a single video. */
    public int isSeries;
    /** 0 video, 1 album, 2 play list, 3 person, 4 live (AlbumType). */
    public int type;
    public String vType;
    public int isLive;
    public int exclusive;
    public int isPurchase;
    /** 1 when the album is sold on its own. */
    public int isSinglePay;
    public int is3D;
    /** 1 when the album may be downloaded. */
    public int download;
    /** 1 for a trailer or extra rather than a real episode. */
    public int flower;
    public String playUrl;
    /** Search and pingback bookkeeping. */
    public String eventId;
    public String doc_id;
    public String bkt;
    public String site;
    public String qisost;
    public int pos;

    public Album() {
    }

    /** An item playing the given episode. */
    public Album(Episode episode) {
        tvQid = episode.tvQid;
        vid = episode.vid;
        name = episode.albumName;
        tvName = episode.name;
        pic = episode.pic;
        tvPic = episode.pic;
        focus = episode.focus;
        order = episode.order;
        len = episode.len;
        time = episode.time;
        isPurchase = episode.isPurchase;
        isSeries = 1;
        flower = episode.type;
    }

    public AlbumType getType() {
        return AlbumType.valueOf(type);
    }

    public boolean isSeries() {
        return isSeries == 1;
    }

    /** A dated series (talk shows, news): episodes are named by date, not numbered. */
    public boolean isSourceType() {
        return sourceCode != null && !sourceCode.isEmpty() && !"0".equals(sourceCode);
    }

    public boolean isPurchase() {
        return isPurchase == 1;
    }

    public boolean isExclusivePlay() {
        return exclusive == 1;
    }

    public boolean isSinglePay() {
        return isSinglePay == 1;
    }

    /** Whether the VIP membership covers it; every catalog item that is sold is. */
    public boolean isVipForAccount() {
        return isPurchase();
    }

    /** A video that only VIP members may watch. */
    public boolean isVipVideo() {
        return isPurchase();
    }

    public boolean isFlower() {
        return flower == 1;
    }

    public boolean is3D() {
        return is3D == 1;
    }

    /** The mark for the item's corner, the most important that applies. */
    public CornerMark getCornerMark() {
        if (isExclusivePlay()) {
            return CornerMark.CORNERMARK_EXCLUSIVEPLAY;
        }
        if (isPurchase()) {
            return isSinglePay() ? CornerMark.CORNERMARK_SINGLEPAY : CornerMark.CORNERMARK_VIP;
        }
        if (is3D()) {
            return CornerMark.CORNERMARK_3D;
        }
        return CornerMark.CORNERMARK_NO;
    }

    /** The mark for the item's corner: the first of the given marks that applies, else the most important. */
    public CornerMark getCornerMark(java.util.List<CornerMark> preferred) {
        for (CornerMark mark : preferred) {
            if ((mark == CornerMark.CORNERMARK_EXCLUSIVEPLAY && isExclusivePlay())
                    || (mark == CornerMark.CORNERMARK_SINGLEPAY && isPurchase() && isSinglePay())
                    || (mark == CornerMark.CORNERMARK_VIP && isPurchase()) || (mark == CornerMark.CORNERMARK_3D && is3D())) {
                return mark;
            }
        }
        return getCornerMark();
    }

    /** The album's name (for an item of a series, the series' name). */
    public String getAlbumSubName() {
        return name != null && !name.isEmpty() ? name : tvName;
    }

    /** The name of the video the item plays. */
    public String getAlbumSubTvName() {
        return tvName != null && !tvName.isEmpty() ? tvName : name;
    }

    public Album copy() {
        try {
            return (Album) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return "Album(qpId=" + qpId + ", tvQid=" + tvQid + ", name=" + name + ", chnId=" + chnId + ", order=" + order
                + ", playTime=" + playTime + ")";
    }
}
