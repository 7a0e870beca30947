/*
 * Fragment that lists mounted storage so the user can pick a target. In weekend movie mode the
 * choice is bound directly; otherwise the path goes back to the calling activity. onAttach reads
 * the launching intent and configures the shared UsbDeviceManager. onActivityCreated loads the
 * device paths and starts a scan, whose results come back through resultListener and reach the UI
 * thread via postResults. A pager holds the device pages, and a separate message panel shows the
 * outcome. onDetach stops the scan.
 */
package com.velreren.video.weekendmovie.widget;

import android.app.Activity;
import android.app.Fragment;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.weekendmovie.logic.ScanResultListener;
import com.velreren.video.weekendmovie.logic.UsbDeviceChecker;
import com.velreren.video.weekendmovie.logic.UsbDeviceListener;
import com.velreren.video.weekendmovie.logic.UsbDeviceManager;
import com.velreren.video.weekendmovie.settings.WeekendSettings;
import com.velreren.video.weekendmovie.util.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UsbDeviceListFragment extends Fragment {
    static final String TAG = UsbDeviceListFragment.class.getName();

    /**
     * Pages behind the pager; selectDevice checks currentPage against its size before indexing.
     */
    List<UsbDevicePage> pages = new ArrayList<UsbDevicePage>();

    ViewPager viewPager;

    UsbDevicePagerAdapter pagerAdapter;

    int currentPage = 0;

    UsbDeviceManager manager;

    Context context;

    /**
     * Read once in onAttach; it decides between binding in place and returning an activity result.
     */
    boolean weekendMode;

    String specDevice;

    private RelativeLayout listLayout;

    private RelativeLayout messageLayout;

    private ImageView usbIcon;

    private ImageView sdIcon;

    private TextView messageView;

    private ImageView messageIcon;

    private String noDeviceMsg;

    /**
     * Read from an int extra and widened; 0 when the extra is absent.
     */
    private long preDownloadSize;

    /**
     * Defaults to true; readIntent replaces it with the intent extra before it reaches the
     * manager.
     */
    private boolean checkFileType = true;

    private UsbDeviceListener scanListener = new UsbDeviceChangeHandler(this);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        context = activity.getApplicationContext();
        weekendMode = ProjectManager.getInstance().getConfig().isAddWeekendmovie();

        // Must run before the manager setters below, since it fills in checkFileType and
        // preDownloadSize.
        readIntent(activity);
        manager = UsbDeviceManager.getInstance();
        // The same marker string UsbDeviceScanReceiver checks, so mount and eject broadcasts reach
        // scanListener even outside weekend mode.
        manager.setIdentificationInfo("usb_device_listener_dentification_info");
        manager.setScanListener(scanListener);
        manager.setCheckFileType(checkFileType);
        manager.setPreDownloadSize(preDownloadSize);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // false means there is nothing to scan, so the list with its empty-device text is shown;
        // when true, the activity is either finishing or a scan is running.
        if (!loadDevices()) {
            showList();
        }
    }

    private void readIntent(Activity activity) {
        Intent intent = activity.getIntent();
        if (null != intent) {
            noDeviceMsg = intent.getStringExtra("no_usb_device_msg");

            // Falls back to the built-in no-device text when the extra is missing or empty.
            if (TextUtils.isEmpty(noDeviceMsg)) {
                noDeviceMsg = getResources().getString(R.string.usb_no_device);
            }

            specDevice = intent.getStringExtra("spec_usb_dev_onfocus");

            checkFileType = intent.getBooleanExtra(
                    "is_check_sys_file_type",
                    true);
            long minSpace = intent
                    .getLongExtra("usb_dev_default_min_space",
                            0L);

            // Stored where UsbDeviceItemWidget.initThreshold reads it; an absent extra stores 0.
            WeekendSettings.setDefaultMinSpace(activity.getApplicationContext(), minSpace);
            preDownloadSize = intent.getIntExtra("pre_download_video_size", 0);
        }
    }

    /**
     * In weekend mode, a special device found among the mounted paths is bound at once, the
     * activity finishes, and the method returns true; no mounted paths returns false. Otherwise an
     * empty path list is replaced by a new one, and the app cache directory is added. Example:
     * outside weekend mode with no mounts but an external cache directory, the scan runs over just
     * that directory.
     */
    private boolean loadDevices() {
        List<String> paths = StorageUtils.getMountedPaths(context);

        if (weekendMode) {

            String specPath = manager.findSpecDevice(paths);

            if (!TextUtils.isEmpty(specPath)) {
                UsbDeviceChecker.bindDevice(context, specPath);
                finishActivity();
                return true;
            }

            if (ListUtils.isEmpty(paths))
                return false;
        }

        if (ListUtils.isEmpty(paths)) {
            if (weekendMode)
                return false;
            paths = new ArrayList<String>();
        }

        addCacheDir(paths);

        if (ListUtils.isEmpty(paths))
            return false;

        manager.scan(paths, resultListener);

        return true;
    }

    /**
     * Only outside weekend mode is the app's external cache directory offered; nothing is added
     * when it is unavailable.
     */
    private void addCacheDir(List<String> paths) {
        if (!weekendMode) {
            File cacheDir = context.getExternalCacheDir();
            if (null != cacheDir) {
                paths.add(cacheDir.getPath());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the manager's scan once the fragment leaves its activity.
        manager.stopScan();
    }

    private View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.weekend_usb_device_list, null);
        viewPager = (ViewPager) view.findViewById(R.id.weekend_usb_pages);
        listLayout = (RelativeLayout) view.findViewById(R.id.weekend_usb_device_list_content);
        TextView device_empty_view = (TextView) view.findViewById(R.id.usb_device_empty_view);
        device_empty_view.setText(noDeviceMsg);
        Button cancelButton = (Button) view.findViewById(R.id.weekend_usb_list_btn_cancel);

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        messageLayout = (RelativeLayout) view.findViewById(R.id.weekend_usb_message);
        usbIcon = (ImageView) view.findViewById(R.id.weekend_usb_status);
        sdIcon = (ImageView) view.findViewById(R.id.weekend_usb_sd_status);
        messageIcon = (ImageView) view.findViewById(R.id.weekend_usb_message_icon);
        messageView = (TextView) view.findViewById(R.id.weekend_usb_message_view);

        // The adapter and the page-change listener both receive this fragment, so they share its
        // fields.
        pagerAdapter = new UsbDevicePagerAdapter(this);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new UsbPageChangeListener(this));
        return view;
    }

    /**
     * Success shows the icon in the ok colour; failure hides the icon and uses the fail colour.
     */
    final void showMessage(String msg, boolean isSucess) {
        if (isSucess) {
            messageIcon.setVisibility(View.VISIBLE);
            messageView.setTextColor(getResources().getColor(R.color.usb_message_ok));
        } else {
            messageIcon.setVisibility(View.GONE);
            messageView.setTextColor(getResources().getColor(R.color.usb_message_fail));
        }
        messageView.setText(msg);
    }

    /**
     * Unlike onActivityCreated, which shows the list, a rescan with nothing to scan closes the
     * activity.
     */
    final void retryScan() {
        if (!loadDevices()) {
            finishActivity();
        }
    }

    final void showUsbIcon() {
        usbIcon.setVisibility(View.VISIBLE);
        sdIcon.setVisibility(View.INVISIBLE);
    }

    final void showSdIcon() {
        sdIcon.setVisibility(View.VISIBLE);
        usbIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Swaps the list for the message panel and moves focus to it.
     */
    final void showResult() {
        listLayout.setVisibility(View.GONE);
        messageLayout.setVisibility(View.VISIBLE);
        messageLayout.requestFocus();
    }

    final boolean isResultShown() {
        return messageLayout.getVisibility() == View.VISIBLE;
    }

    private void showList() {
        listLayout.setVisibility(View.VISIBLE);
        messageLayout.setVisibility(View.GONE);
    }

    private boolean isListShown() {
        return listLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * While the list is shown, any key triggers a rescan; otherwise only centre or Enter selects
     * the focused device, and other keys are ignored.
     */
    public void handleKey(KeyEvent event) {
        if (isListShown()) {
            retryScan();
        } else {
            switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                selectDevice();
                break;
            }
        }
    }

    /**
     * Does nothing when currentPage is out of range, no item has focus, or the item is invalid.
     */
    private void selectDevice() {
        if (currentPage < pages.size()) {
            UsbDevicePage page = pages.get(currentPage);
            final UsbDeviceItemWidget item = page.getFocusItem();
            if (item != null && item.getIsCanBindToTv()) {
                String path = item.getPath();

                if (weekendMode) {
                    // Only supported file systems are bound; otherwise a failure message is shown
                    // and the activity stays open.
                    if (StorageUtils.isSupportedFileSystem(path)) {
                        UsbDeviceChecker.bindDevice(context, path);
                        finishActivity();
                    } else {
                        showMessage(getString(R.string.usb_unsupported_fs), false);
                    }
                } else {
                    Intent intent = UsbDeviceManager.getInstance().buildResultIntent(context, false, path);
                    // When the fragment is detached, no result is set and nothing finishes.
                    if (getActivity() != null) {
                        getActivity().setResult(Activity.RESULT_OK,intent);
                        getActivity().finish();
                    }
                }

            }
        }
    }

    ScanResultListener resultListener = new UsbScanResultHandler(this);

    /**
     * May be called off the UI thread; when the fragment is detached, the results are dropped.
     */
    final void postResults(List<ContentValues> list) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new ShowResultsRunnable(this, list));
        }
    }

    /**
     * Safe to call after detach; it does nothing when there is no activity.
     */
    private void finishActivity() {
        Activity ac = getActivity();
        if (ac != null) {
            ac.finish();
        }
    }

    FeedbackListener feedbackListener = new FragmentFeedbackListener(this);

}
