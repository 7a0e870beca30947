// Stand-in for the maker's content server: the catalog (channels, albums, episodes, labels, people) read from catalog.json.
package com.velreren.tvapi.server;

import com.google.gson.Gson;
import com.velreren.tvapi.tv2.constants.ApiCode;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.Cast;
import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.tvapi.tv2.model.Star;
import com.velreren.tvapi.vrs.model.Area;
import com.velreren.tvapi.vrs.model.ChannelCarousel;
import com.velreren.tvapi.vrs.model.ChannelPlayListLabel;
import com.velreren.tvapi.vrs.model.IChannelTable;
import com.velreren.tvapi.vrs.model.ItemKvs;
import com.velreren.tvapi.vrs.model.WeatherResult;
import com.velreren.video.api.ApiException;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the maker's client library (com.velreren.tvapi): the content server's data, read
 * once from catalog.json beside this class (channels with their tag menus and pools, albums with
 * their episodes and people, resource groups, play lists, carousel channels, areas), and the
 * look-ups the requests are answered with.
 */
public class Catalog {
    /** A person of the catalog. */
    public static class Person {
        public String id;
        public String name;
        public String cover;
        public String desc;
    }

    /** An album of the catalog: a series with episodes, or a single video (one episode). */
    public static class Item {
        public String qpId;
        public int chnId;
        public String name;
        public String pic;
        public String tvPic;
        public String focus;
        public String desc;
        public String score;
        public String initIssueTime;
        public String sourceCode;
        /** Episodes planned in all; the episodes listed are those out now. */
        public int tvsets;
        public int isPurchase;
        public int isSinglePay;
        public int exclusive;
        public int is3D;
        /** 1 when the album may be downloaded. */
        public int download;
        /** Values of the channel's tags the album has. */
        public List<String> tags = new ArrayList<String>();
        public List<String> directors = new ArrayList<String>();
        public List<String> actors = new ArrayList<String>();
        public List<Episode> episodes = new ArrayList<Episode>();
        /** Definitions it streams in (Vid.vd). */
        public List<Integer> definitions = new ArrayList<Integer>();
        /** Seconds of opening and closing. */
        public int head;
        public int tail;

        public boolean isSeries() {
            return episodes.size() != 1 || tvsets > 1;
        }
    }

    /** An item of a resource group. */
    public static class GroupItem {
        /** ResourceType's name. */
        public String type;
        /** The album (ALBUM, LIVE), video (VIDEO) or play list (COLLECTION) it shows. */
        public String id;
        public String name;
        public String prompt;
        public String image;
        public ItemKvs kvs;
    }

    /** A resource group (a recommendation list). */
    public static class Group {
        public String id;
        public String name;
        public List<GroupItem> items = new ArrayList<GroupItem>();
    }

    /** A play list: albums picked by hand. */
    public static class PlayList extends ChannelPlayListLabel {
        /** The line a label of the list shows under its name. */
        public String prompt;
        public List<String> albums = new ArrayList<String>();
    }

    /** An area with its weather, day by day. */
    public static class AreaWeather extends Area {
        public List<WeatherResult.WeatherData> weather = new ArrayList<WeatherResult.WeatherData>();
    }

    /** The newest release of the app. */
    public static class Release {
        public String version;
        public String url;
        public String tip;
        /** 1 optional, 2 forced. */
        public int upgradeType;
    }

    public List<Channel> channels = new ArrayList<Channel>();
    public List<Person> people = new ArrayList<Person>();
    public List<Item> albums = new ArrayList<Item>();
    public List<Group> groups = new ArrayList<Group>();
    public List<PlayList> playLists = new ArrayList<PlayList>();
    public List<ChannelCarousel> carousel = new ArrayList<ChannelCarousel>();
    /** The albums each carousel channel plays round and round, by channel id. */
    public java.util.Map<String, List<String>> carouselAlbums = new java.util.HashMap<String, List<String>>();
    public List<IChannelTable> iWatch = new ArrayList<IChannelTable>();
    public List<AreaWeather> areas = new ArrayList<AreaWeather>();
    public Release release;
    /** Where the streams are served: {tvQid} and {vd} are put in. */
    public String streams;

    private static Catalog sInstance;

    public static synchronized Catalog get() {
        if (sInstance == null) {
            Reader in = new InputStreamReader(Catalog.class.getResourceAsStream("/com/velreren/tvapi/catalog.json"),
                    StandardCharsets.UTF_8);
            sInstance = new Gson().fromJson(in, Catalog.class);
        }
        return sInstance;
    }

    static ApiException notFound(String what, String id) {
        return new ApiException("no " + what + " " + id, ApiCode.NOT_FOUND);
    }

    public Channel channel(String id) throws ApiException {
        for (Channel c : channels) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        throw notFound("channel", id);
    }

    public Item item(String qpId) throws ApiException {
        for (Item a : albums) {
            if (a.qpId.equals(qpId)) {
                return a;
            }
        }
        throw notFound("album", qpId);
    }

    /** The album an episode (video) id belongs to. */
    public Item itemOfVideo(String tvQid) throws ApiException {
        for (Item a : albums) {
            for (Episode e : a.episodes) {
                if (e.tvQid.equals(tvQid) || e.hasVid(tvQid)) {
                    return a;
                }
            }
        }
        throw notFound("video", tvQid);
    }

    public Episode episode(Item a, String tvQid) throws ApiException {
        for (Episode e : a.episodes) {
            if (e.tvQid.equals(tvQid) || e.hasVid(tvQid)) {
                return e;
            }
        }
        throw notFound("video", tvQid);
    }

    public Group group(String id) throws ApiException {
        for (Group g : groups) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        throw notFound("resource group", id);
    }

    public PlayList playList(String id) throws ApiException {
        for (PlayList p : playLists) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        throw notFound("play list", id);
    }

    public Person person(String id) {
        for (Person p : people) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    public Star star(Person p) {
        Star s = new Star();
        s.id = p.id;
        s.name = p.name;
        s.cover = p.cover;
        s.desc = p.desc;
        return s;
    }

    private String names(List<String> ids) {
        StringBuilder sb = new StringBuilder();
        for (String id : ids) {
            Person p = person(id);
            if (p != null) {
                sb.append(sb.length() == 0 ? "" : ",").append(p.name);
            }
        }
        return sb.toString();
    }

    /** Whether the album has the person, by id or name. */
    public boolean hasPerson(Item a, String who) {
        List<String> all = new ArrayList<String>(a.directors);
        all.addAll(a.actors);
        for (String id : all) {
            Person p = person(id);
            if (id.equals(who) || (p != null && p.name.equals(who))) {
                return true;
            }
        }
        return false;
    }

    /** The album as the server describes it; it plays its first episode. */
    public Album album(Item a) {
        Album album = new Album();
        album.qpId = a.qpId;
        album.chnId = a.chnId;
        for (Channel c : channels) {
            if (c.id.equals(String.valueOf(a.chnId))) {
                album.chnName = c.name;
            }
        }
        album.name = a.name;
        album.pic = a.pic;
        album.tvPic = a.tvPic;
        album.focus = a.focus;
        album.desc = a.desc;
        album.score = a.score;
        album.initIssueTime = a.initIssueTime;
        album.sourceCode = a.sourceCode;
        album.isPurchase = a.isPurchase;
        album.isSinglePay = a.isSinglePay;
        album.exclusive = a.exclusive;
        album.is3D = a.is3D;
        album.download = a.download;
        album.isSeries = a.isSeries() ? 1 : 0;
        album.type = a.isSeries() ? 1 : 0;
        album.tvCount = a.episodes.size();
        album.tvsets = Math.max(a.tvsets, a.episodes.size());
        album.cast = new Cast();
        album.cast.director = names(a.directors);
        album.cast.mainActor = names(a.actors);
        album.cast.actor = album.cast.mainActor;
        album.tag = tagNames(a);
        if (!a.episodes.isEmpty()) {
            Episode first = a.episodes.get(0);
            album.tvQid = first.tvQid;
            album.vid = first.vid;
            album.tvName = first.name;
            album.len = first.len;
            album.time = first.time;
            album.order = a.isSeries() ? first.order : -1;
        }
        return album;
    }

    /** The album item playing the given episode. */
    public Album album(Item a, Episode e) {
        Album album = album(a);
        album.tvQid = e.tvQid;
        album.vid = e.vid;
        album.tvName = e.name;
        album.len = e.len;
        album.time = e.time;
        album.order = a.isSeries() ? e.order : -1;
        return album;
    }

    /** The episode as the server lists it, with its album's name and pictures. */
    public Episode episode(Item a, Episode e) {
        Episode copy = new Gson().fromJson(new Gson().toJson(e), Episode.class);
        copy.albumName = a.name;
        if (copy.pic == null) {
            copy.pic = a.pic;
        }
        copy.focus = a.focus;
        copy.isPurchase = a.isPurchase;
        return copy;
    }

    private String tagNames(Item a) {
        Channel c = null;
        for (Channel ch : channels) {
            if (ch.id.equals(String.valueOf(a.chnId))) {
                c = ch;
            }
        }
        StringBuilder sb = new StringBuilder();
        if (c != null) {
            for (com.velreren.tvapi.tv2.model.TwoLevelTag group : c.tags) {
                for (com.velreren.tvapi.tv2.model.ThreeLevelTag t : group.tags) {
                    if (a.tags.contains(t.v)) {
                        sb.append(sb.length() == 0 ? "" : ",").append(t.n);
                    }
                }
            }
        }
        return sb.toString();
    }

    /** The m3u8 of the episode in the given definition. */
    /** The vid of an episode's stream in definition vd; the episode's own vid names the best one. */
    public static String vid(Item a, Episode e, int vd) {
        return vd == Collections.max(a.definitions) ? e.vid : e.vid + "_" + vd;
    }

    /** The definition whose stream the vid names; the best one when it names none. */
    public static int definitionOfVid(Item a, Episode e, String vid) {
        for (Integer vd : a.definitions) {
            if (vid(a, e, vd).equals(vid)) {
                return vd;
            }
        }
        return Collections.max(a.definitions);
    }

    public String streamUrl(Episode e, int vd) {
        return streams.replace("{tvQid}", e.tvQid).replace("{vd}", String.valueOf(vd));
    }

    /** The page (1-based) of the list; past the end it is empty. */
    public static <T> ArrayList<T> page(List<T> list, int pageNo, int pageSize) {
        int from = (pageNo - 1) * pageSize;
        if (from >= list.size()) {
            return new ArrayList<T>(Collections.<T>emptyList());
        }
        return new ArrayList<T>(list.subList(from, Math.min(list.size(), from + pageSize)));
    }
}
