/*
 * One message held by the message center, serialisable, with public fields for sender, video,
 * screenshot, read state, expiry and a history entry. getAlbum copies the video fields into a new
 * Album. getPageType picks the page that opens the video from the PGC type, series flag, channel
 * and source id. isOutOfDate compares expire with the system time in MessageCenterConfig and falls
 * back to the local clock when that time is negative.
 */
package com.velreren.video.messagecenter.center.model;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.messagecenter.log.Logger;
import com.velreren.video.messagecenter.center.config.MessageCenterConfig;
import com.velreren.video.messagecenter.center.config.enumeration.PageType;

import java.io.Serializable;

public class CloudMessage implements Serializable
{
    // 消息key
    public String file_id = "";
    public String pName = ""; // 头像名
    public String pIcon = ""; // 头像
    public String pUid = ""; // uid
    public String pCookie = ""; // pCookie
    public String vName = ""; // 视频Title
    public String vTvid = ""; // 视频id
    public String vVid = ""; // 视频id
    public String vPic = ""; // 视频pic
    public String vLen = "0"; // 视频时长
    public String vAlbumId = ""; // 视频专辑id
    public String vPlayUrl = ""; // 视频播放链接
    public long vPlayTime = 0; // 视频最后播放时间
    public int vPGCType = 0; // 视频类型
    public int vIsSeries = 0; // 是否连续剧
    public String vSourceId = ""; // 编剧ID
    public int vChnId = 0; // 视频ChnId
    public String sPic = ""; // 截图URL
    public String sMsg = ""; // 截图简介
    public boolean isRead = false; // 是否已阅读
    public int type = 0; // 消息类型(0:消息, 1:图片, 2:视频)
    public int vType = 0; // 消息二级分类(0:PGC, 1:UGC, 2:实时定位)
    public long time; // 时间
    public long expire = -1; // 过期时间
    public boolean isPreview = false;

    public Integer historyIndex;
    public String historyProvider;   // 渠道名称
    public String historyTitle;
    public long historyId;           // 视频ID
    public String historyType;       // 播放类型
    public String historyIconUrl;    //视频图标路径
    public String historyRsPath;     //视频链接
    public String historyUrl;
    public String historyPoint;      //观看进度
    public String historyTotalLength; //视频总时长

    public Album getAlbum()
    {
        // Builds a fresh Album on each call. vAlbumId becomes qpId, and vType is stored as its
        // decimal string.
        Album album = new Album();
        album.name = vName;
        album.tvQid = vTvid;
        album.qpId = vAlbumId;
        album.len = vLen;
        album.vid = vVid;
        album.pic = vPic;
        album.playUrl = vPlayUrl;
        album.vType = String.valueOf(vType);
        album.type = vPGCType;
        album.isSeries = vIsSeries;
        album.sourceCode = vSourceId;
        album.chnId = vChnId;
        return album;
    }

    public PageType getPageType()
    {
        // For example, vPGCType 0, vIsSeries 0 and vChnId 2 give DETAIL_COMMON, while vChnId 6
        // gives PLAY. vPGCType 1 with vSourceId 55 gives DETAIL_COMMON on channel 3 and
        // DETAIL_SOURCE on channel 5.
        PageType pageType = PageType.PLAY;
        // Only 0 takes this branch. Every other vPGCType goes to the source-id checks.
        if (vPGCType == 0)
        {
            if (vIsSeries == 1)
            {
                pageType = PageType.PLAY;
            }
            else
            {
                switch (vChnId)
                {
                    case 1:
                    case 2:
                    case 4:
                        pageType = PageType.DETAIL_COMMON;
                        break;
                    default:
                        pageType = PageType.PLAY;
                        break;
                }
            }
        }
        else
        {
            // vSourceId must not be null, because equals is called on it. An empty or "0" id means
            // there is no source, so the common detail page is used.
            if (vSourceId.equals("") || vSourceId.equals("0"))
            {
                pageType = PageType.DETAIL_COMMON;
            }
            else
            {
                if(vChnId == 3)
                {
                    pageType = PageType.DETAIL_COMMON;
                }
                else
                {
                    pageType = PageType.DETAIL_SOURCE;
                }
            }
        }
        return pageType;
    }

    /**
     * 只有大于0，并且与客户端时间进行比较，才认为是在检查范围内
     */
    public boolean isOutOfDate()
    {
        Logger.info("Server Time=" + MessageCenterConfig.getSystemTime() + " expire=" + this.expire);
        // An expire of zero or below, including the default -1, means the message never expires.
        if (expire > 0)
        {
            // For example, system time 1000 with expire 900 gives true. System time 800 gives
            // false, and the local clock is not consulted because the time is positive.
            if (MessageCenterConfig.getSystemTime() > 0 && MessageCenterConfig.getSystemTime() > expire)
            {
                Logger.info("is out of Data return true");
                return true;
            }
            // 服务器时间小于0时，用本地时间(秒)比较
            else if (MessageCenterConfig.getSystemTime() < 0 && System.currentTimeMillis() / 1000 > expire)
            {
                // Reached only when the stored system time is negative. The local clock in
                // milliseconds is divided by 1000, so the comparison is in seconds.
                Logger.info("is out of Data return true- local");
                return true;
            }
        }
        // Also reached while the system time is still zero, since neither branch accepts zero.
        Logger.info("is out of Data return false");
        return false;
    }
}
