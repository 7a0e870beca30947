// Stand-in for the maker's client library (com.velreren.tvapi): the TV API requests, answered from the catalog in stubs/.
package com.velreren.tvapi.tv2;

import android.content.Context;

import com.velreren.tvapi.server.Catalog;
import com.velreren.tvapi.server.Params;
import com.velreren.tvapi.server.ServerApi;
import com.velreren.tvapi.tv2.constants.ApiCode;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.tvapi.tv2.model.DeviceCheck;
import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.tvapi.tv2.model.HotWords;
import com.velreren.tvapi.tv2.model.ResId;
import com.velreren.tvapi.tv2.model.StreamKind;
import com.velreren.tvapi.tv2.model.Version;
import com.velreren.tvapi.tv2.model.VrsEpisode;
import com.velreren.tvapi.tv2.result.ApiResultAlbum;
import com.velreren.tvapi.tv2.result.ApiResultAlbumList;
import com.velreren.tvapi.tv2.result.ApiResultChannelList;
import com.velreren.tvapi.tv2.result.ApiResultCode;
import com.velreren.tvapi.tv2.result.ApiResultDeviceCheck;
import com.velreren.tvapi.tv2.result.ApiResultEpisodeList;
import com.velreren.tvapi.tv2.result.ApiResultHotWords;
import com.velreren.tvapi.tv2.result.ApiResultPushAlbum;
import com.velreren.tvapi.tv2.result.ApiResultStars;
import com.velreren.tvapi.tv2.result.ApiResultVrsEpisodeList;
import com.velreren.video.api.ApiException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the maker's client library (com.velreren.tvapi): the tv2 requests of the content
 * server (channels, album lists, album and episode look-ups, search words, people, pushes from a
 * phone, the device check). Each answers from the catalog and the request's parameters.
 */
public class TVApi {
    private static Context sContext;
    private static String sUserId;
    private static String sOSVersion;
    private static String sRegisterKey;
    private static String sAppVersion;
    private static boolean sDebug;
    private static boolean sYinheCheck;
    private static boolean sM3u8SignLocal;

    public static void setContext(Context context) {
        sContext = context;
    }

    public static void setUserId(String userId) {
        sUserId = userId;
    }

    public static void setOSVersion(String version) {
        sOSVersion = version;
    }

    public static void setRegisterKey(String key) {
        sRegisterKey = key;
    }

    /** Registers the device: its MAC, its id and the app's version (which the device check compares). */
    public static void createRegisterKey(String mac, String uuid, String appVersion) {
        sRegisterKey = mac + "/" + uuid;
        sAppVersion = appVersion;
    }

    public static void setDebugEnable(boolean debug) {
        sDebug = debug;
    }

    public static void setYinheCheckFlag(boolean check) {
        sYinheCheck = check;
    }

    public static void setM3u8SignLocal(boolean local) {
        sM3u8SignLocal = local;
    }

    /** The channels, a page of them: (version, pageNo, pageSize); one parameter gives them all. */
    public static final ServerApi<ApiResultChannelList> channelList = new ServerApi<ApiResultChannelList>(p -> {
        ApiResultChannelList r = new ApiResultChannelList();
        List<Channel> all = Catalog.get().channels;
        r.data = Catalog.page(all, p.positive(1, "pageNo", 1), p.positive(2, "pageSize", Math.max(1, all.size())));
        return r;
    });

    /**
     * The albums of a channel, a page of them, best scored first: (channelId, tags, isFree, pageNo,
     * pageSize), tags being tag values joined by "," that an album must all have; or (channelId,
     * pageNo, pageSize, isFree). isFree "1" leaves out what must be paid for.
     */
    public static final ServerApi<ApiResultAlbumList> albumList = new ServerApi<ApiResultAlbumList>(p -> {
        Catalog c = Catalog.get();
        String chnId = c.channel(p.required(0, "channelId")).id;
        boolean longForm = p.size() >= 5;
        List<String> tags = new ArrayList<String>();
        for (String t : (longForm ? p.get(1) : "").split(",")) {
            if (!t.trim().isEmpty()) {
                tags.add(t.trim());
            }
        }
        boolean freeOnly = "1".equals(p.get(longForm ? 2 : 3));
        List<Album> albums = new ArrayList<Album>();
        for (Catalog.Item a : byScore(c.albums)) {
            if (String.valueOf(a.chnId).equals(chnId) && a.tags.containsAll(tags) && !(freeOnly && a.isPurchase == 1)) {
                albums.add(c.album(a));
            }
        }
        ApiResultAlbumList r = new ApiResultAlbumList();
        r.total = albums.size();
        r.data = Catalog.page(albums, p.positive(longForm ? 3 : 1, "pageNo", 1), p.positive(longForm ? 4 : 2, "pageSize", 60));
        return r;
    });

    /**
     * Albums, videos and people whose names hold the keyword, a page of them: (keyword, pageNo,
     * pageSize). A person's albums follow the person.
     */
    public static final ServerApi<ApiResultAlbumList> albumSearch = new ServerApi<ApiResultAlbumList>(p -> {
        Catalog c = Catalog.get();
        String key = p.required(0, "keyword").toLowerCase(Locale.ROOT);
        List<Album> found = new ArrayList<Album>();
        for (Catalog.Person person : c.people) {
            if (person.name.toLowerCase(Locale.ROOT).contains(key)) {
                Album a = new Album();
                a.qpId = person.id;
                a.name = person.name;
                a.pic = person.cover;
                a.tvPic = person.cover;
                a.desc = person.desc;
                a.type = 3;
                found.add(a);
            }
        }
        for (Catalog.Item a : byScore(c.albums)) {
            boolean hit = a.name.toLowerCase(Locale.ROOT).contains(key);
            for (Catalog.Person person : c.people) {
                hit |= person.name.toLowerCase(Locale.ROOT).contains(key) && c.hasPerson(a, person.id);
            }
            if (hit) {
                found.add(c.album(a));
            }
        }
        ApiResultAlbumList r = new ApiResultAlbumList();
        r.total = found.size();
        r.data = Catalog.page(found, p.positive(1, "pageNo", 1), p.positive(2, "pageSize", 60));
        return r;
    });

    /** The album a video id (or album id) belongs to, playing that video: (tvId). */
    public static final ServerApi<ApiResultAlbum> albumInfo = new ServerApi<ApiResultAlbum>(p -> {
        Catalog c = Catalog.get();
        String id = p.required(0, "tvId");
        ApiResultAlbum r = new ApiResultAlbum();
        try {
            Catalog.Item a = c.itemOfVideo(id);
            r.data = c.album(a, c.episode(a, id));
        } catch (ApiException e) {
            r.data = c.album(c.item(id));
        }
        return r;
    });

    /** An album's episodes, a page of them in order: (albumId, sourceCode, isFree, pageNo, pageSize). */
    public static final ServerApi<ApiResultEpisodeList> episodeList = new ServerApi<ApiResultEpisodeList>(p -> {
        Catalog c = Catalog.get();
        Catalog.Item a = c.item(p.required(0, "albumId"));
        List<Episode> episodes = new ArrayList<Episode>();
        for (Episode e : a.episodes) {
            episodes.add(c.episode(a, e));
        }
        ApiResultEpisodeList r = new ApiResultEpisodeList();
        r.total = episodes.size();
        r.data = Catalog.page(episodes, p.positive(3, "pageNo", 1), p.positive(4, "pageSize", 60));
        return r;
    });

    /** All episodes of an album, as the multi-screen list gives them: (albumId). */
    public static final ServerApi<ApiResultVrsEpisodeList> vrsEpisodeList = new ServerApi<ApiResultVrsEpisodeList>(p -> {
        Catalog.Item a = Catalog.get().item(p.required(0, "albumId"));
        ApiResultVrsEpisodeList r = new ApiResultVrsEpisodeList();
        for (Episode e : a.episodes) {
            VrsEpisode v = new VrsEpisode();
            v.vrsTvId = e.tvQid;
            v.videoOrder = String.valueOf(e.order);
            r.data.add(v);
        }
        return r;
    });

    /** Names of albums and people that begin with, then hold, what was typed: (keyword). */
    public static final ServerApi<ApiResultHotWords> suggestWords = new ServerApi<ApiResultHotWords>(p -> {
        Catalog c = Catalog.get();
        String key = p.required(0, "keyword").toLowerCase(Locale.ROOT);
        List<String> names = new ArrayList<String>();
        for (Catalog.Item a : byScore(c.albums)) {
            names.add(a.name);
        }
        for (Catalog.Person person : c.people) {
            names.add(person.name);
        }
        List<String> starts = new ArrayList<String>();
        List<String> holds = new ArrayList<String>();
        for (String n : names) {
            String lower = n.toLowerCase(Locale.ROOT);
            if (lower.startsWith(key) && !starts.contains(n)) {
                starts.add(n);
            } else if (lower.contains(key) && !holds.contains(n) && !starts.contains(n)) {
                holds.add(n);
            }
        }
        ApiResultHotWords r = new ApiResultHotWords();
        r.data = new HotWords();
        r.data.hotwords.addAll(starts);
        r.data.hotwords.addAll(holds);
        return r;
    });

    /** The names of the best scored albums, ten at most. */
    public static final ServerApi<ApiResultHotWords> hotWords = new ServerApi<ApiResultHotWords>(p -> {
        ApiResultHotWords r = new ApiResultHotWords();
        r.data = new HotWords();
        for (Catalog.Item a : byScore(Catalog.get().albums)) {
            if (r.data.hotwords.size() < 10) {
                r.data.hotwords.add(a.name);
            }
        }
        return r;
    });

    /** People by id or name: (ids or names joined by ","). */
    public static final ServerApi<ApiResultStars> stars = new ServerApi<ApiResultStars>(p -> {
        Catalog c = Catalog.get();
        ApiResultStars r = new ApiResultStars();
        for (String who : p.required(0, "stars").split(",")) {
            for (Catalog.Person person : c.people) {
                if (person.id.equals(who.trim()) || person.name.equals(who.trim())) {
                    r.data.add(c.star(person));
                }
            }
        }
        if (r.data.isEmpty()) {
            throw new ApiException("no person " + p.get(0), ApiCode.NOT_FOUND);
        }
        return r;
    });

    /** A video pushed from a phone, what it is and how it streams: (albumId, tvId). */
    public static final ServerApi<ApiResultPushAlbum> pushAlbumAction = new ServerApi<ApiResultPushAlbum>(p -> {
        Catalog c = Catalog.get();
        String tvId = p.required(1, "tvId");
        Catalog.Item a = p.get(0).isEmpty() ? c.itemOfVideo(tvId) : c.item(p.get(0));
        Episode e = c.episode(a, tvId);
        StreamKind s = new StreamKind();
        s.vrsAlbumId = a.qpId;
        s.vrsTvId = e.tvQid;
        s.vrsChnId = String.valueOf(a.chnId);
        s.albumName = a.name;
        s.sourceCode = a.sourceCode;
        s.isMore = a.isSeries() ? "1" : "0";
        s.isPurchase = a.isPurchase;
        s.exclusivePlay = a.exclusive;
        s.startTime = String.valueOf(a.head);
        s.endTime = String.valueOf(a.tail > 0 ? Integer.parseInt(e.len) - a.tail : 0);
        for (Integer vd : a.definitions) {
            Version v = new Version();
            v.version = vd;
            v.vid = Catalog.vid(a, e, vd);
            v.m3u8Url = c.streamUrl(e, vd);
            s.versions.add(v);
        }
        ApiResultPushAlbum r = new ApiResultPushAlbum();
        r.data = new ApiResultPushAlbum.PushAlbum();
        r.data.base = s;
        return r;
    });

    /** Whether a video may be played on this device: (tvId). A video sold must be paid for. */
    public static final ServerApi<ApiResultCode> playCheck = new ServerApi<ApiResultCode>(p -> {
        if (Catalog.get().itemOfVideo(p.required(0, "tvId")).isPurchase == 1) {
            throw new ApiException("not paid", ApiCode.NOT_PAID);
        }
        return new ApiResultCode();
    });

    /** The newest release, when it is newer than the app's version (given at createRegisterKey). */
    public static final ServerApi<ApiResultDeviceCheck> deviceCheck = new ServerApi<ApiResultDeviceCheck>(p -> check());

    /** The device check for a device named by its MAC: (mac). */
    public static final ServerApi<ApiResultDeviceCheck> deviceCheckP = new ServerApi<ApiResultDeviceCheck>(p -> {
        p.required(0, "mac");
        return check();
    });

    private static ApiResultDeviceCheck check() {
        Catalog.Release release = Catalog.get().release;
        ApiResultDeviceCheck r = new ApiResultDeviceCheck();
        r.data = new DeviceCheck();
        r.data.version = release.version;
        for (Catalog.Group g : Catalog.get().groups) {
            if (g.id.startsWith("home-")) {
                ResId id = new ResId();
                id.id = g.id;
                r.data.homeResId.add(id);
            }
        }
        if (newer(release.version, sAppVersion)) {
            r.data.url = release.url;
            r.data.tip = release.tip;
            r.data.upgradeType = release.upgradeType;
        }
        return r;
    }

    /** Whether dotted version a is after b (a missing b is before everything). */
    private static boolean newer(String a, String b) {
        if (b == null || b.isEmpty()) {
            return true;
        }
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = number(x, i) - number(y, i);
            if (d != 0) {
                return d > 0;
            }
        }
        return false;
    }

    private static int number(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The catalog's albums, best scored first. */
    public static List<Catalog.Item> byScore(List<Catalog.Item> items) {
        List<Catalog.Item> sorted = new ArrayList<Catalog.Item>(items);
        Collections.sort(sorted, new Comparator<Catalog.Item>() {
            @Override
            public int compare(Catalog.Item a, Catalog.Item b) {
                return Double.compare(score(b), score(a));
            }
        });
        return sorted;
    }

    private static double score(Catalog.Item a) {
        try {
            return Double.parseDouble(a.score);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
