/*
 * Builds and sends click and page-show pingbacks for the star page. sendPageItemClick takes a
 * PageItemClickModel and works out channel and source ids from the clicked ItemData's concrete
 * type. It passes every value to ClickPingbackBuilder under numeric keys. sendIntroClick sends a
 * click with fixed labels, and sendPageShow forwards PageShowModel data to
 * PingbackUtils.sendPageShow. Every event carries StarsPresenterImpl.playerEventId, so events sent
 * before any presenter is constructed carry an empty id.
 */
package com.velreren.video.ui.star.pingback;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.type.AlbumType;
import com.velreren.tvapi.type.ResourceType;
import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.tvapi.vrs.model.ChannelPlayListLabel;
import com.velreren.video.ui.album4.data.item.AlbumItemData;
import com.velreren.video.ui.album4.data.item.ItemData;
import com.velreren.video.ui.album4.data.item.LabelItemData;
import com.velreren.video.ui.album4.data.item.PlayListItemData;
import com.velreren.video.ui.album4.model.AlbumInfoModel;
import com.velreren.video.ui.album4.pingback.click.ClickPingbackBuilder;
import com.velreren.video.ui.album4.utils.PingbackUtils;
import com.velreren.video.ui.star.presenter.StarsPresenterImpl;
import com.velreren.video.utils.LogUtils;

public class StarsPingbackUtil {

    public static void sendPageItemClick(PageItemClickModel pageItemClickModel) {
        // A null model or null item data only logs an error, and no pingback is sent.
        if (null == pageItemClickModel || null == pageItemClickModel.data) {
            LogUtils.e("StarsPingbackUtil", "sendPageItemClick --- pageItemClickModel == null || pageItemClickModel.data == null");
            return;
        }
        ItemData data = pageItemClickModel.data;

        // The item's value at index 1 becomes the key-1 field.
        String rseat = data.getValue(1);
        String rpage = pageItemClickModel.pageId;
        String block = pageItemClickModel.pageName;

        String channelId = resolveChannelId(data);

        String sourceId = resolveSourceId(data);
        String qpId = pageItemClickModel.albumId;

        // Keys 3, 5 and 40 are fixed literals, and the other keys take values from the model or
        // derived ids. Key 13 ties the click to the page's shared event id.
        new ClickPingbackBuilder().add(1, rseat)
                .add(2, rpage)
                .add(3, "i")
                .add(4, block)
                .add(5, "3")
                .add(7, channelId)
                .add(8, sourceId)
                .add(40, "明星")
                .add(12, qpId)
                .add(28, pageItemClickModel.blockIndex)
                .add(29, pageItemClickModel.rowIndex)
                .add(37, pageItemClickModel.positionIndex)
                .add(30, pageItemClickModel.sortIndex)
                .add(13, StarsPresenterImpl.playerEventId)
                .send();

    }

    /**
     * Picks the channel id by the item's concrete type and returns an empty string for null,
     * unmatched types or missing payloads. For example, an album with isLive 1 yields "101221",
     * while one with isLive 0 and chnId 2 yields "2".
     */
    private static String resolveChannelId(ItemData data) {
        String channelId = "";
        if (null != data) {
            if (data instanceof AlbumItemData) {
                Album album = data.getAlbum();
                channelId = null != album ? String.valueOf(album.isLive == 1 ? 101221/*直播频道id*/ : album.chnId) : "";
            } else if (data instanceof LabelItemData) {
                // LabelItemData's payload is expected to be a ChannelLabel, and the cast throws
                // otherwise.
                ChannelLabel channelLabel = (ChannelLabel) data.getData();
                if (null != channelLabel) {
                    // Live labels report the same fixed id as live albums, collections report
                    // their categoryId, and every other type reports channelId.
                    if (ResourceType.LIVE.equals(channelLabel.getType())) {
                        channelId = String.valueOf(101221);/*直播频道id*/
                    } else if (ResourceType.COLLECTION.equals(channelLabel.getType())){
                        channelId = String.valueOf(channelLabel.categoryId);
                    } else {
                        channelId = String.valueOf(channelLabel.channelId);
                    }
                }
            } else if (data instanceof PlayListItemData) {
                // PlayListItemData's payload is expected to be a ChannelPlayListLabel, and the
                // cast throws otherwise.
                ChannelPlayListLabel playList = (ChannelPlayListLabel) data.getData();
                if (null != playList) {
                    channelId = String.valueOf(playList.channelId);
                }
            }
        }
        return channelId;
    }

    /** Resolves the playlist or collection id of the clicked item. */
    private static String resolveSourceId(ItemData data) {
        String sourceId = "";
        if (null != data) {
            if (data instanceof AlbumItemData) {
                Album album = data.getAlbum();
                // Only playlist albums carry a source id, their qpId, and all other albums give an
                // empty string.
                sourceId = null != album && AlbumType.PLAYLIST.equals(album.getType()) ? album.qpId : "";
            } else if (data instanceof LabelItemData) {
                ChannelLabel channelLabel = (ChannelLabel) data.getData();
                // A label gives its own id only when it is a collection.
                if (null != channelLabel && ResourceType.COLLECTION.equals(channelLabel.getType())) {
                    sourceId = channelLabel.id;
                }
            } else if (data instanceof PlayListItemData) {
                ChannelPlayListLabel playList = (ChannelPlayListLabel) data.getData();
                if (null != playList) {
                    sourceId = playList.id;
                }
            }
        }
        return sourceId;
    }

    public static void sendIntroClick(AlbumInfoModel albumInfo) {
        // A null albumInfo still sends the event, with an empty key-12 value.
        String qpId = "";
        if (albumInfo != null) {
            qpId = albumInfo.getBuySource();

        }
        new ClickPingbackBuilder().add(2, "简介")
                .add(3, "i")
                .add(4, "简介")
                .add(5, "3")
                .add(40, "明星")
                .add(12, qpId)
                .add(13, StarsPresenterImpl.playerEventId)
                .send();

    }

    public static void sendPageShow(PageShowModel pageShowModel) {
        if (null == pageShowModel) {
            LogUtils.e("StarsPingbackUtil", "sendPageShow --- pageShowModel == null");
            return;
        }
        // Keyword, buy source and from stay empty strings when the model carries no album info.
        String keyWord = "";
        String buySource = "";
        String from = "";
        AlbumInfoModel albumInfo = pageShowModel.albumInfo;
        if (null != albumInfo) {
            keyWord = albumInfo.getSearchModel().getKeyWord();
            buySource = albumInfo.getBuySource();
            from = albumInfo.getFrom();
        }

        // pageIndex is sent as its decimal string, so 1200 becomes "1200". The remaining slots are
        // fixed empty strings or nulls.
        PingbackUtils.sendPageShow("", "明星", "", "", null/*is_serial*/, String.valueOf(pageShowModel.pageIndex)
                , keyWord, "", "", from
                , null, "", "", StarsPresenterImpl.playerEventId, buySource);
    }

}
