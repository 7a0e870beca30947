/*
 * Wraps an IDataRequest so a caller can request playback with a numeric start time and without
 * handling checked exceptions.
 */
package com.velreren.video.sdk.client;

import android.os.RemoteException;

import com.velreren.video.sdk.aidl.IDataRequest;
import com.velreren.video.sdk.constants.OpenApiConstants;
import com.velreren.video.sdk.constants.OpenApiStateCode;

public final class PlayerClient
  implements OpenApiConstants, OpenApiStateCode
{
  private IDataRequest request = null;

  public PlayerClient(IDataRequest request)
  {
    this.request = request;
  }

  /**
   * Converts startTime to its decimal string, so 5000 becomes "5000", before the remote call. A
   * RemoteException is printed and returned as STATE_INTERNAL_EXCEPTION instead of being thrown.
   */
  public final int playVideo(String vrsAlbumId, String vrsTvId, long startTime, String customer)
  {
    int result;
    try
    {
      result = this.request.playVideo(vrsAlbumId, vrsTvId, startTime + "", customer);
    }
    catch (RemoteException e)
    {
      e.printStackTrace();
      result = STATE_INTERNAL_EXCEPTION;
    }
    return result;
  }
}
