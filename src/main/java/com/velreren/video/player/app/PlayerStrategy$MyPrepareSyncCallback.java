package com.velreren.video.player.app;

import android.content.Context;

import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.data.provider.AuthTask;
import com.velreren.video.player.player.Player;
import com.velreren.video.player.player.PrepareSyncCallback;
import com.velreren.video.player.utils.job.JobResult;
import com.velreren.video.utils.AlbumInfoFormatter;
import com.velreren.video.utils.LogUtils;

/**
 * Authenticates the video before preparation and translates auth result codes into prepare-sync
 * codes.
 */
public class PlayerStrategy$MyPrepareSyncCallback
  implements PrepareSyncCallback
{
  private Context mContext;

  public PlayerStrategy$MyPrepareSyncCallback(Context paramContext)
  {
    this.mContext = paramContext;
  }

  @Override
  public JobResult preprocess(Player paramPlayer, VideoInfo paramVideoInfo)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("MyPrepareSyncCallback", ">> preprocess(" + AlbumInfoFormatter.format(paramPlayer) + ", " + AlbumInfoFormatter.format(paramVideoInfo) + ")");
    JobResult localAuthResult = new AuthTask(this.mContext).auth(paramVideoInfo);
    // Only a timeout keeps the error code and message. Success, cancel and unknown error become
    // bare codes. Any other auth result is returned unchanged, with its own code and details.
    JobResult localJobResult;
    // map auth result codes to prepare-sync codes
    if ("auth_success".equals(localAuthResult.getCode()))
      localJobResult = new JobResult("psc_success");
    else if ("auth_cancelled".equals(localAuthResult.getCode()))
      localJobResult = new JobResult("psc_cancelled");
    else if ("auth_unknown_error".equals(localAuthResult.getCode()))
      localJobResult = new JobResult("psc_unknown_error");
    else if ("auth_timedout".equals(localAuthResult.getCode()))
      localJobResult = new JobResult("psc_timedout", localAuthResult.getErrorCode(), localAuthResult.getErrorMessage());
    else
      localJobResult = localAuthResult;
    if (LogUtils.mIsDebug)
      LogUtils.d("MyPrepareSyncCallback", "<< preprocess(" + AlbumInfoFormatter.format(paramPlayer) + ", " + AlbumInfoFormatter.format(paramVideoInfo) + ") acode=" + localAuthResult + ", pcode=" + localJobResult);
    return localJobResult;
  }
}
