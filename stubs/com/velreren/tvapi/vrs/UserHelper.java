// Stand-in for the maker's client library (com.velreren.tvapi): user requests (history, favourites), kept per user in memory.
package com.velreren.tvapi.vrs;

import com.velreren.tvapi.server.Params;
import com.velreren.tvapi.server.ServerApi;
import com.velreren.tvapi.server.UserStore;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.result.ApiResultCode;
import com.velreren.tvapi.vrs.result.ApiResultCollectList;
import com.velreren.tvapi.vrs.result.ApiResultHistoryList;
import com.velreren.tvapi.vrs.result.ApiResultHistoryListForUser;
import com.velreren.tvapi.vrs.result.ApiResultHistoryTvInfo;
import com.velreren.video.api.ApiException;
import com.velreren.tvapi.server.Catalog;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's client library (com.velreren.tvapi): the user requests of the content
 * server, play history and favourites, kept per user by UserStore. Each request comes in two
 * forms: for a signed-in user (first parameter the cookie) and ForAnonymity (first parameter the
 * device's user id).
 */
public class UserHelper {
    /** Records where a video was played up to: (user, tvId, seconds). */
    public static final ServerApi<ApiResultCode> uploadHistory = upload(true);
    public static final ServerApi<ApiResultCode> uploadHistoryForAnonymity = upload(false);

    /** The history, newest first, a page of it: (cookie, pageNo, pageSize, "", kind). */
    public static final ServerApi<ApiResultHistoryListForUser> historyListForUser = new ServerApi<ApiResultHistoryListForUser>(p -> {
        ApiResultHistoryListForUser r = new ApiResultHistoryListForUser();
        List<Album> all = ofKind(UserStore.history(UserStore.user(p, 0, true)), p.get(4));
        r.total = all.size();
        r.data = Catalog.page(all, p.positive(1, "pageNo", 1), p.positive(2, "pageSize", 60));
        return r;
    });

    /** The history, newest first: (userId, size, "", kind). */
    public static final ServerApi<ApiResultHistoryList> historyListForAnonymity = new ServerApi<ApiResultHistoryList>(p -> {
        ApiResultHistoryList r = new ApiResultHistoryList();
        List<Album> all = ofKind(UserStore.history(UserStore.user(p, 0, false)), p.get(3));
        r.total = all.size();
        r.data = Catalog.page(all, 1, p.positive(1, "size", 60));
        return r;
    });

    /** The history entry of the album a video belongs to, if some episode of it was played: (user, tvId). */
    public static final ServerApi<ApiResultHistoryTvInfo> historyTvInfo = tvInfo(true);
    public static final ServerApi<ApiResultHistoryTvInfo> historyTvInfoForAnonymity = tvInfo(false);

    /** The history entry of an album, if some episode of it was played: (user, albumId). */
    public static final ServerApi<ApiResultHistoryTvInfo> historyAlbumInfo = albumInfo(true);
    public static final ServerApi<ApiResultHistoryTvInfo> historyAlbumInfoForAnonymity = albumInfo(false);

    /** Forgets the album a video belongs to: (user, tvQid). */
    public static final ServerApi<ApiResultCode> deleteHistoryAlbum = deleteHistory(true);
    public static final ServerApi<ApiResultCode> deleteHistoryAlbumForForAnonymity = deleteHistory(false);

    /** Forgets the whole history: (user). */
    public static final ServerApi<ApiResultCode> clearHistory = clearHistory(true);
    public static final ServerApi<ApiResultCode> clearHistoryForAnonymity = clearHistory(false);

    /** The series in the history that have episodes out after the one played: (user, ""). */
    public static final ServerApi<ApiResultHistoryList> updateHistoryReminder = reminder(true);
    public static final ServerApi<ApiResultHistoryList> updateHistoryReminderForAnonymity = reminder(false);

    /** Adds an album to the favourites, newest first: (user, albumId, tvQid). */
    public static final ServerApi<ApiResultCode> collect = collect(true);
    public static final ServerApi<ApiResultCode> collectForAnonymity = collect(false);

    /** The favourites, newest first, a page of them: (user, pageNo, pageSize). */
    public static final ServerApi<ApiResultCollectList> collectList = collectList(true);
    public static final ServerApi<ApiResultCollectList> collectListForAnonymity = collectList(false);

    /** Removes a favourite: (tvId, tvQid, user, albumId), by album id, else by video id. */
    public static final ServerApi<ApiResultCode> cancelCollect = cancelCollect(true);
    public static final ServerApi<ApiResultCode> cancelCollectForAnonymity = cancelCollect(false);

    /** Removes all favourites: (user). */
    public static final ServerApi<ApiResultCode> clearCollect = clearCollect(true);
    public static final ServerApi<ApiResultCode> clearCollectForAnonymity = clearCollect(false);

    /** Adds the device user's history to the signed-in user's: (cookie, device's user id). */
    public static final ServerApi<ApiResultCode> mergeHistory = new ServerApi<ApiResultCode>(p -> {
        UserStore.mergeHistory(UserStore.user(p, 1, false), UserStore.user(p, 0, true));
        return new ApiResultCode();
    });

    /** Adds the device user's favourites to the signed-in user's: (cookie, device's user id). */
    public static final ServerApi<ApiResultCode> mergeCollects = new ServerApi<ApiResultCode>(p -> {
        UserStore.mergeFavourites(UserStore.user(p, 1, false), UserStore.user(p, 0, true));
        return new ApiResultCode();
    });

    /** Kind "1" keeps the series; "0" (all) and anything else keeps all. */
    private static List<Album> ofKind(List<Album> albums, String kind) {
        if (!"1".equals(kind)) {
            return albums;
        }
        List<Album> kept = new ArrayList<Album>();
        for (Album a : albums) {
            if (a.isSeries == Integer.parseInt(kind)) {
                kept.add(a);
            }
        }
        return kept;
    }

    private static ServerApi<ApiResultCode> upload(final boolean signedIn) {
        return new ServerApi<ApiResultCode>(p -> {
            UserStore.record(UserStore.user(p, 0, signedIn), p.required(1, "tvId"), p.number(2, "time", 0));
            return new ApiResultCode();
        });
    }

    private static ServerApi<ApiResultHistoryTvInfo> tvInfo(final boolean signedIn) {
        return new ServerApi<ApiResultHistoryTvInfo>(p -> {
            ApiResultHistoryTvInfo r = new ApiResultHistoryTvInfo();
            r.data = UserStore.playedVideo(UserStore.user(p, 0, signedIn), p.required(1, "tvId"));
            return r;
        });
    }

    private static ServerApi<ApiResultHistoryTvInfo> albumInfo(final boolean signedIn) {
        return new ServerApi<ApiResultHistoryTvInfo>(p -> {
            ApiResultHistoryTvInfo r = new ApiResultHistoryTvInfo();
            r.data = UserStore.playedAlbum(UserStore.user(p, 0, signedIn), p.required(1, "albumId"));
            return r;
        });
    }

    private static ServerApi<ApiResultCode> deleteHistory(final boolean signedIn) {
        return new ServerApi<ApiResultCode>(p -> {
            String user = UserStore.user(p, 0, signedIn);
            UserStore.forgetPlayed(user, Catalog.get().itemOfVideo(p.required(1, "tvQid")).qpId, null);
            return new ApiResultCode();
        });
    }

    private static ServerApi<ApiResultCode> clearHistory(final boolean signedIn) {
        return new ServerApi<ApiResultCode>(p -> {
            UserStore.clearHistory(UserStore.user(p, 0, signedIn));
            return new ApiResultCode();
        });
    }

    private static ServerApi<ApiResultHistoryList> reminder(final boolean signedIn) {
        return new ServerApi<ApiResultHistoryList>(p -> {
            ApiResultHistoryList r = new ApiResultHistoryList();
            r.data = UserStore.updated(UserStore.user(p, 0, signedIn));
            r.total = r.data.size();
            return r;
        });
    }

    private static ServerApi<ApiResultCode> collect(final boolean signedIn) {
        return new ServerApi<ApiResultCode>(p -> {
            String qpId = p.get(1);
            String tvQid = p.get(2);
            if (qpId.isEmpty() && tvQid.isEmpty()) {
                p.required(1, "albumId");
            }
            UserStore.mark(UserStore.user(p, 0, signedIn), qpId, tvQid);
            return new ApiResultCode();
        });
    }

    private static ServerApi<ApiResultCollectList> collectList(final boolean signedIn) {
        return new ServerApi<ApiResultCollectList>(p -> {
            ApiResultCollectList r = new ApiResultCollectList();
            List<Album> all = UserStore.favourites(UserStore.user(p, 0, signedIn));
            r.total = all.size();
            r.data = Catalog.page(all, p.positive(1, "pageNo", 1), p.positive(2, "pageSize", 60));
            return r;
        });
    }

    private static ServerApi<ApiResultCode> cancelCollect(final boolean signedIn) {
        return new ServerApi<ApiResultCode>(p -> {
            String qpId = p.get(3);
            String tvQid = p.get(1);
            if (qpId.isEmpty() && tvQid.isEmpty()) {
                p.required(3, "albumId");
            }
            UserStore.unmark(UserStore.user(p, 2, signedIn), qpId.isEmpty() ? null : qpId, tvQid.isEmpty() ? null : tvQid);
            return new ApiResultCode();
        });
    }

    private static ServerApi<ApiResultCode> clearCollect(final boolean signedIn) {
        return new ServerApi<ApiResultCode>(p -> {
            UserStore.clearFavourites(UserStore.user(p, 0, signedIn));
            return new ApiResultCode();
        });
    }
}
