package com.velreren.albumprovider.logic.source;

import com.velreren.albumprovider.base.IAlbumSet;
import com.velreren.albumprovider.base.IAlbumSource;
import com.velreren.albumprovider.base.ITagCallback;
import com.velreren.albumprovider.logic.set.ChannelAlbumSet;
import com.velreren.albumprovider.model.QChannel;
import com.velreren.albumprovider.model.QLayoutKind;
import com.velreren.albumprovider.model.Tag;
import com.velreren.albumprovider.private_.EpisodeRangeAction;
import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.tvapi.tv2.model.ChannelPool;
import com.velreren.tvapi.tv2.model.ThreeLevelTag;
import com.velreren.tvapi.tv2.model.TwoLevelTag;
import com.velreren.video.api.ApiException;
import com.velreren.video.ui.home.request.v31.QChannelListDataBuiler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A channel's albums. Its tags are "全部" (the default), the recommended labels of its pools (an
 * unnamed one is "推荐") and every tag of its filter menu; isFree leaves out the albums that must
 * be paid for. Opened without an id (the 7-day list), it is the 7-day channel's.
 */
public class AlbumChannelSource implements IAlbumSource {
	private final String mChannelId;
	private final boolean mIsFree;
	private final Tag mDefaultTag = new Tag("", "全部", "-100");

	public AlbumChannelSource(String channelId, boolean isFree, String version) {
		mChannelId = channelId != null ? channelId : String.valueOf(QChannelListDataBuiler.CHANNEL_7DAY);
		mIsFree = isFree;
	}

	private Channel channel() {
		QChannel c = EpisodeRangeAction.getInstance().getChannel(mChannelId);
		return c != null ? c.getChannel() : null;
	}

	public boolean isFree() {
		return mIsFree;
	}

	public QLayoutKind getLayoutKind() {
		Channel c = channel();
		return c != null && c.spec == 1 ? QLayoutKind.LANDSCAPE : QLayoutKind.PORTRAIT;
	}

	@Override
	public String getChannelName() {
		Channel c = channel();
		return c != null ? c.name : null;
	}

	@Override
	public String getChannelId() {
		return mChannelId;
	}

	@Override
	public Tag getDefaultTag() {
		return mDefaultTag;
	}

	@Override
	public IAlbumSet getAlbumSet(Tag tag) {
		return new ChannelAlbumSet(this, tag != null ? tag : mDefaultTag);
	}

	@Override
	public IAlbumSet getSearchAlbumSet(Tag tag) {
		return null;
	}

	public List<Tag> getTagList() {
		List<Tag> tags = new ArrayList<Tag>();
		Channel c = channel();
		if (c == null) {
			return tags;
		}
		tags.add(mDefaultTag);
		// A children's 推荐 page shows the pool named as the recommend label as its big picture and
		// row (the album list takes that label off its list).
		for (ChannelPool pool : c.getChannelPoolsList()) {
			if (pool.poolResId != null) {
				tags.add(new Tag(pool.poolResId, pool.name != null ? pool.name : "推荐", "-101"));
			}
		}
		for (TwoLevelTag group : c.tags) {
			for (ThreeLevelTag t : group.tags) {
				if (t.v != null && t.v.length() > 0) {
					tags.add(new Tag(t.v, t.n, "-100"));
				}
			}
		}
		return tags;
	}

	@Override
	public void getTags(ITagCallback callback) {
		List<Tag> tags = getTagList();
		if (tags.isEmpty()) {
			callback.onFailure(new ApiException("no channel " + mChannelId, "-100"));
		} else {
			callback.onSuccess(tags);
		}
	}

	@Override
	public boolean isSimulcast() {
		return false;
	}

	@Override
	public boolean isVirtual() {
		Channel c = channel();
		return c != null && c.type == 2;
	}

	@Override
	public List<TwoLevelTag> getMultiTags() {
		Channel c = channel();
		return c != null ? c.tags : Collections.<TwoLevelTag>emptyList();
	}

	@Override
	public Tag getDefaultMultiTag() {
		return mDefaultTag;
	}
}
