// Stand-in for the maker's client library (com.velreren.tvapi): the VRS requests, answered from the catalog in stubs/.
package com.velreren.tvapi.vrs;

import com.velreren.tvapi.server.Catalog;
import com.velreren.tvapi.server.Params;
import com.velreren.tvapi.server.ServerApi;
import com.velreren.tvapi.server.UserStore;
import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.constants.ApiCode;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.tvapi.tv2.model.ChannelRes;
import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.tvapi.tv2.model.Resource;
import com.velreren.tvapi.tv2.result.ApiResultAlbum;
import com.velreren.tvapi.type.ResourceType;
import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.tvapi.vrs.model.ChannelLabels;
import com.velreren.tvapi.vrs.model.ChannelTable;
import com.velreren.tvapi.vrs.model.IChannelTable;
import com.velreren.tvapi.vrs.model.M3u8Info;
import com.velreren.tvapi.vrs.model.ResourceItem;
import com.velreren.tvapi.vrs.model.Vid;
import com.velreren.tvapi.vrs.result.ApiResponse;
import com.velreren.tvapi.vrs.result.ApiResultChannelLabels;
import com.velreren.tvapi.vrs.result.ApiResultChannelListCarousel;
import com.velreren.tvapi.vrs.result.ApiResultChannelPlayList;
import com.velreren.tvapi.vrs.result.ApiResultChannelTable;
import com.velreren.tvapi.vrs.result.ApiResultIChannelTable;
import com.velreren.tvapi.vrs.result.ApiResultM3u8;
import com.velreren.tvapi.vrs.result.ApiResultMultiChannelLabels;
import com.velreren.tvapi.vrs.result.ApiResultPackageContent;
import com.velreren.tvapi.vrs.result.ApiResultPlayListQipu;
import com.velreren.tvapi.vrs.result.ApiResultRecommendListQipu;
import com.velreren.video.api.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's client library (com.velreren.tvapi): the vrs requests of the content
 * server (resource groups, the channel table, carousel and "i watch" channels, play lists,
 * recommendations, streams). Each answers from the catalog, the user store and the request.
 */
public class VrsHelper {
    /** Told the album and video ids a video id (and vid) belong to. */
    public interface IAlbumidFromTvidVidCallback {
        void onSuccess(String albumId, String tvId);

        void onFailure(ApiException e);
    }

    private static final int CAROUSEL_PAGE_SIZE = 20;

    /** A resource group and its items: (resId, isFree). isFree "1" leaves out what must be paid for. */
    public static final ServerApi<ApiResultChannelLabels> channelLabels = new ServerApi<ApiResultChannelLabels>(p -> {
        ApiResultChannelLabels r = new ApiResultChannelLabels();
        r.data = labels(p.required(0, "resId"), "1".equals(p.get(1)));
        return r;
    });

    /**
     * A resource group, and in clist those of its items of one kind: (resId, kind, isFree); kind
     * is the ResourceType's number (0 album, 1 video, 2 collection, 3 live, 4 custom).
     */
    public static final ServerApi<ApiResultChannelLabels> channelLabelsFilter = new ServerApi<ApiResultChannelLabels>(p -> {
        ChannelLabels labels = labels(p.required(0, "resId"), "1".equals(p.get(2)));
        int kind = p.number(1, "kind", 0);
        if (kind < 0 || kind >= ResourceType.values().length) {
            throw new ApiException("no item kind " + kind, com.velreren.tvapi.tv2.constants.ApiCode.BAD_ARGUMENT);
        }
        for (ChannelLabel l : labels.items) {
            if (l.getType() == ResourceType.values()[kind]) {
                labels.clist.add(l);
            }
        }
        ApiResultChannelLabels r = new ApiResultChannelLabels();
        r.data = labels;
        return r;
    });

    /** Several resource groups in the order asked: (resId...); an empty id is skipped. */
    public static final ServerApi<ApiResultMultiChannelLabels> multiChannelLabels = new ServerApi<ApiResultMultiChannelLabels>(p -> {
        ApiResultMultiChannelLabels r = new ApiResultMultiChannelLabels();
        for (int i = 0; i < p.size(); i++) {
            if (!p.get(i).isEmpty()) {
                r.data.add(labels(p.get(i), false));
            }
        }
        if (r.data.isEmpty()) {
            p.required(0, "resId");
        }
        return r;
    });

    /**
     * The videos of a channel pool's resource group: (resId, isFree, liveVersion). isFree "1"
     * leaves out what must be paid for; live items come only with liveVersion 2.0 or later.
     */
    public static final ServerApi<ApiResponse<ChannelRes>> channelLabelsLive = new ServerApi<ApiResponse<ChannelRes>>(p -> {
        ChannelLabels labels = labels(p.required(0, "resId"), "1".equals(p.get(1)));
        boolean live = p.get(2).compareTo("2.0") >= 0;
        ChannelRes res = new ChannelRes();
        for (ChannelLabel l : labels.items) {
            if (live || l.getType() != ResourceType.LIVE) {
                Resource v = new Resource();
                v.id = l.id;
                v.name = l.itemName;
                v.picUrl = l.itemImageUrl;
                v.album = l.getVideo();
                v.type = l.itemType;
                res.videos.add(v);
            }
        }
        ApiResponse<ChannelRes> r = new ApiResponse<ChannelRes>();
        r.data = res;
        return r;
    });

    /** The carousel channels, a page of them: (pageNo, isFree). */
    public static final ServerApi<ApiResultChannelListCarousel> channelListCarousel = new ServerApi<ApiResultChannelListCarousel>(p -> {
        int pageNo = p.positive(0, "pageNo", 1);
        ApiResultChannelListCarousel r = new ApiResultChannelListCarousel();
        r.data = Catalog.page(Catalog.get().carousel, pageNo, CAROUSEL_PAGE_SIZE);
        r.hasNextPage = pageNo * CAROUSEL_PAGE_SIZE < Catalog.get().carousel.size();
        return r;
    });

    /**
     * The programme a carousel channel shows now: (channelId). The channel plays its albums'
     * episodes back to back, round and round since 1970; playTime says how many seconds of the
     * programme are past.
     */
    public static final ServerApi<ApiResultAlbum> programCarousel = new ServerApi<ApiResultAlbum>(p -> {
        Catalog c = Catalog.get();
        String id = p.required(0, "channelId");
        List<Catalog.Item> loop = new ArrayList<Catalog.Item>();
        long total = 0;
        for (String qpId : c.carouselAlbums.getOrDefault(id, new ArrayList<String>())) {
            Catalog.Item a = c.item(qpId);
            loop.add(a);
            for (Episode e : a.episodes) {
                total += Integer.parseInt(e.len);
            }
        }
        if (total == 0) {
            throw new ApiException("no carousel channel " + id, ApiCode.NOT_FOUND);
        }
        long at = System.currentTimeMillis() / 1000 % total;
        ApiResultAlbum r = new ApiResultAlbum();
        for (Catalog.Item a : loop) {
            for (Episode e : a.episodes) {
                if (r.data == null && at < Integer.parseInt(e.len)) {
                    r.data = c.album(a, e);
                    r.data.playTime = (int) at;
                }
                at -= Integer.parseInt(e.len);
            }
        }
        return r;
    });

    /** The channel table: the catalog's channels, by id and name. */
    public static final ServerApi<ApiResultChannelTable> channelTable = new ServerApi<ApiResultChannelTable>(p -> {
        ApiResultChannelTable r = new ApiResultChannelTable();
        for (Channel c : Catalog.get().channels) {
            ChannelTable t = new ChannelTable();
            t.id = Integer.parseInt(c.id);
            t.name = c.name;
            r.data.add(t);
        }
        return r;
    });

    /** The "i watch" list of a tab: (tabId). */
    public static final ServerApi<ApiResultIChannelTable> iChannelTable = new ServerApi<ApiResultIChannelTable>(p -> {
        String tab = p.required(0, "tabId");
        for (IChannelTable t : Catalog.get().iWatch) {
            if (t.id.equals(tab)) {
                ApiResultIChannelTable r = new ApiResultIChannelTable();
                r.data = t;
                return r;
            }
        }
        throw new ApiException("no i-watch tab " + tab, com.velreren.tvapi.tv2.constants.ApiCode.NOT_FOUND);
    });

    /** A play list and its albums: (plId, isFree). */
    public static final ServerApi<ApiResultPlayListQipu> playListQipu = new ServerApi<ApiResultPlayListQipu>(p -> {
        Catalog c = Catalog.get();
        Catalog.PlayList list = c.playList(p.required(0, "plId"));
        ApiResultPlayListQipu r = new ApiResultPlayListQipu();
        r.playList = list;
        for (String qpId : list.albums) {
            Catalog.Item a = c.item(qpId);
            if (!("1".equals(p.get(1)) && a.isPurchase == 1)) {
                r.data.add(c.album(a));
            }
        }
        return r;
    });

    /** The play lists of a channel: (channelId). */
    public static final ServerApi<ApiResultChannelPlayList> channelPlayList = new ServerApi<ApiResultChannelPlayList>(p -> {
        String chnId = Catalog.get().channel(p.required(0, "channelId")).id;
        ApiResultChannelPlayList r = new ApiResultChannelPlayList();
        for (Catalog.PlayList list : Catalog.get().playLists) {
            if (String.valueOf(list.channelId).equals(chnId)) {
                r.data.add(list);
            }
        }
        return r;
    });

    /**
     * Albums like a given one, best scored first: the others of its channel sharing a tag or a
     * person. (type, size, tvQid, qpId, area, channelId, isFree).
     */
    public static final ServerApi<ApiResultRecommendListQipu> guessLikeAlbums = new ServerApi<ApiResultRecommendListQipu>(p -> {
        Catalog c = Catalog.get();
        Catalog.Item self = c.item(p.required(3, "qpId"));
        int size = p.positive(1, "size", 20);
        ApiResultRecommendListQipu r = new ApiResultRecommendListQipu();
        for (Catalog.Item a : TVApi.byScore(c.albums)) {
            if (a == self || a.chnId != self.chnId || r.data.size() >= size || ("1".equals(p.get(6)) && a.isPurchase == 1)) {
                continue;
            }
            boolean alike = false;
            for (String t : a.tags) {
                alike |= self.tags.contains(t);
            }
            for (Catalog.Person person : c.people) {
                alike |= c.hasPerson(a, person.id) && c.hasPerson(self, person.id);
            }
            if (alike) {
                r.data.add(c.album(a));
            }
        }
        return r;
    });

    /**
     * A channel's albums for a user, best scored first, leaving out those the user has played:
     * (uid, cookie or device user id, size, channelId, isFree).
     */
    public static final ServerApi<ApiResultRecommendListQipu> recommendListQipu = new ServerApi<ApiResultRecommendListQipu>(p -> {
        Catalog c = Catalog.get();
        String chnId = c.channel(p.required(3, "channelId")).id;
        List<Album> played = new ArrayList<Album>();
        if (!p.get(1).isEmpty()) {
            played.addAll(UserStore.history("user:" + p.get(1)));
            played.addAll(UserStore.history("device:" + p.get(1)));
        }
        ApiResultRecommendListQipu r = new ApiResultRecommendListQipu();
        int size = p.positive(2, "size", 20);
        for (Catalog.Item a : TVApi.byScore(c.albums)) {
            boolean seen = false;
            for (Album h : played) {
                seen |= h.qpId.equals(a.qpId);
            }
            if (!seen && String.valueOf(a.chnId).equals(chnId) && r.data.size() < size
                    && !("1".equals(p.get(4)) && a.isPurchase == 1)) {
                r.data.add(c.album(a));
            }
        }
        return r;
    });

    /**
     * The albums a new user starts a channel page with: (userId, deviceId, channelId), that
     * channel's best scored, or the best of all when no channel is given.
     */
    public static final ServerApi<ApiResultRecommendListQipu> setInitMovie = new ServerApi<ApiResultRecommendListQipu>(p -> {
        Catalog c = Catalog.get();
        String chnId = p.get(2).isEmpty() ? null : c.channel(p.get(2)).id;
        ApiResultRecommendListQipu r = new ApiResultRecommendListQipu();
        for (Catalog.Item a : TVApi.byScore(c.albums)) {
            if (chnId == null || String.valueOf(a.chnId).equals(chnId)) {
                r.data.add(c.album(a));
            }
        }
        return r;
    });

    /** How a video streams: (tvId, vid, uuid, cookie); the stream is the definition that the vid names. */
    public static final ServerApi<ApiResultM3u8> m3u8FromTvidVid = new ServerApi<ApiResultM3u8>(p -> {
        Catalog c = Catalog.get();
        String tvId = p.required(0, "tvId");
        Catalog.Item a = c.itemOfVideo(tvId);
        Episode e = c.episode(a, tvId);
        M3u8Info info = new M3u8Info();
        for (Integer vd : a.definitions) {
            Vid v = new Vid();
            v.vd = vd;
            v.vid = Catalog.vid(a, e, vd);
            info.vidl.add(v);
        }
        info.m3u = c.streamUrl(e, Catalog.definitionOfVid(a, e, p.get(1)));
        info.head = String.valueOf(a.head);
        info.tail = String.valueOf(a.tail > 0 ? Integer.parseInt(e.len) - a.tail : 0);
        ApiResultM3u8 r = new ApiResultM3u8();
        r.data = info;
        return r;
    });

    /** What sells an album: (albumId, cookie). Only what must be paid for is sold. */
    public static final ServerApi<ApiResultPackageContent> packageContentOfAlbum = new ServerApi<ApiResultPackageContent>(p -> {
        ApiResultPackageContent r = new ApiResultPackageContent();
        r.canBuyPlatinumPackage = Catalog.get().item(p.required(0, "albumId")).isPurchase == 1;
        return r;
    });

    /** The album and video ids of a video (by its id or vid), on a worker thread. */
    public static void albumidFromTvidVid(final String tvId, final String vid, final IAlbumidFromTvidVidCallback callback) {
        ServerApi.execute(new Runnable() {
            @Override
            public void run() {
                Catalog c = Catalog.get();
                String id = tvId == null || tvId.isEmpty() ? vid : tvId;
                try {
                    Catalog.Item a = c.itemOfVideo(id == null ? "" : id);
                    callback.onSuccess(a.qpId, c.episode(a, id).tvQid);
                } catch (ApiException e) {
                    callback.onFailure(e);
                }
            }
        });
    }

    /** The group's items, each with the album, video or play list it shows. */
    private static ChannelLabels labels(String resId, boolean freeOnly) throws ApiException {
        Catalog c = Catalog.get();
        Catalog.Group g = c.group(resId);
        ChannelLabels labels = new ChannelLabels();
        labels.id = g.id;
        labels.name = g.name;
        for (Catalog.GroupItem item : g.items) {
            ChannelLabel l = new ChannelLabel();
            l.itemType = item.type;
            l.id = item.id;
            l.itemPrompt = item.prompt;
            l.itemKvs = item.kvs;
            ResourceType type = l.getType();
            if (type == ResourceType.COLLECTION) {
                Catalog.PlayList list = c.playList(item.id);
                l.name = list.name;
                l.imageUrl = list.picUrl;
                l.channelId = list.channelId;
                l.categoryId = list.channelId;
                l.resourceItem = new ResourceItem();
                l.resourceItem.plId = list.id;
                l.resourceItem.image = list.picUrl;
                l.prompt = list.prompt;
            } else if (type == ResourceType.DIY) {
                l.name = item.name;
                l.prompt = item.prompt;
                l.imageUrl = item.image;
            } else {
                Catalog.Item a;
                Album album;
                if (type == ResourceType.VIDEO) {
                    a = c.itemOfVideo(item.id);
                    album = c.album(a, c.episode(a, item.id));
                } else {
                    a = c.item(item.id);
                    album = c.album(a);
                    album.isLive = type == ResourceType.LIVE ? 1 : 0;
                    album.type = type == ResourceType.LIVE ? 4 : album.type;
                }
                if (freeOnly && a.isPurchase == 1) {
                    continue;
                }
                l.video = album;
                l.albumQipuId = type == ResourceType.VIDEO ? null : a.qpId;
                l.name = album.name;
                l.shortTitle = album.name;
                l.prompt = album.focus;
                l.imageUrl = album.tvPic;
                l.channelId = a.chnId;
            }
            l.itemName = item.name != null ? item.name : l.name;
            l.itemShortDisplayName = l.itemName;
            l.itemImageUrl = item.image != null ? item.image : l.video != null ? l.video.pic : l.imageUrl;
            labels.items.add(l);
        }
        return labels;
    }
}
