/*
 * Drives the home-page small-window video player: it maps a home channel id to the id its play
 * list is keyed by, obtains the album list through PlayListDataHelper either online or from a
 * local serialized file, and hands it to a MicroWindowController to play from the last saved
 * position. Fetch results come back through IFetchPlayListCallback into mPlayList, and goPlay then
 * posts the start of playback to the controller's handler. mExactChannelId and mChannelIdFromHome
 * are shared state that the callbacks compare against to spot results for another channel, which
 * trigger an online refetch. When the controller reports that the list has finished, the channel
 * history is cleared and a new online fetch starts. startPlayerForFullScreen passes the current
 * list and index to the full-screen player.
 */
package com.velreren.video.ui.albumlist3.microwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.model.IChannelItem;
import com.velreren.tvapi.vrs.result.ApiResultPlayListQipu;
import com.velreren.tvapi.vrs.result.ApiResultRecommendListQipu;
import com.velreren.user.api.PassportHelper;
import com.velreren.video.api.ApiException;
import com.velreren.video.project.Project;
import com.velreren.video.system.preference.IKanPlayPreference;
import com.velreren.video.system.preference.PassportPreference;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.ui.home.request.v31.QIWatchListDataRequest;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.PlayParams;
import com.velreren.video.utils.PlayerUtils;
import com.velreren.video.utils.SourceType;
import com.velreren.video.utils.StringUtils;
import com.velreren.video.utils.SysUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;

/**
 * 此类负责统筹播放，播放列表的获取，保存，播放处理等等。
 * 
 */
public class MicroWindowPlayer {
	/**
	 * Inflated once in initPlayerView and handed out unchanged by getPlayerView.
	 */
	private View mPlayerView;
	private MicroWindowController mMicroWindowController;
	private final String TAG = "MicrowindowPlayer";
	/**
	 * Shared static lookup that turns a home channel id into its AppStoreItem; the outer class and
	 * PlayListDataHelper both read it.
	 */
	private static final QIWatchListDataRequest mDataRequest = QIWatchListDataRequest.getInstance();
	
	/**
	 * Id the fetched list and the saved play history are keyed by: the item's channelId for
	 * recommend channels, its plId otherwise. It is null when the channel lookup fails.
	 */
	private String mExactChannelId;
	/**
	 * Raw id passed in from the home page; used for refetches and to detect a channel switch in
	 * startPlayerForFullScreen.
	 */
	private String mChannelIdFromHome;
	
	/**
	 * Null while a fetch is pending and after any failure; it is set only in onSuccess when the
	 * delivered id matches mExactChannelId.
	 */
	private ArrayList<Album> mPlayList;
	private PlayListDataHelper mDataHelper;
	private Context mContext;
	private int mCurrentPlayPos = 0;
	
	/**
	 * Compared with IChannelItem.type: 1 selects the recommend API keyed by channelId, 2 the
	 * play-list API keyed by plId.
	 */
	private static final int COMMEND = 1;
	private static final int PLAY_LIST = 2;
	
	/**
	 * Passed as the from argument of onException, so a local read failure (retried online) can be
	 * told apart from an online failure.
	 */
	private static final int ONLINE_CALLBACK = 0;
	private static final int LOCAL_CALLBACK = 1;
	
	public MicroWindowPlayer(Context context) {
		mContext = context;
		initPlayerView();
	}
	
	/**
	 * The view is inflated before the controller is built because the controller takes it. The
	 * completion listener is registered here so that finishing a list restarts the fetch.
	 */
	private void initPlayerView() {
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mPlayerView = inflater.inflate(Project.get().getConfig().getHomeMicrowindowVideoViewLayoutId(), null);
		mMicroWindowController = new MicroWindowControllerHomePage(mContext, mPlayerView);
		mMicroWindowController.setPlayListCompletionListener(mPlayListCompletionListener);
		mDataHelper = new PlayListDataHelper(mContext, mFetchPlayListCallback);
	}

	public View getPlayerView() {
		LogUtils.d(TAG, ">>getPlayerView()");
		return mPlayerView;
	}

	/*
	 * 小窗口播放，根据传入的channedId去获取播放列表，refresh为true为从网络获取，false为从本地保存数据获取
	 */
	public void startPlayerForWindow(String channelId, boolean refresh) {
		LogUtils.d(TAG, ">>startPlayerForWindow channelId=" + channelId + ";refresh=" + refresh);
		
		// The old list is cleared first, so a full-screen start during the fetch passes no stale
		// list; the loading state is posted to the controller's handler.
		mPlayList = null;
		mMicroWindowController.getHandler().post(new Runnable() {
			@Override
			public void run() {
				mMicroWindowController.onVideoInfoGetting(null);
			}
		});
		
		mMicroWindowController.setChannelName(getChannelName(channelId));
		mChannelIdFromHome = channelId;
		
		// Must be set before fetchPlayList, since onSuccess compares the id delivered with the
		// list against this value.
		mExactChannelId = getExactChnannelId(channelId);
		
		mDataHelper.fetchPlayList(channelId, refresh);
	}

	private String getExactChnannelId(String channelId) {
		LogUtils.d(TAG, ">>getExactChnannelId...");
		// Returns null if the lookup fails or the item is not an IChannelItem. With a null id,
		// onSuccess treats every delivered list as a mismatch and requests an online fetch.
		String exactChannelId = null;
		
		AppStoreItem dataModel = mDataRequest.getIChannelByID(channelId);
	    if(dataModel != null && dataModel.getImpData() instanceof IChannelItem) {
	    	IChannelItem channelItem = (IChannelItem) dataModel.getImpData();
			// Only type 1 keys by channelId; every other type, including unknown ones, uses plId.
			if(channelItem.type == COMMEND) {
				exactChannelId = channelItem.channelId;
			}else {
				exactChannelId = channelItem.plId;
			}
	    }else {
	    	LogUtils.e(TAG, "get channel item is null!!");
	     }
		return exactChannelId;
	}
	
	private String getChannelName(String channelId) {
		LogUtils.d(TAG, ">>getChannelName...");
		// Starts as "" rather than null, so setChannelName gets a non-null string even for an
		// unknown channel.
		String channelName = "";
		 AppStoreItem dataModel = mDataRequest.getIChannelByID(channelId);
	     if(dataModel != null && dataModel.getImpData() instanceof IChannelItem) {
	    	 IChannelItem channelItem = (IChannelItem) dataModel.getImpData();
	    	 channelName = channelItem.title; 
	     }else {
	    	LogUtils.e(TAG, "channel item is null, set name null"); 
	     }
		return channelName;
	}

	private void goPlay() {
		LogUtils.e(TAG, ">>goplay");
		
		// Runs on the controller's handler, so the position update and play() happen on that
		// thread, after earlier posted work.
		mMicroWindowController.getHandler().post(new Runnable() {
			@Override
			public void run() {
				mCurrentPlayPos = getLastPlayIndex();
				LogUtils.d(TAG, "after getLastPlayIndex() mCurrentPlayPos = " + mCurrentPlayPos);
				// The saved index is clamped to 0 when negative or past the end. Example: a saved
				// index of 7 with a 5-item list gives 0; a saved 3 stays 3.
				mCurrentPlayPos = mCurrentPlayPos < 0 ? 0 : mCurrentPlayPos;
				if (mPlayList != null && !mPlayList.isEmpty()) {
					// 位置超出列表范围则从头播放
					mCurrentPlayPos = mCurrentPlayPos > mPlayList.size() - 1 ? 0 : mCurrentPlayPos;

					Album albumInfo = (Album) mPlayList.get(mCurrentPlayPos);
					if (albumInfo != null) {

						// Checks that the saved index still points at the same video. If the tvQid
						// there differs from the saved tvId, the list has changed, so the channel
						// history is cleared and playback starts at 0. An empty tvQid also starts
						// at 0 but leaves the history as it is.
						String tvId = albumInfo.tvQid;// 小窗口在播的
						LogUtils.d(TAG, "from mPlayList tvId=" + tvId + ", from history tvId=" + getLastPlaytvId());

						if (!TextUtils.isEmpty(tvId)) {
							if (!tvId.equals(getLastPlaytvId())) { // 对比当前位置专辑的id与历史记录的id
								// 不同表示播放列表有变化，那么就从零开始播起
								LogUtils.d(TAG, "the play list is different");
								IKanPlayPreference.addLocalHistory(mContext, "", 0, 0, mExactChannelId);
								mCurrentPlayPos = 0;
							}
						} else {
							mCurrentPlayPos = 0;
						}

						LogUtils.d(TAG, "mMicroWindowController.play()");
						mMicroWindowController.play(mPlayList, mCurrentPlayPos, mExactChannelId);
					} else {
						LogUtils.e(TAG, "go play failed! albumInfo at index" + mCurrentPlayPos + " is null");
					}
				} else {
					LogUtils.e(TAG, "go play failed! mPlayList is empty or null");
				}
			}
		});
	}
	
	/**
	 * Both history reads are keyed by mExactChannelId, so they give the current channel's data
	 * only after startPlayerForWindow has set it.
	 */
	private  int getLastPlayIndex() {
		LogUtils.d(TAG, ">>getLastPlayIndex...mExactChannelId=" + mExactChannelId);
		return IKanPlayPreference.getIndexOfChannel(mContext, mExactChannelId);
	}
	
	private String getLastPlaytvId() {
		LogUtils.d(TAG, ">> getLastPlaytvId: mExactChannelId=" + mExactChannelId);
		return IKanPlayPreference.getVrsTvIdOfChannel(mContext, mExactChannelId);
	}

	/*
	 * 从首页Item进入iKan页面，进入全屏播放
	 */
	public void startPlayerForFullScreen(String channelId) {
		LogUtils.d(TAG, ">>startPlayerForFullScreen...channelId=" + channelId);
		// An empty id returns before anything is paused or saved.
		if (TextUtils.isEmpty(channelId)) {
			LogUtils.e(TAG, "return because channelid is null");
			return;
		}
		
		// 频道切换了，清空列表
		if (!channelId.equals(mChannelIdFromHome)) {
			mPlayList = null; 
		}
		
		PlayParams playParams = new PlayParams();
		playParams.mSourceType = SourceType.I_KAN_TAB;
		playParams.mChannelId = getExactChnannelId(channelId);
		
		// 传入小窗口播放器的当前位置和列表
		playParams.mPlayIndex = mMicroWindowController != null ? mMicroWindowController.getCurrentPlayIndex() : -1;
		playParams.mContinuePlayList = mPlayList;
		if (ListUtils.isEmpty(mPlayList)) { // 若小窗口播放器拉列表失败，则这里要重置自身的index，以免全屏错乱
			playParams.mPlayIndex = -1;
		}
		LogUtils.d(TAG, "isContinuePlayList empty ? " + ListUtils.isEmpty(mPlayList));
		
		playParams.mFrom = "ichannel";
		
	    AppStoreItem dataModel = mDataRequest.getIChannelByID(channelId);
	    if(dataModel != null && dataModel.getImpData() instanceof IChannelItem) {
	    	IChannelItem channelItem = (IChannelItem) dataModel.getImpData();
	    	// Style 2 marks vertical pictures. These fields are set only when the lookup succeeds;
	    	// otherwise they are not assigned here.
	    	playParams.mIsPicVertical = channelItem.style == 2;
	    	LogUtils.d(TAG, " playParams.mIsPicVertical="+playParams.mIsPicVertical);
	    	playParams.mIsRecommend = channelItem.type == COMMEND;
	    	playParams.mChannelName = channelItem.title;
	    }
	    
	    // 先保存小窗口播放状态并暂停
	    if (mMicroWindowController != null) {
	    	mMicroWindowController.savePlayState();
	    	mMicroWindowController.pause();
	    }
	    
		PlayerUtils.startVideoPlayWithPlayParams(mContext, playParams);
	}
	
	public void savePlayState() {
		LogUtils.d(TAG, ">>savePlayState()");
		// Posted, so it runs after work already queued on the controller's handler, such as a
		// pending goPlay.
		mMicroWindowController.getHandler().post(new Runnable() {
			@Override
			public void run() {
				mMicroWindowController.savePlayState();
			}
		});
	}
	
	public void savePingbackDataBeforeKilled() {
		// Called directly on the calling thread, not posted.
		mMicroWindowController.saveDataForPingback();
	}

	public void stop() {
		LogUtils.d(TAG, ">>stop()");
		mMicroWindowController.stop();
	}
	
	// isRealStop为true时真正停止，否则只停止播放任务并暂停
	public void stop(boolean isRealStop) {
		LogUtils.d(TAG, ">>stop(isRealStop)" + isRealStop);
		if (isRealStop) {
			mMicroWindowController.stop();
		}else {
			// For the non-real stop the controller is kept: only its playing task is stopped and
			// playback paused.
			mMicroWindowController.stopPlayingTask();
			mMicroWindowController.pause();
		}
	}

	
	public void resume() {
		LogUtils.d(TAG, ">>resume()");
		mMicroWindowController.resume();
	}

	public void pause() {
		LogUtils.d(TAG, ">>pause()");
		mMicroWindowController.pause();
	}
	
	public void pullVideo(String qipuId) {
	    mMicroWindowController.pullVideo();
	}

	public void setPlayerDefaultBg(String url) {
		mMicroWindowController.setPlayerDefaultBg(url);
	}

///////////////////////////////////////////////////// 播放列表获取 ///////////////////////////////////////
	//数据获取回调
	private IFetchPlayListCallback mFetchPlayListCallback = new IFetchPlayListCallback() {
		// Entered from the main-looper handler for local reads and from the VRS callback for
		// online fetches.
		@Override
		public void onSuccess(String exactChannelId, ArrayList<Album> albumInfos) {
			// A null or empty id is dropped silently: no play and no failure report. A different
			// id, for example from a local file saved for another channel, triggers an online
			// fetch for the current channel. Online results are keyed the same way as
			// getExactChnannelId, so they match.
			if(!TextUtils.isEmpty(exactChannelId)) {
				if(exactChannelId.equals(mExactChannelId)) {
					LogUtils.d(TAG, "FetchPlayListCallback onSuccess and channelId is correct.");
					mPlayList = albumInfos;
					goPlay();
				}else {
					LogUtils.e(TAG, "FetchPlayListCallback onSuccess but channelId is different");
					mDataHelper.fetchPlayList(mChannelIdFromHome, true);
				}
			}
		}

		@Override
		public void onException(int from, String message) {
			LogUtils.e(TAG, "IFetchPlayListCallback onException" + message);
			// Cleared so that a full-screen start after a failure passes no list and an index of
			// -1.
			mPlayList = null;
			// A failed local read falls back to one online fetch. Only an online failure reaches
			// onDataFailed.
			if(from == LOCAL_CALLBACK) {
				LogUtils.e(TAG, "read from local exception...fetch from online");
				mDataHelper.fetchPlayList(mChannelIdFromHome, true);
			}else {
				// Posted so that onDataFailed runs on the controller's handler.
				mMicroWindowController.getHandler().post(new Runnable() {
				    @Override
				    public void run() {
				    	mMicroWindowController.onDataFailed();
				    }
				});
			}
		}
	};
	
	/**
	 * from is ONLINE_CALLBACK or LOCAL_CALLBACK, and onException is the only failure path.
	 */
	public interface IFetchPlayListCallback {
		void onSuccess(String exactChannelId, ArrayList<Album> albumInfos);
		void onException(int from, String message);
	}
	
	/**
	 * When the whole list has played, the channel history is cleared so goPlay starts at index 0,
	 * and a fresh online fetch picks up any change to the list.
	 */
	private MicroWindowController.OnPlayListCompletionListener mPlayListCompletionListener = new MicroWindowController.OnPlayListCompletionListener() {

		@Override
		public void onPlayListCompletion() {
			LogUtils.e(TAG, ">>mPlayListCompletionListener.onPlayListCompletion");
			IKanPlayPreference.addLocalHistory(mContext, "", 0, 0, mExactChannelId);
			startPlayerForWindow(mChannelIdFromHome, true);
		}
	};
	
	/**
	 * The Handler is created without a Looper argument, so it binds to the looper of the thread
	 * that builds the helper; local read results are delivered there.
	 */
	@SuppressLint("HandlerLeak")
	public static class PlayListDataHelper {

		private static final String TAG = "MicroWindowPlayer/PlayerDataHelper";
		private static final String FILE_NAME = "iqiyi_home_playList";
		/**
		 * Static so that the static saveDataToLocal can use it, and volatile because worker
		 * threads read it. Each constructor sets it from its Context's files directory. Until that
		 * happens saves are skipped and reads fail.
		 */
		private static volatile String sFilePath;
		private Context mContext;
		/**
		 * Number of items asked from the recommend API, sent as a string.
		 */
		private final String REQUEST_COUNT = "200";
		private IFetchPlayListCallback mAlbumCallback;
		private final int MSG_READ_FILE_COMPLETE = 1001;
		private final int MSG_READ_FILE_FAILED = 1002;

		/**
		 * Written on the reader thread before the completion message is sent, and read in
		 * handleMessage after it arrives.
		 */
		private ArrayList<Album> mAlbumInfoListFromRead;
		private String mExactChannelIdFromRead;

		public PlayListDataHelper(Context context, IFetchPlayListCallback callback) {
			mContext = context;
			mAlbumCallback = callback;
			File dir = context.getFilesDir();
			if (dir != null) {
				sFilePath = new File(dir, FILE_NAME).getPath();
			}
		}

		private Handler mHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				// A null or empty list read from the file counts as a local failure, which the
				// outer callback retries online.
				switch (msg.what) {
				case MSG_READ_FILE_COMPLETE:
					if (mAlbumCallback != null) {
						if (mAlbumInfoListFromRead != null && !mAlbumInfoListFromRead.isEmpty()) {
							mAlbumCallback.onSuccess(mExactChannelIdFromRead, mAlbumInfoListFromRead);
						} else {
							mAlbumCallback.onException(LOCAL_CALLBACK, "albumInfoList is null or empty");
						}
					} else {
						LogUtils.e(TAG, "mAlbumCallback is null");
					}
					LogUtils.e(TAG, "mAlbumInfoList=" + mAlbumInfoListFromRead);
					break;

				case MSG_READ_FILE_FAILED:
					if (mAlbumCallback != null) {
						mAlbumCallback.onException(LOCAL_CALLBACK, "readAlbumInfosFromLocal exception ");
					} else {
						LogUtils.e(TAG, "mAlbumCallback is null");
					}
					break;
				default:
					break;
				}
			}
		};

		/**
		 * Registers the device check key with TVApi; fetchPlayList does this on every call before
		 * any request.
		 */
		private void deviceCheck() {
			String devCheckKey = SysUtils.getDevCheckKey();
			TVApi.setRegisterKey(devCheckKey);
		}
		
		public void fetchPlayList(String channelId, boolean refresh) {
			LogUtils.d(TAG, ">>fetchePlayList");
			
			deviceCheck();
			
			// "0" when VIP content is shown, "1" otherwise; it is passed to both online APIs.
			String isFree;
			if (Project.get().getConfig().isShowVIP()) {
				isFree = "0";
			} else{
				isFree = "1";	
			}
			
			// refresh true queries the network; false reads the single list saved last, whose
			// owning channel is checked afterwards through the id stored with it.
			if (refresh) {
				LogUtils.e(TAG, "fetchePlayList from online");
				if(!StringUtils.isEmpty(channelId)) {

					AppStoreItem dataModel = mDataRequest.getIChannelByID(channelId);
						if (dataModel != null && dataModel.getImpData() instanceof IChannelItem) {
							final IChannelItem channelItem = (IChannelItem) dataModel.getImpData();
							// PLAY_LIST results are delivered and saved under plId, COMMEND
							// results under channelId, matching getExactChnannelId. Any other type
							// fails as an online error.
							if (channelItem.type == PLAY_LIST) {
								LogUtils.d(TAG, "fetche PlayList channelItem.type == PLAY_LIST");
								VrsHelper.playListQipu.call(
										new IVrsCallback<ApiResultPlayListQipu>() {
											@Override
											public void onSuccess(ApiResultPlayListQipu result) {
												ArrayList<Album> albumInfos = (ArrayList<Album>) result.getAlbumList();
												if (albumInfos != null && !albumInfos.isEmpty()) {
													// The result is delivered before the save starts.
													// The save runs on its own thread and replaces the
													// file, which holds only the latest list of any
													// channel.
													mAlbumCallback.onSuccess(channelItem.plId, albumInfos);
													LogUtils.d(TAG, "fetche PlayList onSuccess albumInfos"+ albumInfos);
													PlayListDataHelper.saveDataToLocal(channelItem.plId, albumInfos);
												} else {
													mAlbumCallback.onException(ONLINE_CALLBACK,"albumInfos is empty!");
												}
											}

											@Override
											public void onException(ApiException e) {
												mAlbumCallback.onException(ONLINE_CALLBACK, e.getMessage());
												LogUtils.e(TAG, "fetchePlayList onException");
											}
										}, channelItem.plId, isFree);
							} else if (channelItem.type == COMMEND) {
								LogUtils.d(TAG, "fetche PlayList channelItem.type == COMMEND");
								// The uid is sent only when logged in, else ""; the cookie is the
								// anonymous passport value only when logged out, else "".
								VrsHelper.recommendListQipu.call(new IVrsCallback<ApiResultRecommendListQipu>() {
									@Override
									public void onSuccess(
											ApiResultRecommendListQipu result) {
										ArrayList<Album> albumInfos = (ArrayList<Album>) result.getAlbumList();
										
										LogUtils.d(TAG, "fetche PlayList COMMEND onSuccess albumInfos"+ albumInfos);
										
										if (albumInfos != null && !albumInfos.isEmpty()) {
											mAlbumCallback.onSuccess(channelItem.channelId, albumInfos);
											PlayListDataHelper.saveDataToLocal(channelItem.channelId, albumInfos);
										} else {
											mAlbumCallback.onException(ONLINE_CALLBACK,"albumInfos is empty!");
										}
									}

									@Override
									public void onException(ApiException e) {
										mAlbumCallback.onException(ONLINE_CALLBACK, e.getMessage());
										LogUtils.e(TAG, "fetchePlayList onException" + e.getMessage());
									}
								}, getUid(), getCookie(), REQUEST_COUNT, channelItem.channelId, isFree);
							} else {
								LogUtils.e(TAG, "channelItem type is wrong" + channelItem.type);
								mAlbumCallback.onException(ONLINE_CALLBACK,"channelItem type is wrong");
							}

						} else {
							LogUtils.e(TAG, "channelItem is empty" + channelId);
							mAlbumCallback.onException(ONLINE_CALLBACK,"channelItem is empty");
						}

				}else {
					LogUtils.e(TAG, "fetchePlayList channelId is empty");
					mAlbumCallback.onException(ONLINE_CALLBACK,"channelId is empty");
				}
			} else {
					LogUtils.e(TAG, "read playList from local");
					// Only exceptions thrown while starting the thread are caught here; failures
					// on the worker thread are reported through mHandler.
					try {
						readAlbumInfosFromLocal(channelId);
					} catch (Exception e) {
						e.printStackTrace();
						LogUtils.e(TAG, "read exception..");
					}
			}
		}

		private String getUid() {
		    return PassportPreference.isLogin(mContext)? PassportPreference.getUID(mContext) : "";
		}
		
		private String getCookie() {
		    // Builds the anonymous value from the Ethernet and Wi-Fi MAC addresses; called only
		    // when no user is logged in.
		    return PassportPreference.isLogin(mContext) ? "" : PassportHelper.getInstance().getPassport().
		            getAnonymity(SysUtils.getEthMAC(), SysUtils.getWifiMAC(mContext));
		}
		
		public static void saveDataToLocal(final String exactChannelId,
				final ArrayList<Album> albumInfoList) {
			// The path is read once before the thread starts; null means no helper has set it, so
			// nothing is written.
			final String path = sFilePath;
			LogUtils.d(TAG, ">>saveDataToLocal() FILE_NAME"+path);
			if (path == null) {
				return;
			}
			new Thread(new Runnable() {
				@Override
				public void run() {
					FileOutputStream out = null;
					ObjectOutputStream oos = null;

					try {
						LogUtils.d(TAG, "start save thread");
						out = new FileOutputStream(path);

						if (out == null) {
							return;
						}
						// The layout is the channel id String followed by the album list.
						// readAlbumInfosFromLocal reads the two objects back in this order.
						oos = new ObjectOutputStream(out);
						oos.writeObject(exactChannelId);
						oos.writeObject(albumInfoList);
						oos.flush();
					} catch (FileNotFoundException e) {
						LogUtils.e(TAG, "saveDataToLocal() FileNotFoundException");
						e.printStackTrace();
					} catch (IOException e) {
						LogUtils.e(TAG, "saveDataToLocal() IOException e"+e.getMessage());
						e.printStackTrace();
					} finally {
						try {
							if (out != null) {
								out.close();
							}
							if (oos != null) {
								oos.close();
							}
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}).start();
		}

		public void readAlbumInfosFromLocal(final String channelId) throws ArrayIndexOutOfBoundsException{
			LogUtils.d(TAG, ">>readAlbumInfosFromLocal()");
			// Every exception on the worker thread sends MSG_READ_FILE_FAILED. A missing path is
			// raised as FileNotFoundException so that it takes the same route.
			new Thread(new Runnable() {
				public void run() {
					FileInputStream in = null;
					ObjectInputStream ois = null;
					try {
						LogUtils.d(TAG, "thread read start...)");
						String path = sFilePath;
						if (path == null) {
							throw new FileNotFoundException(FILE_NAME);
						}
						in = new FileInputStream(path);
						if (in != null) {
							ois = new ObjectInputStream(in);
							mExactChannelIdFromRead = (String) ois.readObject();
							mAlbumInfoListFromRead = (ArrayList<Album>) ois.readObject();
						}
						LogUtils.d(TAG, "thread read end...)");
						// Sent after both objects are read. The handler then rejects a null or
						// empty list.
						mHandler.sendEmptyMessage(MSG_READ_FILE_COMPLETE);

					} catch (FileNotFoundException e) {
						LogUtils.e(TAG, "getAlbumInfosFromLocal() FileNotFoundException e"+ e.getMessage());
						mHandler.sendEmptyMessage(MSG_READ_FILE_FAILED);
						e.printStackTrace();

					} catch (StreamCorruptedException e) {
						LogUtils.e(TAG, "getAlbumInfosFromLocal() StreamCorruptedException e"+ e.getMessage());
						mHandler.sendEmptyMessage(MSG_READ_FILE_FAILED);
						e.printStackTrace();

					} catch (IOException e) {
						LogUtils.e(TAG, "getAlbumInfosFromLocal() IOException e"+ e.getMessage());
						mHandler.sendEmptyMessage(MSG_READ_FILE_FAILED);
						e.printStackTrace();

					} catch (ClassNotFoundException e) {
						LogUtils.e(TAG,	"getAlbumInfosFromLocal() ClassNotFoundException e"+ e.getMessage());
						mHandler.sendEmptyMessage(MSG_READ_FILE_FAILED);
						e.printStackTrace();

					} catch(ArrayIndexOutOfBoundsException e) {
						LogUtils.e(TAG, "getAlbumInfosFromLocal() ArrayIndexOutOfBoundsException e"+ e.getMessage());
						mHandler.sendEmptyMessage(MSG_READ_FILE_FAILED);
						e.printStackTrace();
						
					}catch (Exception e) {
						LogUtils.e(TAG, "getAlbumInfosFromLocal() other exception e"+ e.getMessage());
						mHandler.sendEmptyMessage(MSG_READ_FILE_FAILED);
						e.printStackTrace();

					} finally {
						try {
							if (in != null) {
								in.close();
							}
							if (ois != null) {
								ois.close();
							}
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}).start();
		}
	}
}
