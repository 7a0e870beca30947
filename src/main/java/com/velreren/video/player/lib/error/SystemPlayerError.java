/*
 * Wraps a system player failure as a BasePlayerError: the what value becomes the error code, extra
 * becomes the single format argument, and the url is kept for describe() and getUrl().
 */
package com.velreren.video.player.lib.error;

import com.velreren.tv.client.plugin.player.ErrorType;

public class SystemPlayerError extends BasePlayerError
{
  private int what;
  private int extra;
  private String url;

  public SystemPlayerError(int what, int extra, String url)
  {
    this.what = what;
    this.extra = extra;
    this.url = url;
  }

  @Override
  public String getTag()
  {
    return "Player/Lib/Error/SystemPlayerError";
  }

  @Override
  public ErrorType getType()
  {
    return ErrorType.SYSTEM_PLAYER_ERROR;
  }

  @Override
  public String getCode()
  {
    return String.valueOf(this.what);
  }

  @Override
  public Object[] getFormatArgs()
  {
    // With what=100 and extra=3, getCode() gives "100" and this method gives a one-element array
    // holding "3".
    return new Object[] { String.valueOf(this.extra) };
  }

  @Override
  public String describe()
  {
    StringBuilder builder = new StringBuilder();
    builder.append("SystemPlayerError(").append("what=").append(this.what).append(", extra=").append(this.extra).append(", url=" + this.url).append(")");
    return builder.toString();
  }

  public String getUrl()
  {
    return this.url;
  }
}
