/*
 * Carousel overlay that inflates the configured carousel layout into itself and forwards UI calls
 * to one of two ScreenController strategies, full-screen or windowed. currentController starts as
 * full-screen and changes only in switchScreen2, which moves the playback state across first.
 * Listener setters, setCurrentChannel and setPlayingIndex reach both controllers, so either one is
 * ready after a switch. Every other call reaches only the active controller.
 */
package com.velreren.video.player.ui.layout;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.velreren.sdk.player.AdItem;
import com.velreren.sdk.player.ICarouselChannelListPanelEventListener;
import com.velreren.sdk.player.OnUserChannelChangeListener;
import com.velreren.sdk.player.ScreenMode;
import com.velreren.sdk.player.data.CarouselChannelDetail;
import com.velreren.sdk.player.data.IVideoInfo;
import com.velreren.sdk.player.ui.OnRequestChannelInfoListener;
import com.velreren.tvapi.vrs.model.ChannelCarousel;
import com.velreren.video.player.project.ui.AbsCarouselMediaController;
import com.velreren.video.project.AppConfigProvider;
import com.velreren.video.project.config.style.UiStyle;
import com.velreren.video.utils.LogUtils;

import java.util.List;

public class CarouselMediaControllerOverlay extends AbsCarouselMediaController{
  
  /**
   * Needed by initViews for the inflater lookup, and handed to both controllers.
   */
  private Context context;
  private UiStyle uiStyle;
  /**
   * inflate with this as root attaches the layout and returns this overlay, so both controllers
   * find their views through it.
   */
  private View controllerView;
  
  private ScreenController fullScreenController;
  private ScreenController windowedController;
  /**
   * Target of most delegated calls; set in initViews and only ever reassigned to one of the two
   * fields above.
   */
  private ScreenController currentController;
  
  public CarouselMediaControllerOverlay(Context context) {
      super(context);
      this.context = context;
      
      // Must run in the constructor, because every delegating method dereferences
      // currentController, which is first set in initViews.
      initViews();
     
  }

  private void initViews() {
      uiStyle = AppConfigProvider.getInstance().getAppConfig().getUIStyle().getCarouselStyle();
      controllerView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(uiStyle.getLayoutId(), this);
      fullScreenController = new FullScreenController();
      windowedController = new WindowedController();
      
      // Full-screen is the initial mode, so calls made before any switchScreen2 go to the
      // full-screen controller.
      currentController = fullScreenController;
      
      // Both controllers are initialised up front against the same view, so a mode switch needs no
      // further setup.
      fullScreenController.init(context, controllerView, uiStyle);
      windowedController.init(context, controllerView, uiStyle);
  }

  public void setShown(boolean shown) {
      currentController.setShown(shown);
  }
  
  public void show() {
      currentController.show();
  }

  public void setVideoInfo(IVideoInfo videoInfo) {
      currentController.setVideoInfo(videoInfo);
  }
  
  public void setStartAdInfo(AdItem adItem) {

  }

  public void hide() {
      currentController.hide();
  }

  public void release() {
      currentController.release();
  }
  
  @Override
  public void switchScreen2(boolean isFullScreen, float ratio) {
      if (LogUtils.mIsDebug) {
          LogUtils.d("Player/UI/CarouselMediaControllerOverlay", "switchScreen() isFullScreen = " + isFullScreen);
      }
      
      // The strategy is swapped before switchScreen so that the controller for the target mode
      // performs the change; for example, isFullScreen false ends in
      // windowedController.switchScreen(false, ratio).
      switchStrategy(isFullScreen? ScreenMode.FULLSCREEN: ScreenMode.WINDOWED);
      
      currentController.switchScreen(isFullScreen, ratio);
  }
  
  private void switchStrategy(ScreenMode screenMode) {
      if (LogUtils.mIsDebug) {
          LogUtils.d("Player/UI/CarouselMediaControllerOverlay", "switchStrategy" + screenMode);
      }
      // hand the playback state over to the controller of the new screen mode
      PlaybackState playbackState = currentController.getPlaybackState();
      // The state must be read before this reassignment, since the old controller is no longer
      // held here afterwards. Switching to the mode already active copies the state back onto the
      // same controller.
      currentController = screenMode == ScreenMode.FULLSCREEN? fullScreenController: windowedController;
      currentController.setPlaybackState(playbackState);
  }

  public void setBufferPercent(int percent) {
      if (LogUtils.mIsDebug) {
          LogUtils.d("Player/UI/CarouselMediaControllerOverlay", "setBufferPercent(" + percent + ")");
      }
      currentController.setBufferPercent(percent);
  }

  public boolean isPanelShowing() {
      return currentController.isPanelShowing();
  }
  
  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
      // Does not call super.dispatchKeyEvent, so key handling depends entirely on the active
      // controller's result.
      return currentController.dispatchKeyEvent(event);
  }
  
  public void setAllChannelDetail(List<CarouselChannelDetail> allChannelDetail) {
      // Channel data set here reaches only the active controller; after a mode switch the other
      // controller receives it only if it is set again.
      currentController.setAllChannelDetail(allChannelDetail);
  }
  
  public void setAllChannelList(List<ChannelCarousel> channelList) {
      currentController.setAllChannelList(channelList);
  }

  public void setCurrentChannelDetail(CarouselChannelDetail currentInfo) {
      if (LogUtils.mIsDebug) {
          LogUtils.d("Player/UI/CarouselMediaControllerOverlay", "setCurrentChannelDetail() currentInfo=" + currentInfo);
      }
      currentController.setCurrentChannelDetail(currentInfo);
  }

  public void setOnRequestChannelInfoListener(OnRequestChannelInfoListener listener) {
      // Registered on both controllers so the callback keeps working whichever mode is active.
      windowedController.setOnRequestChannelInfoListener(listener);
      fullScreenController.setOnRequestChannelInfoListener(listener);
  }

  public void setOnUserChannelChangeListener(OnUserChannelChangeListener listener) {
      windowedController.setOnUserChannelChangeListener(listener);
      fullScreenController.setOnUserChannelChangeListener(listener);
  }

  public void setCurrentChannel(ChannelCarousel currentChannel) {
      // Mirrored to both controllers, unlike the channel detail and list setters above.
      windowedController.setCurrentChannel(currentChannel);
      fullScreenController.setCurrentChannel(currentChannel);
  }

  public void updateProgress(int progress, boolean forward, boolean hide) {
      currentController.updateProgress(progress, forward, hide);
      
  }

  public void reset() {
      currentController.reset();
      
  }
  
  public void setOnChannelChangeListener(ChannelChangeListener channelChangeListener) {
      windowedController.setOnChannelChangeListener(channelChangeListener);
      fullScreenController.setOnChannelChangeListener(channelChangeListener);
  }

  public void showChannel(ChannelCarousel channel, boolean hide) {
      currentController.showChannel(channel, hide);
      
  }

  public void setPlayingIndex(int playingChannelIndex) {
      windowedController.setPlayingIndex(playingChannelIndex);
      fullScreenController.setPlayingIndex(playingChannelIndex);
      
  }

  public void setNetSpeed(long totalRateBytes) {
      currentController.setNetSpeed(totalRateBytes);
      
  }

  public void setCarouselChannelListPanelEventListener(ICarouselChannelListPanelEventListener carouselChannelListPanelEventListener) {
      windowedController.setCarouselChannelListPanelEventListener(carouselChannelListPanelEventListener);
      fullScreenController.setCarouselChannelListPanelEventListener(carouselChannelListPanelEventListener);
      
  }
  
}
