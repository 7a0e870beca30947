/*
 * Provides the shared base for home-screen metro tab pages built from square image tiles whose
 * sizes come from dimension resources. On the first onCreate it fixes the static border padding
 * and builds the child tiles. It then shows default images and starts a worker-thread data load;
 * observer updates start another worker load, and results return to the UI thread through a
 * main-looper handler. Visible time is measured from mTd, which onStart and scroll-enter set, and
 * scroll-exit or onStop send a pageShow pingback once it reaches 500 ms. Voice keyword events and
 * Enter/Center presses are routed to tile clicks and click timing.
 */
package com.velreren.video.ui.home.adapter.v31;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.support.v4.view.ViewPager;

import com.velreren.imageprovider.ImageProviderApi;
import com.velreren.imageprovider.base.IImageProvider;
import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.multiscreen.sync.MultiEvent;
import com.velreren.multiscreen.sync.MultiKeyEvent;
import com.velreren.multiscreen.sync.MultiPhoneSyncEvent;
import com.velreren.multiscreen.sync.MultiPlayEvent;
import com.velreren.tv.voice.VoiceEvent;
import com.velreren.video.R;
import com.velreren.video.albumlist3.utils.TagKeyUtil;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.ui.TimeConsumedAnalyse;
import com.velreren.video.ui.TimeConsumedAnalyse.ActionType;
import com.velreren.video.ui.home.utils.DimenUtils;
import com.velreren.video.ui.home.widget.QAlphaImageView;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.utils.ThreadUtils;
import com.velreren.video.utils.ViewAnimUtils;
import com.velreren.video.utils.ViewUtils;
import com.velreren.video.widget.GlobalDialog;
import com.velreren.video.widget.metro.adapter.MetroTabPage;
import com.velreren.video.widget.metro.model.QTabInfo;
import com.velreren.video.widget.metro.utils.BitmapUtils;

import java.util.List;
import java.util.Observable;

public abstract class QTabPage extends MetroTabPage{
  protected String TAG = "EPG/home/QTabPage";
  public static final int TILE_WIDTH = R.dimen.dimen_260dp;
  public static final int TILE_HORIZONTAL_MARGIN = R.dimen.dimen_02dp;
  /**
   * Static, so every page instance shares it; each page's first onCreate overwrites it, and the
   * item size helpers below read it.
   */
  public static int sTileBorderPadding;
  private static final String PACKAGE_NAME = "com.velreren.video";
  public static final int TAG_BITMAP = TagKeyUtil.generateTagKey();
  
  /**伪页面显示时间*/
  protected final int PAGESHOW_PINGBACK_TIME = 500;
  /**
   * Delay in ms before the "not supported" dialog is dismissed (3000).
   */
  protected static final long DELAY_THREE_SECOND = 3 * 1000; 
  
  /**
   * Guards init so that a repeated onCreate does not rebuild the tiles or start another data load.
   */
  private boolean mIsCreated = false;
  /**
   * Sent as the page identifier in pageShow pingbacks; it starts empty and nothing in this class
   * assigns it.
   */
  protected String mQtcurl = "";
  /**
   * Start of the current visible period in epoch ms; the pingback duration is the current time
   * minus this value.
   */
  protected long mTd = 0;
  /**
   * Bound to the main looper, so runnables posted here run on the UI thread whatever thread posts
   * them.
   */
  protected Handler mBaseHandler = new Handler(Looper.getMainLooper());
  protected IImageProvider mImageProvider = ImageProviderApi.getImageProvider();
  private boolean mIsRegistered = false;
  
  
  /**
   * Outer index is the page index passed to the click, and inner list holds the phrases that
   * select it. While null or empty, dispatchVoiceEvent matches nothing.
   */
  protected List<List<String>> mVoiceKeyWords = null;
  
  
  public QTabPage(Context context, String name)
  {
    super(context, name);
  }
  
  public QTabPage(Context context, QTabInfo info)
  {
    super(context, info);
  }
  
  private void setParmas(){
    sTileBorderPadding = getBorderOffset();
  }
  
  @Override
  public void onCreate()
  {
    super.onCreate();
    if (!mIsCreated)
    {
      mIsCreated = true;
      // Runs before init so that sTileBorderPadding is already set if tile generation uses
      // getItemWidth or getItemHeight.
      setParmas();
      init();
      bindComplete();
      
    }
  }


  protected void init()
  {
    // Tiles must exist before showDefaultImage fills them; the real data is then loaded off the UI
    // thread by InitDataTask.
    generateChildViewForIndex();
    showDefaultImage();
    ThreadUtils.execute(new InitDataTask(this));
  }

  protected abstract void generateChildViewForIndex();

  protected abstract void showDefaultImage();

  protected abstract void showImageByNewData();
  
  protected abstract boolean getNewData();
  
  
  @Override
  public boolean canPullVideo()
  {
    return false;
  }

  @Override
  public void pullVideo()
  {
    
  }

  @Override
  protected int getTileWidth()
  {
    return (int)DimenUtils.getDimension(mContext, TILE_WIDTH);
  }

  @Override
  protected int getTileHeight()
  {
    // Height equals width, so every tile is square.
    return getTileWidth();
  }
  
  @Override
  protected int getMarginTop()
  {
    return (int)DimenUtils.getDimension(mContext, R.dimen.dimen_196dp);
  }

  
  @Override
  protected int getHorizontalMargin()
  {
    return (int)DimenUtils.getDimension(mContext, TILE_HORIZONTAL_MARGIN);
  }
  
  @Override
  protected int getVerticalMargin()
  {
    // Vertical spacing reuses the horizontal margin, giving an even grid gap.
    return getHorizontalMargin();
  }  
  
  
  @Override
  protected int getBackgroundResource()
  {
    if (ProjectManager.getInstance().getConfig().isLitchi()) { 
    } 
    
    return R.color.qitiyi_home_color;
  }


  
  @Override
  protected String getPackageName()
  {
    return PACKAGE_NAME;
  }
  
  
  @Override
  protected ImageView generateImageView()
  {
    // Tiles are focusable for D-pad navigation, stretch their image to the tile bounds, and get a
    // generated id so that views can be looked up and focus can move between them.
    ImageView iv = new QAlphaImageView(mContext);
    iv.setFocusable(true);
    iv.setScaleType(ImageView.ScaleType.FIT_XY);
    iv.setId(ViewUtils.generateViewId());
    iv.setOnFocusChangeListener(new TileFocusChangeListener(this, iv));
    return iv;
  }
  
  
  

  @Override
  public void onStart()
  {
    super.onStart();
    mIsRegistered = true;
    // Restarts the visibility timer so that a later onStop measures only this showing.
    mTd = System.currentTimeMillis();
  }
  
  @Override
  public void setActivity(Activity activity)
  {
    super.setActivity(activity);
    mIsRegistered = true;
  }
  


  @Override
  public void onStop()
  {
    super.onStop();
    if (mIsRegistered) {
        mIsRegistered = false;
    }
    
    
    // Dwell time is counted from mTd, which onTabPageScrollEnter and onStart set. A pingback is
    // sent only after at least 500 ms.
    if (isThisTabShowing())
    {
      long start = System.currentTimeMillis();
      long end = start - mTd;
      LogUtils.d(TAG,"onStop() -> pageShow pingback" + mQtcurl + "time=" + end);
      if (end >= PAGESHOW_PINGBACK_TIME) {
        // Example: if mTd is 10000 and onStop runs at 10800, end is 800 and a pingback is sent; at
        // 10300, end is 300 and nothing is sent.
        QiyiPingBack.get().pageShow("", "1", "", mQtcurl, "", "", "", "", "", end, "");
      }
    }
  }
  
  @Override
  public void update(Observable observerable, Object data) {
      super.update(observerable, data);
      // The superclass handles the notification first, then fresh data is loaded on a worker
      // thread.
      ThreadUtils.execute(new UpdateDataTask(this));
  }
  
  
  
  protected void setImageResource(ImageView imageView, int drawableId) {
      // Decodes synchronously on the calling thread; setImageResourceAsync moves the decode to a
      // worker.
      Bitmap bitmap = BitmapUtils.decodeResource(getContext(), drawableId);
      imageView.setImageBitmap(bitmap);
  }
  
  protected void setImageResourceAsync(ImageView imageView, int drawableId) {

      ThreadUtils.execute(new LoadImageTask(this, drawableId, imageView));

  }
  
  protected void setImageResource(View view, int imageViewId, int drawableId) {
      // Finds the ImageView under the given parent by id and then loads the drawable
      // asynchronously.
      ImageView imageView = (ImageView)view.findViewById(imageViewId);
      setImageResourceAsync(imageView, drawableId);
  }
  
  
  
  protected Handler getHandler() {
      return mBaseHandler;
  }
  
  protected void runOnUiThread(Runnable r) {
      // Always queues, even when called on the main thread, so the runnable runs after the current
      // message finishes.
      mBaseHandler.post(r);
  }
  
  
  protected boolean hasDetail(int channelId) {
      // True only for channel ids 1, 2 and 4.
      return channelId == 1 || channelId == 2 || channelId == 4;
  }
  

  
  @Override
  public void onPageScrollStateChanged(int state)
  {
    super.onPageScrollStateChanged(state);
    
    // 0: 滚动已停止
    if (state == ViewPager.SCROLL_STATE_IDLE) {
      // Once paging settles on this tab, the play window is pushed behind its sibling.
      if (isThisTabShowing()) {
        homePlayWindowHide();
      }
    }
  }
  
  protected void pauseWindowPlay() {
      
  }
  
  
  private RelativeLayout mPlayWindow;
  protected void homePlayWindowHide() {
      // The container is cast to ViewGroup below; the play window is looked up once and cached
      // until onDestroy.
      View container = getRootContainer();
      
      if (mPlayWindow == null) {
          mPlayWindow = (RelativeLayout)container.findViewById(R.id.play_window);
          
      }
      
      View brother = ((ViewGroup)container).getChildAt(0);
      
      LogUtils.d(TAG, "homePlayWindowHide() -> playWindow = " + mPlayWindow + ", brother = " + brother);
      
      // Child 0 is drawn first, at the bottom. If it is not the play window, that child is moved
      // to the top of the draw order, both views are redrawn and playback is paused; if the play
      // window is already child 0, nothing changes.
      if (!mPlayWindow.equals(brother)) {
          brother.bringToFront();
          brother.invalidate();
          container.invalidate();
          
          pauseWindowPlay();
      }
      
  }
  
  

  @Override
  public void onRestoreMemory()
  {
    if (LogUtils.mIsDebug) {
      LogUtils.e(TAG, "onRestoreMemory()");
    }

    // The restore work is posted to the UI thread rather than run on the calling thread.
    runOnUiThread(new RestoreMemoryTask(this));
    
  }
  
  
  // 针对指定目标做缩放处理
  @Override
  public void onTileScale(View scaleView, boolean hasFocus, float scaleVal)
  {
    // Animates the focus zoom over 300 ms.
    ViewAnimUtils.zoomView(scaleView, hasFocus, scaleVal, 300);
  }
  
  
  protected int getDimen(int resId) {
      return (int) DimenUtils.getDimension(mContext, resId);
  }
  
  protected Drawable getDrawable(int drawableId) {
      return mContext.getResources().getDrawable(drawableId);
  }
  
  protected String getString(int stringId) {
      return mContext.getResources().getString(stringId);
  }
  
  protected String[] getStringArray(int strArrayId) {
      return mContext.getResources().getStringArray(strArrayId);
  }
  
  // 计算缩放后的 itemHeight
  protected int getItemHeight(float scaleVal) {
      // (int)(scaleVal - 1) truncates, so the margin term counts only from scale 2 upward.
      // Example: tile 260, margin 2, padding 10, scale 1.1 gives 286 + 0 + 20 = 306, plus 1 = 307.
      return (int)(getTileHeight() * scaleVal + getHorizontalMargin() * (int)(scaleVal - 1) + 2 * sTileBorderPadding) + 1;
  }
  
  // 计算缩放后的 itemWidth
  protected int getItemWidth(float scaleVal) {
      // Same formula as getItemHeight but without the extra pixel.
      return (int)(getTileWidth() * scaleVal  + getHorizontalMargin() * (int)(scaleVal - 1) + 2 * sTileBorderPadding);
  }
  
  
  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
      // Key-up and repeat-free actions other than ACTION_DOWN skip the click timing and go
      // straight to the default handling.
      if (event.getAction() != KeyEvent.ACTION_DOWN) {
          return super.dispatchKeyEvent(event);
      }
      
      switch (event.getKeyCode()) {
      case KeyEvent.KEYCODE_DPAD_CENTER:
      case KeyEvent.KEYCODE_ENTER:
          TimeConsumedAnalyse analyse = TimeConsumedAnalyse.getInstance();
          // Records the click moment for timing analysis; the key is not consumed and still
          // reaches the superclass.
          analyse.record(ActionType.CLICK);
          
          break;
      default:
          break;
      }
      
      return super.dispatchKeyEvent(event);
  }


    /**
     * Multi-screen hooks default to no handling: null here and false in the two methods below.
     */
    public MultiEvent onPhoneSync(MultiPhoneSyncEvent multisyncEvent) {
        return null;
    }

    public boolean onPlayChanged(MultiPlayEvent event) {
        return false;
    }

    public boolean onKeyChanged(MultiKeyEvent event) {
        return false;
    }

    public void onActionScrollEvent(MSMessage.KeyKind kk) {
    }

    @Override
    public void onTabPageScrollEnter() {
      super.onTabPageScrollEnter();
      // 记录时间
      mTd = System.currentTimeMillis();
    }

    @Override
    public void onTabPageScrollExit() {
      // Applies the same 500 ms threshold as onStop, measured from the last onTabPageScrollEnter
      // or onStart.
      super.onTabPageScrollExit();
      long start = System.currentTimeMillis();
      long end = start - mTd;
      LogUtils.d(TAG,"onTabPageScrollExit() -> pageShow pingback" + mQtcurl + "time=" + end);
      if (end >= PAGESHOW_PINGBACK_TIME) {
        QiyiPingBack.get().pageShow("", "1", "", mQtcurl, "", "", "", "", "", end, "");
      }
    }

    
    protected void showNotSupportedDialog() {
      GlobalDialog dlg = ProjectManager.getInstance().getConfig().getGlobalDialog(getActivity());
      dlg.setMessage(mContext.getString(R.string.default_funtion_not_valid)).show();
      
      // The dialog closes itself after three seconds through the base handler.
      mBaseHandler.postDelayed(new DismissDialogTask(this, dlg), DELAY_THREE_SECOND);
    }
    
    
    /**
     * 语音返回方法
     */
    public boolean dispatchVoiceEvent(VoiceEvent event) {
        boolean hasVoice = false;
        /** EPG首页只处理类型为4的语音事件，按关键字匹配目标*/
        if(!ListUtils.isEmpty(mVoiceKeyWords) && event.getType() == 4
                && !ListUtils.isEmpty(event.getKeywords())){//存在语音关键字和keyWords
            String keyWords = event.getKeywords().get(0);
            if(StringUtils2.isEmpty(keyWords)){
                LogUtils.e(TAG, TAG + "----dispatchVoiceEvent---keyWords is empty" );
            }else {
                int size = mVoiceKeyWords.size();
                
                // Matching is exact string equality, and the first group in scan order wins.
                // Example: groups [["movies","film"],["music"]] and the keyword "film" post
                // VoiceClickTask(this, 0, 1) and return true.
                for (int toIndex = 0; toIndex < size; toIndex ++) {
                    List<String> keys = mVoiceKeyWords.get(toIndex);
                    if(!ListUtils.isEmpty(keys)){
                        
                        boolean isMatch = false;
                        int subSize = keys.size();
                        for (int subIndex = 0; subIndex < subSize; subIndex ++) {
                            String mKeyWord = keys.get(subIndex);
                            if(!isMatch){//只匹配一次
                                if(keyWords.equals(mKeyWord)){
                                    isMatch = true;
                                    LogUtils.e(TAG, "----dispatchVoiceEvent---toIndex＝" + toIndex);
                                    final int pageIndex = toIndex;
                                    final int voiceIndex = subIndex;
                                    runOnUiThread(new VoiceClickTask(this, pageIndex, voiceIndex));
                                    
                                    return true;
                                }
                            }
                        }
                        
                    }
                    
                }
                
            }
        }
        
        // Nothing sets hasVoice to true, so any path that finds no match returns false.
        return hasVoice;
    }
    
    protected void onVoiceClick(View v, int pageIndex, int voiceIndex){
        // By default the phrase index is ignored and the voice hit is treated as a normal click on
        // the page index.
        onClick(v, pageIndex);
    }

    @Override
    public void onDestroy(){
      super.onDestroy();
      // Drops the root container and the cached play window so that the page holds no references
      // to these views after destroy.
      setRootContainer(null);
      mPlayWindow = null;
    }
}
