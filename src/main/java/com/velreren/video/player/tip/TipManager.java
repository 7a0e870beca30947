/*
 * Shows tips one at a time through a registered listener, using a process-wide singleton whose
 * queue is drained by messages to its own Handler. sendTip enqueues a tip and posts a show message
 * when nothing is processing or the tip has type 2. The show step polls one tip, hands its text to
 * the listener and schedules a hide after its duration. The hide step shows the next queued tip,
 * re-shows the stored type-3 tip, or dismisses. Show and dismiss are also broadcast on the
 * MessageBus under MSG_OBSERVER_NAME_TIP_SHOW as 1 and 2.
 */
package com.velreren.video.player.tip;

import android.os.Handler;
import android.os.Message;

import com.velreren.video.player.utils.MessageBus;
import com.velreren.video.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class TipManager {
	public static final String TAG = "TipManager";
	
    public static final String MSG_OBSERVER_NAME_TIP_SHOW = "msg_observer_name_tip_show";
	public static final int MSG_SHOW = 0X01;
	public static final int MSG_HIDE = 0X02;
	private static TipManager sInstance = null;
	/**
	 * Pending tips in arrival order; a type-2 tip empties it before being added.
	 */
	private final Queue<Tip> mTipQueue = new ConcurrentLinkedQueue<Tip>();
	/**
	 * Last type-3 tip sent; handleHide re-queues it whenever the queue runs dry, so it keeps
	 * coming back until clear().
	 */
	private Tip mPersistentTip;
	/**
	 * Set by triggerShow and reset only on dismiss, or when no listener is found at show time;
	 * while set, only type-2 tips post a new show.
	 */
	private boolean mIsTipsProcessing = false;
	/**
	 * Held weakly, so the manager does not keep the listener alive; once it is collected, the show
	 * and hide steps return early.
	 */
	private WeakReference<TipStateListener> mListenerRef = new WeakReference<TipStateListener>(null);
	/**
	 * Created with the no-argument Handler constructor inside instance(), so messages run on the
	 * looper of the thread that first calls instance().
	 */
	private final TipsHandler mHandler = new TipsHandler();

	private TipManager() {
	}

	public static synchronized TipManager instance() {
		if (null == sInstance) {
			sInstance = new TipManager();
		}
		return sInstance;
	}

	private class TipsHandler extends Handler {
		public TipsHandler() {
		}

		@Override
		public void handleMessage(Message msg) {
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "TipsHandler.handleMessage(" + msg + ")");
			}
			final int what = msg.what;
			switch (what) {
			case MSG_SHOW:
				handleShow();
				break;
			case MSG_HIDE:
				handleHide();
				break;
			default:
				break;
			}
		}
	}

	public void sendTip(Tip tip) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "sendTip(" + tip + ")");
		}
		if (tip != null) {
			// Type 2 drops everything still waiting, so it is the next tip shown.
			if (2 == tip.getTipType()) {
				mTipQueue.clear();
			}
			mTipQueue.offer(tip);
			final int type = tip.getTipType();

			if (3 == type) {
				mPersistentTip = tip;
			}
			// Example: while a type-1 tip is up, a second type-1 tip only waits in the queue, but
			// a type-2 tip posts MSG_SHOW at once and replaces it.
			if (shouldTrigger(type)) {
				triggerShow();
			}
		}
	}
	
	public void clear() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "clear");
		}
		mPersistentTip = null;
		mTipQueue.clear();
		mHandler.removeCallbacksAndMessages(null);
		// Called directly: with the queue and persistent tip both emptied, it reaches the dismiss
		// branch if a listener is set.
		handleHide(); 
	}

	public boolean isShown() {
		return mIsTipsProcessing;
	}

	public TipStateListener getTipStateListener(){
		return mListenerRef.get();
	}
	public void setTipStateListener(TipStateListener listener) {
		mListenerRef = new WeakReference<TipStateListener>(listener);
	}

	private boolean shouldTrigger(int type) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "shouldTrigger isProcessing:" + mIsTipsProcessing
					+ " type:" + type);
		}
		return (!mIsTipsProcessing) || (2 == type);
	}

	private void triggerShow() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "triggerShow()");
		}
		mIsTipsProcessing = true;
		mHandler.sendEmptyMessage(MSG_SHOW);
	}

	private void triggerHide() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "triggerHide()");
		}
		// Any earlier hide, including a delayed one, is replaced by an immediate one.
		mHandler.removeMessages(TipManager.MSG_HIDE);
		mHandler.sendEmptyMessage(MSG_HIDE);
	}

	private void triggerHideDelay(long duration) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "triggerHideDelay(" + duration + ")");
		}
		mHandler.removeMessages(TipManager.MSG_HIDE);
		mHandler.sendEmptyMessageDelayed(MSG_HIDE, duration);
	}

	private void handleShow() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "handleShow: is queue empty:"
					+ mTipQueue.isEmpty());
		}
		final TipStateListener listener = mListenerRef.get();
		if (listener == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.w(TAG, "handleShow: listener is null");
			}
			// The tip stays queued; resetting the flag lets the next sendTip trigger a show again.
			mIsTipsProcessing = false;
			return;
		}

		if (!mTipQueue.isEmpty()) {
			
            MessageBus.defaultMessageBus().sendMessage(MSG_OBSERVER_NAME_TIP_SHOW, 1, 0);
			
			final Tip tip = mTipQueue.poll();
			if (tip != null) {
				final String content = tip.getContent();
				if (LogUtils.mIsDebug) {
					LogUtils.d(TAG, "handleShow tip content:"
							+ content);
				}
				final int type = tip.getTipType();
				final long duration = tip.getShowDuration();
				listener.onTipShow(content);
				if (3 != type) {
					// Duration is multiplied by 1000 because the delay is in milliseconds; e.g. 5
					// hides after 5000 ms, and that hide step then shows any next tip.
					triggerHideDelay(duration * 1000);
				} else {
					// A type-3 tip cancels any pending hide, so it stays up until another show or
					// clear().
					mHandler.removeMessages(TipManager.MSG_HIDE);
				}
			}
		} else {
			triggerHide();
		}
	}

	private void handleHide() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "handleHide: is queue empty:"
					+ mTipQueue.isEmpty());
		}
		mHandler.removeMessages(TipManager.MSG_HIDE);
		final TipStateListener listener = mListenerRef.get();
		if (listener == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.w(TAG, "handleHide: listener is null");
			}
			return;
		}
		// Tips queued while the current one was showing are shown before any dismiss.
		if (!mTipQueue.isEmpty()) {
			triggerShow();
			return;
		}
			
		if (mPersistentTip != null) {
			mTipQueue.offer(mPersistentTip);
			triggerShow();
		} else {
            MessageBus.defaultMessageBus().sendMessage(MSG_OBSERVER_NAME_TIP_SHOW, 2, 0);
			// Passes the flag before resetting it, so the listener learns whether a tip had been
			// processing.
			listener.onTipDismiss(mIsTipsProcessing);
			mIsTipsProcessing = false;
		}
	}

	public interface TipStateListener {
		void onTipShow(String content);

		void onTipDismiss(boolean wasShow);
	}
}
