/*
 * Shows a TV tab page with one preview tile and seven input tiles, and drives a bound TV service
 * through its binder interface. The page binds to the service on construction. Once the binder
 * arrives, entering the page asks for the current input so the matching tile gets a corner bitmap.
 * After SHOW_DELAY, the preview tile's inset on-screen rectangle is sent so the service can draw a
 * scaled picture there. Hiding, pausing or destroying the page tells the service to leave that
 * page, and a tile click requests full screen on its input. Service calls are skipped while
 * mTvService is null, and remote failures are only printed.
 */
package com.eltavan.tv;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import com.eltavan.tv.binder.ITvListener;
import com.eltavan.tv.binder.ITvService;
import com.eltavan.tv.music.KillBackgroundMusic;
import com.eltavan.tv.view.InputView;
import com.eltavan.tv.view.SourceView;
import com.velreren.video.AppConfig;
import com.velreren.video.project.QTabTvBasePage;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ViewAnimUtils;
import com.velreren.video.utils.ViewUtils;
import com.velreren.video.widget.metro.model.QTabInfo;
import com.velreren.video.widget.metro.utils.NineDrawableUtils;

import java.util.ArrayList;

public class QTabTVPage extends QTabTvBasePage {
	private final static String TAG = "QTabTVPage";
	/**
	 * Input sent for the preview tile (click id 0); it equals none of the values in
	 * mMetroSourceInput.
	 */
	private final static int DEFAULT_SOURCE_INPUT = -1; // playFullScreen
	/**
	 * Focused tiles grow to 106% of their size.
	 */
	private final float mScaleRate = 1.06f;

	private final static String COM_AMLOGIC_TV_ENTER_TV_MAIN_SERVICE = "com.eltavan.tv.enter.TvMainService";
	/**
	 * Milliseconds between the page entering view and mRunnable measuring the preview tile, so the
	 * scroll state can settle first.
	 */
	private final static int SHOW_DELAY = 600;

	public QTabTVPage(Context context, QTabInfo tabInfo) {
		super(context, tabInfo);
		// Binding is asynchronous, so mTvService stays null until onServiceConnected runs. The
		// returned flag decides whether onDestroy unbinds.
		mIsBoundTvService = context.bindService(new Intent(COM_AMLOGIC_TV_ENTER_TV_MAIN_SERVICE),
				mServerConn, Context.BIND_AUTO_CREATE);
		Resources r = AppConfig.getInstance().getContext().getResources();
		mCornerBitmap = BitmapFactory.decodeResource(r, R.drawable.metro_selected);
		// Nine-patch border of the focus background; mRunnable insets the rectangle by this amount
		// on every side.
		mPadding = NineDrawableUtils.calNinePatchBorder(mContext, r.getDrawable(R.drawable.focus_bg));
		setScaleRate(mScaleRate);
	}

	@Override
	public void onTileScale(View view, boolean isFocused, float scale) {
		// Delegates to the shared scale animation with a 300 ms duration.
		ViewAnimUtils.animateScale(view, isFocused, scale, 300);
	}

	/**
	 * Input tiles in mMetroBg order. Entry i belongs to mMetroSourceInput[i], which changeSourceBg
	 * relies on.
	 */
	private final ArrayList<InputView> mChildViews = new ArrayList<InputView>();
	View mSourceView;

	@Override
	protected void generateChildViewForIndex() {
		// The preview tile takes index 0 and input tiles take indices 1 to 7; onClick undoes the
		// offset with id - 1.
		mSourceView = getSourceView();
		bindView(mSourceView, 0, false);
		int length = mMetroBg.length;
		for (int i = 0; i < length; i++) {
			InputView view = new InputView(mContext);
			setImageResource(view.getBgImageView(), mMetroBg[i]);
			bindView(view, i + 1);
			mChildViews.add(view);
		}
	}

	@Override
	protected void showDefaultImage() {

	}

	@Override
	protected boolean getNewData() {
		return true;
	}

	@Override
	protected void showImageByNewData() {

	}

	/**
	 * Main-looper handler: the delayed preview request and callbacks arriving from TvListenter run
	 * here, so views are touched on the UI thread.
	 */
	Handler mHandler = new Handler(Looper.getMainLooper());

	/**
	 * mRunnable sends the rectangle only if the page is not scrolling and the tab is showing when
	 * it fires.
	 */
	boolean mIsScrolling = false;
	boolean mIsShowingTab = false;

	@Override
	public void onPageScrollStateChanged(int state) {
		super.onPageScrollStateChanged(state);
		// 0 is the idle scroll state
		mIsScrolling = state != 0;
	}

	@Override
	public void onTabPageScrollEnter() {
		super.onTabPageScrollEnter();
		mIsShowingTab = true;
		Log.e(TAG, "QTabTVPage  >>>>  onTabPageScrollEnter  !");
			// Nothing is fetched or scheduled until the service has connected.
			if (mTvService != null) {
				try {
					int source = mTvService.tvapi_getCurrentSourceInput();
					changeSourceBg(source);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				// Clearing every callback first leaves a single pending preview request when the
				// page is entered repeatedly. It also drops queued TvListenter posts.
				mHandler.removeCallbacksAndMessages(null);
				mHandler.postDelayed(mRunnable, SHOW_DELAY);
			}
	}

	@Override
	public void onTabPageScrollToHidden() {
		super.onTabPageScrollToHidden();

		Log.e(TAG, "QTabTVPage  >>>>  onTabPageScrollToHidden ------&&&&  !");
		mIsShowingTab = false;
		// Cancels a pending preview request so it cannot reach the service after the page is left.
		mHandler.removeCallbacksAndMessages(null);
		try {
			if (mTvService != null) {
				mTvService.tvapi_on_leave_scaletv_page();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		((SourceView) mSourceView).hidenAudioImage();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mTvService != null) {
			try {
				// Cancelling mHandler happens in onStop and onTabPageScrollToHidden, not here.
				mTvService.tvapi_on_leave_scaletv_page();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		mHandler.removeCallbacksAndMessages(null);
	}

	private void changeSourceBg(int newSource) {
		// Gives the corner bitmap only to tiles whose input equals newSource and clears it on the
		// rest. For example, 10 marks tile 3 (metro_source), and an input not in the table clears
		// every tile.
		int length = mMetroSourceInput.length;

		for (int i = 0; i < length; i++) {
			mChildViews.get(i).setCornerBitmap(
					mMetroSourceInput[i] == newSource ? mCornerBitmap : null);
		}
	}

	@Override
	protected void onClick(View v, int id) {
		// Id n above 0 opens mMetroSourceInput[n - 1]; for example, id 5 gives input 0.
		switch (id) {
		case 0:
			playFullScreen(DEFAULT_SOURCE_INPUT);
			break;
		default:
			playFullScreen(mMetroSourceInput[id - 1]);
			break;
		}
	}

	private void playFullScreen(int input) {
		Log.e(TAG, "QTabTVPage  >>>>   playFullScreen  @@@ input  = " + input);
		// Only the delayed preview is cancelled, so no scaled rectangle follows the full-screen
		// request.
		mHandler.removeCallbacks(mRunnable);
		try {
			if (mTvService != null) {
				mTvService.tvapi_on_enter_fulltv_page(input);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		((SourceView) mSourceView).hidenAudioImage();

	}

	@Override
	public int getIndexFromTabBarToUp() {
		return 0;
	}

	private View getSourceView() {
		SourceView sourceView = new SourceView(mContext);
		sourceView.setBackgroundResource(getBackgroundResource());
		sourceView.setBackgroundColor(Color.parseColor("#26f1f1f1"));
		sourceView.setId(ViewUtils.generateViewId());
		return sourceView;
	}

	int mPadding;
	/**
	 * Parallel to mMetroBg: both arrays have seven entries, and entry i describes tile i + 1.
	 */
	private static final int[] mMetroSourceInput = { 5, 6, 7, 10, 0, 1, 2 };

	private static final int[] mMetroBg = { R.drawable.metro_bg1,
			R.drawable.metro_bg2, R.drawable.metro_bg3,
			R.drawable.metro_source, R.drawable.metro_bg5_av,
			R.drawable.metro_bg7_hdmi1, R.drawable.metro_bg8_hdmi2 };
	/**
	 * Decoded once in the constructor and shared by whichever tile matches the current input.
	 */
	private Bitmap mCornerBitmap;

	private Runnable mRunnable = new Runnable() {

		@Override
		public void run() {
			// Example: a 400x300 tile at (100, 50) with mPadding 10 sends x 110, y 60, width 380,
			// height 280.
			if (mIsScrolling == false && mIsShowingTab) {
				int[] location = new int[2];
				mSourceView.getLocationOnScreen(location);
				int x = location[0] + mPadding;
				int y = location[1] + mPadding;
				int width = mSourceView.getWidth() - mPadding * 2;
				int height = mSourceView.getHeight() - mPadding * 2;
				try {
					if (mTvService != null) {
						mTvService.tvapi_on_swith_scaletv_page(x, y, width, height, 0);
					}
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		};
	};

	/**
	 * Registered with the service on connect. Its methods are called on a binder thread, so view
	 * work is posted to mHandler.
	 */
	class TvListenter extends ITvListener.Stub {

		@Override
		public String front_get_client_name() throws RemoteException {
			// Identifies this client to the service by a fixed name.
			return "qiyi_launcher";
		}

		@Override
		public void front_onchange(String data) throws RemoteException {
			LogUtils.d(TAG, "front_onchange(), message=" + data);
			// Only this one message is handled. It shows the audio image, which hiding the tab or
			// going full screen hides again.
			if ("dradio".equals(data)) {
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						((SourceView) mSourceView).showAudioImage();
					}
				});
			}
		}

	}

	TvListenter tvListener = new TvListenter();
	/**
	 * Set from bindService's result; guards the unbindService call in onDestroy.
	 */
	private boolean mIsBoundTvService = false;

	ITvService mTvService = null;
	private ServiceConnection mServerConn = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {

			Log.e(TAG, "QTabTVPage  >>>>  Service   Connected ## !");
			// Wraps the raw binder, shares it with KillBackgroundMusic, and registers tvListener
			// so messages flow back to front_onchange.
			mTvService = ITvService.Stub.asInterface(service);
			KillBackgroundMusic.getInstance().init(mTvService);
			try {
				Log.d(TAG, "onServiceConnected(),listener is " + tvListener);
				mTvService.tvapi_registerListener(tvListener);
			} catch (RemoteException e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			// Later calls become no-ops until the service connects again.
			mTvService = null;
			KillBackgroundMusic.getInstance().reset();
			Log.e(TAG, "QTabTVPage  >>>>   Service  Disconnected  @@@  !");
		}
	};

	/**
	 * If the first remote call throws, the second is skipped and the reference is kept.
	 */
	private void destroy() {
		try {
			if (mTvService != null) {
				mTvService.tvapi_on_leave_scaletv_page();
				mTvService.tvapi_onDisconnected();
				mTvService = null;
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.e(TAG, "QTabTVPage  >>>>   onDestroy  @@@  !");
		// Runs before unbinding so the binder is still live for its calls. Clearing the flag keeps
		// a second onDestroy from unbinding again.
		destroy();
		if (mIsBoundTvService) {
			mContext.unbindService(mServerConn);
			mIsBoundTvService = false;
		}
		mChildViews.clear();

	}

}
