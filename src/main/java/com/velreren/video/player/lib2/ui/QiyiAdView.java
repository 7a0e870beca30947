/*
 * Draws all ad overlays for the player by stacking four full-size child containers: video-in,
 * front, pause and corner. Calls on the overlay interface fan out to whichever containers they
 * concern. Playback-state calls decide visibility. Ad playback shows the front countdown and turns
 * the pause ad off, and normal playing turns it back on. Screen-mode changes pass a zoom ratio to
 * every container, scaled down for the video-in one when windowed.
 */
package com.velreren.video.player.lib2.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.velreren.sdk.player.AdItem;
import com.velreren.sdk.player.ISdkError;
import com.velreren.sdk.player.ScreenMode;
import com.velreren.sdk.player.ui.IQiyiAdOverlay;
import com.velreren.sdk.player.ui.OnAdStateChangeListener;
import com.velreren.video.player.lib2.ui.ad.AdCornerContainer;
import com.velreren.video.player.lib2.ui.ad.AdFrontContainer;
import com.velreren.video.player.lib2.ui.ad.AdPauseContainer;
import com.velreren.video.player.lib2.ui.ad.AdUIStyle;
import com.velreren.video.player.lib2.ui.ad.AdVideoInContainer;
import com.velreren.video.utils.LogUtils;

public class QiyiAdView extends FrameLayout implements IQiyiAdOverlay
{
  /**
   * When the pause container reports that its ad is shown, the corner ad is hidden so the two do
   * not overlap.
   */
  AdShowListener adShowListener = new AdShowListener()
  {
    @Override
    public void onShow()
    {
      if (LogUtils.mIsDebug)
      {
        LogUtils.d("Player/Ui/QiyiAdView", "onShow()");
      }
      if (QiyiAdView.this.cornerContainer != null)
        QiyiAdView.this.cornerContainer.hide();
    }
  };
  private Context context;
  private AdCornerContainer cornerContainer;
  private AdFrontContainer frontContainer;
  private AdPauseContainer pauseContainer;
  private AdUIStyle uiStyle;
  private AdVideoInContainer videoInContainer;

  /**
   * Full-screen mode ignores the given zoomRatio and uses 1.0.
   */
  public QiyiAdView(Context context, ScreenMode initMode, float zoomRatio)
  {
    this(context);
    this.context = context;
    if (initMode == ScreenMode.FULLSCREEN)
    {
      changeMode(true, 1.0F);
    }
    else
      changeMode(false, zoomRatio);
  }

  /**
   * Children are added bottom to top, so the corner container is drawn above the pause, front and
   * video-in containers. The -1 layout values mean MATCH_PARENT.
   */
  public QiyiAdView(Context context)
  {
    super(context);
    this.context = context;
    this.uiStyle = new AdUIStyle(this.context);

    this.videoInContainer = new AdVideoInContainer(this.context, (byte)0);
    addView(this.videoInContainer, new FrameLayout.LayoutParams(-1, -1));

    this.frontContainer = new AdFrontContainer(this.context, this.uiStyle);
    addView(this.frontContainer, new FrameLayout.LayoutParams(-1, -1));

    this.pauseContainer = new AdPauseContainer(this.context, this.uiStyle);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
    this.pauseContainer.setAdShowListener(this.adShowListener);
    addView(this.pauseContainer, params);

    this.cornerContainer = new AdCornerContainer(this.context, this.uiStyle);
    addView(this.cornerContainer, new FrameLayout.LayoutParams(-1, -1));
  }

  @Override
  public void setCornerAdInfo(AdItem adItem)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("Player/Ui/QiyiAdView", "setCornerAdInfo()");
    this.cornerContainer.setAdInfo(adItem);
  }

  @Override
  public void setAdStateChangeListener(OnAdStateChangeListener listener)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("Player/Ui/QiyiAdView", "setAdStateChangeListener()");
    // One listener instance is shared by all four containers.
    this.frontContainer.setAdStateChangeListener(listener);
    this.pauseContainer.setAdStateChangeListener(listener);
    this.cornerContainer.setAdStateChangeListener(listener);
    this.videoInContainer.setAdStateChangeListener(listener);
  }

  @Override
  public void setPauseAdInfo(AdItem adItem)
  {
    this.pauseContainer.setAdInfo(adItem);
  }

  @Override
  public void setVideoInAdInfo(AdItem adItem)
  {
    this.videoInContainer.setAdInfo(adItem);
  }

  @Override
  public void showCompleted()
  {
  }

  @Override
  public void showError(ISdkError error, String message)
  {
  }

  @Override
  public void showLoading(String loadingTip)
  {
  }

  /**
   * Turns the pause ad back on after showAdPlaying or showMiddleAdPlaying disabled it.
   */
  @Override
  public void showPlaying(boolean bShowNextPlayTip)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("Player/Ui/QiyiAdView", "showPlaying()");
    this.pauseContainer.hide();

    this.frontContainer.hide();
    this.pauseContainer.setPauseAdEnabled(true);
  }

  @Override
  public void showMiddleAdEnd()
  {
    this.videoInContainer.onMiddleAdEnd();
    this.cornerContainer.onMiddleAdEnd();
  }

  @Override
  public void setStartAdInfo(AdItem adItem)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("Player/Ui/QiyiAdView", "setStartAdInfo()");
    this.frontContainer.setAdInfo(adItem);
  }

  @Override
  public void show()
  {
  }

  @Override
  public void showAdPlaying(int fullPlayTime)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("Player/Ui/QiyiAdView", "showAdPlaying(" + fullPlayTime + ")");
    // Converts milliseconds to whole seconds rounded to the nearest. For example, 15499 gives 15
    // and 15500 gives 16.
    int adFullPlayTime = (int)Math.round(fullPlayTime / 1000.0D);
    this.frontContainer.showCountDown(adFullPlayTime);
    this.pauseContainer.hide();
    // Keeps a pause during the ad from bringing up the pause ad.
    this.pauseContainer.setPauseAdEnabled(false);
  }

  @Override
  public void showMiddleAdPlaying(int fullPlayTime)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("Player/Ui/QiyiAdView", "showMiddleAdPlaying(" + fullPlayTime + ")");
    int adFullPlayTime = (int)Math.round(fullPlayTime / 1000.0D);
    // The video-in and corner containers are told the middle ad started here, and showMiddleAdEnd
    // reverses this.
    this.videoInContainer.onMiddleAdStart();
    this.cornerContainer.onMiddleAdStart();
    this.frontContainer.showCountDown(adFullPlayTime);
    this.pauseContainer.hide();
    this.pauseContainer.setPauseAdEnabled(false);
  }

  @Override
  public void showStopped()
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("Player/Ui/QiyiAdView", "showStopped()");
    // Hides all four containers.
    this.pauseContainer.hide();
    this.frontContainer.hide();
    this.cornerContainer.hide();
    this.videoInContainer.hide();
  }

  @Override
  public void showPaused()
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("Player/Ui/QiyiAdView", "showPaused()");
    if (this.pauseContainer != null)
      this.pauseContainer.show();
  }

  @Override
  public void showFrontAdRedirect()
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("Player/Ui/QiyiAdView", "showFrontAdRedirect()");
    if (this.frontContainer != null)
      this.frontContainer.showRedirect();
  }

  @Override
  public void hideFrontAdRedirect()
  {
    if (this.frontContainer != null)
      this.frontContainer.hideRedirect();
  }

  /**
   * Returns false when there is no front container.
   */
  @Override
  public boolean isEnableFrontAdRedirect()
  {
    boolean jump = false;
    if (this.frontContainer != null)
      jump = this.frontContainer.isRedirectEnabled();
    if (LogUtils.mIsDebug)
      LogUtils.d("Player/Ui/QiyiAdView", "isEnableJump() jump=" + jump);
    return jump;
  }

  @Override
  public boolean isFrontAdRedirectShown()
  {
    boolean show = false;
    if (this.frontContainer != null)
      show = this.frontContainer.isRedirectShown();
    if (LogUtils.mIsDebug)
      LogUtils.d("Player/Ui/QiyiAdView", "isJumpImgShow() show=" + show);
    return show;
  }

  @Override
  public void notifyAdChange(int adType, AdItem.AdType type)
  {
    // Only the AdType enum is passed to the front container.
    if (this.frontContainer != null)
      this.frontContainer.notifyAdChange(type);
  }

  @Override
  public boolean isPauseAdShow()
  {
    return this.pauseContainer.isPauseAdShown();
  }

  @Override
  public void hideAdOverlay(AdItem.AdType[] types)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("Player/Ui/QiyiAdView", "hideAdOverlay()");
    // A null or empty array does nothing. COMMONOVERLAY maps to the video-in container, and any
    // type without a case is only logged.
    if ((types != null) && (types.length > 0))
      for (AdItem.AdType type : types)
      {
        switch (type)
        {
        case COMMONOVERLAY:
          if (this.videoInContainer != null)
            this.videoInContainer.hide();
          break;
        case FRONT:
          if (this.frontContainer != null)
            this.frontContainer.hide();
          break;
        case PAUSE:
          if (this.pauseContainer != null)
            this.pauseContainer.hide();
          break;
        case CORNER:
          if (this.cornerContainer != null)
            this.cornerContainer.hide();
          break;
        default:
          break;
        }
        if (LogUtils.mIsDebug)
          LogUtils.d("Player/Ui/QiyiAdView", "hideAdOverlay() type=" + type);
      }
  }

  @Override
  public void skipAd()
  {
    if (this.frontContainer != null)
      this.frontContainer.skipAd();
  }

  @Override
  public void setThreeDimensional(boolean isThreeDimensional)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("Player/Ui/QiyiAdView", "setThreeDimensional()");
    // The front container does not receive the 3D flag.
    this.pauseContainer.setThreeDimensional(isThreeDimensional);
    this.cornerContainer.setThreeDimensional(isThreeDimensional);
    this.videoInContainer.setThreeDimensional(isThreeDimensional);
  }

  @Override
  public void changeMode(boolean isFullScreen, float zoomRatio)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("Player/Ui/QiyiAdView", "changeMode() isFullScreen=" + isFullScreen);
    if (LogUtils.mIsDebug)
      LogUtils.d("Player/Ui/QiyiAdView", "changeMode() zoomRatio=" + zoomRatio);
    if (this.frontContainer != null)
      this.frontContainer.changeMode(isFullScreen, zoomRatio);
    if (this.pauseContainer != null)
      this.pauseContainer.changeMode(isFullScreen, zoomRatio);
    if (this.cornerContainer != null)
      this.cornerContainer.changeMode(isFullScreen, zoomRatio);
    if (this.videoInContainer != null)
    {
      // Windowed mode shrinks only the video-in container. For example, zoomRatio 1.0 gives 0.82.
      float videoScale = isFullScreen ? zoomRatio : 0.82F * zoomRatio;
      this.videoInContainer.changeMode(isFullScreen, videoScale);
    }
  }

  @Override
  public void hide()
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("Player/Ui/QiyiAdView", "hide()");
    // Leaves the video-in container as it is, unlike showStopped.
    this.frontContainer.hide();
    this.cornerContainer.hide();
    this.pauseContainer.hide();
  }

  /**
   * Callback the pause container uses to report that its ad became visible.
   */
  public static abstract interface AdShowListener
  {
    public abstract void onShow();
  }
}
