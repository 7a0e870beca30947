/*
 * Requests the m3u8 data for a push-played video and turns the response into the video's bitstream
 * state and play URL. onRun passes the API platform type, tvId, vid, uid and cookie to
 * PushVideoHelper.pushVideo.callSync; the inner callback then does all the work and reports the
 * outcome. On success it gathers definition values from vidl, and from the VIP list when the
 * profile shows VIP. It maps these values to play and VIP BitStreams and installs a VideoBitStream
 * capability and a definition-to-vid map. It may refresh the current bitstream, then sets the URL
 * and head and tail times. getRequestName and getRequestId label the request for PerfVideoJob,
 * whose timing the callback feeds through parseResultTime or parseExceptionTime.
 */
package com.velreren.video.player.lib2.data.job;

import android.util.SparseArray;

import com.velreren.report.LogRecord;
import com.velreren.sdk.player.BitStream;
import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.VideoBitStream;
import com.velreren.sdk.player.data.job.PerfVideoJob;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.sdk.utils.job.JobControllerHolder;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.PushVideoHelper;
import com.velreren.tvapi.vrs.model.M3u8Info;
import com.velreren.tvapi.vrs.model.Vid;
import com.velreren.tvapi.vrs.result.ApiResultM3u8;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.ApiResult;
import com.velreren.video.player.lib2.player.PlayerManager;
import com.velreren.video.player.lib2.utils.ListUtils2;
import com.velreren.video.player.lib2.utils.TimeUtils;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/** 点播播放m3u8获取地址
 * 
 *
 */
public final class FetchM3u8OfPushVideoJob extends PerfVideoJob {
	private static final String TAG = "Player/Lib/Data/FetchM3u8OfPushVideoJob";
	/**
	 * The uid and cookie go to the push API; in logs and error info the cookie appears only as
	 * null or ***.
	 */
	private String uid;
	private String cookie;
	/**
	 * Supplies the API platform type, the VIP visibility switch and the context for BitStream.get.
	 */
	private IPlayerLibProfile profile;
	
	public FetchM3u8OfPushVideoJob(IVideo data, VideoJobListener listener, String uid, String cookie,
			IPlayerLibProfile profile) {
		super(TAG, data, listener);
		this.profile = profile;
		this.uid = uid;
		this.cookie = cookie;
	}
	
	
	@Override
	public final String getRequestName() {
		return "vrs_tmts_push";
	}
	
	@Override
	public final String getRequestId() {
		// Requests are identified by the video's tvId.
		return getData().getTvId();
	}

	@Override
	public final void onRun(final JobController controller) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onRun(): tvId=" + getData().getTvId() + ", vid=" + getData().getVid() + ", uid=" + uid + 
					", cookie=" + (cookie == null ? "null" : "***") + ", apiPlatform=" + profile.getApiPlatformType());
		}
		boolean isOversea = TVApi.getOverseaFlag();
		LogUtils.d(TAG, "overseaFlag=" + isOversea);
		LogRecord.d(TAG, "overseaFlag=" + isOversea);
		// onRun itself notifies nothing; success or failure comes only from the callback below.
		PushVideoHelper.pushVideo.callSync(new PushM3u8Callback(controller), profile.getApiPlatformType(), getData().getTvId(), getData().getVid(), uid, cookie);
	}
	
	
	/**
	 * Holds the job's controller so the response can notify it; it also reads the outer job's
	 * data, uid, cookie and profile.
	 */
	private final class PushM3u8Callback extends JobControllerHolder implements IVrsCallback {

		public PushM3u8Callback(JobController controller) {
			super(controller);
		}

		@Override
		public final void onSuccess(ApiResult result) {
			ApiResultM3u8 apiResult = (ApiResultM3u8) result;
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "onSuccess(" + apiResult + ")");
			}
			
			parseResultTime(apiResult); // parse api time
			
			/** set video's URL */
			if (apiResult != null && apiResult.data != null) {
				IVideo vrsData = getData();
				M3u8Info m3u8Result = apiResult.data;
				// When vidl is empty, the capability and vid map are left as they were. The URL is
				// then chosen from whatever current bitstream the video already holds.
				if (!ListUtils2.isListEmpty(apiResult.data.vidl)) { // play definitions
					final List<Vid> vidl = m3u8Result.vidl;
					int vidSize = vidl.size();
					List<BitStream> playStreams = new ArrayList<BitStream>(); // play stream
					// Raw definition values go into a set, so a value found in both vidl and the
					// VIP list appears once in bitStreamDefs.
					Set<Integer> bitStreamSet = new HashSet<Integer>(); // bitsteam
					for (int i = 0; i < vidSize; i++) {
						Vid vidItem = vidl.get(i);
						int vidValue = vidItem.vd;
						bitStreamSet.add(vidValue);
						BitStream playBitStream = BitStream.get(vidValue, profile); // play stream
						// A value that BitStream.get cannot resolve still enters bitStreamSet but
						// yields no play stream; contains keeps duplicate play streams out.
						if (playBitStream != null && !playStreams.contains(playBitStream)) {
							playStreams.add(playBitStream);
						}
					}
					
					/** vip streams */
					List<Integer> vipList = apiResult.data.getVipVids(); // vid list
					List<BitStream> vipStreams = new ArrayList<BitStream>(); // vip stream
					// When the profile hides VIP, VIP values reach neither bitStreamDefs nor the
					// VIP stream list.
					if(profile.isShowVIP()) {
						if (!ListUtils2.isListEmpty(vipList)) {
							int vipSize = vipList.size();
							for (int i = 0; i < vipSize; i++) {
								int vidValue = vipList.get(i);
								bitStreamSet.add(vidValue);
								BitStream vipBitstream = BitStream.get(vidValue, profile);
								// A VIP stream is listed only if the looked-up bitstream's value
								// equals the requested one. For example, if 5 resolved to a
								// bitstream of value 4, 5 would be counted in bitStreamSet but not
								// listed as a VIP stream.
								if (vipBitstream != null && !vipStreams.contains(vipBitstream) && vipBitstream.getValue() == vidValue) {
									vipStreams.add(vipBitstream);
								}
							}
						}
					}
					
					// Copies the set into an array in HashSet iteration order, which is not
					// guaranteed to be sorted.
					final int[] bitStreamDefs = new int[bitStreamSet.size()];
					Iterator<Integer> it = bitStreamSet.iterator();
					int i = 0;
					while(it.hasNext()){
						bitStreamDefs[i++] = it.next();
					}
					VideoBitStream capability = new VideoBitStream(bitStreamDefs, profile);
					capability.setPlayBitStreams(playStreams); // play stream
					if(profile.isShowVIP()){
						capability.setVipStreams(vipStreams); // vip stream
					}
					
					// The capability is recorded as coming from the SYSTEM source.
					vrsData.setBitStreamCapability(capability, VideoBitStream.BitStreamSource.SYSTEM);
					
					/** define-vrsVid map */
					SparseArray<String> map = new SparseArray<String>(m3u8Result.vidl.size());
					// Keys are definition values and entries are vid strings; if vidl repeats a
					// value, the later vid replaces the earlier one.
					for (Vid def : m3u8Result.vidl) {
						map.put(def.vd, def.vid);
					}
					vrsData.setVrsVidMap(map);
					
					// while the current player is switching bitstreams, do not update the current bitstream
					boolean isUpdateCurrentBitStream = true;
					// Both PlayerManager and its current player are null-checked; with no player,
					// the current bitstream is always refreshed.
					if (PlayerManager.getInstance() != null && PlayerManager.getInstance().getCurrentPlayer() != null) {
						isUpdateCurrentBitStream = !PlayerManager.getInstance().getCurrentPlayer().isSwitchingBitStream();
					}
					if (isUpdateCurrentBitStream) {
						vrsData.updateCurrentBitStream();
					}
				}
				
				/** get current video url */				
				final int playDefinition = vrsData.getCurrentBitStream().getValue();				
				// The URL is looked up by the current bitstream's definition value, so it depends
				// on the selection made above or on an earlier one.
				String url = m3u8Result.getM3u8Url(playDefinition);

                                if (LogUtils.mIsDebug) {
                                        LogUtils.d(TAG, "url=" + url);
                                }
				vrsData.setUrl(url);
				// Head and tail go through TimeUtils.parseTime with 0 as the fallback argument and
				// are then scaled by 1000; if parseTime gives 90, the header time is 90000.
				vrsData.setHeaderTime(TimeUtils.parseTime(m3u8Result.head, 0) * 1000); // 按照毫秒给，
				vrsData.setTailerTime(TimeUtils.parseTime(m3u8Result.tail, 0) * 1000); // 按照毫秒给
			}
			
			notifyJobSuccess(getController());
		}

		@Override
		public final void onException(ApiException exception) {
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "onException(" + exception + ")");
			}
			
			parseExceptionTime(exception); // parse api time
			
			// The failure info carries tvId, vid, uid and the masked cookie. It is packed into a
			// JobError with the API code, the message and the call-site name.
			final String tvId = getData().getTvId();
			final String vrsVid = getData().getVid();
			final String expMsg = exception.getMessage();
			String info = "api:pushVideo, tvId:" + tvId + ", vid:" + vrsVid + ", uid:" + uid + ", cookie:" + (cookie == null ? "null" : "***") + ", expMsg:" + expMsg;
			notifyJobFail(getController(), new JobError(exception.getCode(), exception.getMessage(), info, "PushVideoHelper.pushVideo", exception));
		}
	}


}
