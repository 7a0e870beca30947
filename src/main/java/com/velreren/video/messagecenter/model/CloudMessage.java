/*
 * Holds one serializable message with sender, video, preview and playback-history fields, most of
 * them defaulting to empty strings or zero. Two methods derive views from these fields:
 * getPageType picks a page kind from the video type, series flag, channel and source id, and
 * getAlbum copies the video fields into a new Album. isOutOfDate compares expire with the shared
 * ServerClock time and falls back to the device clock when no server time is known.
 */
package com.velreren.video.messagecenter.model;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.messagecenter.clock.ServerClock;
import com.velreren.video.messagecenter.log.MsgLogger;
import com.velreren.video.messagecenter.config.PageType;

import java.io.Serializable;

@SuppressWarnings("serial")
public class CloudMessage implements Serializable{
	public String file_id="";
	
	public String pName = "";
	public String pIcon = "";
	public String pUid = "";
	public String pCookie = "";
	
	public String vName = "";
	public String vTvid = "";
	public String vVid = "";
	public String vPic = "";
	public String vLen = "0";
	public String vAlbumId = "";
	public String vPlayUrl ="";
	public int    vPGCType = 0;
	//是否剧集
	public int    vIsSeries=0;
	public String vSourceId ="";
	public int    vChnId=0;
	
	public String sPic="";
	public String sMsg="";
	
	public String historyPoint;
	
	public long vPlayTime = 0;
	
	public String historyUrl;
	
	public String historyRsPath;
	
	public String historyType;
	
	public String historyProvider;
	
	public long historyId;
	
	public Integer historyIndex;
	
	public String historyIconUrl;
	
	public String historyTitle;
	
	public String historyTotalLength;
	
	public boolean isRead = false;//标记消息有没有看过
	
	public int type = 0;
	
	public int vType = 0;
	
	public long time;
	
	public long expire = -1;
	
	public boolean isPreview = false;
    
	/**
	 * A non-zero vPGCType leads to the source page unless the source id is empty or "0" or the
	 * channel is 3. For type 0, a series or a channel other than 1, 2 or 4 plays directly.
	 * Example: vPGCType 0, vIsSeries 0 and vChnId 2 give DETAIL_COMMON.
	 */
	public PageType getPageType() {
	    if (vPGCType == 0) {
	        if (vIsSeries == 1) {
	            return PageType.PLAY;
	        } else {
	            if (vChnId == 1 || vChnId == 2 || vChnId == 4) {
	                return PageType.DETAIL_COMMON;
	            } else {
	                return PageType.PLAY;
	            }
	        }
	    } else {
           if (vSourceId.equals("") || vSourceId.equals("0"))
               return PageType.DETAIL_COMMON;
           if (vChnId == 3) {
               return PageType.DETAIL_COMMON;
           }
           return PageType.DETAIL_SOURCE;
	    }
	}
	
	public Album getAlbum() {
	    Album album = new Album();
	    album.name = vName;
	    album.tvQid = vTvid;
	    album.qpId = vAlbumId;
	    album.len = vLen;
	    album.vid = vVid;
	    album.pic = vPic;
	    album.playUrl = vPlayUrl;
	    album.vType = vType;
	    album.type = vPGCType;
	    album.isSeries = vIsSeries;
	    album.sourceCode = vSourceId;
	    album.chnId = vChnId;
	    return album;
	}
	
	
	//过期-1为小于0，表示不会过期，有值表示会过期
	//ServerClock.serverTime 为服务器时间，秒为单位
	public boolean isOutOfDate(){
		MsgLogger.log("Server Time=" + ServerClock.serverTime+" expire="+expire);
		if (expire > 0) {
			if (ServerClock.serverTime > 0 && ServerClock.serverTime > expire) {
				MsgLogger.log("is out of Data return true");
				return true;
			}
			
			// A negative server time falls back to device seconds. A server time of exactly 0
			// matches neither branch, so the message is kept. Example: expire 1000 and serverTime
			// 1200 give true.
			if (ServerClock.serverTime < 0 && (System.currentTimeMillis() / 1000) > expire) {
				MsgLogger.log("is out of Data return true- local");
				return true;
			}
		}
	    MsgLogger.log("is out of Data return false");
		return false;
	}
}
