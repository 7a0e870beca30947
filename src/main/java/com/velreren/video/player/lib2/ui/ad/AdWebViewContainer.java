package com.velreren.video.player.lib2.ui.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velreren.resources.R;
import com.velreren.video.player.lib2.utils.TextUtils2;

public class AdWebViewContainer extends FrameLayout
{	
	private Context context;
	
	private WebView webView;	
	private PageWebViewClient webViewClient;
	private ProgressChromeClient chromeClient;
	/**
	 * Told once a page has finished loading without a recorded failure.
	 */
	private AdFrontOverlay.OnWebPageLoadedListener adListener;
	
	// 4: loading failed, 5: initial state
	private int loadState;
	private LinearLayout loadingLayout;
	private TextView errorText;
	private ImageView loadingIcon;
	
	public AdWebViewContainer(Context context) 
	{		
		super(context);
		this.context = context;
	}
	
	public final void loadAd(String url)
	{
		Log.d("Player/Ui/AdWebViewContainer", "onStart()");
		
		setBackgroundColor(Color.parseColor("#222328"));
		
		loadingLayout = new LinearLayout(context);
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelSize(R.dimen.dimen70dp));
		lp.gravity = Gravity.CENTER; 
		loadingLayout.setHorizontalGravity(Gravity.NO_GRAVITY);
		loadingLayout.setLayoutParams(lp);
		loadingLayout.setVisibility(View.GONE);
		addView(loadingLayout);
		
		loadingIcon = new ImageView(context);
		LinearLayout.LayoutParams  lp1 = new LinearLayout.LayoutParams (getResources().getDimensionPixelSize(R.dimen.dimen70dp), getResources().getDimensionPixelSize(R.dimen.dimen70dp));
	    loadingIcon.setImageResource(R.drawable.ad_anim_load_center);
	    loadingIcon.setLayoutParams(lp1);
	    loadingLayout.addView(loadingIcon);

	    
	    TextView loadingText = new TextView(context);
	    LinearLayout.LayoutParams  lp2 = new LinearLayout.LayoutParams (LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	    loadingText.setText(getResources().getString(R.string.loading_txt));
	    lp2.leftMargin = getResources().getDimensionPixelSize(R.dimen.dimen5dp);
	    lp2.gravity = Gravity.CENTER_VERTICAL;
	    loadingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen32dp));
	    loadingText.setTextColor(getResources().getColor(R.color.ad_title));
	    loadingText.setLayoutParams(lp2);
	    loadingLayout.addView(loadingText);
	    
		webView = new WebView(context);
		LayoutParams lp3 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		webView.setLayoutParams(lp3);
		// Hidden until onPageFinished succeeds, so the loading row is what the user sees
		// meanwhile.
		webView.setVisibility(View.GONE);
		
		// Each client is created once and reused by later loadAd calls until release nulls it.
		if (webViewClient == null) 
		{
			webViewClient = new PageWebViewClient();
		}
		webView.setWebViewClient(webViewClient);
		if (chromeClient == null) 
		{
			chromeClient = new ProgressChromeClient();
		}
		webView.setWebChromeClient(chromeClient);
		webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		// Network images are held back while the page loads and enabled again in onPageFinished on
		// success.
		webView.getSettings().setBlockNetworkImage(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setAppCacheEnabled(false);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webView.getSettings().setUseWideViewPort(true);
		
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		addView(webView);
		// Returning true consumes every long press, so the WebView's default long-press handling
		// never runs.
		webView.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {				
				return true;
			}
		});
		
		errorText = new TextView(context);
		LayoutParams lp4 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp4.gravity = Gravity.CENTER;
	    errorText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen32dp));
	    errorText.setTextColor(getResources().getColor(R.color.ad_title));
	    errorText.setText(getResources().getString(R.string.loading_error));
	    errorText.setLayoutParams(lp4);
	    errorText.setVisibility(View.GONE);
	    addView(errorText);

		// Back to the fresh state, so a failure from an earlier load cannot hide this page when it
		// finishes.
		loadState = 5;
		setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.VISIBLE);
		// Assumes the icon resource is an AnimationDrawable; any other drawable type would make
		// this cast throw.
		AnimationDrawable animationDrawable = (AnimationDrawable) loadingIcon.getDrawable();
		if (animationDrawable != null) 
		{
			animationDrawable.start();
		}
		
		webView.loadUrl(checkUrl(url));
	}

	public final void release()
	{
		Log.d("Player/Ui/AdWebViewContainer", "onDestory()");
		// Detaches the loading row, WebView and error text before the WebView is stopped and
		// destroyed.
		removeAllViews();

		if (webView != null) 
		{
			webView.stopLoading();
			webView.removeAllViews();
			webView.destroy();
		}
		
		loadState = 5;
		webView = null;
		if (null != webViewClient) 
		{
			webViewClient = null;
		}
		if (null != chromeClient) 
		{
			chromeClient = null;
		}
		
		setVisibility(View.GONE);
	}
		
	final class ProgressChromeClient extends WebChromeClient 
	{
		@Override
		public final void onProgressChanged(WebView view, int newProgress)
		{
			Log.d("Player/Ui/AdWebViewContainer", "onProgressChanged=" + newProgress);
		}
	}
	
	final class PageWebViewClient extends WebViewClient 
	{
		@Override
		public final void onPageStarted(WebView view, String url, Bitmap favicon)
		{
			Log.d("Player/Ui/AdWebViewContainer", "onPageStarted() url=" + url);
		}
		
		@Override
		public final void onPageFinished(WebView view, String url)
		{
			Log.d("Player/Ui/AdWebViewContainer", "onPageFinished() url=" + url);
			// When the helper reports the finished url as empty, the load is treated as failed,
			// just as in onReceivedError.
			if (TextUtils2.isAllEmpty(new String[]{url})) 
			{
				loadState = 4;
				if(errorText != null)
				{
					errorText.setVisibility(View.VISIBLE);
				}
				if(loadingLayout != null)
				{
					loadingLayout.setVisibility(View.GONE);
				}
				if(webView != null)
				{
					webView.setVisibility(View.GONE);
				}
			}else
			{
				// A failure already recorded by onReceivedError keeps the error text up even
				// though the page later reports finished.
				if(loadState != 4)
				{
					if (null != adListener) 
					{
						adListener.onPageLoaded();
					}
					if(webView != null)
					{
						webView.setVisibility(View.VISIBLE);
						// Lifts the image block set in loadAd, so images load only after the page
						// itself has.
						webView.getSettings().setBlockNetworkImage(false);
					}
					if(loadingLayout != null)
					{
						loadingLayout.setVisibility(View.GONE);
					}
					if(errorText != null)
					{
						errorText.setVisibility(View.GONE);
					}

				}
			}
		}
		
		@Override
		public final void onReceivedError(WebView view, int errorCode, String description,
				String failingUrl)
		{
			Log.d("Player/Ui/AdWebViewContainer", "onReceivedError()");
			// Marks the load as failed, so a later onPageFinished for it will not reveal the
			// WebView.
			loadState = 4;
			if(errorText != null)
			{
				errorText.setVisibility(View.VISIBLE);
			}
			if(loadingLayout != null)
			{
				loadingLayout.setVisibility(View.GONE);
			}
			if(webView != null)
			{
				webView.setVisibility(View.GONE);
			}
		}
	}
	
	private String checkUrl(String url)
	{
		Log.d("Player/Ui/AdWebViewContainer", "checkUrl() url=" + url);
		if (!url.contains("https://") && !url.contains("http://")) 
		{
			url = "http://" + url;
		}
		return url;
	}
	
	public final void setAdListener(AdFrontOverlay.OnWebPageLoadedListener listener)
	{
		adListener = listener;
	}
}
