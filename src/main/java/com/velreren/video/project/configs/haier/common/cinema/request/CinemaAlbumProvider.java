/*
 * Static loaders that fetch cinema album lists and cache the first album on disk. With a non-empty
 * content path, rquest uses the play-list call with a qipu id and request uses the album-list call
 * with a size. Each writes the result to a cache file chosen by channel id and then reports to the
 * callback. With an empty path, both register a one-shot observer on the activity's shared
 * downloader, ask it for tasks and report a list holding only the first offline album.
 * readAlbumInfoFromLocal reads the cache back, and cache writes are serialized on a static lock.
 */
package com.velreren.video.project.configs.haier.common.cinema.request;

import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.result.ApiResultAlbumList;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.result.ApiResultPlayListQipu;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.downloader.DownloadResponse;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.downloader.type.WeekendCinema;
import com.velreren.video.project.configs.haier.common.cinema.HaierCinemaActivity;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.SerializableList;
import com.velreren.video.utils.SerializableUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.apache.commons.lang3.StringUtils;

public class CinemaAlbumProvider {
	private static final String TAG = "CinemaAlbumProvider";
	public static final String ALBUMINFO_FILE_NAME_JIQING = "cinema_jiqing.dem";
	public static final String ALBUMINFO_FILE_NAME_1080P = "cinema_1080p.dem";
	public static final String ALBUMINFO_FILE_NAME_MINE = "cinema_mine.dem";
	public static final String ALBUMiNFO_FILE_NAME_7DAY = "haier_7day.dem";
	/**
	 * Shared monitor so that two callbacks cannot write cache files at the same time.
	 */
	private static byte[] mLock=new byte[1];
	
	/**
	 * 频道id不为空时在线请求播单并缓存到本地，否则从离线下载任务中取第一个
	 * @param contentPath
	 * @param qipuId
	 * @param callback
	 */
	public static void rquest(final String contentPath,String qipuId,final CinemaAlbumCallback callback){
		if(!StringUtils.isEmpty(contentPath)){
			// The file name is resolved before the async call so that the callback writes the file
			// for this content path; unknown ids give an empty name.
			final String fileName = getFileByChannelId(contentPath);
			VrsHelper.playListQipu.call(new IVrsCallback<ApiResultPlayListQipu>() {
				@Override
				public void onException(ApiException e) {
					LogUtils.d(TAG, "onException(),error code is " + e.getCode());
					if (callback != null) {
						callback.onGetAlbumFailed(e);
					}
				}

				@Override
				public void onSuccess(ApiResultPlayListQipu result) {

					// A null result or play list reports an empty album list.
					if(result!=null&&result.getPlayListQipu()!= null){
						List<Album> list=(result.getAlbumList());
						// Caching comes before the callback so that a read triggered by the
						// callback already sees the newest first album.
						saveAlbumInfoToLocal(list, fileName);
						if (callback != null) {
							callback.onGetAlbumInfoDone(list);
						}
					}else if (callback != null) {
						callback.onGetAlbumInfoDone(new ArrayList<Album>());
					}
				}
			}, qipuId, "0");
		}else{
			// Captured by the observer and handed to the callback as is; it only ever gets one
			// entry.
			final List<Album> allAlbums=new ArrayList<Album>();
			final WeekendCinema downloader = HaierCinemaActivity.downloader;
			Observer observer=new Observer() {
				@Override
				public void update(Observable observable, Object data) {
					DownloadResponse response = (DownloadResponse)data;
					switch (response.getStatus()) {
					case GET_TASK_DONE:{
						List<OfflineAlbum> albums=response.getOfflineAlbums();
						// A null or empty task list sends no callback at all, so the caller gets
						// neither success nor failure.
						if(albums!=null&&albums.size()>0){
							OfflineAlbum albm=albums.get(0);
							// OfflineAlbum is added to a List<Album>, so it is an Album subtype.
							allAlbums.add(albm);
							if(callback!=null){
								callback.onGetAlbumInfoDone(allAlbums);
							}
						}
						// The observer removes itself once the first task list has arrived.
						downloader.deleteObserver(this);
						break;}
						default:
					}
				}
			};
			downloader.addObserver(observer);
			// The observer is registered before tasks are requested, so the GET_TASK_DONE
			// notification reaches it.
			downloader.getTaskAsync(1);
		}
	}
	/**
	 * 频道id不为空时在线请求专辑列表并缓存到本地，否则从离线下载任务中取第一个
	 * @param size
	 * @param contentPath
	 * @param callback
	 */
	public static void request(int size,String contentPath,final CinemaAlbumCallback callback){
		if(!StringUtils.isEmpty(contentPath)){
			final String fileName = getFileByChannelId(contentPath);
			// The size goes out as a decimal string; for example, 10 is sent as "10".
			TVApi.albumList.call(new IApiCallback<ApiResultAlbumList>() {
				@Override
				public void onSuccess(ApiResultAlbumList result) {

					// result.data goes unchanged to the cache and the callback; a null list is
					// simply not cached.
					List<Album> list=result.data;
					//当请求在线时，保存一份到本地
					saveAlbumInfoToLocal(list, fileName);
					if(callback!=null){
						callback.onGetAlbumInfoDone(list);
					}
				}

				@Override
				public void onException(ApiException ex) {

					LogUtils.d(TAG, "onException(),error code is " + ex.getCode());
					if (callback != null) {
						callback.onGetAlbumFailed(ex);
					}
				}
			}, contentPath, "", "0","1",""+size);
		}else{
			final List<Album> allAlbums=new ArrayList<Album>();
			final WeekendCinema downloader = HaierCinemaActivity.downloader;
			Observer observer=new Observer() {
				@Override
				public void update(Observable observable, Object data) {
					DownloadResponse response = (DownloadResponse)data;
					switch (response.getStatus()) {
					case GET_TASK_DONE:{
						List<OfflineAlbum> albums=response.getOfflineAlbums();
						if(albums!=null&&albums.size()>0){
							OfflineAlbum album=albums.get(0);
							allAlbums.add(album);
							if(callback!=null){
								callback.onGetAlbumInfoDone(allAlbums);
							}
						}
						// The observer is removed on the first GET_TASK_DONE whether or not albums
						// came back; other statuses leave it registered.
						downloader.deleteObserver(this);
						break;}
						default:
					}
				}
			};
			downloader.addObserver(observer);
			downloader.getTaskAsync(1);
		}
	}
	/**
	 * 依据频道id获取缓存的名字
	 * @param channelid
	 * @return
	 */
	private static String getFileByChannelId(String channelid){
		// Example: "33" returns cinema_1080p.dem, while "5" falls through every branch and returns
		// the empty string.
		String fileName="";
		// Only channel ids 100003 and 63, 33 and 100004 map to a cache file name.
		if ("100003".equals(channelid) || "63".equals(channelid)) {
			fileName = ALBUMINFO_FILE_NAME_JIQING;
		} else if ("33".equals(channelid)) {
			fileName = ALBUMINFO_FILE_NAME_1080P;
		} else if ("100004".equals(channelid)) {
			fileName = ALBUMiNFO_FILE_NAME_7DAY;
		}
		return fileName;
	}
	
	/**
	 * 读本地缓存
	 * @param fileName
	 * @return
	 */
	public static List<Album> readAlbumInfoFromLocal(String fileName){
		// The result is never null: it is empty when the file is missing or unreadable or holds no
		// albums, and otherwise holds one album.
		List<Album> allAlbums=new ArrayList<Album>();
		SerializableList<Album> albumInfoList = null;
		try {
			// Unchecked cast; a read or cast failure is caught below and leaves the list empty.
			albumInfoList = (SerializableList<Album>) SerializableUtils.read(fileName);
			if(!ListUtils.isEmpty(albumInfoList)){
				//有本地缓存时，仅加载第一个
				allAlbums.add(albumInfoList.get(0));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return allAlbums;
	}
	
	/**
	 * 保存到本地
	 * @param fileName
	 * @param albumInfos
	 */
	public static void saveAlbumInfoToLocal(List<Album> albumInfos,String fileName){
		synchronized (mLock) {
			// A null list writes nothing, but an empty list still writes an empty SerializableList
			// and replaces any album cached earlier.
			if (albumInfos != null) {
				SerializableList<Album> infos=new SerializableList<Album>();
				if(albumInfos.size()>0){
					infos.add(albumInfos.get(0));//仅保存第一个
				}try {
					SerializableUtils.write(infos, fileName);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
