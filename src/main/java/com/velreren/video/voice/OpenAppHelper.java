/*
 * Builds one voice action per launcher activity, keyed by its label, that launches that activity's
 * package. initialize registers a receiver for package add and remove broadcasts, handing it this
 * helper, and builds the list; refresh rebuilds it. getSupportedVoices returns whichever list is
 * current.
 */
package com.velreren.video.voice;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.velreren.tv.voice.service.AbsVoiceAction;
import com.velreren.tv.voice.service.IVocal;
import com.velreren.tv.voice.service.KeyWordType;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens an installed app by its name. The list of apps is read again when apps are added or
 * removed.
 */
public class OpenAppHelper implements IVocal {

    final Context context;
    /**
     * refresh replaces this list whole and never edits it in place, so a list already handed out
     * keeps its contents.
     */
    private List<AbsVoiceAction> mActions = new ArrayList<AbsVoiceAction>();

    public OpenAppHelper(Context context) {
        this.context = context;
    }

    public void initialize() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI, so without this scheme the filter would
        // match none of them.
        filter.addDataScheme("package");
        // Each call registers another receiver, and prepare calls initialize, so this should run
        // once per helper.
        context.registerReceiver(new OpenAppReceiver(this), filter);
        refresh();
    }

    public void prepare() {
        initialize();
    }

    void refresh() {
        PackageManager pm = context.getPackageManager();
        // MAIN with LAUNCHER lists the activities shown in the launcher, so an app with two such
        // activities gets two actions.
        Intent main = new Intent(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        List<AbsVoiceAction> actions = new ArrayList<AbsVoiceAction>();
        for (ResolveInfo info : pm.queryIntentActivities(main, 0)) {
            // String.valueOf turns the loaded label, a CharSequence, into the keyword text.
            String label = String.valueOf(info.loadLabel(pm));
            actions.add(VoiceUtils.createVoiceAction(label, new LaunchAppRunnable(this, info.activityInfo.packageName), KeyWordType.DEFAULT));
        }
        if (LogUtils.mIsDebug) {
            LogUtils.d("OpenAppHelper", "refresh() apps=" + actions.size());
        }
        mActions = actions;
    }

    @Override
    public List<AbsVoiceAction> getSupportedVoices() {
        return mActions;
    }
}
