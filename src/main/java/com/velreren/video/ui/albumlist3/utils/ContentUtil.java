/*
 * Turns lists of albums, channel labels and playlist labels into ChannelAlbumInfo items that carry
 * the text, image URL and corner resource id a grid cell shows. The layout-aware convertAlbumList
 * fills landscape fields or, through setVerticalContent, portrait fields; it hands the whole list
 * to the label-aware overload as soon as one element is not an Album. The remaining helpers build
 * display strings: item names, episode or update text, a duration, a short date, and a description
 * chosen by channel id. Corner ids come from CornerResUtil, and formatted strings come from the
 * application resources.
 */
package com.velreren.video.ui.albumlist3.utils;

import android.util.Log;

import com.velreren.albumprovider.model.QLayoutKind;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.Cast;
import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.tvapi.type.AlbumType;
import com.velreren.tvapi.type.ResourceType;
import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.tvapi.vrs.model.ChannelPlayListLabel;
import com.velreren.video.QiyiVideoClient;
import com.velreren.video.R;
import com.velreren.video.ui.albumlist3.model.ChannelAlbumInfo;
import com.velreren.video.ui.home.request.v31.QChannelListDataRequest;
import com.velreren.video.utils.StringUtils;
import com.velreren.video.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class ContentUtil {
    protected static final String TAG = "ContentUtil";
    /**
     * layout must be non-null because equals is called on it. An empty list gives an empty result.
     */
    public static List<ChannelAlbumInfo> convertAlbumList(List<?> list, QLayoutKind layout) {
        List<ChannelAlbumInfo> infos = new ArrayList();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ChannelAlbumInfo channelAlbumInfo = new ChannelAlbumInfo();
            Object obj = list.get(i);
            Album album;
            if (obj instanceof Album) {
                album = (Album) obj;
            } else {
                // Anything built so far is dropped, and the whole list is converted again from
                // index 0.
                return convertAlbumList(list);
            }
            channelAlbumInfo.albumInfo = album;
            channelAlbumInfo.convertImageUrl = UrlUtils.getAlbumImageUrl(album, layout);
            if (layout.equals(QLayoutKind.LANDSCAPE)) {
                channelAlbumInfo.horizontal_name = getItemName(album);
                channelAlbumInfo.horizontal_date = album.initIssueTime;
                channelAlbumInfo.horizontal_len = getLengthStr(album);
                channelAlbumInfo.horizontal_des = setAlbumDescInfo(album);
            } else {
                setVerticalContent(channelAlbumInfo, album);
            }
            channelAlbumInfo.cornerDrawableId = CornerResUtil.getCornerImageResId(album);
            infos.add(channelAlbumInfo);
        }
        return infos;
    }
    /**
     * Single items show their name, or their name plus a channel name. Other items show the
     * episode or update text from getSeriesString under the album sub-name.
     */
    private static void setVerticalContent(ChannelAlbumInfo channelAlbumInfo, Album album) {
        ItemUtils.AlbumKind albumType = ItemUtils.getAlbumType(album);
        channelAlbumInfo.isVertical = UrlUtils.isVerticalType(album.chnId);
        if (ItemUtils.isSingleType(album)) {
            if (channelAlbumInfo.isVertical || album.getType() == AlbumType.PEOPLE) {
                channelAlbumInfo.vertical_name = getItemName(album);
            } else {
                try{
                    channelAlbumInfo.vertical_des = getItemName(album);
                    // A blank chnName falls back to a lookup by chnId. An exception is only
                    // logged, so vertical_des may be set while vertical_name stays unset.
                    channelAlbumInfo.vertical_name = StringUtils.isEmpty(album.chnName) ? getChnNameByChnID(album.chnId) : album.chnName;
                }catch(Exception e){
                    Log.e(TAG, "ContentUtil---e:"+e);
                }
            }
        } else {
            channelAlbumInfo.vertical_des = getSeriesString(albumType, album);
            channelAlbumInfo.vertical_name = album.getAlbumSubName();
        }
    }

    /**
     * ALBUM types prefer the sub-name and other types prefer the sub-TV name. Each falls back to
     * the other when its first choice is empty, so the result can still be empty or null.
     */
    private static String getItemName(Album album) {
        String name1 = album.getAlbumSubTvName();
        String name2 = album.getAlbumSubName();
        String itemName = null;
        if (album.getType() == AlbumType.ALBUM) {
            itemName = !StringUtils.isEmpty(name2) ? name2 : name1;
        } else {
            itemName = !StringUtils.isEmpty(name1) ? name1 : name2;
        }
        return itemName;
    }

    public static String getChnNameByChnID(int chnID) {
        String name = QChannelListDataRequest.getInstance().getChannelNameByID(chnID);
        return name == null ? "" : name;
    }

    /**
     * Each element is converted inside its own try. An element that throws, such as a null or an
     * unsupported type, is logged and skipped, so the result can be shorter than the input.
     */
    public static List<ChannelAlbumInfo> convertAlbumList(List<?> list) {
        List<ChannelAlbumInfo> infos = new ArrayList<ChannelAlbumInfo>();
        int size = list.size();
        int i = 0;
        while (i < size){
            try {
                Object obj = list.get(i);
                // the list already holds converted items
                if (obj instanceof ChannelAlbumInfo) {
                    // Returns the caller's own list at the first such element, and any items
                    // converted before it are discarded.
                    return (List<ChannelAlbumInfo>) list;
                }
                ChannelAlbumInfo channelAlbumInfo = new ChannelAlbumInfo();
                if (obj instanceof ChannelLabel) {
                    channelAlbumInfo.channelLabel = (ChannelLabel) obj;
                    channelAlbumInfo.vertical_name = channelAlbumInfo.channelLabel.name;
                    // Corner marks come only from the label's video, and DIY labels never get one,
                    // so their cornerDrawableId stays at its default.
                    if (!ResourceType.DIY.equals(channelAlbumInfo.channelLabel.getType())) {
                        Album albumInfo = channelAlbumInfo.channelLabel.getVideo();
                        if (albumInfo != null) {
                            channelAlbumInfo.cornerDrawableId = CornerResUtil.getCornerImageResId(albumInfo);
                            Log.e(TAG, "ContentUtil----convertAlbumList()-->>-----info.cornerDrawableId="+channelAlbumInfo.cornerDrawableId);
                        }
                    }
                    channelAlbumInfo.convertImageUrl = UrlUtils.getUrlWithSize(UrlUtils.PhotoSize._260_360, channelAlbumInfo.channelLabel.imageUrl);
                } else if (obj instanceof ChannelPlayListLabel) {
                    channelAlbumInfo.playListLabel = (ChannelPlayListLabel) obj;
                    channelAlbumInfo.vertical_name = channelAlbumInfo.playListLabel.name;
                    channelAlbumInfo.convertImageUrl = UrlUtils.getUrlWithSize(UrlUtils.PhotoSize._260_360, channelAlbumInfo.playListLabel.picUrl);
                } else {
                    // Any element not matched above is cast to Album. A ClassCastException lands
                    // in the catch below.
                    channelAlbumInfo.albumInfo = (Album) obj;
                    setVerticalContent(channelAlbumInfo, channelAlbumInfo.albumInfo);
                    channelAlbumInfo.convertImageUrl = UrlUtils.getAlbumImageUrl(channelAlbumInfo.albumInfo,QLayoutKind.PORTRAIT);
                    channelAlbumInfo.cornerDrawableId = CornerResUtil.getCornerImageResId(channelAlbumInfo.albumInfo);
                }
                infos.add(channelAlbumInfo);
            } catch (Exception e) {
                Log.e(TAG, "convertAlbumList ---- try >>> Exception !!!");
            }
            i++;
        }
        return infos;
    }

    /**
     * Inserts '-' after the characters at indexes 3 and 5, so "12345678" becomes "1234-56-78". A
     * result shorter than 10 characters gives "", and null input gives null. Longer input keeps
     * its extra characters.
     */
    public static String getStringDateShort(String lDate) {
        if (lDate == null) {
            return null;
        }
        lDate = lDate.trim();
        String sTemp = "";
        char[] sDateArray = lDate.toCharArray();
        for (int i = 0; i < sDateArray.length; i++) {
            sTemp += sDateArray[i];
            if (i == 3 || i == 5) {
                sTemp += "-";
            }
        }
        if (sTemp.length() < 10) {
            return "";
        }
        return sTemp;
    }

    private static String getSeriesString(ItemUtils.AlbumKind albumKind,Album album) {
        String vStr = "";
        if (albumKind.equals(ItemUtils.AlbumKind.SERIES_ALBUM)) {
            // tvCount is used while it differs from tvsets, and tvsets once they match. For
            // example, tvsets 40 and tvCount 12 format 12, and 40 and 40 format 40. If both are 0
            // the result is "".
            if (album.tvsets != album.tvCount && album.tvCount != 0) {
                vStr = getResStr(R.string.album_item_tvcount,album.tvCount);
            } else if (album.tvsets == album.tvCount && album.tvsets != 0) {
                vStr = getResStr(R.string.album_item_tvset,album.tvsets);
            }
        } else if (albumKind.equals(ItemUtils.AlbumKind.SOURCE_ALBUM)) {
            String date = getStringDateShort(album.time);
            if (!StringUtils.isEmpty(date)) {
                vStr = getResStr(R.string.album_item_update,date);
            }
        }
        return vStr;
    }

    /**
     * Single kinds get the length as a clock string and other kinds get getSeriesString. For
     * example, len "3725" gives hour 1, min 2, sec 5, and so "01:02:05", while "125" gives
     * "02:05".
     */
    private static String getLengthStr(Album album) {
        StringBuffer builder = new StringBuffer();
        String vStr = "";
        ItemUtils.AlbumKind albumKind = ItemUtils.getAlbumType(album);
        if (albumKind.equals(ItemUtils.AlbumKind.SIGLE_VIDEO) || albumKind.equals(ItemUtils.AlbumKind.SIGLE_SERIES)
                || albumKind.equals(ItemUtils.AlbumKind.SIGLE_UNIT)) {
            try {
                // A non-numeric len throws here, before anything is appended, so the result is "".
                int lenInt = Integer.parseInt(album.len);
                int hour = (lenInt / 60) / 60;
                int min = (lenInt / 60) % 60;
                int sec = lenInt % 60;
                if (hour > 0) {
                    if (hour < 10)
                        builder.append("0");
                    builder.append(hour).append(":");
                }
                if (min < 10)
                    builder.append("0");
                builder.append(min + ":");
                if (sec < 10)
                    builder.append("0");
                builder.append(sec);
            } catch (Exception e) {
            }
            vStr = builder.toString();
        } else {
            vStr = getSeriesString(albumKind, album);
        }
        return vStr;
    }

    /**
     * Picks the description source by numeric channel id: focus, guest or host, or star, each
     * behind a resource label. Any other id uses the tags. Fields that are empty leave the result
     * as "".
     */
    public static String setAlbumDescInfo(Album albumInfo) {
        String sContent = "";

        int CHANNEL_ID = albumInfo.chnId;
        Cast cast = albumInfo.cast;
        switch (CHANNEL_ID) {
            case 3:
            case 5:
            case 12:
                if (!StringUtils.isEmpty(albumInfo.focus)) {
                    sContent = getResStr(R.string.h_watch_point) + stringHandle(albumInfo.focus);
                }
                break;
            case 6:
            case 61:
                if (cast != null) {
                    if (!StringUtils.isEmpty(cast.actor)) {
                        sContent = getResStr(R.string.h_guest) + stringHandle(cast.actor);
                    } else if (!StringUtils.isEmpty(cast.mainActor)) {
                        sContent = getResStr(R.string.h_host) + stringHandle(cast.mainActor);
                    }
                }
                break;
            case 7:
                if (cast != null && !StringUtils.isEmpty(cast.mainActor)) {
                    sContent = getResStr(R.string.h_star)
                            + stringHandle(cast.mainActor);
                }
                break;
            default:
                if (!StringUtils.isEmpty(albumInfo.tag)) {
                    sContent = stringHandle(albumInfo.tag);
                }
                break;
        }
        return sContent;
    }

    /**
     * Keeps at most the first three comma-separated tokens, each followed by two spaces, so
     * "a,b,c,d" gives "a  b  c  ". Callers check for empty input first, since a null str would
     * throw in the tokenizer.
     */
    private static String stringHandle(String str) {
        String sContent = "";
        StringTokenizer st = new StringTokenizer(str,",");
        int strCount = 0;
        final int MAX_STR_COUNT = 3;
        while (st.hasMoreTokens()) {
            sContent += st.nextToken();
            sContent += "  ";
            strCount++;
            if (strCount >= MAX_STR_COUNT)
                break;
        }
        return sContent;
    }
    public static String getResStr(int resId){
        return AlbumPageUtil.getResStr(resId);
    }

    /**
     * Formats the resource string with obj as its single argument through the application context.
     */
    public static String getResStr(int resId, Object obj){
        return QiyiVideoClient.get().getApplicationContext().getResources().getString(resId, obj);
    }
}
