/*
 * Holds process-wide voice state in static fields and exposes it through one shared IVoiceEvent.
 * register stores the context, voice listener and multiscreen callback, then passes the context to
 * an optional IVoiceStateListener. unregister clears the fields and passes the context on the same
 * way, so setRegisterListener must be called first for that listener to see either call. Scene
 * data is pulled from the voice listener through a one-slot blocking queue. Matched Runnables run
 * on the UI thread when the stored context is an Activity, and directly on the caller's thread for
 * background actions.
 */
package com.velreren.video.multiscreen.voice;

import android.app.Activity;
import android.content.Context;

import com.velreren.video.multiscreen.IMSListener;
import com.velreren.video.multiscreen.IVoiceListener;
import com.velreren.video.multiscreen.model.KeyValue;
import com.velreren.video.multiscreen.utils.VoiceKind;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

public final class VoiceController {

    private static Context mContext;
    private static IVoiceListener mVoiceListener;
    private static IMSListener mMSListener;

    private static IVoiceStateListener mRegisterListener;

    public static void register(Context context, IVoiceListener listener, IMSListener msCallback) {
        mContext = context;
        mVoiceListener = listener;
        mMSListener = msCallback;

        if (mRegisterListener != null) {
            mRegisterListener.register(context);
        }
    }

    public static void unregister(Context context) {
        mContext = null;
        mVoiceListener = null;
        mMSListener = null;

        if (mRegisterListener != null) {
            mRegisterListener.unregister(context);
        }
    }

    public static void setRegisterListener(IVoiceStateListener listener) {
        mRegisterListener = listener;
    }

    /**
     * The event reads the static fields at each call, so after unregister getContext and
     * getMSCallback return null and onMessage is dropped.
     */
    private static IVoiceEvent mVoiceEvent = new IVoiceEvent() {

        @Override
        public Context getContext() {
            return mContext;
        }
        
        @Override
        public IMSListener getMSCallback() {
            return mMSListener;
        }

        @Override
        public KeyValue onGetSceneData() {
            return getSceneContent();
        }

        @Override
        public boolean onAction(String text, Runnable runnable) {
            // 返回action处理结果
            return action(text, runnable);
        }

        @Override
        public void onMessage(VoiceKind kind, String text) {
            if (mVoiceListener != null) {
                mVoiceListener.onMessage(kind, text);
            }
        }

        @Override
        public void onBackstageAction(Context context, String text, Runnable runnable) {
            alternativeAction(context, text, runnable);
        }
    };
    
    public static IVoiceEvent getVoiceEvent() {
        return mVoiceEvent;
    }

    /**
     * Returns an empty KeyValue in three cases: no voice listener is registered, the listener puts
     * nothing into the queue within 2000 ms, or the wait is interrupted. The calling thread blocks
     * for up to that time.
     */
    private static KeyValue getSceneContent() {

        KeyValue k;

        if (mVoiceListener == null) {

            k = new KeyValue();
        } else {

            try {
                // 阻塞式队列
                BlockingQueue<KeyValue> queue = new ArrayBlockingQueue<KeyValue>(1);

                // The listener is expected to put its KeyValue into the queue, from this thread or
                // another; capacity 1 holds a single answer.
                mVoiceListener.onGetSceneData(queue);

                k = queue.poll(2000, TimeUnit.MILLISECONDS);
                if (k == null) {
                    k = new KeyValue();
                }

            } catch (InterruptedException e) {
                e.printStackTrace();
                k = new KeyValue();
            }
        }

        return k;
    }

    /**
     * 在UI线程执行已获取的Runnable
     */
    private static boolean action(String content, final Runnable runnable) {

        boolean result = false;


        // Only an Activity can post to the UI thread here; any other or null context leaves the
        // Runnable unrun and returns false. On the UI thread already, runOnUiThread runs it at
        // once.
        if (mContext instanceof Activity) {

            ((Activity) mContext).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // 执行Runnable动作
                    runnable.run();
                }
            });

            result = true;
        }

        return result;
    }

    /**
     * Runs on the caller's thread; context and content are ignored.
     */
    private static void alternativeAction(Context context, String content, Runnable runnable) {
        // 后台action只进行Runnable动作
        runnable.run();
    }
}
