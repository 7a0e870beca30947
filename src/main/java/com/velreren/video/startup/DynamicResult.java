/*
 * Serializable holder of startup configuration: many public string and flag fields assigned
 * directly from outside, plus a map from image tag constants to lists of URLs. addImagePath fills
 * the map one URL at a time and the getters read one tag's list back. A getter therefore returns
 * null until at least one accepted URL has been added for its tag. toString dumps the map and most
 * fields for logging.
 */
package com.velreren.video.startup;

import android.annotation.SuppressLint;

import com.velreren.video.utils.StringUtils2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicResult implements Serializable {

    /**
     * Fixed version id; Java serialization rejects a stored instance whose id does not match, so
     * changing it invalidates anything already serialized.
     */
    private static final long serialVersionUID = 1L;

    public String startLoading;
    public String playLoading;
    public String bootUrl;//生机图
    public String iqiyiUrl;//iqiyi
    public String jstvUrl;//jstv
    public String ppsUrl;//pps
    public String jstvList;
    public String ppsList;
    public String headUrl;
    public String playUrl;
    public String playNewUrl;
    public String defUrl;
    public String servUrl;//盖片
    public String waterUrl;//水印
    public String iseeUrl;//I-see
    public String iChn;
    public String platCnt;
    public String mulCtr;
    public String mulVip;
    public String openAcc;
    public String faq;
    public String name;
    public String desc;
    public String other;
    public String exit;
    public String verErr;
    public String devErr;
    public String preOver;
    public String utime;
    public com.velreren.tvapi.tv2.model.VipGuideInfo vipGuideInfo;
    public String ctime;
    public String pinfo;
    public String cserver;
    public String ncinfo;
    public String free;
    public String ftinfo;
    public String phone;
    public String dailyLabels;
    public String dailyIds;
    public String dailyIcon;
    public String dailyName;

    public String ad;

    public boolean isSafeMode;
    public boolean isSupportVipMon;
    public String vipResourceId;
    public boolean runMan3TabAvailable;
    /**
     * Defaults to true, unlike the other flags, which start false until something assigns them.
     */
    public boolean isSupportCarousel = true;
    public boolean isPureLiveMode;

    /**
     * Keyed by the TAG_DYNAMICQ_* constants below; each list keeps URLs in insertion order without
     * duplicates. HashMap and ArrayList are both Serializable, so the paths travel with the
     * object, and lint's sparse-array suggestion is suppressed.
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, ArrayList<String>> mImagePaths = new HashMap<Integer, ArrayList<String>>();

    /**
     * 播放完成后接入的广告
     */
    public String playerLogo;
    /**
     * 播放完成后接入的广告底色
     */
    public String playerBackColour;


    /**
     * 启动视频图
     */
    public static final int TAG_DYNAMICQ_STARTLOADING = 0;
    /**
     * 播放加载图1
     */
    public static final int TAG_DYNAMICQ_PLAYLOADING = 1;

    /**
     * 生机图1
     */
    public static final int TAG_DYNAMICQ_BOOTURL = 2;

    /**
     * 头像图1&2&3
     */
    public static final int TAG_DYNAMICQ_HEADURL = 3;

    /**
     * 全景图1&2&3
     */
    public static final int TAG_DYNAMICQ_DEFURL = 4;

    /**
     * 播放图1&2&3
     */
    public static final int TAG_DYNAMICQ_PLAYURL = 5;

    /**
     * 盖片图1&2&3
     */
    public static final int TAG_DYNAMICQ_SERVURL = 6;

    /**
     * 水印图
     */
    public static final int TAG_DYNAMICQ_WATERURL = 7;

    /**
     * I-SEE图
     */
    public static final int TAG_DYNAMICQ_ISEEURL = 8;

    /**
     * 播放完成的后接广告
     */
    public static final int TAG_DYNAMICQ_PLAYERLOGO = 9;

    /**
     * 接广告底色
     */
    public static final int TAG_DYNAMICQ_PLAYERBACKCOLOR = 10;
    /**
     * 二维码地址
     */
    public static final int TAG_DYNAMICQ_CODEURL = 11;

    /**
     * 爱奇艺url
     */
    public static final int TAG_DYNAMICQ_IQIYIURL = 12;

    /**
     * JSTV图
     */
    public static final int TAG_DYNAMICQ_JSTVURL = 13;

    /**
     * PPSurl
     */
    public static final int TAG_DYNAMICQ_PPSURL = 14;
    /**
     * 犀牛新接口url
     */
    public static final int TAG_DYNAMICQ_PLAYNEWURL = 15;
    /**
     * VIP头像图
     */
    public static final int TAG_DYNAMICQ_VIP_HEADURL = 16;



    /**
     * Each getter returns the stored list itself, not a copy, so changes a caller makes to it
     * alter this object; it returns null when no URL was added for the tag.
     */
    public List<String> getStartLoading() {
        return mImagePaths.get(TAG_DYNAMICQ_STARTLOADING);
    }

    public List<String> getPlayLoading() {
        return mImagePaths.get(TAG_DYNAMICQ_PLAYLOADING);

    }

    public List<String> getBootUrl() {
        return mImagePaths.get(TAG_DYNAMICQ_BOOTURL);

    }

    /**
     * Reads tag 3 (TAG_DYNAMICQ_HEADURL); the headUrl string field is separate and is not
     * consulted.
     */
    public List<String> getHeadPath() {
        return mImagePaths.get(TAG_DYNAMICQ_HEADURL);

    }

    public List<String> getDefUrl() {
        return mImagePaths.get(TAG_DYNAMICQ_DEFURL);

    }

    public List<String> getPlayUrl() {
        return mImagePaths.get(TAG_DYNAMICQ_PLAYURL);

    }

    public List<String> getServUrl() {
        return mImagePaths.get(TAG_DYNAMICQ_SERVURL);

    }

    public List<String> getWaterUrl() {
        return mImagePaths.get(TAG_DYNAMICQ_WATERURL);

    }

    public List<String> getIseeUrl() {
        return mImagePaths.get(TAG_DYNAMICQ_ISEEURL);

    }

    public List<String> getPlayerLogo() {
        return mImagePaths.get(TAG_DYNAMICQ_PLAYERLOGO);

    }

    public List<String> getPlayerBackColor() {
        return mImagePaths.get(TAG_DYNAMICQ_PLAYERBACKCOLOR);

    }

    public List<String> getCodeUrl() {
        return mImagePaths.get(TAG_DYNAMICQ_CODEURL);

    }

    public List<String> getIQIYIUrl() {
        return mImagePaths.get(TAG_DYNAMICQ_IQIYIURL);

    }

    public List<String> getJSTVUrl() {
        return mImagePaths.get(TAG_DYNAMICQ_JSTVURL);

    }

    public List<String> getPPSUrl() {
        return mImagePaths.get(TAG_DYNAMICQ_PPSURL);

    }

    /**
     * 獲取接口
     */
    public List<String> getPlayNewUrl() {
        return mImagePaths.get(TAG_DYNAMICQ_PLAYNEWURL);
    }

    /**
     * 獲取VIP接口
     */
    public List<String> getVipHeadUrls() {
        // VIP head URLs sit under tag 16, apart from the ordinary head URLs under tag 3.
        return mImagePaths.get(TAG_DYNAMICQ_VIP_HEADURL);
    }

    /**
     * Appends url to the list for type, creating the list on first use. URLs that
     * StringUtils2.isEmpty rejects are ignored, and a URL already present is not added again:
     * adding "a", "b", "a" to tag 5 leaves [a, b]. type is not range-checked, so any int becomes a
     * key.
     */
    public void addImagePath(int type, String url) {
        if (!StringUtils2.isEmpty(url)) {
            ArrayList<String> paths = mImagePaths.get(type);
            if (paths == null) {
                paths = new ArrayList<String>();
                paths.add(url);
                mImagePaths.put(type, paths);
            } else {
                // contains is a linear scan, so each add costs time proportional to the list
                // length; that scan is what keeps lists duplicate-free.
                if (!paths.contains(url)) {
                    paths.add(url);
                }
            }
        }
    }

    /**
     * phoneTips, document and codeURL start as empty strings rather than null, so toString prints
     * nothing after their labels until they are set.
     */
    public String phoneTips = "";

    public String document = "";

    /**
     * codeURL is a plain field; the tag-11 list read by getCodeUrl is filled only through
     * addImagePath.
     */
    public String codeURL = "";

    /**
     * 判断用户是否可以使用开机广告
     */
    public String canntJumpAdvertising;

    public boolean isSupportVipPackage;

    public boolean isSupportVipTvVod;

    /**
     * Builds one long line for logs. Fields are concatenated, so null strings appear as "null",
     * and the map prints through HashMap.toString as {tag=[urls]}.
     */
    @Override
    public String toString() {
        return "dynamic result=(mImagePaths=" + mImagePaths + ",start loading=" + startLoading
                + ", play loading=" + playLoading + ", boot url=" + bootUrl + ", head url="
                + headUrl + ", play url=" + playUrl + ", def url=" + defUrl + ", serv url="
                + servUrl + ", water url=" + waterUrl + ", isee url=" + iseeUrl + ", openAcc="
                + openAcc + ", mulCtr=" + mulCtr + ", mulVip=" + mulVip + ", platCnt=" + platCnt
                + ", iChn=" + iChn + ", faq=" + faq + ", name=" + name + ", desc=" + desc
                + ", other=" + other + ", exit=" + exit + ", verErr=" + verErr + ", devErr="
                + devErr + ", preOver=" + preOver + ", utime=" + utime + ", ctime=" + ctime
                + ", pinfo=" + pinfo + ", cserver=" + cserver + ", ncinfo=" + ncinfo + ", free="
                + free + ", ftinfo=" + ftinfo + ", phone=" + phone + ", ad="
                + ad +
                ", playerLogo=" + playerLogo + ", playerBackColour=" + playerBackColour
                + ", phoneTips=" + phoneTips + ", document=" + document + ", codeURL=" + codeURL
                + ", isSafeMode=" + isSafeMode + ", iqiyiUrl=" + iqiyiUrl + ", jstvUrl=" + jstvUrl
                + ", ppsUrl=" + ppsUrl + ", jstvList=" + jstvList + ", ppsList=" + ppsList
                + ", dailyLabels=" + dailyLabels + ", dailyIds=" + dailyIds + ", dailyIcon="
                + dailyIcon + ", playNewUrl=" + playNewUrl + ", dailyName" + dailyName
                + ", payBeforePreview=" + payBeforePreview + ", payAfterPreview="
                + payAfterPreview + ", acrossCode=" + acrossCode + ", loginCode=" + loginCode
                + ", vipHead=" + vipHead + ", iseUrl=" + iseUrl +", onlyIsee=" + onlyIsee
                + ", canntJumpAdvertising=" + canntJumpAdvertising
                + ", isSupportVipPackage=" + isSupportVipPackage
                + ", isSupportVipTvVod=" + isSupportVipTvVod
                + ")";
    }

    /**
     * loginCode, vipHead and the preview, code and package fields below are set by direct
     * assignment; within this class only toString reads them.
     */
    public String loginCode;

    public String vipHead;

    /**
     * 支持在播放器页面点击预览进行跨界登陆
     */
    public boolean payBeforePreview;

    /**
     * 支持在播放器页面预览后弹出结果码，实行跨界登陆
     */
    public boolean payAfterPreview;

    /**
     * 用以在用户点击播放进行校验时辨识跨界登陆套餐
     */
    public String acrossCode;

    /**
     * 存储当前用户isee套餐编码
     */
    public String iseUrl;

    /**
     * 当前用户是否处于OnlyIsee套餐
     */
    public String onlyIsee;

}
