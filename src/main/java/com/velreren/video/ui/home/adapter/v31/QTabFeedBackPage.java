/*
 * Builds a feedback tab page of eight tiles plus a footer, and turns each click into a feedback
 * report, a help screen or a message dialog. generateChildViewForIndex creates the tiles and
 * footer, and showDefaultImage then fills them in. onClick checks the network and a three-second
 * click throttle, stores the position in currentIndex and maps it to a feedback type and label.
 * submitFeedback compares that position with previousIndex and lastSubmitTime to suppress repeats,
 * and sendFeedback picks either a log-upload path or a plain sender. The helper callbacks and
 * runnables each receive this page, and showDialog checks the alive flag before showing anything.
 */
package com.velreren.video.ui.home.adapter.v31;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.report.LogRecord;
import com.velreren.report.feedback.Feedback;
import com.velreren.report.feedback.FeedbackEntry;
import com.velreren.report.feedback.FeedbackSender;
import com.velreren.report.feedback.FeedbackType;
import com.velreren.report.feedback.upload.FeedbackExtraInfo;
import com.velreren.report.feedback.upload.FeedbackOption;
import com.velreren.video.cloudui.CloudView;
import com.velreren.video.cloudui.CuteImageView;
import com.velreren.video.cloudui.CuteTextView;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.startup.DynamicResult;
import com.velreren.video.startup.DynamicResultManager;
import com.velreren.video.ui.ToastHelper;
import com.velreren.video.ui.home.utils.DimenUtils;
import com.velreren.video.utils.IntentUtils;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.NetUtils;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.widget.GlobalDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;


@SuppressLint("DefaultLocale")
public class QTabFeedBackPage extends QTabPage
{
  /**
   * Parallel arrays indexed by tile position 0–7. ITEM_COUNT comes from bgResIds, and
   * restoreMemoryAsync indexes titleResIds and iconResIds with the same index, so all three must
   * keep the same length.
   */
  private static final int[] iconResIds = { R.drawable.feedback_icon_0, R.drawable.feedback_icon_1, R.drawable.feedback_icon_2, R.drawable.feedback_icon_3, R.drawable.feedback_icon_4, R.drawable.feedback_icon_5, R.drawable.feedback_icon_6, R.drawable.feedback_icon_7 };
  private static final int[] titleResIds = { R.string.feedback_title_0, R.string.feedback_title_1, R.string.feedback_title_2, R.string.feedback_title_3, R.string.feedback_title_4, R.string.feedback_title_5, R.string.feedback_title_6, R.string.feedback_title_7 };
  private static final int[] bgResIds = { R.drawable.feedback_bg_0, R.drawable.feedback_bg_1, R.drawable.feedback_bg_2, R.drawable.feedback_bg_3, R.drawable.feedback_bg_4, R.drawable.feedback_bg_5, R.drawable.feedback_bg_6, R.drawable.feedback_bg_7 };
  private static final int ITEM_COUNT = bgResIds.length;
  
  RelativeLayout rootLayout;
  
  /**
   * -1 means nothing has been submitted yet; the duplicate check requires lastSubmitTime > 0, so
   * no earlier submission is assumed.
   */
  long lastSubmitTime = -1L; //上次回馈提交时间
  /**
   * 600,000 ms. A repeat click on the same tile within this window is answered locally instead of
   * being sent again.
   */
  private long duplicateIntervalMs = 1000 * 60 * 10; //10分钟
  /**
   * View ids given to tiles 1 and 6 so that left and right focus wrap between them.
   */
  private int leftFocusId = 10001;
  private int rightFocusId = 10006;
  boolean submitting = true;
  /**
   * Serves as the click throttle window (3000 ms in canSubmit), the toast duration and the delay
   * before DuplicateFeedbackRunnable runs.
   */
  private int intervalSeconds = 3;
  private List<CloudView> cloudViews; //ItemView
  private View footerView; //FooterView
  /**
   * Cached by showDefaultImage. setDefaultText and setDefaultQrImage dereference it without a null
   * check, so they are called only after that check passes.
   */
  private DynamicResult dynamicResult;
  int tabIndex = 1;
  private int refreshDelayMs = 500;
  private final String publicVersion = ProjectManager.getInstance().getConfig().getPublicVersionString();
  /**
   * Bound to the main looper, so the delayed refresh, auto-dismiss and duplicate runnables run on
   * the UI thread.
   */
  Handler handler = new Handler(Looper.getMainLooper());
  long lastClickTime;
  boolean alive = true;
  /**
   * A value of -1 matches no tile position, so the next click can never count as a duplicate.
   */
  int previousIndex = -1;
  int currentIndex = -1;
  
  public QTabFeedBackPage(Context context, String tag) {
    super(context, tag);
    TAG = "EPG/home/QTabFeedBackPage";
    // The cast requires an Activity context; any other Context throws ClassCastException here.
    rootLayout = (RelativeLayout) ((Activity)context).findViewById(2131427501);
  }
  @Override
  public void onResume() {
    super.onResume();
    // Resetting both indices on each resume means the first click afterwards always differs from
    // previousIndex, so it is sent.
    previousIndex = -1;
    currentIndex = -1;
  } 
  
  @Override
  protected void generateChildViewForIndex() { //生成FooterView与ItemView
    cloudViews = new ArrayList<>();
    for (int i = 0; i < ITEM_COUNT; ++i) {
      CloudView cloudView = new CloudView(mContext);
      cloudView.setStyle("home/item/setting_feedback.json");
      cloudViews.add(cloudView);
      bindView(cloudView, i);
      cloudView.setContentDescription(getString(titleResIds[i]));
      // Tile 1's left neighbour is tile 6's id and tile 6's right neighbour is tile 1's id, so
      // focus wraps across the row.
      if (i == 1) {
        cloudView.setId(leftFocusId);
        cloudView.setNextFocusLeftId(rightFocusId);
      }
      if (ProjectManager.getInstance().getConfig().isLitchi() && i == 8) {
        cloudView.setFocusable(false);
      }
      if (ProjectManager.getInstance().getConfig().isLitchi()) {	
      }
      if (i == 6) {
        cloudView.setId(rightFocusId);
        cloudView.setNextFocusRightId(leftFocusId);
      }
    }
    // The footer is bound at position 8, the position onClick maps to the help screen.
    footerView = getViewFromXml(R.layout.feedback_footer);
    bindView(footerView, 8);
  }
  
  @Override
  protected void showDefaultImage() {
    // Tiles are filled before the dynamic result is checked, so they show their content even when
    // that result is null.
    restoreMemoryAsync();
    ImageView imageView = (ImageView) footerView.findViewById(R.id.feedback_footer_qr);
    TextView textView = (TextView) footerView.findViewById(R.id.feedback_footer_text);
    dynamicResult = DynamicResultManager.getInstance().getDynamicResult();
    // With no dynamic result, the footer's QR image and text are not touched and keep what the
    // layout gives them.
    if (dynamicResult == null) {
      if (LogUtils.mIsDebug) {
        LogUtils.e(TAG, "showDefaultImage()-> mDynamicResult is empty!");
      }
    } else {
      setDefaultQrImage(imageView);
      setDefaultText(textView);
    }
  }
  
  private void restoreMemoryAsync() {
    if (ListUtils.isEmpty(cloudViews)) {
      if (LogUtils.mIsDebug) {
        LogUtils.e(TAG, "showDefault()-> mCloudViews is empty!");
      }
      return;
    } else {
      int size = cloudViews.size();
      for (int i = 0; i < size; ++i) {
        CloudView view = (CloudView) cloudViews.get(i);
        if (view != null) {
          // Background, icon and title are looked up at child indices 1, 2 and 3 of the styled
          // view. All three must be present or the tile is left as is.
          CuteImageView itemBg = view.getImageView(1);
          CuteImageView itemIcon = view.getImageView(2);
          CuteTextView itemTitle = view.getTextView(3);
          
          if (itemBg != null && itemIcon != null && itemTitle != null) {
            itemTitle.setText(getString(titleResIds[i]));
            itemIcon.setDrawable(getDrawable(iconResIds[i]));
            itemBg.setDrawable(getDrawable(bgResIds[i]));
          } else if (LogUtils.mIsDebug) {
            LogUtils.e(TAG, "showDefault()-> itemBg or itemIcon or itemTitle is empty!");
          }
        } else if (LogUtils.mIsDebug) {
          LogUtils.e(TAG, "showDefault()-> mCloudViews i=", Integer.valueOf(i), " is empty!");
        }
      }
    }
  }
  
  private void setDefaultText(TextView textView) {
    if (textView != null) {
      String document = dynamicResult.document;
      if (!StringUtils2.isEmpty((CharSequence) document)) {
        // Literal backslash-n pairs are turned into HTML breaks before parsing. For example,
        // "a\\nb" becomes "a<br/>b" and renders on two lines. An empty document leaves the text
        // unchanged.
        textView.setText(Html.fromHtml(document.replace("\\n", "<br/>")));
      }
    } else if (LogUtils.mIsDebug) {
      LogUtils.e(TAG, "showDefaultImage() -> textView == null!");
    }
  }
  
  private void setDefaultQrImage(ImageView imageView) {
    if (imageView != null) {
      Bitmap erweimaBmp = null;
      // Only the first entry of the code URL list is used, as a local file path. A missing file,
      // or a decode that returns null, falls back to the placeholder resource.
      if (!ListUtils.isEmpty(dynamicResult.getCodeUrl())) {
        String codeResPath = dynamicResult.getCodeUrl().get(0);
        if (!StringUtils2.isEmpty((CharSequence) codeResPath)) {
          File erweimaFile = new File(codeResPath);
          if (erweimaFile.exists()) {
            erweimaBmp = BitmapFactory.decodeFile(erweimaFile.getAbsolutePath());
          }
        }
      }
      if (erweimaBmp != null) {
        imageView.setImageBitmap(erweimaBmp);
      } else {
        imageView.setImageResource(getQrPlaceholderRes());
      }
    } else if (LogUtils.mIsDebug) {
      LogUtils.e(TAG, "showErweimaImage() -> imageView == null!");
    } 
  }
  
  @Override
  protected boolean getNewData() {
    return true;
  }
  
  @Override
  protected void showImageByNewData() {  
  }
  
  private int getQrPlaceholderRes() {
    // If any one of the three config flags is set, the home placeholder is chosen; otherwise the
    // default one is used.
    boolean isHomeOrGitvUi = ProjectManager.getInstance().getConfig().isHomeVersion() || ProjectManager.getInstance().getConfig().isGitvUI() || ProjectManager.getInstance().getConfig().isLitchi();
    return (isHomeOrGitvUi ? R.drawable.feedback_qr_home : R.drawable.feedback_qr_default);
  }
  
  @Override
  protected void onClick(View v, int position) {
    // When offline, the no-network dialog is shown, and neither the throttle timestamp nor
    // currentIndex changes.
    if (NetUtils.isNetworkAvailable(mContext)) {
      if (canSubmit()) {
        // Set before the switch so that submitFeedback and sendFeedback both see the clicked
        // position.
        currentIndex = position;
        // Positions 0–7 are the tiles, and their labels become the message. Position 7 sends an
        // empty message, which submitFeedback treats as the "other" case. Position 8 is the footer
        // and opens help, but it is still subject to the throttle.
        switch (position) {
          case 0: //无法播放
            submitFeedback(FeedbackType.PLAYER_ERROR, "无法播放");
            break;
          case 1: //程序崩溃
            submitFeedback(FeedbackType.CLIENT_CRASH, "程序崩溃");
            break;
          case 2: //播放不流畅
            submitFeedback(FeedbackType.SUGGEST, "播放不流畅");
            break;
          case 3: //反应太慢
            submitFeedback(FeedbackType.SUGGEST, "反应太慢");
            break;
          case 4: //影片不清晰
            submitFeedback(FeedbackType.SUGGEST, "影片不清晰");
            break;
          case 5: //使用太复杂
            submitFeedback(FeedbackType.SUGGEST, "使用太复杂");
            break;
          case 6: //音画不同步
            submitFeedback(FeedbackType.PLAYER_ERROR, "音画不同步");
            break;
          case 7: //其他
            submitFeedback(FeedbackType.COMMON, "");
            break;
          case 8:
            QiyiPingBack.get().pageClick("", "help","i","help","feedback","");
            IntentUtils.startHelpActivity(getActivity());
            break;
          default:
            break;
        }
      }
    } else {
      GlobalDialog dialog = ProjectManager.getInstance().getConfig().getGlobalDialog(getActivity());
      dialog.setMessage(getString(R.string.feedback_no_network)).show();
    }
  }
  
  private boolean canSubmit() {
    long currentTimeMillis = System.currentTimeMillis();
    boolean canSubmit = true;
    long intervalMs = currentTimeMillis - lastClickTime;
    // Example: a click accepted at t=10,000 followed by one at 12,000 gives 2,000 < 3,000, so it
    // is rejected and lastClickTime stays 10,000. A click at 13,500 is then accepted. Rejected
    // clicks do not extend the window. An interval of zero or less also passes.
    if (intervalMs > 0 && intervalMs < intervalSeconds * 1000) {
      canSubmit = false;
    } else {
      lastClickTime = currentTimeMillis;
    }
    return canSubmit;
  }
  
  private void showFeedbackMessage() {
    int feedbackMsgId = ProjectManager.getInstance().getConfig().getFeedbackMsgId();
    DynamicResult feedbackResult = DynamicResultManager.getInstance().getDynamicResult();
    // Text from the dynamic result wins, with its literal backslash-n pairs converted. Otherwise
    // the config string resource is used, and there real newline characters are converted.
    String feedbackMessage = (feedbackResult != null && !StringUtils2.isEmpty((CharSequence) feedbackResult.other ) ?
        feedbackResult.other .replace("\\n", "<br/>") : getString(feedbackMsgId).replace("\n", "<br/>"));
    Spanned spanMessage = Html.fromHtml(feedbackMessage);
    // On the home version, a configured action is launched as an activity with an extra. If the
    // action is null, or the launch throws, the same three-second dialog is shown instead.
    if (ProjectManager.getInstance().getConfig().isHomeVersion()) {
      String haveIqiyiAppFeedbackAction = ProjectManager.getInstance().getConfig().feedbackAction();
      if (haveIqiyiAppFeedbackAction == null) {
        showDialog(spanMessage, 3);
      } else {
        try {
          Intent i = new Intent(haveIqiyiAppFeedbackAction);
          i.putExtra("from_iqiyi", true);
          getActivity().startActivity(i);
        } catch (Exception e) {
          showDialog(spanMessage, 3);
          if (LogUtils.mIsDebug) {
            LogUtils.e(TAG, "showOtherSuggestDialog() -> e:", e);
          }
        }
      }
    } else {
      showDialog(spanMessage, 3);
    }
  }
  
  
  private void showDialog(CharSequence message, int duration) {
    final GlobalDialog dialog = ProjectManager.getInstance().getConfig().getGlobalDialog(getActivity());
    // Nothing is shown after onDestroy, or while the dialog is already visible, so repeated calls
    // during display do nothing. The runnable closes it after duration seconds, so a duration of 3
    // gives 3000 ms.
    if (alive && null != dialog && !dialog.isShowing()) {
      dialog.setMessage(message);
      dialog.show();
      dialog.setOnDismissListener(new FeedbackDialogDismissListener(this)); //setOnDismissListener当前dialog消失的时候调用的方法
      handler.postDelayed(new DialogAutoDismissRunnable(this, dialog), duration * 1000);
    }
  }
  
  /**
   * 提交反馈
   * 
   * @param type 类型
   * @param message 信息
   */
  private void submitFeedback(FeedbackType type, String message) {
    submitting = true;
    long currentTimeMillis = System.currentTimeMillis();
    // 如果已提交，且反馈间隔<duplicateIntervalMs，不重复提交
    boolean duplicate = (currentIndex == previousIndex && lastSubmitTime > 0 && (currentTimeMillis - lastSubmitTime) < duplicateIntervalMs);
    if (duplicate) {
      // A repeated "other" click still shows the message dialog rather than the toast.
      if ("".equals(message)) { //其他
        showFeedbackMessage();
      } else {
        ToastHelper.showToast(this.mContext, "我们已经收到您的反馈，无需重复提交!", 1000 * intervalSeconds);
      }
      handler.postDelayed(new DuplicateFeedbackRunnable(this), intervalSeconds * 1000);
    } else {
      // The timestamp and message are passed on to the send callbacks.
      sendFeedback(type, message, currentTimeMillis);
      if ("".equals(message)) { //其他
        showFeedbackMessage();
      } else {
        // Only labelled feedback schedules the refresh, 500 ms later. The "other" case shows the
        // message dialog instead.
        handler.postDelayed(refreshRunnable, refreshDelayMs);
      }
    }
  }
  
  /**
   * Created once per page and reused for every post.
   */
  private Runnable refreshRunnable = new FeedbackRefreshRunnable(this);
                                                                                       
  private void sendFeedback(FeedbackType type, String msg, long currentTimeMillis) {
    // Only positions 0 and 2 upload logs, with options that keep uploaded files, skip trace and
    // logcat, and include the buffer. Every other position sends a plain Feedback tagged
    // USER_FEEDBACK with publicVersion.
    boolean sendLog = (currentIndex == 0 || currentIndex == 2);// 播放不流畅和无法播放需要上传日志
    FeedbackExtraInfo mInfo = new FeedbackExtraInfo();
    if (sendLog) {
       LogRecord.setVersionCode(ProjectManager.getInstance().getConfig().getShowVersion());
       LogRecord.setFeedbackContentTAG("logRecord 帮助反馈");
       LogRecord.setFeedbackType(type);
       mInfo.setOtherInfo(msg);
      FeedbackOption option = new FeedbackOption();
      option.setIsUploadFileDelete(false);
      option.setIsUploadTrace(false);
      option.setIsUploadLogcat(false);
      option.setUploadIqiyiBuffer(true);
       LogRecord.sendFeedbackInputStream(mInfo, option,
           new LogFeedbackCallback(this, currentTimeMillis, msg));
    } else {
      Feedback feedback = new Feedback(type, FeedbackEntry.USER_FEEDBACK, msg, "", publicVersion);
      FeedbackSender.getInstance().send(feedback, new FeedbackSendCallback(this, currentTimeMillis, msg));
    }
  }
  
  private void resolveDrawableId(String message) {
    // Wraps the message in a runnable that receives this page and hands it to runOnUiThread.
    runOnUiThread(new MessageRunnable(this, message));
  }
  
  final void postToastOnUiThread(String message) {
    // Same pattern as above, using a toast runnable.
    runOnUiThread(new ToastRunnable(this, message));
  }
  
  @Override
  public void onDestroy() {
    // Cleared before super.onDestroy, so showDialog refuses any dialog requested during or after
    // teardown.
    alive = false;
    super.onDestroy();
  }
  
  @Override
  public int getIndexFromTabBarToUp() {
    // Returns 8, the same position the footer is bound at.
    return 8;
  }
  
  @Override
  protected int getTileWidth() {
    // The tile width comes from a QR size dimension and is truncated to int.
    return (int)DimenUtils.getDimen(mContext, R.dimen.imail_qr_size);
  }
  
  @Override
  protected int getMarginTop() {
    return (int)DimenUtils.getDimen(mContext, R.dimen.feedback_margin_top);
  }
  
  private String getMenuTip(int flag) {
	// Resolves the string resource, then lets the config's checkMenuTip decide the returned text.
	String menuteip = mContext.getString(flag);
	return ProjectManager.getInstance().getConfig().checkMenuTip(menuteip);	 
  }
}
