/*
 * Turns the ChannelLabel entries of a CardBuildParms into the ItemModel list for one card layout,
 * with one static method per layout. Most methods walk parms.items in order. For each entry they
 * create an ItemModel bound to parms.tabModel, classify the entry with DataBuildTool.getItemType,
 * set a widget type and pass it to an ItemBuilder method chosen by type and by layout-specific
 * field checks; an entry that matches no branch is dropped. The result list reaches the builders
 * inside ItemBuildParms. Most methods end with DataBuildTool.isCardValid and return null when it
 * rejects the list, and several return null at once for an EPG page.
 */
package com.velreren.video.home.data.tool;

import com.velreren.tvapi.type.ContentType;
import com.velreren.tvapi.type.ResourceType;
import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.video.home.data.config.HomeDataConfig.ItemType;
import com.velreren.video.home.data.model.CardBuildParms;
import com.velreren.video.home.data.model.ItemBuildParms;
import com.velreren.video.home.data.model.ItemModel;
import com.velreren.video.home.data.provider.HomeDataProvider;
import com.velreren.video.project.PlayerConfigProvider;
import com.velreren.video.project.PlayerSettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds no fields, so separate calls share nothing except the HomeDataProvider config and
 * PlayerConfigProvider settings they read; each call creates and returns its own result list.
 */
public class CardListBuilder {
    /**
     * Builds a card only from entries that carry an image. The filter wraps the loop body and runs
     * before classification, so an entry without itemImageUrl, itemKvs or a non-empty defImg_size
     * is skipped whatever its type. Returns null for an EPG page, and also null when isCardValid
     * rejects the list.
     */
    public static final List<ItemModel> buildMixedCards(CardBuildParms parms) {
        // Checked before any work, so an EPG page never reaches the builders and the caller gets
        // null rather than an empty list.
        if (parms.isEPGPage) {
            return null;
        }
        List<ItemModel> result = new ArrayList();
        // An empty parms.items skips the loop, and the empty list still goes to isCardValid
        // instead of being returned directly.
        if (!EmptyUtils.isEmptyList(parms.items)) {
            for (ChannelLabel data : parms.items) {
                if (!(EmptyUtils.isNullOrEmpty(data.itemImageUrl) || EmptyUtils.isNull(data.itemKvs) || EmptyUtils.isEmptyArray(data.itemKvs.defImg_size))) {
                    // A fresh model per entry. This method never calls result.add, so the list
                    // changes only inside the ItemBuilder calls, which receive it through
                    // itemParms.
                    ItemModel item = new ItemModel(parms.tabModel);
                    item.setData(data);
                    // getItemType alone decides the branch below; widget type 266 is applied
                    // before any builder sees the model.
                    ItemType itemType = DataBuildTool.getItemType(data);
                    item.setWidgetType(266);
                    // itemParms bundles the shared result list, the EPG flag, the entry and its
                    // model, so every builder call below works on the list this method finally
                    // returns.
                    ItemBuildParms itemParms = new ItemBuildParms(result, parms.isEPGPage, data, item);
                    // An ALBUM or VIDEO entry that fails isValidAlbumOrVideo matches none of the
                    // later branches and is dropped.
                    if ((itemType == ItemType.ALBUM || itemType == ItemType.VIDEO) && DataBuildTool.isValidAlbumOrVideo(data)) {
                        ItemBuilder.addAlbumItem(itemParms, parms.isPlayList);
                    } else if (itemType == ItemType.PERSON) {
                        ItemBuilder.addPersonItem(itemParms);
                    } else if (itemType == ItemType.LIVE) {
                        // A LIVE entry whose checkLive() fails is dropped without trying any later
                        // branch.
                        if (data.checkLive()) {
                            ItemBuilder.addLiveItem(itemParms);
                        }
                    } else if (itemType == ItemType.LIVE_CHANNEL) {
                        // Live channels need data.boss == 0 and isSupportCarousel set in the
                        // HomeDataProvider config; if either fails, the entry is dropped.
                        if (data.boss == 0 && HomeDataProvider.getInstance().getConfig().isSupportCarousel) {
                            ItemBuilder.addLiveChannelItem(itemParms);
                        }
                    } else if (itemType == ItemType.PLAY_LIST) {
                        ItemBuilder.addPlayListItem(itemParms);
                    } else if (itemType == ItemType.TV_TAG && !EmptyUtils.isNull(data.itemKvs) && !EmptyUtils.isNullOrEmpty(data.itemKvs.tvPic) && !EmptyUtils.isEmptyArray(data.itemKvs.tvPic_size)) {
                        ItemBuilder.addTvTagItem(itemParms, false);
                    } else if (itemType == ItemType.H5 && !EmptyUtils.isNullOrEmpty(DataBuildTool.getH5Url(data))) {
                        ItemBuilder.addH5Item(itemParms);
                    } else if (itemType == ItemType.RESOURCE_GROUP) {
                        ItemBuilder.addResourceGroupItem(itemParms);
                    }
                }
            }
        }
        // The list goes to isCardValid together with 410 and the EPG flag. A rejected list becomes
        // null, so callers must handle null both for EPG pages and for unusable cards.
        if (DataBuildTool.isCardValid(result, 410, parms.isEPGPage)) {
            return result;
        }
        return null;
    }

    /**
     * Uses the same entry-by-entry dispatch as buildMixedCards, but with widget type 260, a fixed
     * 230 by 230 size and no EPG short-circuit, so isEPGPage only reaches ItemBuildParms and
     * isCardValid. There is no LIVE or RESOURCE_GROUP branch, so such entries are dropped.
     */
    public static final List<ItemModel> buildSmallCards(CardBuildParms parms) {
        List<ItemModel> result = new ArrayList();
        if (!EmptyUtils.isEmptyList(parms.items)) {
            for (ChannelLabel data : parms.items) {
                ItemModel item = new ItemModel(parms.tabModel);
                item.setData(data);
                ItemType itemType = DataBuildTool.getItemType(data);
                item.setIsTitle(false);
                item.setWidgetType(260);
                // The size is set before the builder runs; the same 230 is later passed to
                // isCardValid.
                item.setWidth(230);
                item.setHigh(230);
                item.setIsTitle(false);
                ItemBuildParms itemParms = new ItemBuildParms(result, parms.isEPGPage, data, item);
                // PERSON is tested before the image check. A person entry without an image is
                // still passed to addPersonItem, and addPersonExtras then runs on the same model.
                if (itemType == ItemType.PERSON) {
                    ItemBuilder.addPersonItem(itemParms);
                    ItemBuilder.addPersonExtras(data, item);
                } else if (!EmptyUtils.isNullOrEmpty(data.itemImageUrl) && !EmptyUtils.isNull(data.itemKvs) && !EmptyUtils.isEmptyArray(data.itemKvs.defImg_size)) {
                    if ((itemType == ItemType.ALBUM || itemType == ItemType.VIDEO) && DataBuildTool.isValidAlbumOrVideo(data)) {
                        ItemBuilder.addAlbumItem(itemParms, parms.isPlayList);
                    } else if (itemType == ItemType.PLAY_LIST) {
                        ItemBuilder.addPlayListItem(itemParms);
                    } else if (itemType == ItemType.LIVE_CHANNEL) {
                        if (data.boss == 0 && HomeDataProvider.getInstance().getConfig().isSupportCarousel) {
                            ItemBuilder.addLiveChannelItem(itemParms);
                        }
                    } else if (itemType == ItemType.TV_TAG && !EmptyUtils.isNull(data.itemKvs) && !EmptyUtils.isNullOrEmpty(data.itemKvs.tvPic) && !EmptyUtils.isEmptyArray(data.itemKvs.tvPic_size)) {
                        ItemBuilder.addTvTagItem(itemParms, false);
                    } else if (itemType == ItemType.H5 && !EmptyUtils.isNullOrEmpty(DataBuildTool.getH5Url(data))) {
                        ItemBuilder.addH5Item(itemParms);
                    }
                }
            }
        }
        // Returns null when isCardValid rejects the list for 230.
        if (DataBuildTool.isCardValid(result, 230, parms.isEPGPage)) {
            return result;
        }
        return null;
    }

    /**
     * Like buildSmallCards but without the fixed size and with a weaker image rule: apart from
     * PERSON, an entry only needs a non-empty itemImageUrl, and itemKvs is not examined. There is
     * no TV_TAG, LIVE or RESOURCE_GROUP branch, so those entries are dropped.
     */
    public static final List<ItemModel> buildImageCards(CardBuildParms parms) {
        List<ItemModel> result = new ArrayList();
        if (!EmptyUtils.isEmptyList(parms.items)) {
            for (ChannelLabel data : parms.items) {
                ItemModel item = new ItemModel(parms.tabModel);
                item.setData(data);
                ItemType itemType = DataBuildTool.getItemType(data);
                item.setWidgetType(260);
                ItemBuildParms itemParms = new ItemBuildParms(result, parms.isEPGPage, data, item);
                if (itemType == ItemType.PERSON) {
                    ItemBuilder.addPersonItem(itemParms);
                    ItemBuilder.addPersonExtras(data, item);
                } else if (EmptyUtils.isNullOrEmpty(data.itemImageUrl)) {
                    continue;
                } else if ((itemType == ItemType.ALBUM || itemType == ItemType.VIDEO) && DataBuildTool.isValidAlbumOrVideo(data)) {
                    ItemBuilder.addAlbumItem(itemParms, parms.isPlayList);
                } else if (itemType == ItemType.PLAY_LIST) {
                    ItemBuilder.addPlayListItem(itemParms);
                } else if (itemType == ItemType.LIVE_CHANNEL) {
                    if (data.boss == 0 && HomeDataProvider.getInstance().getConfig().isSupportCarousel) {
                        ItemBuilder.addLiveChannelItem(itemParms);
                    }
                } else if (itemType == ItemType.H5 && !EmptyUtils.isNullOrEmpty(DataBuildTool.getH5Url(data))) {
                    ItemBuilder.addH5Item(itemParms);
                }
            }
        }
        // Returns null when isCardValid rejects the list for 230.
        if (DataBuildTool.isCardValid(result, 230, parms.isEPGPage)) {
            return result;
        }
        return null;
    }

    /**
     * Uses addVideoItem instead of addAlbumItem for albums and videos, and calls addPlaylistExtras
     * after play list, live channel and H5 items. There is no PERSON or LIVE branch. Unlike most
     * methods here it returns the list without isCardValid, so a non-EPG call always gets a list,
     * possibly empty; an EPG page still gets null.
     */
    public static final List<ItemModel> buildExtraCards(CardBuildParms parms) {
        if (parms.isEPGPage) {
            return null;
        }
        List<ItemModel> result = new ArrayList();
        if (!EmptyUtils.isEmptyList(parms.items)) {
            for (ChannelLabel data : parms.items) {
                ItemModel item = new ItemModel(parms.tabModel);
                item.setData(data);
                ItemType itemType = DataBuildTool.getItemType(data);
                item.setWidgetType(266);
                ItemBuildParms itemParms = new ItemBuildParms(result, parms.isEPGPage, data, item);
                // A failed isValidAlbumOrVideo sends the entry on to the later branches, none of
                // which match ALBUM or VIDEO.
                if ((itemType == ItemType.ALBUM || itemType == ItemType.VIDEO) && DataBuildTool.isValidAlbumOrVideo(data)) {
                    ItemBuilder.addVideoItem(itemParms, parms.isPlayList);
                } else if (itemType == ItemType.PLAY_LIST) {
                    ItemBuilder.addPlayListItem(itemParms);
                    // The extras call runs after the builder on the same model object.
                    ItemBuilder.addPlaylistExtras(data, item);
                } else if (itemType == ItemType.LIVE_CHANNEL) {
                    if (data.boss == 0 && HomeDataProvider.getInstance().getConfig().isSupportCarousel) {
                        ItemBuilder.addLiveChannelItem(itemParms);
                        ItemBuilder.addPlaylistExtras(data, item);
                    }
                } else if (itemType == ItemType.TV_TAG && !EmptyUtils.isNull(data.itemKvs) && !EmptyUtils.isNullOrEmpty(data.itemKvs.tvPic) && !EmptyUtils.isEmptyArray(data.itemKvs.tvPic_size)) {
                    ItemBuilder.addTvTagItem(itemParms, false);
                } else if (itemType == ItemType.H5 && !EmptyUtils.isNull(data.itemKvs) && !EmptyUtils.isNullOrEmpty(data.itemKvs.extraImage) && !EmptyUtils.isEmptyArray(data.itemKvs.extraImage_size) && !EmptyUtils.isNullOrEmpty(DataBuildTool.getH5Url(data))) {
                    ItemBuilder.addH5Item(itemParms);
                    ItemBuilder.addPlaylistExtras(data, item);
                } else if (itemType == ItemType.RESOURCE_GROUP) {
                    ItemBuilder.addResourceGroupItem(itemParms);
                }
            }
        }
        // No isCardValid check: the caller receives the list even when no entry matched.
        return result;
    }

    /**
     * Same shape as buildExtraCards, with an added LIVE branch that requires checkLive() and then
     * calls addPlaylistExtras. It also returns the list without isCardValid, so a non-EPG call
     * yields a list, possibly empty.
     */
    public static final List<ItemModel> buildLiveCards(CardBuildParms parms) {
        if (parms.isEPGPage) {
            return null;
        }
        List<ItemModel> result = new ArrayList();
        if (!EmptyUtils.isEmptyList(parms.items)) {
            for (ChannelLabel data : parms.items) {
                ItemModel item = new ItemModel(parms.tabModel);
                item.setData(data);
                ItemType itemType = DataBuildTool.getItemType(data);
                item.setWidgetType(266);
                ItemBuildParms itemParms = new ItemBuildParms(result, parms.isEPGPage, data, item);
                if ((itemType == ItemType.ALBUM || itemType == ItemType.VIDEO) && DataBuildTool.isValidAlbumOrVideo(data)) {
                    ItemBuilder.addVideoItem(itemParms, parms.isPlayList);
                } else if (itemType == ItemType.LIVE) {
                    // A LIVE entry whose checkLive() fails is dropped; neither the builder nor the
                    // extras call runs for it.
                    if (data.checkLive()) {
                        ItemBuilder.addLiveItem(itemParms);
                        ItemBuilder.addPlaylistExtras(data, item);
                    }
                } else if (itemType == ItemType.PLAY_LIST) {
                    ItemBuilder.addPlayListItem(itemParms);
                    ItemBuilder.addPlaylistExtras(data, item);
                } else if (itemType == ItemType.LIVE_CHANNEL) {
                    if (data.boss == 0 && HomeDataProvider.getInstance().getConfig().isSupportCarousel) {
                        ItemBuilder.addLiveChannelItem(itemParms);
                        ItemBuilder.addPlaylistExtras(data, item);
                    }
                } else if (itemType == ItemType.TV_TAG && !EmptyUtils.isNull(data.itemKvs) && !EmptyUtils.isNullOrEmpty(data.itemKvs.tvPic) && !EmptyUtils.isEmptyArray(data.itemKvs.tvPic_size)) {
                    ItemBuilder.addTvTagItem(itemParms, false);
                } else if (itemType == ItemType.H5 && !EmptyUtils.isNull(data.itemKvs) && !EmptyUtils.isNullOrEmpty(data.itemKvs.extraImage) && !EmptyUtils.isEmptyArray(data.itemKvs.extraImage_size) && !EmptyUtils.isNullOrEmpty(DataBuildTool.getH5Url(data))) {
                    ItemBuilder.addH5Item(itemParms);
                    ItemBuilder.addPlaylistExtras(data, item);
                } else if (itemType == ItemType.RESOURCE_GROUP) {
                    ItemBuilder.addResourceGroupItem(itemParms);
                }
            }
        }
        // Returned unchecked, like buildExtraCards.
        return result;
    }

    /**
     * Handles the widest set of types. Besides content types it builds SEARCH, RECORD and
     * SEARCH_RECORD entries and a TV_TAG_ALL entry. Returns null for an EPG page or when
     * isCardValid rejects the list for 410.
     */
    public static final List<ItemModel> buildSearchCards(CardBuildParms parms) {
        if (parms.isEPGPage) {
            return null;
        }
        List<ItemModel> result = new ArrayList();
        if (!EmptyUtils.isEmptyList(parms.items)) {
            // An indexed loop rather than for-each, so that j and the item count can be passed to
            // DataBuildTool.isShowTagAll.
            for (int j = 0; j < parms.items.size(); j++) {
                // The full item count is recomputed on each pass; it stays constant because the
                // loop body never changes parms.items.
                int tagCount = parms.items.size();
                ChannelLabel data = parms.items.get(j);
                ItemModel item = new ItemModel(parms.tabModel);
                item.setData(data);
                ItemType itemType = DataBuildTool.getItemType(data);
                item.setWidgetType(266);
                ItemBuildParms itemParms = new ItemBuildParms(result, parms.isEPGPage, data, item);
                if ((itemType == ItemType.ALBUM || itemType == ItemType.VIDEO) && DataBuildTool.isValidAlbumOrVideo(data)) {
                    ItemBuilder.addAlbumItem(itemParms, parms.isPlayList);
                    // In this layout addAlbumExtras follows both the album and the person builder,
                    // while live, play list and live channel items get addSecondaryExtras.
                    ItemBuilder.addAlbumExtras(data, item);
                } else if (itemType == ItemType.PERSON) {
                    ItemBuilder.addPersonItem(itemParms);
                    ItemBuilder.addAlbumExtras(data, item);
                } else if (itemType == ItemType.LIVE) {
                    if (data.checkLive()) {
                        ItemBuilder.addLiveItem(itemParms);
                        ItemBuilder.addSecondaryExtras(data, item);
                    }
                } else if (itemType == ItemType.PLAY_LIST) {
                    ItemBuilder.addPlayListItem(itemParms);
                    ItemBuilder.addSecondaryExtras(data, item);
                } else if (itemType == ItemType.LIVE_CHANNEL) {
                    if (data.boss == 0 && HomeDataProvider.getInstance().getConfig().isSupportCarousel) {
                        ItemBuilder.addLiveChannelItem(itemParms);
                        ItemBuilder.addSecondaryExtras(data, item);
                    }
                } else if (itemType == ItemType.SEARCH) {
                    ItemBuilder.addSearchItem(itemParms);
                    // setHigh and setWidgetType run after the builder, so for these three types
                    // the 410 height and widget type 264 are the values left on the model,
                    // whatever the builder set.
                    item.setHigh(410);
                    item.setWidgetType(264);
                } else if (itemType == ItemType.RECORD) {
                    ItemBuilder.addRecordItem(itemParms);
                    item.setHigh(410);
                    item.setWidgetType(264);
                } else if (itemType == ItemType.SEARCH_RECORD) {
                    ItemBuilder.addSearchRecordItem(itemParms);
                    item.setHigh(410);
                    item.setWidgetType(264);
                } else if (itemType == ItemType.TV_TAG_ALL && DataBuildTool.isShowTagAll(tagCount, j)) {
                    // Passes true, where plain TV_TAG entries pass false; height 410 and widget
                    // type 263 are applied afterwards.
                    ItemBuilder.addTvTagItem(itemParms, true);
                    item.setHigh(410);
                    item.setWidgetType(263);
                } else if (itemType == ItemType.TV_TAG && !EmptyUtils.isNull(data.itemKvs) && !EmptyUtils.isNullOrEmpty(data.itemKvs.tvPic) && !EmptyUtils.isEmptyArray(data.itemKvs.tvPic_size)) {
                    ItemBuilder.addTvTagItem(itemParms, false);
                } else if (itemType == ItemType.H5 && !EmptyUtils.isNull(data.itemKvs) && !EmptyUtils.isNullOrEmpty(data.itemImageUrl) && !EmptyUtils.isEmptyArray(data.itemKvs.defImg_size) && !EmptyUtils.isNullOrEmpty(DataBuildTool.getH5Url(data))) {
                    ItemBuilder.addH5Item(itemParms);
                } else if (itemType == ItemType.RESOURCE_GROUP) {
                    ItemBuilder.addResourceGroupItem(itemParms);
                }
            }
        }
        // Returns null when isCardValid rejects the list for 410.
        if (DataBuildTool.isCardValid(result, 410, parms.isEPGPage)) {
            return result;
        }
        return null;
    }

    /**
     * Follows buildSearchCards but sets every model's height to 302 up front and adds a DAILY
     * branch. Albums, videos and persons get addCommonExtras; live, play list and live channel
     * items get addSecondaryExtras. Returns null for an EPG page or when isCardValid rejects the
     * list for 302.
     */
    public static final List<ItemModel> buildDailyCards(CardBuildParms parms) {
        if (parms.isEPGPage) {
            return null;
        }
        List<ItemModel> result = new ArrayList();
        if (!EmptyUtils.isEmptyList(parms.items)) {
            for (int j = 0; j < parms.items.size(); j++) {
                int tagCount = parms.items.size();
                ChannelLabel data = parms.items.get(j);
                ItemModel item = new ItemModel(parms.tabModel);
                item.setData(data);
                ItemType itemType = DataBuildTool.getItemType(data);
                item.setWidgetType(266);
                // Set before the builder runs. The SEARCH, RECORD, SEARCH_RECORD and TV_TAG_ALL
                // branches set 302 again after their builders, so that height is the one left on
                // those models.
                item.setHigh(302);
                ItemBuildParms itemParms = new ItemBuildParms(result, parms.isEPGPage, data, item);
                if ((itemType == ItemType.ALBUM || itemType == ItemType.VIDEO) && DataBuildTool.isValidAlbumOrVideo(data)) {
                    ItemBuilder.addAlbumItem(itemParms, parms.isPlayList);
                    ItemBuilder.addCommonExtras(data, item);
                } else if (itemType == ItemType.PERSON) {
                    ItemBuilder.addPersonItem(itemParms);
                    ItemBuilder.addCommonExtras(data, item);
                } else if (itemType == ItemType.LIVE) {
                    if (data.checkLive()) {
                        ItemBuilder.addLiveItem(itemParms);
                        ItemBuilder.addSecondaryExtras(data, item);
                    }
                } else if (itemType == ItemType.PLAY_LIST) {
                    ItemBuilder.addPlayListItem(itemParms);
                    ItemBuilder.addSecondaryExtras(data, item);
                } else if (itemType == ItemType.LIVE_CHANNEL) {
                    if (data.boss == 0 && HomeDataProvider.getInstance().getConfig().isSupportCarousel) {
                        ItemBuilder.addLiveChannelItem(itemParms);
                        ItemBuilder.addSecondaryExtras(data, item);
                    }
                } else if (itemType == ItemType.SEARCH) {
                    ItemBuilder.addSearchItem(itemParms);
                    item.setHigh(302);
                    item.setWidgetType(264);
                } else if (itemType == ItemType.RECORD) {
                    ItemBuilder.addRecordItem(itemParms);
                    item.setHigh(302);
                    item.setWidgetType(264);
                } else if (itemType == ItemType.SEARCH_RECORD) {
                    ItemBuilder.addSearchRecordItem(itemParms);
                    item.setHigh(302);
                    item.setWidgetType(264);
                } else if (itemType == ItemType.DAILY) {
                    // The height is passed into addDailyItem rather than set afterwards; widget
                    // type 262 is applied after the builder.
                    ItemBuilder.addDailyItem(itemParms, 302);
                    item.setWidgetType(262);
                } else if (itemType == ItemType.TV_TAG_ALL && DataBuildTool.isShowTagAll(tagCount, j)) {
                    ItemBuilder.addTvTagItem(itemParms, true);
                    item.setHigh(302);
                    item.setWidgetType(263);
                } else if (itemType == ItemType.TV_TAG && !EmptyUtils.isNull(data.itemKvs) && !EmptyUtils.isNullOrEmpty(data.itemKvs.tvPic) && !EmptyUtils.isEmptyArray(data.itemKvs.tvPic_size)) {
                    ItemBuilder.addTvTagItem(itemParms, false);
                } else if (itemType == ItemType.H5 && !EmptyUtils.isNull(data.itemKvs) && !EmptyUtils.isNullOrEmpty(data.itemImageUrl) && !EmptyUtils.isEmptyArray(data.itemKvs.defImg_size) && !EmptyUtils.isNullOrEmpty(DataBuildTool.getH5Url(data))) {
                    ItemBuilder.addH5Item(itemParms);
                } else if (itemType == ItemType.RESOURCE_GROUP) {
                    ItemBuilder.addResourceGroupItem(itemParms);
                }
            }
        }
        // Returns null when isCardValid rejects the list for 302.
        if (DataBuildTool.isCardValid(result, 302, parms.isEPGPage)) {
            return result;
        }
        return null;
    }

    /**
     * A 226-height layout with addTertiaryExtras after each content builder and no EPG
     * short-circuit. PERSON and H5 are tested last, inside the image check, so unlike
     * buildSearchCards a person without itemImageUrl, itemKvs or defImg_size is dropped.
     */
    public static final List<ItemModel> buildPersonCards(CardBuildParms parms) {
        List<ItemModel> result = new ArrayList();
        if (!EmptyUtils.isEmptyList(parms.items)) {
            for (int j = 0; j < parms.items.size(); j++) {
                int tagCount = parms.items.size();
                ChannelLabel data = parms.items.get(j);
                ItemModel item = new ItemModel(parms.tabModel);
                item.setData(data);
                ItemType itemType = DataBuildTool.getItemType(data);
                item.setWidgetType(266);
                ItemBuildParms itemParms = new ItemBuildParms(result, parms.isEPGPage, data, item);
                if ((itemType == ItemType.ALBUM || itemType == ItemType.VIDEO) && DataBuildTool.isValidAlbumOrVideo(data)) {
                    ItemBuilder.addAlbumItem(itemParms, parms.isPlayList);
                    // Every content builder in this layout (album, live, play list and live
                    // channel) is followed by addTertiaryExtras on the same model.
                    ItemBuilder.addTertiaryExtras(data, item);
                } else if (itemType == ItemType.LIVE) {
                    if (data.checkLive()) {
                        ItemBuilder.addLiveItem(itemParms);
                        ItemBuilder.addTertiaryExtras(data, item);
                    }
                } else if (itemType == ItemType.PLAY_LIST) {
                    ItemBuilder.addPlayListItem(itemParms);
                    ItemBuilder.addTertiaryExtras(data, item);
                } else if (itemType == ItemType.LIVE_CHANNEL) {
                    if (data.boss == 0 && HomeDataProvider.getInstance().getConfig().isSupportCarousel) {
                        ItemBuilder.addLiveChannelItem(itemParms);
                        ItemBuilder.addTertiaryExtras(data, item);
                    }
                } else if (itemType == ItemType.SEARCH) {
                    ItemBuilder.addSearchItem(itemParms);
                    // These three types get height 226 and widget type 264 after their builders,
                    // overriding whatever the builder set.
                    item.setHigh(226);
                    item.setWidgetType(264);
                } else if (itemType == ItemType.RECORD) {
                    ItemBuilder.addRecordItem(itemParms);
                    item.setHigh(226);
                    item.setWidgetType(264);
                } else if (itemType == ItemType.SEARCH_RECORD) {
                    ItemBuilder.addSearchRecordItem(itemParms);
                    item.setHigh(226);
                    item.setWidgetType(264);
                } else if (itemType == ItemType.DAILY) {
                    // The height goes into addDailyItem, and widget type 262 is applied after it.
                    ItemBuilder.addDailyItem(itemParms, 226);
                    item.setWidgetType(262);
                } else if (itemType == ItemType.TV_TAG_ALL && DataBuildTool.isShowTagAll(tagCount, j)) {
                    ItemBuilder.addTvTagItem(itemParms, true);
                    item.setHigh(226);
                    item.setWidgetType(263);
                } else if (itemType == ItemType.TV_TAG && !EmptyUtils.isNull(data.itemKvs) && !EmptyUtils.isNullOrEmpty(data.itemKvs.tvPic) && !EmptyUtils.isEmptyArray(data.itemKvs.tvPic_size)) {
                    ItemBuilder.addTvTagItem(itemParms, false);
                } else if (itemType == ItemType.RESOURCE_GROUP) {
                    ItemBuilder.addResourceGroupItem(itemParms);
                } else if (!(EmptyUtils.isNullOrEmpty(data.itemImageUrl) || EmptyUtils.isNull(data.itemKvs) || EmptyUtils.isEmptyArray(data.itemKvs.defImg_size))) {
                    if (itemType == ItemType.H5 && !EmptyUtils.isNullOrEmpty(DataBuildTool.getH5Url(data))) {
                        ItemBuilder.addH5Item(itemParms);
                    } else if (itemType == ItemType.PERSON) {
                        ItemBuilder.addPersonItem(itemParms);
                    }
                }
            }
        }
        // Returns null when isCardValid rejects the list for 226.
        if (DataBuildTool.isCardValid(result, 226, parms.isEPGPage)) {
            return result;
        }
        return null;
    }

    /**
     * A widget type 267 layout with a 360 height for the all-tags entry. It has no plain TV_TAG or
     * SEARCH branches. H5 entries need both the default image fields and a URL, while PERSON
     * entries are built without any image check.
     */
    public static final List<ItemModel> buildTagCards(CardBuildParms parms) {
        List<ItemModel> result = new ArrayList();
        if (!EmptyUtils.isEmptyList(parms.items)) {
            for (int j = 0; j < parms.items.size(); j++) {
                int tagCount = parms.items.size();
                ChannelLabel data = parms.items.get(j);
                ItemModel item = new ItemModel(parms.tabModel);
                item.setData(data);
                ItemType itemType = DataBuildTool.getItemType(data);
                item.setWidgetType(267);
                ItemBuildParms itemParms = new ItemBuildParms(result, parms.isEPGPage, data, item);
                if ((itemType == ItemType.ALBUM || itemType == ItemType.VIDEO) && DataBuildTool.isValidAlbumOrVideo(data)) {
                    ItemBuilder.addAlbumItem(itemParms, parms.isPlayList);
                    // Albums, videos and persons get addCommonExtras; live, play list and live
                    // channel items get addSecondaryExtras.
                    ItemBuilder.addCommonExtras(data, item);
                } else if (itemType == ItemType.LIVE) {
                    if (data.checkLive()) {
                        ItemBuilder.addLiveItem(itemParms);
                        ItemBuilder.addSecondaryExtras(data, item);
                    }
                } else if (itemType == ItemType.PERSON) {
                    ItemBuilder.addPersonItem(itemParms);
                    ItemBuilder.addCommonExtras(data, item);
                } else if (itemType == ItemType.PLAY_LIST) {
                    ItemBuilder.addPlayListItem(itemParms);
                    ItemBuilder.addSecondaryExtras(data, item);
                } else if (itemType == ItemType.LIVE_CHANNEL) {
                    if (data.boss == 0 && HomeDataProvider.getInstance().getConfig().isSupportCarousel) {
                        ItemBuilder.addLiveChannelItem(itemParms);
                        ItemBuilder.addSecondaryExtras(data, item);
                    }
                } else if (itemType == ItemType.TV_TAG_ALL && DataBuildTool.isShowTagAll(tagCount, j)) {
                    ItemBuilder.addTvTagItem(itemParms, true);
                    // Only the all-tags entry gets an explicit height, 360, which is also the
                    // value later given to isCardValid; widget type 263 follows its builder.
                    item.setHigh(360);
                    item.setWidgetType(263);
                } else if (!(EmptyUtils.isNullOrEmpty(data.itemImageUrl) || EmptyUtils.isNull(data.itemKvs) || EmptyUtils.isEmptyArray(data.itemKvs.defImg_size)) && itemType == ItemType.H5 && !EmptyUtils.isNullOrEmpty(DataBuildTool.getH5Url(data))) {
                    ItemBuilder.addH5Item(itemParms);
                } else if (itemType == ItemType.RESOURCE_GROUP) {
                    ItemBuilder.addResourceGroupItem(itemParms);
                }
            }
        }
        // Returns null when isCardValid rejects the list for 360.
        if (DataBuildTool.isCardValid(result, 360, parms.isEPGPage)) {
            return result;
        }
        return null;
    }

    /**
     * Stamps each model with DataBuildTool.getOnlineTime before dispatch. Valid albums and videos
     * are always built. LIVE entries need checkLive() and then have their online time replaced
     * with getLiveOnlineTime. Every other type needs a non-empty itemKvs.showTime before any
     * builder is tried.
     */
    public static final List<ItemModel> buildOnlineTimeCards(CardBuildParms parms) {
        List<ItemModel> result = new ArrayList();
        if (!EmptyUtils.isEmptyList(parms.items)) {
            for (ChannelLabel data : parms.items) {
                ItemModel item = new ItemModel(parms.tabModel);
                item.setData(data);
                ItemType itemType = DataBuildTool.getItemType(data);
                item.setWidgetType(267);
                // Set on every model up front, including models whose entry ends up dropped.
                item.setOnlineTime(DataBuildTool.getOnlineTime(data));
                ItemBuildParms itemParms = new ItemBuildParms(result, parms.isEPGPage, data, item);
                if ((itemType == ItemType.ALBUM || itemType == ItemType.VIDEO) && DataBuildTool.isValidAlbumOrVideo(data)) {
                    ItemBuilder.addAlbumItem(itemParms, parms.isPlayList);
                    ItemBuilder.addCommonExtras(data, item);
                } else if (itemType != ItemType.LIVE) {
                    // A null itemKvs or an empty showTime drops the entry here; for example, a
                    // PLAY_LIST entry without showTime is never passed to addPlayListItem.
                    if (!(data.itemKvs == null || EmptyUtils.isNullOrEmpty(data.itemKvs.showTime))) {
                        // PERSON is built without an image check, unlike H5, which still needs the
                        // default image fields further down.
                        if (itemType == ItemType.PERSON) {
                            ItemBuilder.addPersonItem(itemParms);
                            ItemBuilder.addCommonExtras(data, item);
                        } else if (itemType == ItemType.PLAY_LIST) {
                            ItemBuilder.addPlayListItem(itemParms);
                            ItemBuilder.addSecondaryExtras(data, item);
                        } else if (itemType == ItemType.LIVE_CHANNEL) {
                            if (data.boss == 0 && HomeDataProvider.getInstance().getConfig().isSupportCarousel) {
                                ItemBuilder.addLiveChannelItem(itemParms);
                                ItemBuilder.addSecondaryExtras(data, item);
                            }
                        } else if (itemType == ItemType.RESOURCE_GROUP) {
                            ItemBuilder.addResourceGroupItem(itemParms);
                        } else if (!(EmptyUtils.isNullOrEmpty(data.itemImageUrl) || EmptyUtils.isNull(data.itemKvs) || EmptyUtils.isEmptyArray(data.itemKvs.defImg_size))) {
                            if (itemType == ItemType.H5 && !EmptyUtils.isNullOrEmpty(DataBuildTool.getH5Url(data))) {
                                ItemBuilder.addH5Item(itemParms);
                            }
                        }
                    }
                } else if (data.checkLive()) {
                    ItemBuilder.addLiveItem(itemParms);
                    ItemBuilder.addSecondaryExtras(data, item);
                    // Overwrites the value set from getOnlineTime, so live items carry
                    // getLiveOnlineTime instead.
                    item.setOnlineTime(DataBuildTool.getLiveOnlineTime(data));
                }
            }
        }
        // Returns null when isCardValid rejects the list for 360.
        if (DataBuildTool.isCardValid(result, 360, parms.isEPGPage)) {
            return result;
        }
        return null;
    }

    /**
     * Numbers the built entries with setRank, starting at 1. The counter advances only in branches
     * that hand an entry to a builder, so dropped entries and the all-tags entry take no number.
     * For [ALBUM, TV_TAG_ALL, PERSON], with a valid album and the tag shown, the album gets rank
     * 1, the tag none and the person 2. LIVE entries have no branch and are dropped.
     */
    public static final List<ItemModel> buildRankedCards(CardBuildParms parms) {
        List<ItemModel> result = new ArrayList();
        if (!EmptyUtils.isEmptyList(parms.items)) {
            // Declared outside the loop so numbering runs across the whole list; it counts ranked
            // models, not positions in parms.items.
            int rank = 1;
            for (int j = 0; j < parms.items.size(); j++) {
                int tagCount = parms.items.size();
                ChannelLabel data = parms.items.get(j);
                ItemModel item = new ItemModel(parms.tabModel);
                item.setData(data);
                ItemType itemType = DataBuildTool.getItemType(data);
                item.setWidgetType(267);
                ItemBuildParms itemParms = new ItemBuildParms(result, parms.isEPGPage, data, item);
                if ((itemType == ItemType.ALBUM || itemType == ItemType.VIDEO) && DataBuildTool.isValidAlbumOrVideo(data)) {
                    ItemBuilder.addAlbumItem(itemParms, parms.isPlayList);
                    ItemBuilder.addCommonExtras(data, item);
                    // setRank follows the builder and extras. The counter does not look at the
                    // result list, so each pass through a ranked branch consumes one number.
                    item.setRank(rank);
                    rank++;
                } else if (itemType == ItemType.PERSON) {
                    ItemBuilder.addPersonItem(itemParms);
                    ItemBuilder.addCommonExtras(data, item);
                    item.setRank(rank);
                    rank++;
                } else if (itemType == ItemType.PLAY_LIST) {
                    ItemBuilder.addPlayListItem(itemParms);
                    ItemBuilder.addSecondaryExtras(data, item);
                    item.setRank(rank);
                    rank++;
                } else if (itemType == ItemType.LIVE_CHANNEL) {
                    if (data.boss == 0 && HomeDataProvider.getInstance().getConfig().isSupportCarousel) {
                        ItemBuilder.addLiveChannelItem(itemParms);
                        ItemBuilder.addSecondaryExtras(data, item);
                        item.setRank(rank);
                        rank++;
                    }
                } else if (itemType == ItemType.TV_TAG_ALL && DataBuildTool.isShowTagAll(tagCount, j)) {
                    ItemBuilder.addTvTagItem(itemParms, true);
                    item.setHigh(360);
                    item.setWidgetType(263);
                } else if (itemType == ItemType.RESOURCE_GROUP) {
                    ItemBuilder.addResourceGroupItem(itemParms);
                    item.setRank(rank);
                    rank++;
                } else if (!(EmptyUtils.isNullOrEmpty(data.itemImageUrl) || EmptyUtils.isNull(data.itemKvs) || EmptyUtils.isEmptyArray(data.itemKvs.defImg_size))) {
                    if (itemType == ItemType.H5 && !EmptyUtils.isNullOrEmpty(DataBuildTool.getH5Url(data))) {
                        ItemBuilder.addH5Item(itemParms);
                        item.setRank(rank);
                        rank++;
                    }
                }
            }
        }
        // Returns null when isCardValid rejects the list for 360.
        if (DataBuildTool.isCardValid(result, 360, parms.isEPGPage)) {
            return result;
        }
        return null;
    }

    /**
     * Same dispatch as buildPersonCards without the SEARCH, RECORD, SEARCH_RECORD, DAILY and plain
     * TV_TAG branches, using widget type 267. Content builders are followed by addTertiaryExtras,
     * and the result is checked against 226.
     */
    public static final List<ItemModel> buildResourceCards(CardBuildParms parms) {
        List<ItemModel> result = new ArrayList();
        if (!EmptyUtils.isEmptyList(parms.items)) {
            for (int j = 0; j < parms.items.size(); j++) {
                int tagCount = parms.items.size();
                ChannelLabel data = parms.items.get(j);
                ItemModel item = new ItemModel(parms.tabModel);
                item.setData(data);
                ItemType itemType = DataBuildTool.getItemType(data);
                item.setWidgetType(267);
                ItemBuildParms itemParms = new ItemBuildParms(result, parms.isEPGPage, data, item);
                if ((itemType == ItemType.ALBUM || itemType == ItemType.VIDEO) && DataBuildTool.isValidAlbumOrVideo(data)) {
                    ItemBuilder.addAlbumItem(itemParms, parms.isPlayList);
                    ItemBuilder.addTertiaryExtras(data, item);
                } else if (itemType == ItemType.LIVE) {
                    if (data.checkLive()) {
                        ItemBuilder.addLiveItem(itemParms);
                        ItemBuilder.addTertiaryExtras(data, item);
                    }
                } else if (itemType == ItemType.PLAY_LIST) {
                    ItemBuilder.addPlayListItem(itemParms);
                    ItemBuilder.addTertiaryExtras(data, item);
                } else if (itemType == ItemType.LIVE_CHANNEL) {
                    if (data.boss == 0 && HomeDataProvider.getInstance().getConfig().isSupportCarousel) {
                        ItemBuilder.addLiveChannelItem(itemParms);
                        ItemBuilder.addTertiaryExtras(data, item);
                    }
                } else if (itemType == ItemType.TV_TAG_ALL && DataBuildTool.isShowTagAll(tagCount, j)) {
                    // The all-tags entry is shown only where isShowTagAll accepts index j; it gets
                    // height 226 and widget type 263 after its builder.
                    ItemBuilder.addTvTagItem(itemParms, true);
                    item.setHigh(226);
                    item.setWidgetType(263);
                } else if (itemType == ItemType.RESOURCE_GROUP) {
                    ItemBuilder.addResourceGroupItem(itemParms);
                } else if (!(EmptyUtils.isNullOrEmpty(data.itemImageUrl) || EmptyUtils.isNull(data.itemKvs) || EmptyUtils.isEmptyArray(data.itemKvs.defImg_size))) {
                    if (itemType == ItemType.H5 && !EmptyUtils.isNullOrEmpty(DataBuildTool.getH5Url(data))) {
                        ItemBuilder.addH5Item(itemParms);
                    } else if (itemType == ItemType.PERSON) {
                        ItemBuilder.addPersonItem(itemParms);
                    }
                }
            }
        }
        // Returns null when isCardValid rejects the list for 226.
        if (DataBuildTool.isCardValid(result, 226, parms.isEPGPage)) {
            return result;
        }
        return null;
    }

    /**
     * Mirrors buildOnlineTimeCards, with addTertiaryExtras after each content builder and 226 for
     * isCardValid. A PERSON here must pass both the showTime check and the default image check,
     * whereas buildOnlineTimeCards builds it without the image check.
     */
    public static final List<ItemModel> buildTimedCards(CardBuildParms parms) {
        List<ItemModel> result = new ArrayList();
        if (!EmptyUtils.isEmptyList(parms.items)) {
            for (ChannelLabel data : parms.items) {
                ItemModel item = new ItemModel(parms.tabModel);
                item.setData(data);
                ItemType itemType = DataBuildTool.getItemType(data);
                item.setWidgetType(267);
                // Stamped before dispatch; live entries overwrite it further down.
                item.setOnlineTime(DataBuildTool.getOnlineTime(data));
                ItemBuildParms itemParms = new ItemBuildParms(result, parms.isEPGPage, data, item);
                if ((itemType == ItemType.ALBUM || itemType == ItemType.VIDEO) && DataBuildTool.isValidAlbumOrVideo(data)) {
                    ItemBuilder.addAlbumItem(itemParms, parms.isPlayList);
                    ItemBuilder.addTertiaryExtras(data, item);
                } else if (itemType != ItemType.LIVE) {
                    // Every type other than a valid album, a video or LIVE needs itemKvs with a
                    // non-empty showTime, otherwise it is dropped.
                    if (!(data.itemKvs == null || EmptyUtils.isNullOrEmpty(data.itemKvs.showTime))) {
                        if (itemType == ItemType.PLAY_LIST) {
                            ItemBuilder.addPlayListItem(itemParms);
                            ItemBuilder.addTertiaryExtras(data, item);
                        } else if (itemType == ItemType.LIVE_CHANNEL) {
                            if (data.boss == 0 && HomeDataProvider.getInstance().getConfig().isSupportCarousel) {
                                ItemBuilder.addLiveChannelItem(itemParms);
                                ItemBuilder.addTertiaryExtras(data, item);
                            }
                        } else if (itemType == ItemType.RESOURCE_GROUP) {
                            ItemBuilder.addResourceGroupItem(itemParms);
                        } else if (!(EmptyUtils.isNullOrEmpty(data.itemImageUrl) || EmptyUtils.isNull(data.itemKvs) || EmptyUtils.isEmptyArray(data.itemKvs.defImg_size))) {
                            if (itemType == ItemType.H5 && !EmptyUtils.isNullOrEmpty(DataBuildTool.getH5Url(data))) {
                                ItemBuilder.addH5Item(itemParms);
                            } else if (itemType == ItemType.PERSON) {
                                ItemBuilder.addPersonItem(itemParms);
                            }
                        }
                    }
                } else if (data.checkLive()) {
                    ItemBuilder.addLiveItem(itemParms);
                    ItemBuilder.addTertiaryExtras(data, item);
                    // Replaces the online time set at the top of the loop with getLiveOnlineTime.
                    item.setOnlineTime(DataBuildTool.getLiveOnlineTime(data));
                }
            }
        }
        // Returns null when isCardValid rejects the list for 226.
        if (DataBuildTool.isCardValid(result, 226, parms.isEPGPage)) {
            return result;
        }
        return null;
    }

    /**
     * Ranked variant of buildResourceCards. Numbering works as in buildRankedCards, here over
     * albums, videos, play lists, live channels, resource groups, and H5 and PERSON entries that
     * pass the image check. LIVE entries have no branch and are dropped, and the all-tags entry is
     * never ranked.
     */
    public static final List<ItemModel> buildRankedResourceCards(CardBuildParms parms) {
        List<ItemModel> result = new ArrayList();
        if (!EmptyUtils.isEmptyList(parms.items)) {
            // Starts at 1 and increases by one for each ranked branch taken; skipped entries leave
            // no gap.
            int rank = 1;
            for (int j = 0; j < parms.items.size(); j++) {
                int tagCount = parms.items.size();
                ChannelLabel data = parms.items.get(j);
                ItemModel item = new ItemModel(parms.tabModel);
                item.setData(data);
                ItemType itemType = DataBuildTool.getItemType(data);
                item.setWidgetType(267);
                ItemBuildParms itemParms = new ItemBuildParms(result, parms.isEPGPage, data, item);
                if ((itemType == ItemType.ALBUM || itemType == ItemType.VIDEO) && DataBuildTool.isValidAlbumOrVideo(data)) {
                    ItemBuilder.addAlbumItem(itemParms, parms.isPlayList);
                    ItemBuilder.addTertiaryExtras(data, item);
                    item.setRank(rank);
                    rank++;
                } else if (itemType == ItemType.PLAY_LIST) {
                    ItemBuilder.addPlayListItem(itemParms);
                    ItemBuilder.addTertiaryExtras(data, item);
                    item.setRank(rank);
                    rank++;
                } else if (itemType == ItemType.LIVE_CHANNEL) {
                    if (data.boss == 0 && HomeDataProvider.getInstance().getConfig().isSupportCarousel) {
                        ItemBuilder.addLiveChannelItem(itemParms);
                        ItemBuilder.addTertiaryExtras(data, item);
                        item.setRank(rank);
                        rank++;
                    }
                } else if (itemType == ItemType.TV_TAG_ALL && DataBuildTool.isShowTagAll(tagCount, j)) {
                    ItemBuilder.addTvTagItem(itemParms, true);
                    // Height 226 and widget type 263 are set after the all-tags builder; rank is
                    // left untouched, so the counter does not move.
                    item.setHigh(226);
                    item.setWidgetType(263);
                } else if (itemType == ItemType.RESOURCE_GROUP) {
                    ItemBuilder.addResourceGroupItem(itemParms);
                    item.setRank(rank);
                    rank++;
                } else if (!(EmptyUtils.isNullOrEmpty(data.itemImageUrl) || EmptyUtils.isNull(data.itemKvs) || EmptyUtils.isEmptyArray(data.itemKvs.defImg_size))) {
                    if (itemType == ItemType.H5 && !EmptyUtils.isNullOrEmpty(DataBuildTool.getH5Url(data))) {
                        ItemBuilder.addH5Item(itemParms);
                        item.setRank(rank);
                        rank++;
                    } else if (itemType == ItemType.PERSON) {
                        ItemBuilder.addPersonItem(itemParms);
                        item.setRank(rank);
                        rank++;
                    }
                }
            }
        }
        // Returns null when isCardValid rejects the list for 226.
        if (DataBuildTool.isCardValid(result, 226, parms.isEPGPage)) {
            return result;
        }
        return null;
    }

    /**
     * Keeps only entries with a non-empty itemKvs.showTime, for every type including albums and
     * live items, and stores that string directly as the online time instead of calling
     * getOnlineTime. Album and video resources that are not FEATURE_FILM content are flagged with
     * setToBeOnline(true) before dispatch.
     */
    public static List<ItemModel> buildToBeOnlineCards(CardBuildParms parms) {
        List<ItemModel> result = new ArrayList();
        if (!EmptyUtils.isEmptyList(parms.items)) {
            for (ChannelLabel data : parms.items) {
                // Entries without showTime are skipped before any model is created for them.
                if (!(data.itemKvs == null || EmptyUtils.isNullOrEmpty(data.itemKvs.showTime))) {
                    ItemModel item = new ItemModel(parms.tabModel);
                    item.setData(data);
                    // Uses the entry's ResourceType and ContentType rather than the ItemType from
                    // getItemType, so the flag is set whichever branch the entry later takes,
                    // including none.
                    if ((data.getType() == ResourceType.ALBUM || data.getType() == ResourceType.VIDEO) && data.getContentType() != ContentType.FEATURE_FILM) {
                        item.setToBeOnline(true);
                    }
                    ItemType itemType = DataBuildTool.getItemType(data);
                    item.setWidgetType(267);
                    // showTime is already known to be non-empty here because of the guard above.
                    item.setOnlineTime(data.itemKvs.showTime);
                    ItemBuildParms itemParms = new ItemBuildParms(result, parms.isEPGPage, data, item);
                    if ((itemType == ItemType.ALBUM || itemType == ItemType.VIDEO) && DataBuildTool.isValidAlbumOrVideo(data)) {
                        ItemBuilder.addAlbumItem(itemParms, parms.isPlayList);
                        ItemBuilder.addCommonExtras(data, item);
                    } else if (itemType == ItemType.LIVE) {
                        if (data.checkLive()) {
                            ItemBuilder.addLiveItem(itemParms);
                            ItemBuilder.addSecondaryExtras(data, item);
                        }
                    } else if (itemType == ItemType.PERSON) {
                        ItemBuilder.addPersonItem(itemParms);
                        ItemBuilder.addCommonExtras(data, item);
                    } else if (itemType == ItemType.PLAY_LIST) {
                        ItemBuilder.addPlayListItem(itemParms);
                        ItemBuilder.addSecondaryExtras(data, item);
                    } else if (itemType == ItemType.LIVE_CHANNEL) {
                        if (data.boss == 0 && HomeDataProvider.getInstance().getConfig().isSupportCarousel) {
                            ItemBuilder.addLiveChannelItem(itemParms);
                            ItemBuilder.addSecondaryExtras(data, item);
                        }
                    } else if (!(EmptyUtils.isNullOrEmpty(data.itemImageUrl) || EmptyUtils.isNull(data.itemKvs) || EmptyUtils.isEmptyArray(data.itemKvs.defImg_size))) {
                        if (itemType == ItemType.H5 && !EmptyUtils.isNullOrEmpty(DataBuildTool.getH5Url(data))) {
                            ItemBuilder.addH5Item(itemParms);
                        }
                    }
                }
            }
        }
        // Returns null when isCardValid rejects the list for 360.
        if (DataBuildTool.isCardValid(result, 360, parms.isEPGPage)) {
            return result;
        }
        return null;
    }

    /**
     * Lets one carousel item head the card. The first CAROUSEL entry, when
     * settings.isSupportSmallWindowPlay() is true, settings.supportPlayerMultiProcess() is false
     * and the config's isSupportCarousel is set, clears everything added before it and becomes the
     * top model with widget type 258. All other entries use widget type 266 and need the default
     * image fields.
     */
    public static List<ItemModel> buildCarouselCards(CardBuildParms parms) {
        if (parms.isEPGPage) {
            return null;
        }
        List<ItemModel> result = new ArrayList();
        if (!EmptyUtils.isEmptyList(parms.items)) {
            // Set once the top carousel model is built. It stops a second CAROUSEL entry from
            // clearing the list again and enables the live-channel copy below.
            boolean isTopCarousel = false;
            for (int j = 0; j < parms.items.size(); j++) {
                ChannelLabel data = parms.items.get(j);
                ItemModel item = new ItemModel(parms.tabModel);
                item.setData(data);
                ItemType itemType = DataBuildTool.getItemType(data);
                // Fetched on every pass, but its methods are only called for a CAROUSEL entry,
                // because of the short-circuit on itemType and isTopCarousel.
                PlayerSettings settings = PlayerConfigProvider.getPlayerSettings();
                ItemBuildParms itemParms = new ItemBuildParms(result, parms.isEPGPage, data, item);
                if (itemType == ItemType.CAROUSEL && !isTopCarousel && settings.isSupportSmallWindowPlay() && !settings.supportPlayerMultiProcess() && HomeDataProvider.getInstance().getConfig().isSupportCarousel) {
                    // the first carousel item replaces everything added before it
                    result.clear();
                    item.setWidgetType(258);
                    ItemBuilder.addCarouselItem(itemParms);
                    isTopCarousel = true;
                } else {
                    // Non-top entries land here, including a CAROUSEL entry whose conditions
                    // failed or a later CAROUSEL entry; such an entry matches no inner branch and
                    // is dropped.
                    item.setWidgetType(266);
                    if (!(EmptyUtils.isNullOrEmpty(data.itemImageUrl) || EmptyUtils.isNull(data.itemKvs) || EmptyUtils.isEmptyArray(data.itemKvs.defImg_size))) {
                        if ((itemType == ItemType.ALBUM || itemType == ItemType.VIDEO) && DataBuildTool.isValidAlbumOrVideo(data)) {
                            ItemBuilder.addAlbumItem(itemParms, parms.isPlayList);
                            ItemBuilder.addTertiaryExtras(data, item);
                        } else if (itemType == ItemType.PLAY_LIST) {
                            ItemBuilder.addPlayListItem(itemParms);
                            ItemBuilder.addTertiaryExtras(data, item);
                        } else if (itemType == ItemType.LIVE_CHANNEL) {
                            if (data.boss == 0 && HomeDataProvider.getInstance().getConfig().isSupportCarousel) {
                                ItemBuilder.addLiveChannelItem(itemParms);
                                ItemBuilder.addTertiaryExtras(data, item);
                                // the top carousel item plays the first live channel that follows it
                                if (isTopCarousel && !EmptyUtils.isEmptyList(result) && result.size() == 2) {
                                    // Requires exactly two models in the list right after this
                                    // live channel's builder ran. For [CAROUSEL, LIVE_CHANNEL A,
                                    // LIVE_CHANNEL B], with one model added per entry, the size is
                                    // 2 at A and 3 at B, so only A is copied; an album between the
                                    // carousel and A would leave nothing copied.
                                    ItemModel topCarouselItem = result.get(0);
                                    // The carousel model takes the channel's data, and itemId is
                                    // copied into qpId, tvId and liveId alike, with tableNo and
                                    // name set as the table number and title.
                                    topCarouselItem.setData(data);
                                    topCarouselItem.setQpId(data.itemId);
                                    topCarouselItem.setTvId(data.itemId);
                                    topCarouselItem.setLiveId(data.itemId);
                                    topCarouselItem.setTableNo(data.tableNo);
                                    topCarouselItem.setTitle(data.name);
                                }
                            }
                        } else if (itemType == ItemType.H5 && !EmptyUtils.isNullOrEmpty(DataBuildTool.getH5Url(data))) {
                            ItemBuilder.addH5Item(itemParms);
                        } else if (itemType == ItemType.PERSON) {
                            ItemBuilder.addPersonItem(itemParms);
                        }
                    }
                }
            }
        }
        // Returns null when isCardValid rejects the list for 410.
        if (DataBuildTool.isCardValid(result, 410, parms.isEPGPage)) {
            return result;
        }
        return null;
    }

    /**
     * An image-gated layout with widget type 265 and addTertiaryExtras after albums, play lists
     * and live channels; PERSON, H5 and LIVE entries are built without extras. Returns null for an
     * EPG page or when isCardValid rejects the list for 410.
     */
    public static final List<ItemModel> buildSimpleCards(CardBuildParms parms) {
        if (parms.isEPGPage) {
            return null;
        }
        List<ItemModel> result = new ArrayList();
        if (!EmptyUtils.isEmptyList(parms.items)) {
            for (int j = 0; j < parms.items.size(); j++) {
                ChannelLabel data = parms.items.get(j);
                // The image check wraps the whole body, so no model is created for an entry that
                // fails it.
                if (!(EmptyUtils.isNullOrEmpty(data.itemImageUrl) || EmptyUtils.isNull(data.itemKvs) || EmptyUtils.isEmptyArray(data.itemKvs.defImg_size))) {
                    ItemModel item = new ItemModel(parms.tabModel);
                    item.setData(data);
                    ItemType itemType = DataBuildTool.getItemType(data);
                    item.setWidgetType(265);
                    ItemBuildParms itemParms = new ItemBuildParms(result, parms.isEPGPage, data, item);
                    if ((itemType == ItemType.ALBUM || itemType == ItemType.VIDEO) && DataBuildTool.isValidAlbumOrVideo(data)) {
                        ItemBuilder.addAlbumItem(itemParms, parms.isPlayList);
                        ItemBuilder.addTertiaryExtras(data, item);
                    } else if (itemType == ItemType.PLAY_LIST) {
                        ItemBuilder.addPlayListItem(itemParms);
                        ItemBuilder.addTertiaryExtras(data, item);
                    } else if (itemType == ItemType.LIVE_CHANNEL) {
                        if (data.boss == 0 && HomeDataProvider.getInstance().getConfig().isSupportCarousel) {
                            ItemBuilder.addLiveChannelItem(itemParms);
                            ItemBuilder.addTertiaryExtras(data, item);
                        }
                    } else if (itemType == ItemType.H5 && !EmptyUtils.isNullOrEmpty(data.itemImageUrl) && !EmptyUtils.isNullOrEmpty(DataBuildTool.getH5Url(data))) {
                        ItemBuilder.addH5Item(itemParms);
                    } else if (itemType == ItemType.PERSON) {
                        ItemBuilder.addPersonItem(itemParms);
                    } else if (itemType == ItemType.LIVE) {
                        // A LIVE entry still needs checkLive() on top of the image gate.
                        if (data.checkLive()) {
                            ItemBuilder.addLiveItem(itemParms);
                        }
                    }
                }
            }
        }
        // Returns null when isCardValid rejects the list for 410.
        if (DataBuildTool.isCardValid(result, 410, parms.isEPGPage)) {
            return result;
        }
        return null;
    }

    /**
     * Builds either a setting or app result or, when neither type occurs before the loop ends, a
     * list of search, tag, H5 and play list items. A SETTING entry clears the list, runs
     * addSettingItem and ends the loop. An APP entry first scans parms.items for a SETTING and
     * uses that instead; only when none exists does it clear the list and run addAppItem. Returns
     * null for an EPG page.
     */
    public static final List<ItemModel> buildSettingCards(CardBuildParms parms) {
        if (parms.isEPGPage) {
            return null;
        }
        // false once a setting or app item has replaced the whole list
        boolean isUseSuperTab = true;
        List<ItemModel> result = new ArrayList();
        if (!EmptyUtils.isEmptyList(parms.items)) {
            for (ChannelLabel data : parms.items) {
                ItemModel item = new ItemModel(parms.tabModel);
                // Height 260 is set before setData and the builder; the same value is passed to
                // isCardValid at the end.
                item.setHigh(260);
                item.setData(data);
                ItemType itemType = DataBuildTool.getItemType(data);
                item.setWidgetType(266);
                ItemBuildParms itemParms = new ItemBuildParms(result, parms.isEPGPage, data, item);
                if (itemType == ItemType.SETTING) {
                    item.setWidgetType(524);
                    // Clearing first means only what addSettingItem adds remains in the returned
                    // list.
                    result.clear();
                    ItemBuilder.addSettingItem(itemParms);
                    isUseSuperTab = false;
                    // Leaves the for-each, so entries after the setting are ignored, and
                    // isUseSuperTab=false means isCardValid is skipped.
                    break;
                } else if (itemType == ItemType.APP) {
                    // a setting item anywhere in the list wins over the app item
                    boolean isUseLegacyApp = false;
                    // The scan restarts at the first entry and reuses this one model, calling
                    // setData for every entry it visits, so when a SETTING is found the model
                    // already carries that entry's data.
                    Iterator<ChannelLabel> it = parms.items.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            ChannelLabel data2 = it.next();
                            item.setData(data2);
                            ItemType itemType2 = DataBuildTool.getItemType(data2);
                            itemParms = new ItemBuildParms(result, parms.isEPGPage, data2, item);
                            // Entries before the APP cannot be SETTING or APP, because the outer
                            // loop would already have stopped at them, so any match lies after the
                            // APP entry.
                            if (itemType2 == ItemType.SETTING) {
                                item.setWidgetType(524);
                                result.clear();
                                ItemBuilder.addSettingItem(itemParms);
                                isUseSuperTab = false;
                                break;
                            }
                        } else {
                            // Reached only when the scan ran to the end without finding a SETTING.
                            isUseLegacyApp = true;
                            break;
                        }
                    }
                    if (isUseLegacyApp) {
                        result.clear();
                        // The scan left the model holding the last visited entry's data, so
                        // setData(data) restores the APP entry, and itemParms is rebuilt for the
                        // same reason.
                        item.setData(data);
                        itemParms = new ItemBuildParms(result, parms.isEPGPage, data, item);
                        ItemBuilder.addAppItem(itemParms);
                        isUseSuperTab = false;
                    }
                    // The outer loop ends after an APP entry, whichever model was built.
                    break;
                } else if (itemType == ItemType.SEARCH) {
                    // Here widget type 264 is set before addSearchItem runs, the reverse of the
                    // order used in buildSearchCards.
                    item.setWidgetType(264);
                    ItemBuilder.addSearchItem(itemParms);
                } else if (itemType == ItemType.TV_TAG && !EmptyUtils.isNull(data.itemKvs) && !EmptyUtils.isNullOrEmpty(data.itemKvs.tvPic) && !EmptyUtils.isEmptyArray(data.itemKvs.tvPic_size)) {
                    ItemBuilder.addTvTagItem(itemParms, false);
                } else if (!(EmptyUtils.isNullOrEmpty(data.itemImageUrl) || EmptyUtils.isNull(data.itemKvs) || EmptyUtils.isEmptyArray(data.itemKvs.defImg_size))) {
                    if (itemType == ItemType.H5 && !EmptyUtils.isNullOrEmpty(DataBuildTool.getH5Url(data))) {
                        ItemBuilder.addH5Item(itemParms);
                    } else if (itemType == ItemType.PLAY_LIST) {
                        ItemBuilder.addPlayListItem(itemParms);
                    }
                }
            }
        }
        // Only a list built from ordinary entries goes through isCardValid with 260; a setting or
        // app result is returned as is.
        if (isUseSuperTab) {
            return DataBuildTool.isCardValid(result, 260, parms.isEPGPage) ? result : null;
        } else {
            return result;
        }
    }

    /**
     * Ignores parms.items and returns a one-model list for a CHANNEL item of 285 by 204 with
     * widget type 259. The model gets no ChannelLabel data, no builder runs and no isCardValid
     * check applies. An EPG page gets null.
     */
    public static final List<ItemModel> buildChannelSmallCards(CardBuildParms parms) {
        if (parms.isEPGPage) {
            return null;
        }
        List<ItemModel> result = new ArrayList();
        ItemModel item = new ItemModel(parms.tabModel);
        // The type is set directly instead of being derived with getItemType, since there is no
        // entry to classify.
        item.setItemType(ItemType.CHANNEL);
        item.setWidth(285);
        item.setHigh(204);
        item.setWidgetType(259);
        // The only direct result.add in this class; every other list is filled through the
        // ItemBuilder calls.
        result.add(item);
        return result;
    }

    /**
     * Same as buildChannelSmallCards, but with a 347 by 80 size and widget type 268.
     */
    public static final List<ItemModel> buildChannelLargeCards(CardBuildParms parms) {
        if (parms.isEPGPage) {
            return null;
        }
        List<ItemModel> result = new ArrayList();
        ItemModel item = new ItemModel(parms.tabModel);
        item.setItemType(ItemType.CHANNEL);
        item.setWidth(347);
        item.setHigh(80);
        item.setWidgetType(268);
        result.add(item);
        return result;
    }
}
