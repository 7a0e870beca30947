// Stand-in for the TV voice engine's manager: no speech engine runs here; events handed to it go to the registered listeners.
package com.velreren.tv.voice.service;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.velreren.tv.voice.VoiceEvent;
import com.velreren.tv.voice.VoiceEventFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the voice engine's service. What the recogniser heard is handed to
 * dispatchVoiceEvent; the keyword is translated to its main word and offered to the listeners in
 * order of priority (lowest first): an IVocal takes it when one of its actions has the keyword,
 * an IVoiceListener when it says it handled it. getSmartContext is the activity in front.
 */
public class VoiceManager {
    private static final int DEFAULT_PRIORITY = 20000;
    private static VoiceManager sInstance;

    private final Context mContext;
    private final List<Object> mListeners = new ArrayList<Object>();
    private final List<Integer> mPriorities = new ArrayList<Integer>();
    private ResourceSemanticTranslator mTranslator;
    private Activity mFront;
    private Dialog mDialog;

    private VoiceManager(Context context) {
        mContext = context.getApplicationContext();
        if (mContext instanceof Application) {
            ((Application) mContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityCreated(Activity activity, Bundle state) {
                }

                public void onActivityStarted(Activity activity) {
                }

                public void onActivityResumed(Activity activity) {
                    mFront = activity;
                }

                public void onActivityPaused(Activity activity) {
                    if (mFront == activity) {
                        mFront = null;
                    }
                }

                public void onActivityStopped(Activity activity) {
                }

                public void onActivitySaveInstanceState(Activity activity, Bundle state) {
                }

                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
    }

    public static synchronized void initialize(Context context) {
        if (sInstance == null) {
            sInstance = new VoiceManager(context);
        }
    }

    public static VoiceManager instance() {
        return sInstance;
    }

    public Context getSmartContext() {
        return mFront != null ? mFront : mContext;
    }

    public void setSemanticTranslator(ResourceSemanticTranslator translator) {
        mTranslator = translator;
    }

    public void onDialogShow(Dialog dialog) {
        mDialog = dialog;
    }

    public void addListener(IVocal listener) {
        addListener(DEFAULT_PRIORITY, (Object) listener);
    }

    public void addListener(int priority, IVocal listener) {
        addListener(priority, (Object) listener);
    }

    public void addListener(IVoiceListener listener) {
        addListener(DEFAULT_PRIORITY, (Object) listener);
    }

    public void addListener(int priority, IVoiceListener listener) {
        addListener(priority, (Object) listener);
    }

    private synchronized void addListener(int priority, Object listener) {
        int i = 0;
        while (i < mPriorities.size() && mPriorities.get(i) <= priority) {
            i++;
        }
        mListeners.add(i, listener);
        mPriorities.add(i, priority);
    }

    public boolean dispatchVoiceEvent(VoiceEvent event) {
        if (mDialog != null && mDialog.isShowing()) {
            return false;
        }
        if (mTranslator != null && event.getKeyword() != null) {
            event = VoiceEventFactory.createVoiceEvent(event.getType(), mTranslator.translate(event.getKeyword()));
        }
        List<Object> listeners;
        synchronized (this) {
            listeners = new ArrayList<Object>(mListeners);
        }
        for (Object listener : listeners) {
            if (listener instanceof IVocal) {
                List<AbsVoiceAction> actions = ((IVocal) listener).getSupportedVoices();
                if (actions != null) {
                    for (AbsVoiceAction action : actions) {
                        if (action.matches(event) && action.dispatchVoiceEvent(event)) {
                            return true;
                        }
                    }
                }
            } else if (((IVoiceListener) listener).dispatchVoiceEvent(event)) {
                return true;
            }
        }
        return false;
    }
}
