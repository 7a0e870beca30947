/*
 * Builds and coordinates the panels of a video detail page around one root view and one Panel. The
 * constructor registers five panels, in order, in a named list; the full description and top title
 * panels are added later, on first request. Video changes, hiding, lifecycle calls and key events
 * go to every registered panel in list order, while data-ready and playback notifications go to
 * specific panels looked up by name. The class tracks the current video, screen mode and whether
 * playback has started, and uses them with the scroll state to choose between the album image and
 * the video source image in the play window. setVideo must be called before show.
 */
package com.velreren.video.player.ui.overlay;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;

import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.sdk.player.IQiyiVideoPlayer;
import com.velreren.sdk.player.ScreenMode;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.tv.voice.service.AbsVoiceAction;
import com.velreren.video.player.event.DlnaKeyEvent;
import com.velreren.video.player.ui.panel.Panel;
import com.velreren.video.player.ui.overlay.panels.BasicInfoPanel;
import com.velreren.video.player.ui.overlay.panels.BottomPanel;
import com.velreren.video.player.ui.overlay.panels.CtrlButtonPanel;
import com.velreren.video.player.ui.overlay.panels.DetailButtonFocusListener;
import com.velreren.video.player.ui.overlay.panels.DetailButtonKeyListener;
import com.velreren.video.player.ui.overlay.panels.FullDescriptionPanel;
import com.velreren.video.player.ui.overlay.panels.PanelActionListener;
import com.velreren.video.player.ui.overlay.panels.PanelCallback;
import com.velreren.video.player.ui.overlay.panels.PanelEntry;
import com.velreren.video.player.ui.overlay.panels.PanelUpdateCallback;
import com.velreren.video.player.ui.overlay.panels.PanelViewCallback;
import com.velreren.video.player.ui.overlay.panels.PanelVisibilityCallback;
import com.velreren.video.player.ui.overlay.panels.PlayWindowPanel;
import com.velreren.video.player.ui.overlay.panels.RecommendationListener;
import com.velreren.video.player.ui.overlay.panels.ScrollLayoutPanel;
import com.velreren.video.player.ui.overlay.panels.TopTitlePanel;
import com.velreren.video.player.ui.widget.views.ScrollStateListener;
import com.velreren.video.player.ui.widget.views.ScrollViewCallback;
import com.velreren.video.project.PlayerConfigProvider;
import com.velreren.video.player.utils.DataHelper;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DetailOverlay
{
  /**
   * Listeners stored by the setters at the end of the class; they are package-private so the
   * adapter objects below, which hold this overlay, can read them, as OverlayPanelForwarder does
   * with scrollViewForwarder.
   */
  RecommendationListener recommendationListener;
  PanelVisibilityCallback visibilityCallback;
  PanelCallback scrollViewForwarder;
  ScrollViewCallback scrollViewCallback;
  /**
   * Ordered registry of panels keyed by name; insertion order sets the order of broadcasts and the
   * priority of key handling, and names stay unique because the lazy factories check
   * findPanelEntry before adding.
   */
  private List<PanelEntry> mPanels = new ArrayList();
  /**
   * Null until setVideo or notifyVideoSwitched; show throws while it is null, and the lazy panel
   * factories only push a video when one is set.
   */
  private IVideo mCurVideo = null;
  /**
   * Starts at 1 and is only replaced by updatePlayerStatus in this class.
   */
  int playerStatus = 1;
  /**
   * Previous screen mode, compared in notifyScreenModeChanged before it is overwritten;
   * notifyVideoPlayError also sets it.
   */
  private ScreenMode mCurScreenMode = ScreenMode.WINDOWED;
  /**
   * True only between notifyVideoStarted and the next switch, finish, error, release or setPlayer;
   * notifyScreenModeChanged shows the video source image only while it is true.
   */
  private boolean mVideoStarted = false;
  /**
   * Each adapter receives this overlay so panel events come back to it; field initializers run
   * before the constructor body, so all adapters exist when initBasicPanels attaches them.
   */
  private PanelCallback panelCallback = new OverlayPanelForwarder(this);
  private PanelActionListener panelActionListener = new OverlayPanelActionListener(this);
  private PanelUpdateCallback panelUpdateCallback = new OverlayPanelUpdateCallback(this);
  private PanelVisibilityCallback panelVisibilityCallback = new OverlayPanelVisibilityCallback(this);
  private RecommendationListener panelRecommendationListener = new OverlayRecommendationListener(this);
  private DetailButtonKeyListener buttonKeyListener = new OverlayButtonKeyListener(this);
  private DetailButtonFocusListener buttonFocusListener = new OverlayButtonFocusListener(this);
  private ScrollViewCallback panelScrollViewCallback = new OverlayScrollViewCallback(this);
  private ScrollStateListener scrollStateListener = new OverlayScrollStateListener(this);
  private View rootView;
  private Panel panel;
  private DataHelper.ContentType contentType;
  /**
   * Read once from the panel at construction and not refreshed by this class; notifyVideoStarted
   * consults it.
   */
  boolean panelVisible;

  public DetailOverlay(View paramView, Panel paramPanel, DataHelper.ContentType paramContentType)
  {
    this.rootView = paramView;
    this.panel = paramPanel;
    this.contentType = paramContentType;
    this.panelVisible = paramPanel.isVisible();
    initBasicPanels(this.rootView, this.panel);
  }

  /**
   * Creates the five basic panels and attaches each one's listeners before registering it, so the
   * scroll layout panel comes first and gets the first chance at every key event, followed by play
   * window, basic info, control buttons and bottom panel.
   */
  private void initBasicPanels(View paramView, Panel paramPanel)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("DetailOverlay", ">> initBasicPanels");
    ScrollLayoutPanel localScrollLayoutPanel = new ScrollLayoutPanel(paramView, paramPanel);
    localScrollLayoutPanel.setScrollViewCallback(this.panelScrollViewCallback);
    localScrollLayoutPanel.setScrollStateListener(this.scrollStateListener);
    this.mPanels.add(new PanelEntry(localScrollLayoutPanel, "scroll_layout_panel"));
    PlayWindowPanel localPlayWindowPanel = new PlayWindowPanel(paramView, paramPanel);
    localPlayWindowPanel.setPanelCallback(this.panelCallback);
    this.mPanels.add(new PanelEntry(localPlayWindowPanel, "play_window_panel"));
    BasicInfoPanel localBasicInfoPanel = new BasicInfoPanel(paramView, paramPanel);
    localBasicInfoPanel.setPanelActionListener(this.panelActionListener);
    localBasicInfoPanel.setButtonKeyListener(this.buttonKeyListener);
    this.mPanels.add(new PanelEntry(localBasicInfoPanel, "basic_info_panel"));
    CtrlButtonPanel localCtrlButtonPanel = new CtrlButtonPanel(paramView, paramPanel);
    localCtrlButtonPanel.setVisibilityCallback(this.panelVisibilityCallback);
    localCtrlButtonPanel.setButtonFocusListener(this.buttonFocusListener);
    this.mPanels.add(new PanelEntry(localCtrlButtonPanel, "ctrl_button_panel"));
    // The bottom panel is the only basic panel that receives the content type.
    BottomPanel localBottomPanel = new BottomPanel(paramView, paramPanel, this.contentType);
    localBottomPanel.addPanelListener(this.panelRecommendationListener);
    this.mPanels.add(new PanelEntry(localBottomPanel, "bottom_panel"));
    if (LogUtils.mIsDebug)
      LogUtils.d("DetailOverlay", "<< initBasicPanels, mPanels=" + this.mPanels);
  }

  /**
   * Get-or-create: the first call builds the panel and appends it as a new entry, and later calls
   * return that same instance; every call pushes the current video, so a reused panel reflects the
   * latest setVideo even after a switch.
   */
  final PanelViewCallback createFullDescriptionPanel()
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("DetailOverlay", ">> createFullDescriptionPanel");
    PanelEntry localPanelEntry = findPanelEntry("full_desc_panel");
    PanelViewCallback localPanelViewCallback;
    if (localPanelEntry == null)
    {
      localPanelViewCallback = new FullDescriptionPanel(this.rootView, this.panel);
      ((FullDescriptionPanel)localPanelViewCallback).setPanelUpdateCallback(this.panelUpdateCallback);
      // Appended after the basic panels, so from now on it also receives setVideo, hide, lifecycle
      // and key broadcasts, after the five basic panels.
      this.mPanels.add(new PanelEntry(localPanelViewCallback, "full_desc_panel"));
    }
    else
      localPanelViewCallback = localPanelEntry.getPanel();
    // A newly created panel missed earlier setVideo broadcasts, so the current video is delivered
    // here.
    if (this.mCurVideo != null)
      localPanelViewCallback.onVideoChange(this.mCurVideo);
    return localPanelViewCallback;
  }

  /**
   * Same get-or-create pattern as createFullDescriptionPanel, without an update callback.
   */
  final PanelViewCallback getTopTitlePanel()
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("DetailOverlay", ">> getTopTitlePanel");
    PanelEntry localPanelEntry = findPanelEntry("top_title_panel");
    PanelViewCallback localPanelViewCallback;
    if (localPanelEntry == null)
    {
      localPanelViewCallback = new TopTitlePanel(this.rootView, this.panel);
      this.mPanels.add(new PanelEntry(localPanelViewCallback, "top_title_panel"));
    }
    else
      localPanelViewCallback = localPanelEntry.getPanel();
    if (this.mCurVideo != null)
      localPanelViewCallback.onVideoChange(this.mCurVideo);
    return localPanelViewCallback;
  }

  /**
   * Stores the video and forwards it to every panel registered so far, lazily created ones
   * included.
   */
  public void setVideo(IVideo paramIVideo)
  {
    this.mCurVideo = paramIVideo;
    Iterator localIterator = this.mPanels.iterator();
    while (localIterator.hasNext())
      ((PanelEntry)localIterator.next()).getPanel().onVideoChange(paramIVideo);
  }

  public void show()
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("DetailOverlay", ">> show()");
    // Precondition: panels are only shown once a video is known.
    if (this.mCurVideo == null)
      throw new RuntimeException("mCurVideo should be set before show()");
    // The full description and top title panels are shown on demand only
    Iterator localIterator = this.mPanels.iterator();
    while (localIterator.hasNext())
    {
      PanelEntry localPanelEntry = (PanelEntry)localIterator.next();
      if ((!localPanelEntry.getName().equals("full_desc_panel")) && (!localPanelEntry.getName().equals("top_title_panel")))
        localPanelEntry.getPanel().onPanelShow();
    }
  }

  /**
   * Unlike show, hides every registered panel, including the full description and top title
   * panels.
   */
  public void hide()
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("DetailOverlay", ">> hide()");
    Iterator localIterator = this.mPanels.iterator();
    while (localIterator.hasNext())
      ((PanelEntry)localIterator.next()).getPanel().onPanelHide();
  }

  /**
   * On resume only a visible full description panel is closed; no other panel is notified.
   */
  public void onActivityResumed()
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("DetailOverlay", ">> onActivityResumed");
    // Null when the full description panel has never been created.
    FullDescriptionPanel localFullDescriptionPanel = (FullDescriptionPanel)getPanel("full_desc_panel");
    if ((localFullDescriptionPanel != null) && (localFullDescriptionPanel.isShown()))
      localFullDescriptionPanel.onPanelHide();
  }

  /**
   * Broadcast to every registered panel in list order.
   */
  public void onActivityPaused()
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("DetailOverlay", ">> onActivityPaused");
    Iterator localIterator = this.mPanels.iterator();
    while (localIterator.hasNext())
      ((PanelEntry)localIterator.next()).getPanel().onActivityPaused();
  }

  public void onActivityDestroyed()
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("DetailOverlay", ">> onActivityDestroyed");
    Iterator localIterator = this.mPanels.iterator();
    while (localIterator.hasNext())
      ((PanelEntry)localIterator.next()).getPanel().onActivityDestroyed();
  }

  /**
   * Offers the event to each panel in list order and stops at the first that consumes it; returns
   * false when no panel does.
   */
  public boolean handleKeyEvent(KeyEvent paramKeyEvent)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("DetailOverlay", ">> handleKeyEvent, event=" + paramKeyEvent);
    Iterator localIterator = this.mPanels.iterator();
    while (localIterator.hasNext())
      if (((PanelEntry)localIterator.next()).getPanel().handleKeyEvent(paramKeyEvent))
        return true;
    return false;
  }

  /**
   * DLNA key events go only to the bottom panel; false when it is absent or does not handle them.
   */
  public boolean handleDlnaKeyEvent(DlnaKeyEvent paramDlnaKeyEvent, MSMessage.KeyKind paramKeyKind)
  {
    boolean bool = false;
    BottomPanel localBottomPanel = (BottomPanel)getPanel("bottom_panel");
    if (localBottomPanel != null)
      bool = localBottomPanel.handleDlnaKeyEvent(paramDlnaKeyEvent, paramKeyKind);
    return bool;
  }

  /**
   * The bottom panel fills the given list in place, and the same list object is returned.
   */
  public List<AbsVoiceAction> processVoiceActions(List<AbsVoiceAction> paramList)
  {
    BottomPanel localBottomPanel = (BottomPanel)getPanel("bottom_panel");
    if (localBottomPanel != null)
      localBottomPanel.fillOnInteractMessage(paramList);
    return paramList;
  }

  /**
   * Default focus goes to the control buttons only while the page is not scrolled.
   */
  public void setDefaultFocus()
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("DetailOverlay", ">> setDefaultFocus");
    CtrlButtonPanel localCtrlButtonPanel = (CtrlButtonPanel)getPanel("ctrl_button_panel");
    if ((localCtrlButtonPanel != null) && (!isPageScrolled()))
      localCtrlButtonPanel.setDefaultFocus();
  }

  /**
   * Linear search by name returning the first match, or null when no panel has that name.
   */
  private PanelEntry findPanelEntry(String paramString)
  {
    Iterator localIterator = this.mPanels.iterator();
    while (localIterator.hasNext())
    {
      PanelEntry localPanelEntry = (PanelEntry)localIterator.next();
      if (localPanelEntry.getName().equals(paramString))
        return localPanelEntry;
    }
    return null;
  }

  /**
   * Shortcut returning the panel itself, or null when the name is not registered.
   */
  private PanelViewCallback getPanel(String paramString)
  {
    PanelEntry localPanelEntry = findPanelEntry(paramString);
    return localPanelEntry != null ? localPanelEntry.getPanel() : null;
  }

  /**
   * Delegates to the play window panel; nothing happens when it is absent.
   */
  public void hideAlbumImage()
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("DetailOverlay", ">> hideAlbumImage");
    PlayWindowPanel localPlayWindowPanel = (PlayWindowPanel)getPanel("play_window_panel");
    if (localPlayWindowPanel != null)
      localPlayWindowPanel.hideAlbumImage();
  }

  public void showAlbumImage()
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("DetailOverlay", ">> showAlbumImage");
    PlayWindowPanel localPlayWindowPanel = (PlayWindowPanel)getPanel("play_window_panel");
    if (localPlayWindowPanel != null)
      localPlayWindowPanel.showAlbumImage();
  }

  /**
   * Uses the album id of the current video.
   */
  public void showVideoSourceImage()
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("DetailOverlay", ">> showVideoSourceImage");
    PlayWindowPanel localPlayWindowPanel = (PlayWindowPanel)getPanel("play_window_panel");
    if (localPlayWindowPanel != null)
      localPlayWindowPanel.showVideoSourceImage(this.mCurVideo.getAlbumId());
  }

  public void hideVideoSourceImage()
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("DetailOverlay", ">> hideVideoSourceImage");
    PlayWindowPanel localPlayWindowPanel = (PlayWindowPanel)getPanel("play_window_panel");
    if (localPlayWindowPanel != null)
      localPlayWindowPanel.hideVideoSourceImage();
  }

  /**
   * Clearing the started flag keeps the video source image from appearing on a later mode change
   * until the new video starts.
   */
  public void notifyVideoSwitched(IVideo paramIVideo)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("DetailOverlay", ">> notifyVideoSwitched");
    setVideo(paramIVideo);
    this.mVideoStarted = false;
  }

  /**
   * Chooses which image covers the play window once playback starts and marks the video as
   * started.
   */
  public void notifyVideoStarted()
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("DetailOverlay", ">> notifyVideoStarted");
    FullDescriptionPanel localFullDescriptionPanel = (FullDescriptionPanel)getPanel("full_desc_panel");
    PlayWindowPanel localPlayWindowPanel = (PlayWindowPanel)getPanel("play_window_panel");
    // The album image stays up when the full description panel is shown or the page is scrolled,
    // and only while panelVisible is true; for example, scrolled page with panelVisible true shows
    // it, while an unscrolled page with no description open hides it.
    if ((((localFullDescriptionPanel != null) && (localFullDescriptionPanel.isShown())) || (isPageScrolled())) && (this.panelVisible))
    {
      localPlayWindowPanel.onVideoStartedWhileHidden();
      showAlbumImage();
    }
    else
      hideAlbumImage();
    if (LogUtils.mIsDebug)
      LogUtils.d("DetailOverlay", "notifyVideoStarted, mCurScreenMode=" + this.mCurScreenMode + ", isPageScrolled()=" + isPageScrolled());
    // The source image appears only in windowed mode on an unscrolled page; fullscreen, or a
    // scrolled page, leaves it as it was.
    if ((this.mCurScreenMode == ScreenMode.WINDOWED) && (!isPageScrolled()))
      showVideoSourceImage();
    this.mVideoStarted = true;
  }

  /**
   * After playback ends the album image returns on both the play window and the bottom panel, the
   * source image is hidden and the started flag is cleared.
   */
  public void notifyVideoPlayFinished()
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("DetailOverlay", ">> notifyVideoPlayFinished");
    showAlbumImage();
    hideVideoSourceImage();
    BottomPanel localBottomPanel = (BottomPanel)getPanel("bottom_panel");
    if (localBottomPanel != null)
      localBottomPanel.showAlbumImage();
    this.mVideoStarted = false;
  }

  /**
   * Records the mode and clears the started flag without touching any panel.
   */
  public void notifyVideoPlayError(ScreenMode paramScreenMode)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("DetailOverlay", ">> notifyVideoPlayError, screenMode=" + paramScreenMode);
    this.mCurScreenMode = paramScreenMode;
    this.mVideoStarted = false;
  }

  public void notifyVideoPlayerReleased()
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("DetailOverlay", ">> notifyVideoPlayerReleased");
    this.mVideoStarted = false;
  }

  /**
   * History data refreshes the bottom panel and the control buttons.
   */
  public void notifyHistoryInfoReady()
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("DetailOverlay", ">> notifyHistoryInfoReady");
    BottomPanel localBottomPanel = (BottomPanel)getPanel("bottom_panel");
    if (localBottomPanel != null)
      localBottomPanel.updateHistoryData();
    CtrlButtonPanel localCtrlButtonPanel = (CtrlButtonPanel)getPanel("ctrl_button_panel");
    if (localCtrlButtonPanel != null)
      localCtrlButtonPanel.updateButtons();
  }

  /**
   * Fresh basic info goes to basic info, play window, bottom and control button panels, in that
   * order.
   */
  public void notifyBasicInfoReady()
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("DetailOverlay", ">> notifyBasicInfoReady");
    BasicInfoPanel localBasicInfoPanel = (BasicInfoPanel)getPanel("basic_info_panel");
    if (localBasicInfoPanel != null)
      localBasicInfoPanel.onBasicInfoReady();
    PlayWindowPanel localPlayWindowPanel = (PlayWindowPanel)getPanel("play_window_panel");
    if (localPlayWindowPanel != null)
      localPlayWindowPanel.onBasicInfoReady();
    BottomPanel localBottomPanel = (BottomPanel)getPanel("bottom_panel");
    if (localBottomPanel != null)
      localBottomPanel.notifyBasicInfoReady();
    CtrlButtonPanel localCtrlButtonPanel = (CtrlButtonPanel)getPanel("ctrl_button_panel");
    if (localCtrlButtonPanel != null)
      localCtrlButtonPanel.updateButtons();
  }

  /**
   * Cached basic info updates only the basic info and play window panels; the bottom and button
   * panels wait for notifyBasicInfoReady.
   */
  public void notifyCacheBasicInfoReady()
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("DetailOverlay", ">> notifyCacheBasicInfoReady");
    BasicInfoPanel localBasicInfoPanel = (BasicInfoPanel)getPanel("basic_info_panel");
    if (localBasicInfoPanel != null)
      localBasicInfoPanel.onBasicInfoReady();
    PlayWindowPanel localPlayWindowPanel = (PlayWindowPanel)getPanel("play_window_panel");
    if (localPlayWindowPanel != null)
      localPlayWindowPanel.onBasicInfoReady();
  }

  public void notifyVIPInfoReady()
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("DetailOverlay", ">> notifyVIPInfoReady");
    CtrlButtonPanel localCtrlButtonPanel = (CtrlButtonPanel)getPanel("ctrl_button_panel");
    if (localCtrlButtonPanel != null)
      localCtrlButtonPanel.updateVipButton();
  }

  public void notifyFavInfoReady()
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("DetailOverlay", ">> notifyFavInfoReady");
    CtrlButtonPanel localCtrlButtonPanel = (CtrlButtonPanel)getPanel("ctrl_button_panel");
    if (localCtrlButtonPanel != null)
      localCtrlButtonPanel.updateFavButton();
  }

  /**
   * Source freshness info updates the basic info panel and then the control buttons.
   */
  public void notifySourceFreshInfoReady()
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("DetailOverlay", ">> notifySourceFreshInfoReady");
    BasicInfoPanel localBasicInfoPanel = (BasicInfoPanel)getPanel("basic_info_panel");
    if (localBasicInfoPanel != null)
      localBasicInfoPanel.onSourceFreshInfoReady();
    CtrlButtonPanel localCtrlButtonPanel = (CtrlButtonPanel)getPanel("ctrl_button_panel");
    if (localCtrlButtonPanel != null)
      localCtrlButtonPanel.updateButtons();
  }

  public void refreshBottomPanel()
  {
    BottomPanel localBottomPanel = (BottomPanel)getPanel("bottom_panel");
    if (localBottomPanel != null)
      localBottomPanel.notifyDetailPageShown();
  }

  /**
   * Compares the new mode with mCurScreenMode, which is overwritten only at the end. Fullscreen to
   * windowed also notifies the bottom panel; any windowed mode sets default focus, shows the
   * panels and restores the configured background; any other mode clears focus, hides all panels
   * and removes the background.
   */
  public void notifyScreenModeChanged(ScreenMode paramScreenMode)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("DetailOverlay", ">> notifyScreenModeChanged, screenMode=" + paramScreenMode + ", mCurScreenMode=" + this.mCurScreenMode);
    if ((this.mCurScreenMode == ScreenMode.FULLSCREEN) && (paramScreenMode == ScreenMode.WINDOWED))
    {
      BottomPanel localBottomPanel = (BottomPanel)getPanel("bottom_panel");
      if (localBottomPanel != null)
        localBottomPanel.onScreenModeSwitchedToWindow();
    }
    if (paramScreenMode == ScreenMode.WINDOWED)
    {
      Drawable localDrawable = PlayerConfigProvider.getInstance().getConfig().getBackgroundDrawable();
      setDefaultFocus();
      show();
      ViewUtils.setBackground(this.rootView, localDrawable);
    }
    else
    {
      this.rootView.clearFocus();
      hide();
      ViewUtils.setBackground(this.rootView, null);
    }
    // For example, windowed with playback started on an unscrolled page shows the source image;
    // fullscreen always hides it.
    if ((paramScreenMode == ScreenMode.WINDOWED) && (this.mVideoStarted) && (!isPageScrolled()))
      showVideoSourceImage();
    else
      hideVideoSourceImage();
    // Updated last so the transition check above saw the previous mode.
    this.mCurScreenMode = paramScreenMode;
  }

  public PlayWindowInfo getPlayWindowInfo()
  {
    return ((PlayWindowPanel)getPanel("play_window_panel")).getPlayWindowInfo();
  }

  /**
   * On a scrolled page the album image is shown and the source image hidden before the player is
   * handed to the play window; the started flag is cleared because a new player has not started
   * yet.
   */
  public void setPlayer(IQiyiVideoPlayer paramIQiyiVideoPlayer)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("DetailOverlay", ">> setPlayer, player=" + paramIQiyiVideoPlayer);
    PlayWindowPanel localPlayWindowPanel = (PlayWindowPanel)getPanel("play_window_panel");
    if (isPageScrolled())
    {
      showAlbumImage();
      hideVideoSourceImage();
    }
    if (localPlayWindowPanel != null)
      localPlayWindowPanel.setPlayer(paramIQiyiVideoPlayer);
    this.mVideoStarted = false;
  }

  public void updatePlayerStatus(int paramInt)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("DetailOverlay", ">> updatePlayerStatus, status=" + paramInt);
    this.playerStatus = paramInt;
  }

  /**
   * Reads the scroll layout panel registered in the constructor; the result drives focus, album
   * image and source image decisions throughout this class.
   */
  public boolean isPageScrolled()
  {
    ScrollLayoutPanel localScrollLayoutPanel = (ScrollLayoutPanel)getPanel("scroll_layout_panel");
    if (LogUtils.mIsDebug)
      LogUtils.d("DetailOverlay", "<< isPageScrolled, scrollPanel=" + localScrollLayoutPanel + ", scrollPanel.isScrolled()=" + localScrollLayoutPanel.isScrolled());
    return (localScrollLayoutPanel != null) && (localScrollLayoutPanel.isScrolled());
  }

  /**
   * Stores the listener in recommendationListener.
   */
  public void setFullDescListener(RecommendationListener paramRecommendationListener)
  {
    this.recommendationListener = paramRecommendationListener;
  }

  /**
   * Stores the callback in visibilityCallback.
   */
  public void setPlayWindowListener(PanelVisibilityCallback paramPanelVisibilityCallback)
  {
    this.visibilityCallback = paramPanelVisibilityCallback;
  }

  /**
   * Stored as scrollViewForwarder, which OverlayPanelForwarder calls on each panel action.
   */
  public void setPanelCallback(PanelCallback paramPanelCallback)
  {
    this.scrollViewForwarder = paramPanelCallback;
  }

  /**
   * Stores the callback in scrollViewCallback.
   */
  public void setScrollView(ScrollViewCallback paramScrollViewCallback)
  {
    this.scrollViewCallback = paramScrollViewCallback;
  }
}
