/*
 * Fetches the m3u8 definition list only when higher-tier streams matter, and rebuilds the video's
 * bitstream capability from it. With forceFetch set, onRun requests it when the video has Dolby or
 * H.265. Otherwise it requests it only when the player type for this video is 2 and the video has
 * Dolby, H.265 or 4K. Every other case succeeds at once without a call. The callback reads drmt
 * for DRM type 101 and vidl otherwise. From that list it builds play and VIP streams, the
 * capability, the stream version and a definition-to-vid map, and it reports success on any
 * response.
 */
package com.velreren.video.player.lib2.data.job;

import android.util.SparseArray;

import com.velreren.sdk.player.BitStream;
import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.VideoBitStream;
import com.velreren.sdk.player.data.job.PerfVideoJob;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.sdk.utils.job.JobControllerHolder;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.model.M3u8Info;
import com.velreren.tvapi.vrs.model.Vid;
import com.velreren.tvapi.vrs.result.ApiResultM3u8;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.ApiResult;
import com.velreren.video.player.lib2.player.PlayerManager;
import com.velreren.video.player.lib2.utils.ListUtils2;
import com.velreren.video.player.lib2.utils.TextUtils2;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class FetchVrsDefinitionJob extends PerfVideoJob {
	private static final String TAG = "Player/Lib/Data/FetchVrsDefinitionJob";

	/**
	 * When true, onRun requests definitions on Dolby or H.265 alone, without checking the player
	 * type.
	 */
	protected boolean forceFetch;
	IPlayerLibProfile profile;
	final String uid;
	final String cookie;
	
	/**
	 * The tag given to the base class comes from the caller, while this class's own logging uses
	 * TAG.
	 */
	public FetchVrsDefinitionJob(String tag, IVideo data, VideoJobListener listener,
			String uid, String cookie, IPlayerLibProfile profile) {
		super(tag, data, listener);
		this.uid = uid;
		this.cookie = cookie;
		this.profile = profile;
		this.forceFetch = false;
	}
	
	
	@Override
	public final String getRequestName() {
		return "vrs_tmts";
	}
	
	@Override
	public final String getRequestId() {
		return getData().getTvId();
	}

	@Override
	public final void onRun(final JobController controller) {
		LogUtils.d(TAG, "onRun() mUid=" + uid + ", mCookie=" + (cookie == null ? "null" : "***") + ", vrsTvId=" + getData().getTvId() + ", vrsVid=" + getData().getVid());
		
		// The player type is looked up for this video with 0 as the second argument; only the
		// value 2 enables the fetch when forceFetch is false.
		int curPlayerType = PlayerManager.getInstance().getPlayerType(getData(), 0);
		String vrsVid = getData().getVid();
        // An empty vid is replaced by a fixed placeholder before either request.
        if (TextUtils2.isAllEmpty(vrsVid)) {
        	vrsVid = "Tuxjq6bZNo96JVM8UwN67jRZ6XF4Wbm5";
        }
		
		if (forceFetch) { //force get dolby/265 definitions
			if (getData().hasDolby() || getData().hasH265()) {
				// autoUnlock is "1" only for DRM type 101 and empty otherwise, the same rule as in
				// the branch below.
				String autoUnlock = getData().getDRMType() == 101 ? "1" : "";
				VrsHelper.m3u8FromTvidVid.call(new VrsDefinitionCallback(controller), getData().getTvId(), vrsVid, uid, cookie, autoUnlock);
			} else {
				notifyJobSuccess(controller);
			}
		} else if (curPlayerType == 2) {
			// 4K triggers a request here but not in the forceFetch branch.
			if (getData().hasDolby() || getData().hasH265() || getData().has4K()) {
				String autoUnlock = getData().getDRMType() == 101 ? "1" : "";
				VrsHelper.m3u8FromTvidVid.call(new VrsDefinitionCallback(controller), getData().getTvId(), vrsVid, uid, cookie, autoUnlock);
			} else {
				notifyJobSuccess(controller);
			}
		} else {
			notifyJobSuccess(controller);
		}
	}
	
	
	private final class VrsDefinitionCallback extends JobControllerHolder implements IVrsCallback {
		public VrsDefinitionCallback(JobController controller) {
			super(controller);
		}

		@Override
		public final void onSuccess(ApiResult result) {
			ApiResultM3u8 apiResult = (ApiResultM3u8) result;
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "onSuccess(" + apiResult + ")");
			}
			
			parseResultTime(apiResult); // parse api time
			
			if (apiResult != null && apiResult.data != null) {
				IVideo vrsData = getData();
				M3u8Info m3u8Result = apiResult.data;
				List<Vid> vidl = null;
				// For DRM type 101 the definitions come from drmt instead of vidl; that same list
				// also feeds the vid map below.
				if (vrsData.getDRMType() == 101) {
					vidl = m3u8Result.drmt;
				} else {
					vidl = m3u8Result.vidl;
				}
				// With an empty chosen list, the video keeps its earlier capability, stream
				// version and map, and success is still reported.
				if (!ListUtils2.isListEmpty(vidl)) {
					final int vidSize = vidl.size();
					List<BitStream> playStreams = new ArrayList<BitStream>(); // play stream
					Set<Integer> bitStreamSet = new HashSet<Integer>(); // bitsteam
					for (int i = 0; i < vidSize; i++) {
						Vid vidItem = vidl.get(i);
						int vidValue = vidItem.vd;
						bitStreamSet.add(vidValue);
						BitStream playBitStream = BitStream.get(vidValue, profile); // play stream
						if (playBitStream != null && !playStreams.contains(playBitStream)) {
							playStreams.add(playBitStream);
						}
					}
					
					/** vip streams */
					List<Integer> vipList = apiResult.data.getVipVids(); // vid list
					List<BitStream> vipStreams = new ArrayList<BitStream>(); // vip stream
					if(profile.isShowVIP()) {
						if (!ListUtils2.isListEmpty(vipList)) {
							int vipSize = vipList.size();
							for (int i = 0; i < vipSize; i++) {
								int vidValue = vipList.get(i);
								BitStream vipBitstream = BitStream.get(vidValue, profile);
								// A VIP value is skipped when its lookup is null, or when it is 4K
								// and not already among the play streams. Skipped values also stay
								// out of bitStreamDefs. So a 4K VIP value absent from the chosen
								// list adds nothing, while a non-4K one is still added.
								if(vipBitstream == null || (vipBitstream.is4K() && !playStreams.contains(vipBitstream))){
									continue;
								}
								bitStreamSet.add(vidValue);
								// The value check keeps only bitstreams whose value equals the
								// requested VIP value.
								if (!vipStreams.contains(vipBitstream) && vipBitstream.getValue() == vidValue) {
									vipStreams.add(vipBitstream);
								}
							}
						}
					}
					
					// The array follows HashSet iteration order, which is not guaranteed to be
					// sorted.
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
					
					vrsData.setBitStreamCapability(capability, VideoBitStream.BitStreamSource.SYSTEM);

					// The stream version string is taken from the capability just built, so it
					// reflects its definitions and VIP streams.
					vrsData.setStreamVer(capability.getBitStreamString());
					
					/** define-vrsVid map */
					SparseArray<String> map = new SparseArray<String>(vidl.size());
					// A repeated definition value keeps the vid of its last entry.
					for (Vid def : vidl) {
						map.put(def.vd, def.vid);
					}
					vrsData.setVrsVidMap(map);
				}
			}
			
			notifyJobSuccess(getController());
		}

		@Override
		public final void onException(ApiException exception) {
			// Unlike the success path, failures log at error level whether or not debug is on.
			LogUtils.e(TAG, "onException(" + exception + ")");
			
			parseExceptionTime(exception); // parse api time
			
			final String tvId = getData().getTvId();
			final String vrsVid = getData().getVid();
			final String expMsg = exception.getMessage();
			// The failure info uses the same masked-cookie format as the push job, with
			// m3u8FromTvidVid as the call site.
			String info = "api:m3u8FromTvidVid, tvId:" + tvId + ", vid:" + vrsVid + ", uid:" + uid + ", cookie:" + (cookie == null ? "null" : "***") + ", expMsg:" + expMsg;
			notifyJobFail(getController(), new JobError(exception.getCode(), exception.getMessage(), info, "VrsHelper.m3u8FromTvidVid", exception));
		}
	}


	
}
