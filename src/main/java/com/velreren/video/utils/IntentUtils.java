/*
 * Builds Android intents to open this app's screens, launch other installed apps, open setting
 * pages and send a broadcast, each started through the Context the caller passes in. The login,
 * VIP guide and subject album launchers attach extras such as "from_tag", and the overloads
 * without a flag argument pass -1 so that no flags are set. makeDialogAsNetworkError sets up a
 * configured dialog whose button starts an action through startSettingModule. For a prompt other
 * than the no-network one, that action is the speed-test activity's class name, rewritten by
 * getActionName for the configured package. The only state is two constant strings.
 */
package com.velreren.video.utils;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.Toast;

import com.velreren.video.R;
import com.velreren.video.account.ui.VipGuideActivity;
import com.velreren.video.project.Project;
import com.velreren.video.ui.HelpActivity;
import com.velreren.video.ui.QSpeedTestActivity;
import com.velreren.video.ui.SettingBGActivity;
import com.velreren.video.ui.myaccount.LoginActivity;
import com.velreren.video.ui.subject.activity.HorizontalSubjectAlbumActivity;
import com.velreren.video.ui.subject.activity.VerticalSubjectAlbumActivity;
import com.velreren.video.ui.web.faq.WebFaqActivity;
import com.velreren.video.widget.GlobalDialog;

import java.util.List;

public class IntentUtils {
    /**
     * Log tag shared by every LogUtils call in this class.
     */
    private static final String						TAG							= "IntentUtils";
    /**
     * Broadcast action sent by exitScreenSaver; only receivers registered for this exact string
     * get it.
     */
    private static final String						ACTION_EXIT_SCREENSAVER		= "com.velreren.video.action.EXIT_SCREENSAVER";

    public static void startHelpActivity(Context context) {
        Intent intent = new Intent(context, HelpActivity.class);
        context.startActivity(intent);
    }

    public static void startFaqActivity(Context context) {
        Intent intent = new Intent(context, WebFaqActivity.class);
        context.startActivity(intent);
    }

    public static void startSettingBGActivity(Context context) {
        Intent intent = new Intent(context, SettingBGActivity.class);
        context.startActivity(intent);
    }

    public static void startLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }
    
    public static void startLoginActivity(Context context,int fromtag) {
        Intent mIntent = new Intent(context,LoginActivity.class);
        mIntent.putExtra("from_tag",fromtag);

        // Delegates with -1, which fails the flagToAdd > 0 check, so the login intent is started
        // with no explicit flags.
        startLoginActivity(context, fromtag, -1);
    }

    public static void startLoginActivity(Context context, int fromtag, int flagToAdd) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("from_tag", fromtag);
        // The value goes to setFlags, so it becomes the intent's whole flag set. Zero or negative
        // values leave the flags unset.
        if(flagToAdd > 0) {
            intent.setFlags(flagToAdd);
        }
        context.startActivity(intent);
    }
    
    public static void startVipGuideActivity(Context context,int fromtag) {
        Intent mIntent = new Intent(context, VipGuideActivity.class);
        mIntent.putExtra("from_tag", fromtag);
        // NO_HISTORY keeps the guide activity off the back stack once the user leaves it.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        context.startActivity(mIntent);
    }
    
    public static void startVipGuideActivity(Context context,int fromtag,String qpid) {
        Intent mIntent = new Intent(context, VipGuideActivity.class);
        mIntent.putExtra("from_tag", fromtag);
        // Carries the caller's qpid under "qr_qpid" in addition to the usual "from_tag".
        mIntent.putExtra("qr_qpid",qpid);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        context.startActivity(mIntent);
    }
    
    public static void startSubjectAlbumActivity(Context context, String channelID,
            int backgroundType, String channelBGUrl, String channelName) {
    	startSubjectAlbumActivity(context, channelID, backgroundType, channelBGUrl, channelName, -1);
    }
    
    public static void startSubjectAlbumActivity(Context context, String channelID,
            int backgroundType, String channelBGUrl, String channelName, int flagToAdd) {
        Class<?> clazz = null;
        // Type 1 picks the horizontal album screen. Type 2 and any other value, for example 0 or
        // 3, fall back to the vertical one.
        switch (backgroundType) {
        case 1:
            clazz = HorizontalSubjectAlbumActivity.class;
            break;
        case 2:
            clazz = VerticalSubjectAlbumActivity.class;
            break;
        default:
            clazz = VerticalSubjectAlbumActivity.class;
            break;
        }
        Intent intent = new Intent(context, clazz);
        intent.putExtra("CHANNEL_ID_KEY", channelID);
        intent.putExtra("CHANNEL_BG_KEY", channelBGUrl);
        intent.putExtra("SUBJECT_FROM_KEY", channelName);
        // As with login, a positive flagToAdd replaces the intent's flags, and the -1 passed by
        // the shorter overload skips this.
        if(flagToAdd > 0) {
            intent.setFlags(flagToAdd);
        }
        context.startActivity(intent);
    }
    
    public static void startAppByPackageName(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // getPackageInfo是获得应用程序包的PackageInfo 对象
            PackageInfo pi = packageManager.getPackageInfo(packageName, 0);
            // Intent.ACTION_MAIN：应用程序入口的Intent
            // 过滤查询PackageInfo 的MAIN／LAUNCHER
            Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
            resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            resolveIntent.setPackage(pi.packageName);
            // 查看已经安装的应用程序中 包含给定的resolveIntent对象的 Activity
            List<ResolveInfo> apps = packageManager.queryIntentActivities(resolveIntent, 0);
            // Only the first resolved launcher activity is started. If the package has none, the
            // method returns without doing anything.
            if (apps.iterator().hasNext()) {
                ResolveInfo ri = (ResolveInfo) apps.iterator().next();
                if (ri != null) {
                    ActivityInfo activityInfo = ri.activityInfo;
                    // LauncherActivity
                    ComponentName cn = new ComponentName(activityInfo.packageName, activityInfo.name);
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // NEW_TASK lets the launch work from a non-activity Context and runs the other
                    // app in its own task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cn);
                    context.startActivity(intent);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed only produces a log line. Nothing is shown to the
            // user.
            LogUtils.i(TAG, "IntentUtils startAppByPackageName exception" + e.getMessage());
        }  
    }
    
    public static GlobalDialog makeDialogAsNetworkError(final Context context, String prompt) {
        final GlobalDialog dialog = Project.get().getConfig().getGlobalDialog(context);
        String diagTag = null;
        String action = null;
        String actionName = null;
        // prompt must not be null, because it is compared against the no-network string resource.
        if (prompt.equals(context.getString(R.string.no_network))) {
            // diagTag stays null unless the home-version config flag is set.
            if(Project.get().getConfig().isHomeVersion()) {
                diagTag = "\u7f51\u7edc\u8bbe\u7f6e";
            }
            if (Project.get().getConfig().isUsingQiyiSettingsOutSide()) {
                action = "qiyi.settings.network.setting";
            } else {
                action = Project.get().getConfig().getNetWorkSettingAction();
            }
            actionName = "\u7f51\u7edc\u8bbe\u7f6e";
        } else {
        	diagTag = "\u7f51\u7edc\u8bca\u65ad";
            // Turns the speed-test activity's class name into an action string by mapping it onto
            // the configured package.
            action = IntentUtils.getActionName(QSpeedTestActivity.class.getName());
            actionName = "\u7f51\u7edc\u6d4b\u901f";
        }
        // Final copies are needed because the anonymous click listener can only capture final or
        // effectively final locals.
        final String action2 = action;
        final String actionName2 = actionName;
        dialog.setParams(prompt, 
        		diagTag, 
        		new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses the dialog before starting the setting action so it does not
                        // stay behind the new screen.
                        dialog.dismiss();
                        IntentUtils.startSettingModule(context, action2, actionName2);
                    }
                });
        dialog.getContentTextView().setTag(Boolean.TRUE);
        return dialog;
    }
    
    private static void startSettingModule(Context context, String action, String actionName) {
        try {
            // An implicit intent resolved only by action. When nothing handles it, startActivity
            // throws ActivityNotFoundException.
            Intent intent = new Intent(action);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // actionName is inserted at the %s, so the toast names the feature that failed to
            // open.
            String s = String.format("\u65e0\u6cd5\u542f\u52a8%s\u529f\u80fd\uff0c\u53ef\u80fd\u7cfb\u7edf\u6c92\u6709\u6b63\u786e\u5b89\u88c5\u6b64\u529f\u80fd\uff01",
                    actionName);
            Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
        }
    }
    
    public static void exitScreenSaver(Context context) {
        Intent intent = new Intent(ACTION_EXIT_SCREENSAVER);
        context.sendBroadcast(intent);
    }
    
    /**
     * Maps a name built on the "com.velreren.video" prefix onto the configured package name, replacing
     * every occurrence. For example, "com.velreren.video.ui.QSpeedTestActivity" with package "x.y"
     * becomes "x.y.ui.QSpeedTestActivity". Null or empty input returns "".
     */
    public static String getActionName(String oldActionName) {
        LogUtils.d(TAG, "oldActionName=" + oldActionName);
        String newActionName = "";
        if(StringUtils.isEmpty(oldActionName)) {
            return newActionName;
        }
        String oldPackageName = "com.velreren.video";
        String newPackageName = "";
        try {
            // If the config lookup throws, newPackageName stays empty and the name is returned
            // unchanged.
            newPackageName = Project.get().getConfig().getPackageName();
        } catch (Exception e) {
            LogUtils.e(TAG, e.toString());
        }
        LogUtils.d(TAG, "oldPackageName=" + oldPackageName + ",newPackageName=" + newPackageName);
        // Replacement only happens when the configured package is non-empty and differs from the
        // prefix. For example, package "com.velreren.video" returns the input as is.
        if (!oldPackageName.equals(newPackageName) && !StringUtils.isEmpty(newPackageName)) {
            newActionName = oldActionName.replace(oldPackageName, newPackageName);
            LogUtils.d(TAG, "newAction=" + newActionName);
        } else {
            newActionName = oldActionName;
        }

        return newActionName;
    }
}
