/*
 * Queries the CDN stress test and, from the reported stress level, decides which definition the
 * video is forced to play at. onRun sends the request without any video data. The callback parses
 * the level, stores the chosen definition (possibly null) on the video and reports success. On
 * failure it reports a JobError carrying only the API code.
 */
package com.velreren.video.player.data.job;

import com.velreren.tvapi.vrs.CDNHelper;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.result.ApiResultF4v;
import com.velreren.video.api.ApiException;
import com.velreren.video.player.data.Definition;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.VideoDefinition;
import com.velreren.video.player.utils.job.JobController;
import com.velreren.video.player.utils.job.JobError;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils;

public class FetchEnforcedDefinitionFromStressJob extends VideoJob {

    public final static String TAG = "FetchEnforcedDefinitionFromStressJob";

    public FetchEnforcedDefinitionFromStressJob(IVideo data, VideoJobListener listener) {
        super(data, listener);
    }

    @Override
    public void onRun(JobController jc) {
        CDNHelper.testStress.call(new MyCallback(jc));
    }

    private class MyCallback extends JobControllerHolder implements IVrsCallback<ApiResultF4v> {

        public MyCallback(JobController jc) {
            super(jc);
        }

        @Override
        public void onException(ApiException exception) {
            LogUtils.e(TAG, "onException(" + exception + ")");
            JobError error = new JobError(exception.getCode(), exception);
            notifyJobFail(getController(), error);
        }

        @Override
        public void onSuccess(ApiResultF4v result) {

            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onSuccess(" + result + ") ");
            }

            Definition definition = null;

            if (!StringUtils.isEmpty(result.s)) {
                int stress = Integer.valueOf(result.s);
                // Mapping of the level: 1 or 2 gives the user's definition setting, or
                // DEFINITON_HIGH when none is set. 3 or more gives DEFINITON_HIGH, and 0, a
                // negative level or an empty string leaves null. For example, "3" yields
                // DEFINITON_HIGH whatever the setting is.
                if ((stress > 0) && (stress <= 2)) {
                    if (VideoDefinition.getDefinitionSetting() == null) {
                        definition = Definition.DEFINITON_HIGH;
                    } else {
                        definition = VideoDefinition.getDefinitionSetting();
                    }
                } else if (stress >= 3) {
                    definition = Definition.DEFINITON_HIGH;
                }

                if (LogUtils.mIsDebug) {
                    LogUtils.d(TAG, " stress = " + stress);
                }
                if (LogUtils.mIsDebug) {
                    LogUtils.d(TAG, "getEnforcedDefinition() Definition = " + definition);
                }
            }
            // The definition is written on every success, so a null here replaces any enforced
            // definition set earlier.
            getData().setEnforcedDefinition(definition);
            notifyJobSuccess(getController());
        }
    }
}
