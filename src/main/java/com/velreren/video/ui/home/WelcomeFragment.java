/*
 * Shows the startup welcome screen, choosing between a boot image stored on the device and a
 * configured welcome layout. It also sets up system, device and data helpers, and starts an
 * asynchronous tab-page preload whose listener is given this fragment. When onPreloadComplete is
 * called it posts a runnable 1200 ms later. scheduleGoHome posts a go-home runnable only when the
 * config allows it, and both delays run through handler2. The boot bitmap belongs to the fragment
 * and is recycled in onDestroy.
 */
package com.velreren.video.ui.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.ads.AdsClient;
import com.velreren.video.startup.DynamicResult;
import com.velreren.video.startup.DynamicResultManager;
import com.velreren.video.startup.StartupService;
import com.velreren.video.system.SystemStateManager;
import com.velreren.video.system.device.DeviceStateUtil;
import com.velreren.video.system.config.GuideHelper;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.AppConfig;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.utils.data.DataHelper;
import com.velreren.video.widget.metro.adapter.QTabPageProvider;

import java.io.File;

public class WelcomeFragment extends BaseFragment {
    private View rootView;

    /**
     * Animation returned by the project config's initWelcomeView; it is set only when no boot
     * image was found.
     */
    AnimationDrawable welcomeAnimation;
    private ImageView adImage;

    private FrameLayout welcomeContainer;

    /**
     * Decoded boot image, owned by this fragment and recycled in onDestroy.
     */
    private Bitmap bootBitmap;

    ImageView bootImage;

    TextView skipText;
    /**
     * Created during field initialisation, so it posts to the Looper of the thread that constructs
     * the fragment; both delayed runnables go through it.
     */
    private Handler handler2 = new Handler();

    /**
     * Starts false; handleKeyEvent returns it as its handled result.
     */
    boolean mIsShowAd = false;

    boolean mIsShowGuide = false;

    /**
     * The listener is built with this fragment so the preload result can reach it.
     */
    private QTabPageProvider.OnPreloadCompleteListener preloadListener = new WelcomePreloadListener(this);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // System state is initialised before the base class handles activity creation, and device
        // state right after.
        SystemStateManager.getInstance().init();
        super.onActivityCreated(savedInstanceState);
        DeviceStateUtil.init();
        // Passes the application context rather than the activity; the preload runs asynchronously
        // and reports through preloadListener.
        QTabPageProvider.getInstance().preloadAsync(getActivity().getApplicationContext(), this.preloadListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("EPG/home/WelcomeFragment", "onCreateView(),started at " + System.currentTimeMillis());
        this.rootView = inflater.inflate(R.layout.home_welcome, container, false);
        initViews();
        // Initialises and loads the shared DataHelper; the next call only computes mIsShowGuide
        // from GuideHelper.
        showExitDialog();
        exitToHome();

        AdsClient.initialise(getActivity());
        return this.rootView;
    }

    public void onResume() {
        super.onResume();
        // StartupService is started on every resume unless the config opens the fresher guide
        // screen.
        if (!ProjectManager.getInstance().getConfig().openFresherGuideScreen())
            StartupService.start();
        Log.d("EPG/home/WelcomeFragment", "onResume(),resume at " + System.currentTimeMillis());
    }

    @Override
    protected boolean handleKeyEvent(KeyEvent event) {
        // Reports a key event as handled only while mIsShowAd is true.
        return this.mIsShowAd;
    }


    public void onDestroy() {
        super.onDestroy();
        // Guards against a missing bitmap and a second recycle, and clearing the field keeps later
        // checks consistent.
        if ((this.bootBitmap != null) && (!this.bootBitmap.isRecycled())) {
            this.bootBitmap.recycle();
            this.bootBitmap = null;
        }
    }

    private void showExitDialog() {
        DataHelper dataHelper = DataHelper.getInstance(AppConfig.getInstance().getContext());
        dataHelper.init();
        dataHelper.load();
    }

    private void exitToHome() {
        this.mIsShowGuide = GuideHelper.shouldShowGuide(getActivity());
        LogUtils.i("EPG/home/WelcomeFragment", "initGuideBoot() -> mIsShowGuide" + this.mIsShowGuide);
    }

    // Decodes the first boot image file of the dynamic result, if it exists locally.
    private Bitmap loadBootBitmap() {
        DynamicResult result = DynamicResultManager.getInstance().getDynamicResult();
        if (result != null && !ListUtils.isEmpty(result.getBootUrl())) {
            // Only the first boot entry is used, and it is treated as a local file path.
            String bootFilePath = result.getBootUrl().get(0);
            if (!StringUtils2.isEmpty(bootFilePath)) {
                File bootFile = new File(bootFilePath);
                if (bootFile.exists()) {
                    // decodeFile yields null when the file cannot be decoded, which the caller
                    // treats like a missing image.
                    return BitmapFactory.decodeFile(bootFile.getAbsolutePath());
                }
            }
        }
        // Null when there is no dynamic result, no boot entry, an empty path or no such file.
        return null;
    }

    private void initViews() {
        this.bootImage = ((ImageView) this.rootView.findViewById(R.id.welcome_boot_image));


        this.skipText = ((TextView) this.rootView.findViewById(R.id.welcome_skip_text));
        this.welcomeContainer = ((FrameLayout) this.rootView.findViewById(R.id.welcome_container));
        this.adImage = ((ImageView) this.rootView.findViewById(R.id.welcome_ad_image));
        // Decoded synchronously while the view is being created.
        this.bootBitmap = loadBootBitmap();

        if (ProjectManager.getInstance().getConfig().isCracked()) {
            ((TextView) this.rootView.findViewById(2131427711)).setVisibility(0);
        }
        // With a boot image the welcome container is hidden. Without one, the ad
        // image is hidden instead.
        if (this.bootBitmap != null) {
            // The boot image is shown in adImage; bootImage is looked up but not set here.
            this.adImage.setImageBitmap(this.bootBitmap);
            this.adImage.setVisibility(View.VISIBLE);
            // The litchi logo and background are added only in the boot-image case.
            if (ProjectManager.getInstance().getConfig().isLitchi()) {
                this.rootView.findViewById(R.id.welcome_litchi_layout).setVisibility(View.VISIBLE);
                ImageView litchiLogoView = (ImageView) this.rootView.findViewById(R.id.welcome_litchi_logo);
                ImageView litchiBgView = (ImageView) this.rootView.findViewById(R.id.welcome_litchi_bg);
                litchiLogoView.setImageResource(R.drawable.welcome_litchi_logo);
                litchiBgView.setBackgroundResource(R.drawable.welcome_litchi_bg);
            }
            this.welcomeContainer.setVisibility(View.GONE);
        } else {

            this.welcomeContainer.setVisibility(View.VISIBLE);
            this.adImage.setVisibility(View.GONE);
            int welcomeLaoutId = ProjectManager.getInstance().getConfig().getWelcomeLaoutId();
            // Inflated without a parent and then added, so the root layout parameters in the XML
            // are not applied at inflation.
            View welcomeView = LayoutInflater.from(getActivity()).inflate(welcomeLaoutId, null, false);
            this.welcomeContainer.addView(welcomeView);
            // Runs after addView, so the inflated welcome views are already inside rootView.
            welcomeAnimation = ProjectManager.getInstance().getConfig().initWelcomeView(this.rootView);
        }
    }

    final void onPreloadComplete() {
        if (LogUtils.mIsDebug) {
            LogUtils.d("EPG/home/WelcomeFragment", "preloadComplete() -> preloadComplete goHome or Ad  !");
        }
        // Math.max(1200 - 0, 0) evaluates to 1200, so the runnable runs 1.2 s after this call.
        this.handler2.postDelayed(new PreloadCompleteRunnable(this), Math.max(1200 - 0, 0));
    }

    void scheduleGoHome(int time) {
        // When the config says not to go home, nothing is posted and time is ignored.
        if (ProjectManager.getInstance().getConfig().isGoHomePage(getActivity())) {
            if (LogUtils.mIsDebug) {
                LogUtils.d("EPG/home/WelcomeFragment", "EPG/home/WelcomeFragment---preloadAsync   ******* goHomePage  >>>>  showTime " + time);
            }
            // time is a delay in milliseconds, passed straight to postDelayed.
            this.handler2.postDelayed(new GoHomeRunnable(this), time);
        }
    }
}
