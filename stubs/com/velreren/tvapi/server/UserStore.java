package com.velreren.tvapi.server;

import com.velreren.tvapi.tv2.constants.ApiCode;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.video.api.ApiException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the maker's client library (com.velreren.tvapi): what the content server keeps
 * per user, their play history (one entry an album, the latest episode and position) and their
 * favourites, newest first. A signed-in user is known by their cookie, one who is not by the
 * device's user id; the two are kept apart. Kept for the life of the process.
 */
public class UserStore {
    /** One entry: the album, the video played or marked, where playing stopped, and when. */
    private static class Entry {
        final String qpId;
        final String tvQid;
        final int playTime;
        final long addTime;

        Entry(String qpId, String tvQid, int playTime) {
            this.qpId = qpId;
            this.tvQid = tvQid;
            this.playTime = playTime;
            this.addTime = System.currentTimeMillis();
        }
    }

    private static final Map<String, List<Entry>> sHistory = new HashMap<String, List<Entry>>();
    private static final Map<String, List<Entry>> sFavourites = new HashMap<String, List<Entry>>();

    /** The key of the user a request names: a signed-in user's cookie, else the device's user id. */
    public static String user(Params p, int i, boolean signedIn) throws ApiException {
        String id = p.get(i);
        if (id.isEmpty()) {
            if (signedIn) {
                throw new ApiException("no signed-in user", ApiCode.USER_INFO_CHANGED);
            }
            throw new ApiException("no user id", ApiCode.BAD_ARGUMENT);
        }
        return (signedIn ? "user:" : "device:") + id;
    }

    private static List<Entry> list(Map<String, List<Entry>> map, String user) {
        List<Entry> l = map.get(user);
        if (l == null) {
            l = new ArrayList<Entry>();
            map.put(user, l);
        }
        return l;
    }

    /** Records that the user played the video up to the given second; replaces the album's entry. */
    public static synchronized void record(String user, String tvQid, int playTime) throws ApiException {
        Catalog.Item a = Catalog.get().itemOfVideo(tvQid);
        List<Entry> l = list(sHistory, user);
        remove(l, a.qpId, null);
        l.add(0, new Entry(a.qpId, tvQid, playTime));
    }

    public static synchronized void mark(String user, String qpId, String tvQid) throws ApiException {
        Catalog.Item a = qpId.isEmpty() ? Catalog.get().itemOfVideo(tvQid) : Catalog.get().item(qpId);
        if (tvQid.isEmpty()) {
            tvQid = a.episodes.isEmpty() ? "" : a.episodes.get(0).tvQid;
        }
        List<Entry> l = list(sFavourites, user);
        remove(l, a.qpId, null);
        l.add(0, new Entry(a.qpId, tvQid, -1));
    }

    /** Removes the album's entry (by album id, or by the id of a video of it). */
    private static boolean remove(List<Entry> l, String qpId, String tvQid) {
        boolean removed = false;
        for (Iterator<Entry> it = l.iterator(); it.hasNext(); ) {
            Entry e = it.next();
            if ((qpId != null && e.qpId.equals(qpId)) || (tvQid != null && e.tvQid.equals(tvQid))) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    public static synchronized void forgetPlayed(String user, String qpId, String tvQid) throws ApiException {
        if (!remove(list(sHistory, user), qpId, tvQid)) {
            throw Catalog.notFound("history entry", qpId != null ? qpId : tvQid);
        }
    }

    public static synchronized void unmark(String user, String qpId, String tvQid) throws ApiException {
        if (!remove(list(sFavourites, user), qpId, tvQid)) {
            throw Catalog.notFound("favourite", qpId != null ? qpId : tvQid);
        }
    }

    /** Adds the device user's history to the signed-in user's; an album both have keeps the newer entry. */
    public static synchronized void mergeHistory(String device, String user) {
        merge(sHistory, device, user);
    }

    /** Adds the device user's favourites to the signed-in user's. */
    public static synchronized void mergeFavourites(String device, String user) {
        merge(sFavourites, device, user);
    }

    private static void merge(Map<String, List<Entry>> map, String device, String user) {
        List<Entry> to = list(map, user);
        for (Entry e : list(map, device)) {
            Entry kept = null;
            for (Entry t : to) {
                if (t.qpId.equals(e.qpId)) {
                    kept = t;
                }
            }
            if (kept == null || kept.addTime < e.addTime) {
                to.remove(kept);
                to.add(e);
            }
        }
        Collections.sort(to, new Comparator<Entry>() {
            @Override
            public int compare(Entry a, Entry b) {
                return Long.compare(b.addTime, a.addTime);
            }
        });
    }

    public static synchronized void clearHistory(String user) {
        list(sHistory, user).clear();
    }

    public static synchronized void clearFavourites(String user) {
        list(sFavourites, user).clear();
    }

    private static Album album(Entry e) throws ApiException {
        Catalog c = Catalog.get();
        Catalog.Item a = c.item(e.qpId);
        Album album = c.album(a, c.episode(a, e.tvQid));
        album.playTime = e.playTime;
        album.addTime = String.valueOf(e.addTime);
        return album;
    }

    private static List<Album> albums(List<Entry> l) throws ApiException {
        List<Album> albums = new ArrayList<Album>();
        for (Entry e : l) {
            albums.add(album(e));
        }
        return albums;
    }

    public static synchronized List<Album> history(String user) throws ApiException {
        return albums(list(sHistory, user));
    }

    public static synchronized List<Album> favourites(String user) throws ApiException {
        return albums(list(sFavourites, user));
    }

    /** The entry of the album, or null; an album not in the catalog is not found. */
    public static synchronized Album playedAlbum(String user, String qpId) throws ApiException {
        Catalog.get().item(qpId);
        for (Entry e : list(sHistory, user)) {
            if (e.qpId.equals(qpId)) {
                return album(e);
            }
        }
        return null;
    }

    /** The entry of the album the video belongs to, or null; a video not in the catalog is not found. */
    public static synchronized Album playedVideo(String user, String tvQid) throws ApiException {
        return playedAlbum(user, Catalog.get().itemOfVideo(tvQid).qpId);
    }

    /** History entries of series that have episodes out after the one played. */
    public static synchronized List<Album> updated(String user) throws ApiException {
        List<Album> albums = new ArrayList<Album>();
        for (Entry e : list(sHistory, user)) {
            Catalog.Item a = Catalog.get().item(e.qpId);
            Episode played = Catalog.get().episode(a, e.tvQid);
            if (a.isSeries() && played.order < a.episodes.get(a.episodes.size() - 1).order) {
                albums.add(album(e));
            }
        }
        return albums;
    }
}
