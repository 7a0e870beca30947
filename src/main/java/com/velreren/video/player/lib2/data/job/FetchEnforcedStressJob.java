/*
 * Gets the enforced stress value and sets it globally on VideoBitStream, then finishes the job.
 * onRun issues CDNHelper.testStress through callSync with a StressCallback. The callback ends the
 * job through the controller it holds. A debug value from PlayerDebugUtils overrides the server
 * response.
 */
package com.velreren.video.player.lib2.data.job;

import com.velreren.sdk.player.data.VideoBitStream;
import com.velreren.sdk.utils.Utils;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.sdk.utils.job.JobControllerHolder;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.tvapi.vrs.CDNHelper;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.result.ApiResultF4v;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.ApiResult;
import com.velreren.video.player.lib2.data.VipStateHolder;
import com.velreren.video.player.lib2.utils.PlayerDebugUtils;
import com.velreren.video.player.lib2.utils.TextUtils2;
import com.velreren.video.utils.LogUtils;

/***
 * Job to fetch the enforced stress value and apply it to VideoBitStream.
 * A debug stress value, if set, takes precedence.
 */
public final class FetchEnforcedStressJob extends DataJob
{
    private final static String TAG = "Player/Lib/Data/FetchEnforcedStressJob";

    public FetchEnforcedStressJob(VipStateHolder holder)
    {
        super(TAG, holder, null);
    }

    @Override
    public final void onRun(JobController jobController)
    {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onRun");
        }
        CDNHelper.testStress.callSync(new StressCallback(jobController));
    }

    private final class StressCallback extends JobControllerHolder implements IVrsCallback
    {
        public StressCallback(JobController jobController)
        {
            super(jobController);
        }

        @Override
        public final void onSuccess(ApiResult result)
        {
            ApiResultF4v rs = (ApiResultF4v) result;
            
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onSuccess(" + rs + ") ");
            }
            
            // -1 means no debug value is set; any other value, even 0, is applied as is and the
            // server value is ignored.
            int tempStress = PlayerDebugUtils.getInstance().getStressValue();
            if (tempStress != -1)
            {
                if (LogUtils.mIsDebug) {
                    LogUtils.d(TAG, "test stress value=" + tempStress);
                }
                VideoBitStream.setEnforcedStress(tempStress);
            }
            else if (!TextUtils2.isAllEmpty(new String[]{rs.s}))
            {
                // A non-empty response string is parsed with 0 as the default given to
                // Utils.parse; for example "3" gives stress 3.
                VideoBitStream.setEnforcedStress(Utils.parse(rs.s, 0));
            }
            else
            {
                // An empty response still sets stress 0, so any value set earlier is replaced.
                VideoBitStream.setEnforcedStress(0);
            }
            
            FetchEnforcedStressJob.this.notifyJobSuccess(getController());
        }

        @Override
        public final void onException(ApiException exception)
        {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "onException(" + exception + ")");
            }

            // A failure leaves the enforced stress unchanged and reports the exception code, the
            // exception and its message.
            FetchEnforcedStressJob.this.notifyJobFail(
                    getController(), 
                    new JobError(exception.getCode(), 
                                 exception, 
                                 exception.getMessage(), 
                                 "CDNHelper.testStress"));
        }
        
    };
}
