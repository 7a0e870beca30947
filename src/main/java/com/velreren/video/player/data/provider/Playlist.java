/*
 * Keeps an ordered play list together with a "current" and a "next" entry, each holding a video,
 * its position (album index plus, for series, episode index) and two readiness flags. setList or
 * setListFromAlbum stores the source list once and marks it ready. Provider callbacks set the
 * readiness flags by object identity and then run relocateSource, locateCurrent and locateNext in
 * that order. That chain builds the working list, places the current video in it and works out the
 * next entry. moveToNext and the two switchVideo overloads then move the current entry, and each
 * recomputes the next one.
 */
package com.velreren.video.player.data.provider;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.IVideoProvider;
import com.velreren.video.player.utils.Utils;
import com.velreren.video.player.utils.job.JobError;
import com.velreren.video.utils.DataUtils;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Playlist implements IVideoProvider.DataLoadListener
{
	private static final String TAG = "Playlist";
	/**
	 * Working list built by relocateSource from mOriginalList; every album index in a Position
	 * points into this list, not into mOriginalList.
	 */
	private final List<IVideo> mList = new CopyOnWriteArrayList<IVideo>();
	private final VideoHolder mCurrent = new VideoHolder();
	private final VideoHolder mNext = new VideoHolder();
	private IVideoProvider mProvider;
	/**
	 * mSourceLocated stops relocateSource from rebuilding mList twice; mSourceStub is set when the
	 * current video was absent from the source list and was inserted at index 0.
	 */
	private boolean mSourceLocated, mSourceStub;
	/**
	 * Set by setList and cleared only by resetListReady, so a second setList call is refused until
	 * then.
	 */
	private boolean mListReady = false;
	/**
	 * Source list as handed to setList; getList returns this object itself, and relocateSource
	 * replaces its contents with mList once the current video was found in it.
	 */
	private final List<IVideo> mOriginalList = new ArrayList<IVideo>();
	/**
	 * Guards getCurrent, moveToNext and relocateSource; the other synchronized methods lock on the
	 * Playlist instance instead, so the two locks do not exclude each other.
	 */
	private Object mLock = new Object();
	
	/**
	 * The current video must be non-null: later code calls mCurrent.video.isTvSeries() without a
	 * null check.
	 */
	public Playlist(IVideoProvider provider, IVideo current)
	{
		mProvider = provider;
		mCurrent.video = current;
		Utils.assertTrue(current != null, "should keep mCurrent is not NULL!");
	}
	
	/**
	 * Allows setList to run again and forces relocateSource to rebuild mList; mOriginalList and
	 * the current position are left as they are.
	 */
	public void resetListReady()
	{
		mListReady = false;
		mSourceLocated = false;
		mList.clear();
	}
	
	/**
	 * Pair of indices into mList and into the album's episode list; -1 in either means not located
	 * yet.
	 */
	private class Position
	{
		private int mAlbumIndex = -1;
		private int mEpisodeIndex = -1;
		
		public Position(int albumIndex, int episodeIndex){
			if(LogUtils.mIsDebug){
				LogUtils.d(TAG, "Position(" + albumIndex + ", " + episodeIndex +")");
			}
			mAlbumIndex = albumIndex;
			mEpisodeIndex = episodeIndex;
		}
		
		public int getAlbumIndex()
		{	
			return mAlbumIndex;
		}

		public int getEpisodeIndex()
		{
			return mEpisodeIndex;
		}
		
		/**
		 * Checks only the album index; for series isPositionValid also requires an episode index.
		 */
		public boolean isValidAlbumIndx(){
			return mAlbumIndex >= 0;
		}
		
		@Override
		public boolean equals(Object object) {
			boolean result = false;
			if(object != null && object instanceof Position){
				Position holder = (Position)object;
				if(holder.mAlbumIndex == mAlbumIndex){
					if(holder.mEpisodeIndex == mEpisodeIndex){
						result = true;
					}
				}
			}
			return result;
		}
			
		public void setAlbumIndex(int albumIndex)
		{
			if(LogUtils.mIsDebug){
				LogUtils.d(TAG, "setAlbumIndex("+ albumIndex +")");
			}
			mAlbumIndex = albumIndex;
		}

		public void setEpisodeIndex(int episodeIndex)
		{
			if(LogUtils.mIsDebug){
				LogUtils.d(TAG, "setEpisodeIndex(" + episodeIndex + ")");
			}
			mEpisodeIndex = episodeIndex;
		}
		public void clear()
		{
			mAlbumIndex = -1;			
			mEpisodeIndex = -1;
		}
		
		/**
		 * A null argument leaves this position unchanged.
		 */
		public void copy(Position pos){
			if(LogUtils.mIsDebug){
				LogUtils.d(TAG, "copy(" + pos + ") " + this);
			}
			if(pos != null){
				this.mAlbumIndex = pos.mAlbumIndex;
				this.mEpisodeIndex = pos.mEpisodeIndex;
			}
		}
		
		@Override
		public String toString() {
			return "Position(" +
					"albumIndex=" + mAlbumIndex +
					", episodeIndex=" + mEpisodeIndex +
					")";
		}
	}
	
	/**
	 * The video plus its location and two flags that provider callbacks set; the position object
	 * is final, so copy and clear change its values in place.
	 */
	private class VideoHolder
	{
		boolean episodeReady, historyReady;
		IVideo video;
		final Position position = new Position(-1, -1);
		
		public VideoHolder() {

		}

		/**
		 * The video reference is shared and the index values are copied, so later changes to
		 * holder.position do not affect this holder.
		 */
		public void copy(VideoHolder holder)
		{
			video = holder.video;
			position.copy(holder.position);
			episodeReady = holder.episodeReady;
			historyReady = holder.historyReady;
		}

		public void clear()
		{
			video = null;
			position.clear();
			episodeReady = false;
			historyReady = false;
		}
		
		@Override
		public String toString() {
			return "VideoHolder@" + Integer.toHexString(hashCode()) + "{" +
					"episodeReady=" + episodeReady +
					", historyReady=" + historyReady +
					", mListReady=" + mListReady +
					", mSourceStub=" + mSourceStub +
					", position=" + position +
					", video=" + video +
					"}";
		}
	}

	/**
	 * Play order -1 makes findEpisodeIndexByOrder return -1 for this video, because it only
	 * searches orders of 1 or more.
	 */
	private void clearPlayedInfo(IVideo video){
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "clearPlayedInfo(" + video + ")");
		}
		if(video != null){
			video.setVideoPlayTime(-1);
			video.setPlayOrder(-1);
		}
	}

	/**
	 * Returns null for an index outside mList; locateNext and hasNext use that null to detect the
	 * end of the list.
	 */
	private IVideo getAlbumByIndex(int albumIndex){
		IVideo album = null;
		if(albumIndex >= 0 && albumIndex < mList.size()){
			album = mList.get(albumIndex);
		}
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "getAlbumByIndex("+ albumIndex +") return " + album);
		}
		return album;
	}
	
	/**
	 * Returns null for a non-series, a negative index, a missing episode list or an index past the
	 * end; with 3 episodes, index 3 gives null, which locateNext reads as "series finished".
	 */
	private Episode getEpisodeByIndex(IVideo album, int episodeIndex){
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "getEpisodeByIndex("+ episodeIndex +", " + album + ")");
		}
		Episode episode = null;
		if(album != null && album.isTvSeries()){
			if(episodeIndex >= 0){
				List<Episode> episodes = album.getEpisodes();
				if(episodes == null){
					if(LogUtils.mIsDebug){
						LogUtils.w(TAG, "getEpisode(" + album + ", " + episodeIndex + ") episodes is null!!!");
					}
				}else{					
					if(episodeIndex < episodes.size()){
						episode = episodes.get(episodeIndex);
					}else{
						if(LogUtils.mIsDebug){
							LogUtils.w(TAG, "getEpisode(" + album + ", " + episodeIndex + ") episodes is not enough!! size=" + episodes.size());
						}
					}
				}
			}
		}
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "getEpisodeByIndex(" + album + ", "+ episodeIndex +") return " + DataUtils.episodeToString(episode));
		}
		return episode;
	}
	
	/**
	 * Linear search for the first episode whose order equals playOrder; for orders [1, 2, 3] and
	 * playOrder 2 it returns 1, and playOrder 0 or -1 returns -1 without searching.
	 */
	private int findEpisodeIndexByOrder(IVideo album, int playOrder){
		int episodeIndex = -1;
		if(album != null && album.isTvSeries()){
			if(playOrder >= 1){
				List<Episode> episodes = album.getEpisodes();
				if(episodes == null){
					if(LogUtils.mIsDebug){
						LogUtils.w(TAG, "getEpisode(" + album + ", " + playOrder + ") before history ready!!");
					}
				}else{
					final int count = episodes.size();
					for(int i=0; i<count; ++i){
						Episode e = episodes.get(i);
						if(playOrder == e.order){
							episodeIndex = i;
							break;
						}
					}
				}
			}
		}
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "findEpisodeIndexByOrder(" + album + ", "+ playOrder +") return " + episodeIndex);
		}
		return episodeIndex;
	}
	
	/**
	 * Maps the album's stored play order, for example from viewing history, to an index in its
	 * episode list; -1 when no episode has that order.
	 */
	private int findEpisodeIndex(IVideo album) {
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "findEpisodeIndex(" + album + ")");
		}
		Utils.assertTrue(album.isTvSeries(), (album + " is series"));
		int playOrder = album.getPlayOrder();
		int index = findEpisodeIndexByOrder(album, playOrder);
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "findEpisodeIndex() return " + index);
		}
		return index;
	}

	/**
	 * A series matches on album alone and takes its episode index from the argument's play order;
	 * a single must also match equalVrsTv. The first match wins, and with no match the result is
	 * (-1, -1).
	 */
	private Position findAlbumPosition(IVideo video) {
		Position pos = new Position(-1, -1);
		for (int i = 0, size = mList.size(); i < size; ++i) {
			IVideo iter = mList.get(i);
			if (iter.equalAlbum(video)) {
				if (iter.isTvSeries()) {
					pos.setAlbumIndex(i);
					pos.setEpisodeIndex(findEpisodeIndex(video));
					break;
				} else if (iter.equalVrsTv(video)){
					pos.setAlbumIndex(i);
					break;
				}
			}
		}
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "findAlbumPosition("+video+") position=" + pos);
		}
		return pos;
	}

	/**
	 * Jumps to a video that is in mList; the same reference is a no-op. clearForReload drops the
	 * readiness flags, so for a series locateNext finds no next until the callbacks set them
	 * again.
	 */
	public boolean switchVideo(IVideo video) {
		Utils.assertTrue(mListReady, "list should be ready!!!");
		boolean ret = false;
		if(mCurrent.video != video){
			Position pos = findAlbumPosition(video);
			if(pos.isValidAlbumIndx()){
				clearPlayedInfo(mCurrent.video);
				mCurrent.video = video;
				mCurrent.position.copy(pos);
				clearForReload();
				locateNext();
				ret = true;
			}
		}
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "switchVideo("+ video +") mCurrent="+ mCurrent + ", return " + ret);
		}
		return ret;
	}
	
	/**
	 * Jumps to another episode of the current series by play order. It builds a new VideoItem, so
	 * later callbacks must refer to that new object. Both flags are set directly because the
	 * episode list is already known.
	 */
	public boolean switchVideo(int playOrder){
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "switchVideo("+playOrder+") mCurrent="+mCurrent);
		}
		Utils.assertTrue(mCurrent.episodeReady, "switchVideo("+ playOrder +") list is not ready");
		boolean ret = false;
		if (mCurrent.video.isTvSeries()) {
			int index = findEpisodeIndexByOrder(mCurrent.video, playOrder);
			Episode episode = getEpisodeByIndex(mCurrent.video, index);
			if(LogUtils.mIsDebug){
				LogUtils.d(TAG, "switchVideo() episode = " + episode);
			}
			if(episode != null){
				clearPlayedInfo(mCurrent.video);
				IVideo video = new VideoItem(mProvider, mCurrent.video);
				video.copyFrom(episode);
				video.setVideoPlayTime(-1);
				mCurrent.video = video;
				mCurrent.position.setEpisodeIndex(index);
				mCurrent.episodeReady = true;
				mCurrent.historyReady = true;
				mNext.clear();
				locateNext();
				ret = true;
			}
		}
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "switchVideo("+ playOrder +") return " + ret);
		}
		return ret;
	}
	
	/**
	 * Returns true at once if the current entry is already placed. Otherwise it places the entry
	 * only when the list and the current data are ready, and for a series it copies the located
	 * episode into the current video.
	 */
	private boolean locateCurrent(){
		boolean ret = false;
		if(!isPositionValid(mCurrent)){
			if(mListReady && isSingleReady(mCurrent)){
				// for single.
				mCurrent.position.copy(findAlbumPosition(mCurrent.video));
			}else if(mListReady && isSeriesReady(mCurrent)){
				// for series
				mCurrent.position.copy(findAlbumPosition(mCurrent.video));
				
				Episode episode = getEpisodeByIndex(mCurrent.video, mCurrent.position.getEpisodeIndex());
				mCurrent.video.copyFrom(episode);
			}
			ret = isPositionValid(mCurrent);
		}else{
			ret = true;
		}
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "locateCurrent() return " + ret + ", mCurrent=" + mCurrent);
		}
		return ret;
	}
	
	/**
	 * Does nothing unless the list is ready and the current entry is placed. A next entry that
	 * already has an album index is kept and only completed. The do/while(false) block runs once.
	 */
	private boolean locateNext(){
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "locateNext() mListReady="+mListReady+", mCurrent=" + mCurrent + ", mNext="+mNext);
		}
		boolean ret = false;
		if(mListReady && isPositionValid(mCurrent)){
			do{
				if(!mNext.position.isValidAlbumIndx()){
					mNext.clear();
					boolean toNextAlbum = false;
					if(mCurrent.video.isTvSeries()){
						if(isSeriesReady(mCurrent) && !ListUtils.isEmpty(mCurrent.video.getEpisodes())){
							// With the current episode at index 4 of 5 episodes, nextIndex is 5,
							// getEpisodeByIndex returns null and the code falls through to the
							// next album.
							int nextIndex = mCurrent.position.getEpisodeIndex() + 1;
							Episode episode = getEpisodeByIndex(mCurrent.video, nextIndex);
							if(episode != null){
								IVideo video = new VideoItem(mProvider, mCurrent.video);
								video.copyFrom(episode);
								video.setVideoPlayTime(-1);
								mNext.video = video;

								mNext.position.setAlbumIndex(mCurrent.position.getAlbumIndex());
								mNext.position.setEpisodeIndex(nextIndex);
								mNext.episodeReady = true;
								mNext.historyReady = true;
							}else{
								toNextAlbum = true;
							}
						}else{
							LogUtils.w(TAG, "locateNext() current is series and not ready for locate next!!!");
						}
					}else{
						toNextAlbum = true;
					}
					
					if(toNextAlbum){
						// Takes the album after the current one in mList; when there is none,
						// mNext stays cleared and the method returns false.
						int index = mCurrent.position.getAlbumIndex() + 1;
						IVideo video = getAlbumByIndex(index);
						if(video != null){
							mNext.video = video;
							mNext.position.setAlbumIndex(index);
							// If the next series is not ready yet, its episode index stays -1
							// until its own onHistoryReady calls locateNext again.
							if(isSeriesReady(mNext)){
								mNext.position.setEpisodeIndex(findEpisodeIndex(mNext.video));
							}
						}else{
							if(LogUtils.mIsDebug){
								LogUtils.w(TAG, "locateNext() reach end."+ mCurrent);
							}
						}
					}
				}
				
				// Completes a next entry kept from an earlier call once its flags have become
				// ready.
				if(!isPositionValid(mNext)){
					if(isSeriesReady(mNext)){
						mNext.position.setEpisodeIndex(findEpisodeIndex(mNext.video));
					}
				}
				ret = isPositionValid(mNext);
				if(LogUtils.mIsDebug){
					LogUtils.d(TAG, "locateNext() return " + ret + ", mNext="+mNext);
				}
			}while(false);
		}
		return ret;
	}

	/**
	 * A single needs only its history.
	 */
	private boolean isSingleReady(VideoHolder video) {
		boolean result = video != null && video.video != null && !video.video.isTvSeries() && video.historyReady;
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "isSingleReady() return " + result + ", " + video);
		}
		return result;
	}

	/**
	 * A series needs both its episode list and its history.
	 */
	private boolean isSeriesReady(VideoHolder video) {
		boolean result =  video != null && video.video != null && video.video.isTvSeries() && video.episodeReady && video.historyReady;
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "isSeriesReady() return " + result + ", " + video);
		}
		return result;
	}
	
	/**
	 * A series needs both indices to be 0 or more; a single needs only the album index; a holder
	 * without a video is never valid.
	 */
	private boolean isPositionValid(VideoHolder holder){
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "isPositionValid(" + holder + ")");
		}
		boolean result = false;
		if(holder.video == null){
			// nothing.
		}else{
			if(holder.video.isTvSeries()){
				if(holder.position.getAlbumIndex() >= 0 && holder.position.getEpisodeIndex() >= 0){
					result = true;
				}
			}else{
				if(holder.position.getAlbumIndex() >=0){
					result = true;
				}
			}
		}
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "isPositionValid() return " + result);
		}
		return result;
	}
	
	public IVideo getCurrent() {
		synchronized(mLock){
			if(LogUtils.mIsDebug){
				LogUtils.d(TAG, "getCurrent() return " + mCurrent);
			}
			return mCurrent.video;
		}
	}
	
	/**
	 * Album index of the current video in mList, or -1 while it is not located.
	 */
	public int getCurrentIndex(){
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "getCurrentIndex() mCurrent="+ mCurrent);
		}
		return mCurrent.position.getAlbumIndex();
	}

	/**
	 * Null when no next entry is located, including at the end of the list.
	 */
	public synchronized IVideo getNext() {
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "getNext() mNext=" + mNext);
		}
		return mNext.video;
	}

	public synchronized List<IVideo> getList() {
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "getList() mSourceLocated=" + mSourceLocated + ", mSourceStub=" + mSourceStub + ", size=" + mList.size() + ", original="+mOriginalList.size());
		}
		return mOriginalList;
	}

	/**
	 * Needs the current and next entries to be located. It clears the old current video's play
	 * data and copies the next entry into the current one. It then clears next and recomputes it,
	 * and returns false when there is no next entry.
	 */
	public boolean moveToNext() {
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "moveToNext() mListReady=" + mListReady);
		}
		
		synchronized(mLock){
			boolean ret = false;
			if(mListReady && locateCurrent() && locateNext()){
				clearPlayedInfo(mCurrent.video);
				mCurrent.copy(mNext);
				mNext.clear();
				locateNext();
				ret = true;
			}
			if(LogUtils.mIsDebug){
				LogUtils.d(TAG, "moveToNext() return " + ret);
			}
			return ret;
		}
	}
	
	/**
	 * Wraps each Album in a VideoItem; a null list is passed on as null, which setList stores as
	 * an empty list.
	 */
	public synchronized boolean setListFromAlbum(List<Album> allist) {
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, ">> setListFromAlbum: list size=" + ListUtils.getCount(allist) + ", mListReady="+mListReady);
		}
		boolean ret = false;
		if(mListReady){
			LogUtils.e(TAG, "<< setListFromAlbum(" + allist +") list has ready!!!");
		}else{
			List<IVideo> list = null;
			if(allist != null){
				list = new ArrayList<IVideo>();
				for(Album al : allist){
					IVideo v = new VideoItem(mProvider, al);
					list.add(v);
				}
			}
			ret = setList(list);
			if(LogUtils.mIsDebug){
				LogUtils.d(TAG, "<< setListFromAlbum: setList result=" + ret);
			}
		}
		return ret;
	}

	/**
	 * Only stores the list and marks it ready; mList is built later by relocateSource, once the
	 * current video is ready.
	 */
	public synchronized boolean setList(List<IVideo> playlist) {
		LogUtils.d(TAG, ">> setList: list size=" + ListUtils.getCount(playlist) + ", mListReady="+mListReady);
		boolean ret = false;
		if(mListReady){
			LogUtils.e(TAG, "<< setList: list was ready!");
		}else{
			mOriginalList.clear();
			if(playlist != null){
				mOriginalList.addAll(playlist);
			}
			mListReady = true;

			if(LogUtils.mIsDebug){
				int index = 0;
				for(IVideo v : mOriginalList){
					index++;
				}
			}
			ret = true;
			LogUtils.d(TAG, "<< setList: DONE");
		}
		return ret;
	}

	/**
	 * Returns false only when the last step found no next video. If the list is not ready or the
	 * current entry is not placed, ret stays -1 and the result is true.
	 */
	public synchronized boolean hasNext(IVideo video) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "hasNext("+ video + ")");
		}
		int ret = -1;
		if(mListReady && isPositionValid(mCurrent)){
			do{
				// For a video other than the current one, only the album after it in mList is
				// checked, and a video not found in mList counts as having no next.
				if(mCurrent.video != video && !video.equalVrsTv(mCurrent.video)){
					Position pos = findAlbumPosition(video);
					if(pos.isValidAlbumIndx()){
						IVideo next = getAlbumByIndex(pos.getAlbumIndex() + 1);
						if(next == null){
							ret = 1;
						}else{
							ret = 0;
						}
					}else{
						LogUtils.w(TAG, "hasNext() why video not in list? " + video);
						ret = 1;
					}
				}else{
					boolean nextRet = locateNext();
					if(mNext.video == null){
						ret = 1;
					}else{
						ret = nextRet ? 0 : 1;
					}
				}
			}while(false);
		}
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "hasNext() return " + ret);
		}
		// mCurrent.video是最后一个视频
		return ret == 1 ? false : true;
	}
	
	/**
	 * Runs once per list, once the list and the current video's data are ready. The first matching
	 * source entry is replaced by the current video object after updating its server info, so that
	 * callback identity checks keep matching.
	 */
	private void relocateSource(){
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "relocateSource() mSourceLocated=" + mSourceLocated + ", current=" + mCurrent);
		}
		synchronized(mLock){
			if(!mSourceLocated && mListReady){
				if(isSingleReady(mCurrent) || isSeriesReady(mCurrent)){
					boolean find = false;
					mList.clear();
					for (int i = 0, size = mOriginalList.size(); i < size; ++i) {
						IVideo iter = mOriginalList.get(i);
						iter.setProvider(mProvider);
						if (!find && mCurrent.video.isTvSeries() && mCurrent.video.equalAlbum(iter)){
							mCurrent.video.updateTvServerInfo(iter.getAlbum());
							mList.add(mCurrent.video);
							mCurrent.position.setAlbumIndex(i);
							find = true;
						} else if (!find && !mCurrent.video.isTvSeries() && mCurrent.video.equalAlbum(iter) && mCurrent.video.equalVrsTv(iter)) {
							mCurrent.video.updateTvServerInfo(iter.getAlbum());
							mList.add(mCurrent.video);
							mCurrent.position.setAlbumIndex(i);
							find = true;
						} else {
							// Non-matching entries lose any play order, so findEpisodeIndex on
							// them yields -1 until a play order is set again.
							iter.setPlayOrder(-1);
							mList.add(iter);
						}
					}
					// When the current video is absent, adding it at index 0 gives mList one more
					// entry than mOriginalList, which is left unsynced in that case.
					if (!find) {// current video is not in the list, put it first.
						mList.add(0, mCurrent.video);
						mCurrent.position.setAlbumIndex(0);
						mSourceStub = true;
					}else{
						// sync mList to oriList.
						mOriginalList.clear();
						mOriginalList.addAll(mList);
					}
					
					// Fills the episode index of a series from its play order when the album match
					// above left it unset.
					if(!isPositionValid(mCurrent)){
						if(mCurrent.video.isTvSeries()){
							mCurrent.position.setEpisodeIndex(findEpisodeIndex(mCurrent.video));
						}
					}
					mSourceLocated = true;
					Utils.assertTrue(isPositionValid(mCurrent), "Should keep right position!");
					if(LogUtils.mIsDebug){
						LogUtils.d(TAG, "relocateSource() size=" + mList.size());
					}
					if(LogUtils.mIsDebug){
						LogUtils.d(TAG, "relocateSource() mSourceStub=" + mSourceStub + ", mCurrent="+mCurrent);
					}
				}
			}
		}
	}

	/**
	 * Keeps the current video and its position but drops its readiness and the whole next entry.
	 */
	public void clearForReload() {
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "clearForReload()");
		}
		mCurrent.episodeReady = false;
		mCurrent.historyReady = false;
		mNext.clear();
	}

	/**
	 * Empties both lists but leaves mListReady set, so setList is still refused until
	 * resetListReady is called.
	 */
	public void clear(){
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "clear()");
		}
		mList.clear();
		mOriginalList.clear();
	}

	/**
	 * Replaces only the reference; the position and readiness flags of the old video stay in
	 * place.
	 */
	public void setCurrent(IVideo video) {
		mCurrent.video = video;
	}
	
	@Override
	public void onBasicInfoReady(IVideo video) {		
	}

	/**
	 * Matched by object identity; this callback only sets the flag, and locating waits for
	 * onHistoryReady.
	 */
	@Override
	public void onEpisodeReady(IVideo video) {
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "onEpisodeReady(" + video + ")");
		}
		if(mCurrent.video == video){
			mCurrent.episodeReady = true;
		}else if(mNext.video == video){
			mNext.episodeReady = true;
		}
	}

	/**
	 * History for the current video runs the full relocate/locate chain; history for the next
	 * video only completes the next entry.
	 */
	@Override
	public void onHistoryReady(IVideo video) {
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "onHistoryReady(" + video + ")");
		}
		if(mCurrent.video == video){
			mCurrent.historyReady = true;
			relocateSource();
			locateCurrent();
			locateNext();
		}else if(mNext.video == video){
			mNext.historyReady = true;
			locateNext();
		}
	}

	/**
	 * Runs the chain whatever the argument is; relocateSource does nothing until the list and the
	 * current video's data are ready.
	 */
	@Override
	public void onPlaylistReady(IVideo video) {
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "onPlaylistReady(" + video + ")");
		}
		relocateSource();
		locateCurrent();
		locateNext();
	}

	@Override
	public void onException(int type, IVideo video, JobError error) {
		
	}

	public boolean isListReady() {
		return mListReady;
	}
}
