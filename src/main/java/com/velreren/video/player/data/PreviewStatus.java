/*
 * Holds a changeable preview decision for a video: a PreviewType and two purchase flags. Instances
 * come only from createDefault, because the constructor is private, and are then changed through
 * the setters.
 */
package com.velreren.video.player.data;

public class PreviewStatus
{
  private PreviewType previewType;
  private boolean buyPlatinum;
  private boolean canBuyBroadcast;

  /**
   * The default uses the can-play type and buyPlatinum false. canBuyBroadcast stays at the field
   * default of false because the constructor never sets it.
   */
  public static PreviewStatus createDefault()
  {
    return new PreviewStatus(PreviewType.PREVIEW_TYPE_CANPLAY, false);
  }

  private PreviewStatus(PreviewType paramPreviewType, boolean paramBoolean)
  {
    this.previewType = paramPreviewType;
    this.buyPlatinum = paramBoolean;
  }

  public PreviewType getPreviewType()
  {
    return this.previewType;
  }

  public void setPreviewType(PreviewType paramPreviewType)
  {
    this.previewType = paramPreviewType;
  }

  public boolean isBuyPlatinum()
  {
    return this.buyPlatinum;
  }

  public void setBuyPlatinum(boolean paramBoolean)
  {
    this.buyPlatinum = paramBoolean;
  }

  public boolean isCanBuyBroadcast()
  {
    return this.canBuyBroadcast;
  }

  public void setCanBuyBroadcast(boolean paramBoolean)
  {
    this.canBuyBroadcast = paramBoolean;
  }

  public String toString()
  {
    // The labels mBuyPlatinum and mCanBuyBroadcast differ from the field names, so log searches
    // must use these labels.
    return "previewType=" + this.previewType + ",mBuyPlatinum = " + this.buyPlatinum + ", mCanBuyBroadcast=" + this.canBuyBroadcast;
  }

  public static enum PreviewType
  {
    PREVIEW_TYPE_CANPLAY, PREVIEW_TYPE_CANNOTPLAY, PREVIEW_TYPE_MINUITE, PREVIEW_TYPE_EPISODE;

    private PreviewType()
    {
    }
  }
}
