/*
 * Wraps each Album of a fetched list into an IAlbumData that list views read through typed
 * getters: getField for ids, getText for display texts, getUrl for the picture and hasCorner for
 * corner marks. createList builds one wrapper per album, hands it the page's AlbumInfoModel and
 * gives it a running position that starts at startPos. The picture address is computed once from
 * the album and layout in the constructor. It is computed again whenever setAlbumInfo or load
 * brings a model that carries a layout kind, so a wrapper's layout and image URL always change
 * together.
 */
package com.velreren.video.ui.album4.data.makeup;

import android.content.Context;

import com.velreren.albumprovider.model.QLayoutKind;
import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.type.CornerMark;
import com.velreren.tvapi.type.ResourceType;
import com.velreren.video.ui.album4.model.AlbumInfoModel;
import com.velreren.video.ui.album4.utils.AlbumRequestHelper;
import com.velreren.video.utils.StringUtils;
import com.velreren.video.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the display data (texts, picture address, corner marks) of albums for a list.
 */
public class AlbumDataFactory {

    /**
     * A null album list gives an empty list, never null; positions continue from startPos, so with
     * startPos 20 the items are numbered 20, 21, 22 and so on.
     */
    public static List<IAlbumData> createList(List<Album> albums, QLayoutKind layout, AlbumInfoModel model, int startPos) {
        List<IAlbumData> list = new ArrayList<IAlbumData>();
        if (albums == null) {
            return list;
        }
        for (int i = 0; i < albums.size(); i++) {
            AlbumData data = new AlbumData(albums.get(i), layout);
            // May replace the constructor's layout and recompute the image URL; a null model or
            // one without a layout kind keeps the constructor's layout.
            data.setAlbumInfo(model);
            data.setPosition(startPos + i);
            list.add(data);
        }
        return list;
    }

    private static class AlbumData implements IAlbumData<Album> {
        private final Album mAlbum;
        /**
         * Not final: setAlbumInfo replaces it, and getUrl and getRatio read it.
         */
        private QLayoutKind mLayout;
        private int mPosition;
        /**
         * Derived from mAlbum and mLayout; setImageUrl can overwrite it until the next
         * setAlbumInfo with a layout kind recomputes it.
         */
        private String mImageUrl;

        AlbumData(Album album, QLayoutKind layout) {
            mAlbum = album;
            mLayout = layout;
            mImageUrl = UrlUtils.getAlbumImageUrl(album, layout);
        }

        public int getPosition() {
            return mPosition;
        }

        public void setPosition(int position) {
            mPosition = position;
        }

        public String getField(FieldType type) {
            switch (type) {
                case QPID:
                    return mAlbum.qpId;
                case CHANNELID:
                    // chnId is numeric, so it is turned into text here; POS likewise returns the
                    // position set by createList as text.
                    return String.valueOf(mAlbum.chnId);
                case TVQID:
                    return mAlbum.tvQid;
                case EVENTID:
                    return mAlbum.eventId;
                case BKT:
                    return mAlbum.bkt;
                case NAME:
                    return mAlbum.name;
                case POS:
                    return String.valueOf(mPosition);
                default:
                    return "";
            }
        }

        public String getText(TextType type) {
            switch (type) {
                case TITLE:
                case BIG_VIEW_TITLE:
                    // TITLE and BIG_VIEW_TITLE share the album's sub name.
                    return mAlbum.getAlbumSubName();
                case SUB_NAME:
                    return mAlbum.tvName;
                case DES:
                case BIG_VIEW_DESC:
                    // The focus line is preferred; desc is used only when focus is empty.
                    return StringUtils.isEmpty(mAlbum.focus) ? mAlbum.desc : mAlbum.focus;
                case DATE:
                case DATE_FORMAT:
                    return mAlbum.time;
                case LEN:
                    return formatLength(mAlbum.len);
                default:
                    return "";
            }
        }

        /** Seconds as [hh:]mm:ss; "" when not a number. */
        private static String formatLength(String len) {
            try {
                // Example: "3725" gives h = 1, minutes 3725 / 60 % 60 = 2 and seconds 5, so
                // "01:02:05"; "125" gives "02:05" with no hour part. A null or non-numeric len
                // throws NumberFormatException and yields "".
                int seconds = Integer.parseInt(len);
                int h = seconds / 3600;
                String ms = String.format("%02d:%02d", seconds / 60 % 60, seconds % 60);
                return h > 0 ? String.format("%02d:", h) + ms : ms;
            } catch (NumberFormatException e) {
                return "";
            }
        }

        public String getUrl(UrlType type) {
            // ORIGINAL returns the album's raw picture field, tvPic for portrait and pic for any
            // other layout; every other type returns the layout-derived mImageUrl.
            return type == UrlType.ORIGINAL ? (mLayout == QLayoutKind.PORTRAIT ? mAlbum.tvPic : mAlbum.pic) : mImageUrl;
        }

        public void sendMessage(Context context, MSMessage.RequestKind kind) {
            AlbumRequestHelper.handleRequest(context, kind, mAlbum);
        }

        public void load(Context context, AlbumInfoModel model) {
            setAlbumInfo(model);
        }

        public void setAlbumInfo(AlbumInfoModel model) {
            // Only a model carrying a layout kind changes anything, and layout and URL are updated
            // together so they stay matched.
            if (model != null && model.getLayoutKind() != null) {
                mLayout = model.getLayoutKind();
                mImageUrl = UrlUtils.getAlbumImageUrl(mAlbum, mLayout);
            }
        }

        public void setImageUrl(String value) {
            mImageUrl = value;
        }

        public boolean hasCorner(CornerType type) {
            switch (type) {
                case VIP:
                    // VIP, SINGLE_BUY and DUJIA each compare against a single corner mark, so an
                    // album matches at most one of them; THREE_D reads a separate flag and can
                    // combine with any of them.
                    return mAlbum.getCornerMark() == CornerMark.CORNERMARK_VIP;
                case SINGLE_BUY:
                    return mAlbum.getCornerMark() == CornerMark.CORNERMARK_SINGLEPAY;
                case DUJIA:
                    return mAlbum.getCornerMark() == CornerMark.CORNERMARK_EXCLUSIVEPLAY;
                case THREE_D:
                    return mAlbum.is3D();
                default:
                    return false;
            }
        }

        public float getRatio() {
            // Portrait tiles are 260 by 360, about 0.72 width to height; every other layout uses
            // 320 by 180, about 1.78.
            return mLayout == QLayoutKind.PORTRAIT ? 260f / 360f : 320f / 180f;
        }

        public Album getAlbum() {
            return mAlbum;
        }

        public ResourceType getResourceType() {
            return ResourceType.ALBUM;
        }
    }
}
