/*
 * Takes the search keyword from the page's info and uses it both to search the person's albums and
 * to ask for the person's details. The albums arrive as one page and are grouped by channel id in
 * a LinkedHashMap, so a channel's group sits where its first album came. The tag list is built in
 * that same order. The two loads run asynchronously, each reporting through its own callback, and
 * share only the keyword.
 */
package com.velreren.video.ui.album4.data.loader;

import com.velreren.albumprovider.base.IAlbumCallback;
import com.velreren.albumprovider.logic.set.search.SearchPeopleSet;
import com.velreren.albumprovider.model.Tag;
import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.result.ApiResultStars;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.ui.album4.channel.ChannelUtils;
import com.velreren.video.ui.album4.data.item.AlbumItemData;
import com.velreren.video.ui.album4.data.item.ItemData;
import com.velreren.video.ui.album4.model.AlbumInfoModel;
import com.velreren.video.utils.StringUtils2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the person the page searches for (by id or name): the details, and the albums the person
 * plays in or directs, one tag for each channel in the order the albums come.
 */
public class StarDataLoader {
    /**
     * Only the first page is requested, so albums past this count never arrive.
     */
    private static final int MAX_ALBUMS = 500;
    private final String mPerson;

    public StarDataLoader(AlbumInfoModel albumInfo) {
        mPerson = albumInfo.getSearchModel().getKeyWord();
    }

    public void loadStarAlbums(final StarAlbumCallback callback) {
        new SearchPeopleSet(mPerson, "").loadDataAsync(1, MAX_ALBUMS, new IAlbumCallback() {
            public void onSuccess(int loadIndex, List<Album> list) {
                Map<String, List<ItemData>> albums = new LinkedHashMap<String, List<ItemData>>();
                List<Tag> tags = new ArrayList<Tag>();
                for (Album album : list) {
                    // For example, albums of channels 2, 1, 2 give group "2" with two items, then
                    // group "1" with one.
                    String id = String.valueOf(album.chnId);
                    if (!albums.containsKey(id)) {
                        // An album with no channel name takes the channel list's name for that id.
                        String name = StringUtils2.isEmpty(album.chnName) ? ChannelUtils.getChannelName(album.chnId) : album.chnName;
                        tags.add(new Tag(id, name));
                        albums.put(id, new ArrayList<ItemData>());
                    }
                    albums.get(id).add(new AlbumItemData(album));
                }
                callback.onSuccess(albums, tags);
            }

            public void onFailure(int loadIndex, ApiException e) {
                callback.onFail(e);
            }
        });
    }

    public void loadStarDetail(final SearchPeopleSet.IStarDetailCallback callback) {
        TVApi.stars.call(new IApiCallback<ApiResultStars>() {
            public void onSuccess(ApiResultStars result) {
                // An empty result gives a null star; the keyword is passed along as the person
                // searched.
                callback.onSuccess(result.data.isEmpty() ? null : result.data.get(0), mPerson);
            }

            public void onException(ApiException e) {
                callback.onFail(e);
            }
        }, mPerson);
    }
}
