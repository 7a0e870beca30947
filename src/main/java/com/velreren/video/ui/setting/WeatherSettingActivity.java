/*
 * Runs a three-column province, city and area picker for weather settings, fed by a nested
 * province-to-city-to-area map, and shows the chosen place's temperature, description and icon. A
 * focused province or city posts a delayed handler message carrying its name. handleWeatherMessage
 * takes a province name from a message and rebuilds the city and area lists from that province's
 * map. A focused area, or a city with no areas, posts another delayed message carrying the name
 * whose weather is wanted. On first entry the stored WeatherLocalData picks the starting index in
 * each column, guarded by one-shot first-enter flags, and every focus move recolours up to two
 * neighbours on each side.
 */
package com.velreren.video.ui.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.OSHelper;
import com.velreren.tvapi.vrs.model.WeatherResult;
import com.velreren.tvapi.vrs.result.ApiResultAreaList;
import com.velreren.tvapi.vrs.result.ApiResultWeather;
import com.velreren.video.label.WidgetStatusListener;
import com.velreren.video.system.preference.SettingsStore;
import com.velreren.video.ui.QMultiScreenActivity;
import com.velreren.video.ui.adapter.LabelAdapter;
import com.velreren.video.ui.home.model.WeatherLocalData;
import com.velreren.video.ui.home.utils.ListIndexUtils;
import com.velreren.video.ui.home.utils.WeatherIconUtils;
import com.velreren.video.ui.setting.widget.OnLoadStatusListener;
import com.velreren.video.ui.setting.widget.ScrollViewParams;
import com.velreren.video.ui.setting.widget.WeatherScrollView;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.utils.ViewAnimUtils;
import com.velreren.video.widget.GlobalQRFeedbackPanel;
import com.velreren.video.widget.ProgressBarItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Many fields are package-private, and the handler, callback, listener and task objects are all
 * built with a reference to this activity. The label lists are cleared and refilled in place,
 * while each refresh wraps them in a new LabelAdapter.
 */
@SuppressLint("HandlerLeak")
public class WeatherSettingActivity extends QMultiScreenActivity {
    WeatherScrollView cityScrollView;
    WeatherScrollView areaScrollView;
    LabelAdapter provinceAdapter;
    private LabelAdapter cityAdapter;
    private LabelAdapter areaAdapter;
    private View provinceLabel;
    private View cityLabel;
    private View areaLabel;
    RelativeLayout provinceLayout;
    RelativeLayout cityLayout;
    private FrameLayout dividerFrame;
    private LinearLayout highlightLayout;
    private View highlightView;
    ImageView weatherIcon;
    TextView temperatureText;
    TextView weatherText;
    /**
     * mSaveProvince, mSaveCity and mSaveArea hold the current selection, which saveWeatherData
     * writes out.
     */
    private String mSaveProvince;
    String mSaveCity;
    private String mSaveArea;
    GlobalQRFeedbackPanel provinceFeedbackPanel;
    GlobalQRFeedbackPanel areaFeedbackPanel;
    ProgressBarItem provinceProgress;
    ProgressBarItem areaProgress;
    /**
     * Holds a colour resource id, not a colour; like nearColor and distantColor it must go through
     * getColorById before use.
     */
    private int dividerColor;
    /**
     * City-to-areas map of the province most recently matched in loadDataList and read by
     * refreshAreaData; null until a province has matched.
     */
    private Map<String, List<String>> cityAreaMap;
    /**
     * selectedColor and highlightColor are raw ARGB ints set in initData and passed straight to
     * setTextColor, unlike the resource-id colour fields.
     */
    private int selectedColor;
    int highlightColor;
    int nearColor;
    private int distantColor;
    float distantColorAnim;
    private int scrollTime;
    private float larger;
    float smaller;
    int gradualChangeTime;
    private int highlightLayoutBackground;
    private int highlightBackground;
    private int dividerFrameBackground;
    private int labelBackground;
    private int dividerHeight;
    private String mCurrentCity;
    Context appContext;
    WeatherScrollView provinceScrollView;
    /**
     * Starts at -1, so the first province focus, even on index 0, counts as a change and posts a
     * message; posCity and posArea start at 0, so a first focus on index 0 posts nothing for them.
     */
    private int posProvince = -1;
    private int posCity = 0;
    private int posArea = 0;
    /**
     * One-shot flags: each lets a saved position be restored once, and each is cleared after use
     * or as soon as the saved value it depends on is empty.
     */
    private boolean areaFirstEnter = true;
    private boolean cityFirstEnter = true;
    private boolean provinceFirstEnter = true;
    boolean openDelayEnterAnim = true;
    /**
     * Lets refreshCityList take the saved city's areas only on the first province load.
     */
    private boolean mFirstEnterAreaList = true;
    List<String> provinceLabelList = new ArrayList<>();
    private List<String> cityLabelList = new ArrayList<>();
    private List<String> areaLabelList = new ArrayList<>();
    /**
     * LinkedHashMap keeps insertion order, which becomes the on-screen order of the province
     * column and of each city list.
     */
    Map<String, Map<String, List<String>>> provinceCityAreaMaps = new LinkedHashMap<>();
    /**
     * Read by handleKeyEvent to block the right key; onProvinceFocus and onCityFocus clear them
     * when focus lands on the index already selected.
     */
    boolean provinceLayoutFirstFocus = false;
    boolean cityLayoutFirstFocus = false;
    /**
     * Message codes used with this handler: 0 carries a province name, 1 a city name, 2 an area or
     * city name for weather. Each is sent delayed and replaces any pending message with the same
     * code.
     */
    Handler mHandler = new ProvinceHandler(this);
    IVrsCallback<ApiResultWeather> mWeatherCallback = new WeatherCallback(this);
    private IVrsCallback<ApiResultAreaList> mAreaListCallback = new AreaListCallback(this);
    private OnLoadStatusListener cityLoadListener = new CityLoadListener(this);
    private OnLoadStatusListener areaLoadListener = new AreaLoadListener(this);
    private WidgetStatusListener mProvinceWidgetStatusListener = new ProvinceWidgetListener(this);
    private WidgetStatusListener mCityWidgetStatusListener = new CityWidgetListener(this);
    private WidgetStatusListener mAreaWidgetStatusListener = new AreaWidgetListener(this);

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getLayoutId());
        appContext = getApplicationContext();
        // initData must run before initScrollViews, because createScrollViewParams and
        // setScrollDuration read larger and scrollTime, which would still be 0 otherwise.
        initData();
        // Needs the layout inflated by setContentView; every later step uses the views found here.
        initViews();
        initScrollViews();
        initLayouts();
        // The area-list request goes out last, once every view and listener exists to receive its
        // data.
        refreshAreaList();
    }

    /**
     * Binds each column's layout, loading indicator, feedback panel, focus label and scroll view;
     * both loading indicators start with the loading text.
     */
    private void initViews() {
        provinceLayout = (RelativeLayout) findViewById(R.id.weather_province_layout);
        provinceProgress = (ProgressBarItem) findViewById(R.id.search_item_text);
        provinceFeedbackPanel = (GlobalQRFeedbackPanel) findViewById(R.id.weather_province_feedback);
        provinceProgress.setText(getString(R.string.weather_loading));
        cityLayout = (RelativeLayout) findViewById(R.id.weather_city_layout);
        areaProgress = (ProgressBarItem) findViewById(R.id.weather_area_progress);
        areaProgress.setText(getString(R.string.weather_loading));
        areaFeedbackPanel = (GlobalQRFeedbackPanel) findViewById(R.id.weather_area_feedback);
        dividerFrame = (FrameLayout) findViewById(R.id.weather_divider_frame);
        highlightView = findViewById(R.id.weather_highlight);
        highlightLayout = (LinearLayout) findViewById(R.id.weather_highlight_layout);
        weatherIcon = (ImageView) findViewById(R.id.weather_icon);
        temperatureText = (TextView) findViewById(R.id.weather_temperature);
        weatherText = (TextView) findViewById(R.id.weather_text);
        provinceLabel = findViewById(R.id.weather_province_label);
        cityLabel = findViewById(R.id.weather_city_label);
        areaLabel = findViewById(R.id.weather_area_label);
        provinceScrollView = (WeatherScrollView) findViewById(R.id.weather_province_list);
        cityScrollView = (WeatherScrollView) findViewById(R.id.weather_city_list);
        areaScrollView = (WeatherScrollView) findViewById(R.id.weather_area_list);
    }

    /**
     * Focus may leave the province column only to the right, the area column only to the left, and
     * the city column both ways; up and down never leave any column. Each view gets its own
     * ScrollViewParams instance.
     */
    private void initScrollViews() {
        provinceScrollView.setParams(createScrollViewParams());
        provinceScrollView.setNextRightFocusLeaveAvail(true);
        provinceScrollView.setNextLeftFocusLeaveAvail(false);
        provinceScrollView.setNextUpFocusLeaveAvail(false);
        provinceScrollView.setNextDownFocusLeaveAvail(false);
        provinceScrollView.setScrollDuration(scrollTime);
        provinceScrollView.setListener(mProvinceWidgetStatusListener);
        cityScrollView.setParams(createScrollViewParams());
        cityScrollView.setNextRightFocusLeaveAvail(true);
        cityScrollView.setNextLeftFocusLeaveAvail(true);
        cityScrollView.setNextUpFocusLeaveAvail(false);
        cityScrollView.setNextDownFocusLeaveAvail(false);
        cityScrollView.setScrollDuration(scrollTime);
        cityScrollView.setListener(mCityWidgetStatusListener);
        areaScrollView.setParams(createScrollViewParams());
        areaScrollView.setNextRightFocusLeaveAvail(false);
        areaScrollView.setNextLeftFocusLeaveAvail(true);
        areaScrollView.setNextUpFocusLeaveAvail(false);
        areaScrollView.setNextDownFocusLeaveAvail(false);
        areaScrollView.setScrollDuration(scrollTime);
        areaScrollView.setListener(mAreaWidgetStatusListener);
        // Status 1 is set before any data arrives; later callers pass 0 once data is shown and 2
        // when data is empty.
        setScrollStatus(1);
    }

    private void initData() {
        selectedColor = -1;
        highlightColor = -7681775;
        gradualChangeTime = 200;
        scrollTime = 200;
        // larger is the zoom factor for a focused label and also the zoomScale handed to every
        // scroll view.
        larger = 1.1F;
        smaller = 1.0F;
        distantColorAnim = 0.6F;
        dividerColor = R.color.weather_divider;
        nearColor = R.color.weather_near;
        distantColor = R.color.weather_distant;
        // Truncated to whole pixels by getDimensionPixel.
        dividerHeight = getDimensionPixel(R.dimen.weather_divider_height);
        highlightBackground = R.drawable.weather_highlight_bg;
        highlightLayoutBackground = R.drawable.weather_highlight_layout_bg;
        dividerFrameBackground = R.drawable.weather_divider_frame_bg;
        labelBackground = R.drawable.acc_focus_bg;
    }

    private void initLayouts() {
        setupHighlightLayout();
        setupDividers();
        setupLabelBackgrounds();
    }

    private void setupDividers() {
        dividerFrame.setBackgroundResource(dividerFrameBackground);
        // Width and height come straight from the layout params, so the layout must give the frame
        // fixed pixel sizes; match_parent or wrap_content would appear here as negative constants.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dividerFrame.getLayoutParams();
        int width = layoutParams.width;
        int height = layoutParams.height;
        View topDivider = new View(appContext);
        topDivider.setBackgroundColor(getColorById(dividerColor));
        FrameLayout.LayoutParams topParams = new FrameLayout.LayoutParams(width, dividerHeight);
        // Example: a frame height of 500 and dividerHeight of 2 give 500/5*2-2 = 198 for this
        // margin and 500/5*3+2 = 302 for the lower line, so the two lines frame the middle fifth.
        // height/5 is integer division and rounds down first.
        topParams.topMargin = height / 5 * 2 - dividerHeight;
        dividerFrame.addView(topDivider, topParams);
        View bottomDivider = new View(appContext);
        bottomDivider.setBackgroundColor(getColorById(dividerColor));
        FrameLayout.LayoutParams bottomParams = new FrameLayout.LayoutParams(width, dividerHeight);
        bottomParams.topMargin = height / 5 * 3 + dividerHeight;
        dividerFrame.addView(bottomDivider, bottomParams);
    }

    private void setupLabelBackgrounds() {
        provinceLabel.setBackgroundResource(labelBackground);
        cityLabel.setBackgroundResource(labelBackground);
        areaLabel.setBackgroundResource(labelBackground);
    }

    private void setupHighlightLayout() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) highlightLayout.getLayoutParams();
        RelativeLayout.LayoutParams highlightParams = (RelativeLayout.LayoutParams) highlightView.getLayoutParams();
        // Copies the layout's declared width onto the highlight view, with the same fixed-size
        // precondition as setupDividers.
        highlightParams.width = layoutParams.width;
        highlightView.setLayoutParams(highlightParams);
        highlightView.setBackgroundResource(highlightBackground);
        highlightLayout.setBackgroundResource(highlightLayoutBackground);
    }

    private void refreshAreaList() {
        OSHelper.areaList.call(mAreaListCallback);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops every pending message and delayed runnable, so debounced selections and delayed
        // scrolls posted on mHandler do not run after the activity stops.
        mHandler.removeCallbacksAndMessages(null);
    }

    void handleWeatherMessage(Message message) {
        // Reads the province name from message.obj. The refresh must come first, because mSaveCity
        // is taken from the city list it has just rebuilt, or null when the province has no
        // cities.
        refreshWeatherData((String) message.obj);
        mSaveProvince = (String) message.obj;
        mSaveCity = ListUtils.isEmpty(cityLabelList) ? null : cityLabelList.get(0);
        refreshCityScrollView();
        // The area column is refreshed only after the city column is rebuilt, 200 ms later when
        // openDelayEnterAnim is set.
        refreshAreaScrollViewDelayed();
        LogUtils.d("EPG/setting/WeatherScrollViewActivity", "resultWeatherCityScrollView() -> mSaveProvince:", mSaveProvince);
    }

    private void refreshAreaScrollViewDelayed() {
        if (openDelayEnterAnim) {
            // Posted on mHandler, so onStop cancels it as well.
            mHandler.postDelayed(new DelayedCityRefresh(this), 200L);
        } else {
            refreshAreaScrollView();
        }
    }

    void handleWeatherResult(ApiResultWeather weather) {
        // Uses only the first weather_data entry, trimmed; the description both labels the screen
        // and picks the icon through WeatherIconUtils. An empty weather_data list makes get(0)
        // throw.
        String temperature = weather.results.weather_data.get(0).temperature.trim();
        String weatherDesc = weather.results.weather_data.get(0).weather.trim();
        showWeatherInfo(temperature, weatherDesc, WeatherIconUtils.getWeatherIconRes(weatherDesc));
    }

    private void showWeatherInfo(String temperature, String weatherDesc, int iconRes) {
        // Sets area status 0 before queueing the text and icon update onto the UI thread.
        setAreaStatus(0);
        runOnUiThread(new WeatherTextUpdater(this, temperature, weatherDesc, iconRes));
    }

    /**
     * Persists the selection as it stands when the result arrives. mSaveArea is "" for cities
     * without areas, and areaVrsData then treats the saved area as absent on the next entry.
     */
    void saveWeatherData(WeatherResult result) {
        SettingsStore.saveCity(appContext, mSaveCity);
        SettingsStore.saveArea(appContext, mSaveArea);
        // Stores the untrimmed weather and temperature text of the first weather_data entry,
        // whereas handleWeatherResult trims them for display.
        SettingsStore.saveWeather(appContext, result.weather_data.get(0).weather);
        SettingsStore.saveTemperature(appContext, result.weather_data.get(0).temperature);
        // The selection is stored twice: city and area as separate settings, and province, city
        // and area together as WeatherLocalData, which provinceVrsData, cityVrsData and
        // areaVrsData read back on entry.
        WeatherLocalData localData = new WeatherLocalData();
        localData.setProvince(mSaveProvince);
        localData.setCity(mSaveCity);
        localData.setArea(mSaveArea);
        SettingsStore.saveWeatherLocalData(appContext, localData);
    }

    private void refreshWeatherData(String province) {
        if (!StringUtils2.isEmpty(province) && !provinceCityAreaMaps.isEmpty()) {
            // Both lists are cleared before loading, so nothing from the previous province
            // survives; if the province is not found they stay empty.
            cityLabelList.clear();
            areaLabelList.clear();
            loadDataList(province);
        } else {
            Log.e("EPG/setting/WeatherScrollViewActivity",
                    "refreshWeatherData() -> mProvinceCityAreaMaps or str is empty!");
        }
    }

    private void loadDataList(String province) {
        // Scans every entry and compares trimmed keys, so a key with stray spaces still matches
        // the trimmed name from sendProvinceMsg. Each match replaces cityAreaMap and appends its
        // trimmed city names.
        for (Map.Entry<String, Map<String, List<String>>> entry : provinceCityAreaMaps.entrySet()) {
            if (province.equals(entry.getKey().trim())) {
                cityAreaMap = entry.getValue();
                if (!ListUtils.isEmpty(cityAreaMap)) {
                    for (Map.Entry<String, List<String>> cityEntry : cityAreaMap.entrySet()) {
                        String city = cityEntry.getKey().trim();
                        cityLabelList.add(city);
                    }
                    Log.d("EPG/setting/WeatherScrollViewActivity",
                            "loadDataList() -> mCityLabelList :" + cityLabelList + ",mCityLabelList size:" + cityLabelList.size());
                    // refreshCityList looks the province up again with get, which needs an exact
                    // key match.
                    refreshCityList(province);
                }
            }
        }
    }

    private void refreshCityList(String province) {
        Map<String, List<String>> map = provinceCityAreaMaps.get(province);
        if (ListUtils.isEmpty(map)) {
            LogUtils.e("EPG/setting/WeatherScrollViewActivity", "refreshWeatherData() -> currentCityMap is empty");
        } else {
            // On the first load after provinceVrsData read a saved city, the areas come from that
            // city instead of the first one. mFirstEnterAreaList is cleared on both outcomes, so
            // this branch runs at most once.
            if (!ListUtils.isEmpty(cityLabelList) && !StringUtils2.isEmpty(mCurrentCity) && mFirstEnterAreaList) {
                List<String> list = map.get(mCurrentCity);
                // An empty result leaves areaLabelList empty, which makes refreshAreaScrollView
                // fall back to the city's own weather.
                if (ListUtils.isEmpty(list)) {
                    mFirstEnterAreaList = false;
                    LogUtils.e("EPG/setting/WeatherScrollViewActivity",
                            "refreshWeatherData() -> first enter ,currentArealist is empty");
                    return;
                }
                mFirstEnterAreaList = false;
                areaLabelList.addAll(list);
            } else {
                // cityLabelList is non-empty here because loadDataList calls this only after
                // adding at least one city.
                List<String> list = map.get(cityLabelList.get(0));
                if (ListUtils.isEmpty(list)) {
                    LogUtils.e("EPG/setting/WeatherScrollViewActivity",
                            "refreshWeatherData() -> position 0 list is empty");
                    return;
                }
                areaLabelList.addAll(list);
            }
            Log.d("EPG/setting/WeatherScrollViewActivity", "loadDataList() -> mAreaLabelList:" + areaLabelList);
        }
    }

    void refreshAreaData(String city) {
        // With a non-empty name and a loaded cityAreaMap the area list is cleared and refilled, so
        // a city without areas leaves it empty. Otherwise the list keeps its previous contents.
        if (!StringUtils2.isEmpty(city) && !ListUtils.isEmpty(cityAreaMap)) {
            areaLabelList.clear();
            List<String> list = cityAreaMap.get(city);
            if (ListUtils.isEmpty(list)) {
                Log.e("EPG/setting/WeatherScrollViewActivity", "refreshAreaData() -> area list is empty");
            } else {
                areaLabelList.addAll(list);
            }
        } else {
            Log.e("EPG/setting/WeatherScrollViewActivity",
                    "refreshAreaData() -> str is empty,or mCityListMaps is empty");
        }
    }

    final void refreshProvinceList() {
        if (ListUtils.isEmpty(provinceCityAreaMaps)) {
            LogUtils.e("EPG/setting/WeatherScrollViewActivity", "initWeatherData() -> mProvinceCityAreaMaps is Empty!");
        } else {
            // Rebuilt from scratch on each call, in map iteration order, with each key trimmed.
            provinceLabelList.clear();
            for (Map.Entry<String, Map<String, List<String>>> entry : provinceCityAreaMaps.entrySet()) {
                String province = entry.getKey().trim();
                provinceLabelList.add(province);
            }
            refreshProvinceScrollView();
        }
    }

    void onCityFocus(int position, boolean hasFocus, TextView labelTextView) {
        // Brought to front so the label, zoomed by larger, draws over its neighbours.
        labelTextView.bringToFront();
        updateLabelVisibility(1);
        labelTextView.setTextColor(selectedColor);
        ViewAnimUtils.zoomView(labelTextView, hasFocus, larger, gradualChangeTime);
        // Labels longer than five characters switch to marquee, so a long name can scroll instead
        // of being cut off.
        if (labelTextView.getText().length() > 5) {
            labelTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        }
        // A new index posts a debounced city message and is recorded. Refocusing the current index
        // only clears cityLayoutFirstFocus, which lets the right key through again.
        if (position != posCity) {
            sendCityMsg(position);
            posCity = position;
        } else {
            cityLayoutFirstFocus = false;
        }
    }

    private void sendCityMsg(int position) {
        Message message = mHandler.obtainMessage(1);
        message.obj = cityLabelList.get(position).trim();
        // Removing pending code-1 messages after obtaining the new one debounces fast scrolling:
        // moving 2, 3, 4 within 300 ms leaves only the message for index 4.
        mHandler.removeMessages(1);
        mHandler.sendMessageDelayed(message, 300L);
    }

    /**
     * Unlike the city and area versions, this does not give the focused item highlightColor; it
     * only recolours neighbours.
     */
    void provinceColorGradualChange(int position) {
        if (!ListUtils.isEmpty(provinceLabelList)) {
            int count = provinceLabelList.size();
            LogUtils.d("EPG/setting/WeatherScrollViewActivity",
                    "provinceColorGradualChange() -> count:" + count + "position:" + position);
            if (provinceScrollView != null) {
                colorScrollViewChange(provinceScrollView, position, count);
            }
        }
    }

    final void onProvinceFocus(int position, boolean hasFocus, TextView labelTextView) {
        labelTextView.bringToFront();
        if (labelTextView.getText().length() > 5) {
            labelTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        }
        updateLabelVisibility(0);
        labelTextView.setTextColor(selectedColor);
        ViewAnimUtils.zoomView(labelTextView, hasFocus, larger, 200);
        // Same rule as onCityFocus, using message code 0 and provinceLayoutFirstFocus.
        if (position != posProvince) {
            sendProvinceMsg(position);
            posProvince = position;
        } else {
            provinceLayoutFirstFocus = false;
        }
    }

    private void sendProvinceMsg(int position) {
        // Code 0 carries the trimmed province name, with the same 300 ms debounce as sendCityMsg.
        Message message = mHandler.obtainMessage(0);
        message.obj = provinceLabelList.get(position).trim();
        mHandler.removeMessages(0);
        mHandler.sendMessageDelayed(message, 300L);
    }

    final void onAreaFocus(int position, boolean hasFocus, TextView labelTextView) {
        labelTextView.bringToFront();
        updateLabelVisibility(2);
        labelTextView.setTextColor(selectedColor);
        if (labelTextView.getText().length() > 5) {
            labelTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        }
        ViewAnimUtils.zoomView(labelTextView, hasFocus, larger, 200);
        // posArea starts at 0, so a first focus on index 0 sends nothing. areaVrsData already
        // requests item 0's weather when the list is shown.
        if (position != posArea) {
            mAreaItemSelectedListener(labelTextView, position, hasFocus);
            posArea = position;
        }
    }

    private void mAreaItemSelectedListener(View view, int position, boolean hasFocus) {
        if (ListUtils.isEmpty(areaLabelList)) {
            LogUtils.e("EPG/setting/WeatherScrollViewActivity", "mAreaItemSelectedListener() -> mAreaLabelList == null");
            // An empty list sets status 2 and sends nothing.
            setAreaStatus(2);
        } else {
            // The trimmed name becomes mSaveArea, the value saveWeatherData persists, and is also
            // sent as the name whose weather is wanted.
            mSaveArea = areaLabelList.get(position).trim();
            delayedRefreshWeatherViewData(mSaveArea);
        }
    }

    private void delayedRefreshWeatherViewData(String areaName) {
        // An empty name sets status 2 and posts nothing.
        if (StringUtils2.isEmpty(areaName)) {
            LogUtils.e("EPG/setting/WeatherScrollViewActivity", "delayedRefreshWeatherViewData() -> areaName is empty!");
            setAreaStatus(2);
        } else {
            // Code 2 uses the same 300 ms debounce, so the last area or city sent wins.
            Message message = mHandler.obtainMessage(2);
            message.obj = areaName;
            mHandler.removeMessages(2);
            mHandler.sendMessageDelayed(message, 300L);
        }
    }

    /**
     * Shows only the focus label of the given column: 0 for province, 1 for city, 2 for area. Any
     * other value leaves all three as they are.
     */
    private void updateLabelVisibility(int column) {
        switch (column) {
            case 0:
                provinceLabel.setVisibility(View.VISIBLE);
                cityLabel.setVisibility(View.INVISIBLE);
                areaLabel.setVisibility(View.INVISIBLE);
                break;
            case 1:
                provinceLabel.setVisibility(View.INVISIBLE);
                cityLabel.setVisibility(View.VISIBLE);
                areaLabel.setVisibility(View.INVISIBLE);
                break;
            case 2:
                provinceLabel.setVisibility(View.INVISIBLE);
                cityLabel.setVisibility(View.INVISIBLE);
                areaLabel.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    void setAreaStatus(int status) {
        // runOnUiThread runs the task at once when already on the UI thread and queues it
        // otherwise, so this can be called from any thread.
        runOnUiThread(new ProvinceColorTask(this, status));
    }

    final void setScrollStatus(int status) {
        // Same as setAreaStatus, but for the scroll status task.
        runOnUiThread(new ProvinceScrollTask(this, status));
    }

    /**
     * Builds a fresh parameter object for each scroll view. zoomScale reuses larger, the same
     * factor zoomView applies on focus.
     */
    private ScrollViewParams createScrollViewParams() {
        ScrollViewParams params = new ScrollViewParams();
        params.itemWidth = getDimensionPixel(R.dimen.weather_item_width);
        params.itemHeight = getDimensionPixel(R.dimen.weather_item_height);
        params.itemSpace = getDimensionPixel(R.dimen.imail_h_spacing);
        params.zoomScale = larger;
        params.firstOffset = 0;
        params.lastOffset = 0;
        params.sideCount = 2;
        return params;
    }

    private void refreshProvinceScrollView() {
        // An empty province list sets status 2 and never reaches provinceVrsData.
        if (ListUtils.isEmpty(provinceLabelList)) {
            setScrollStatus(2);
            Log.e("EPG/setting/WeatherScrollViewActivity", "refreshProvinceScrollView() -> mProvinceLabelList ==  null");
        } else {
            provinceVrsData();
        }
    }

    private void provinceVrsData() {
        WeatherLocalData localData = SettingsStore.getWeatherLocalData(appContext);
        // With no saved province, the province and city first-enter flags are cleared, so neither
        // column restores a saved position later.
        if (StringUtils2.isEmpty(localData.getProvince())) {
            provinceFirstEnter = false;
            cityFirstEnter = false;
        }
        if (!StringUtils2.isEmpty(localData.getProvince()) && provinceFirstEnter) {
            // Example: saved province B in [A, B, C] gives 1; a name no longer in the list gives
            // -1, which falls back to 0.
            int savePos = ListIndexUtils.indexOf(localData.getProvince(), provinceLabelList);
            if (savePos == -1) {
                savePos = 0;
            }
            provinceFirstEnter = false;
            // The saved city is kept in mCurrentCity for the one-time saved-city lookup in
            // refreshCityList.
            mCurrentCity = localData.getCity();
            LogUtils.d("EPG/setting/WeatherScrollViewActivity", "refreshProvinceScrollView() -> saveProvincePos:" + savePos);
            provinceSaveData(savePos);
        } else {
            // Later loads, and entries with no saved province, start at index 0.
            provinceSaveData(0);
        }
    }

    private void provinceSaveData(int position) {
        runOnUiThread(new ProvinceScrollPosTask(this, position));
    }

    final void postCityScroll(int position) {
        // Delayed 100 ms on mHandler, so onStop can cancel it.
        mHandler.postDelayed(new CityScrollPosTask(this, position), 100L);
    }

    private void refreshCityScrollView() {
        if (ListUtils.isEmpty(cityLabelList)) {
            // With no cities the column is hidden and status 2 is set; the area column is not
            // touched here.
            cityScrollView.setVisibility(View.INVISIBLE);
            setScrollStatus(2);
            Log.e("EPG/setting/WeatherScrollViewActivity", "refreshCityScrollView () -> mCityLabelList is Empty");
        } else {
            cityScrollView.setOnLoadStatusListener(cityLoadListener);
            // A new adapter wraps cityLabelList on every refresh, the list itself having been
            // refilled in place.
            cityAdapter = new LabelAdapter(appContext, cityLabelList);
            cityScrollView.setAdapter(cityAdapter);
            cityScrollView.setVisibility(View.VISIBLE);
            cityVrsData();
        }
    }

    private void cityVrsData() {
        WeatherLocalData localData = SettingsStore.getWeatherLocalData(appContext);
        // With no saved city, the city and area first-enter flags are cleared.
        if (StringUtils2.isEmpty(localData.getCity())) {
            cityFirstEnter = false;
            areaFirstEnter = false;
        }
        if (!StringUtils2.isEmpty(localData.getCity()) && cityFirstEnter) {
            int savePos = ListIndexUtils.indexOf(localData.getCity(), cityLabelList);
            if (savePos == -1) {
                savePos = 0;
            }
            // posCity takes the restored index, so the focus callback for that item sees no change
            // and posts no city message. Example: a saved city at index 3 sets posCity to 3, and
            // onCityFocus(3) then only clears cityLayoutFirstFocus.
            posCity = savePos;
            cityFirstEnter = false;
            mSaveCity = localData.getCity();
            LogUtils.d("EPG/setting/WeatherScrollViewActivity", "refreshCityScrollView() -> savePos:" + savePos);
            citySaveData(savePos);
        } else {
            // Otherwise item 0 is highlighted and its neighbours are coloured.
            cityColorGradualChange(cityScrollView, 0);
        }
    }

    private void citySaveData(int position) {
        runOnUiThread(new CityScrollTask(this, position));
    }

    final void refreshAreaScrollView() {
        if (ListUtils.isEmpty(areaLabelList)) {
            LogUtils.e("EPG/setting/WeatherScrollViewActivity", "refreshAreaScrollView() ->  mAreaLabelList is empty!");
            mSaveArea = "";
            areaScrollView.setVisibility(View.INVISIBLE);
            // With cities but no areas, the city name itself is sent for weather and both statuses
            // go to 0. With no cities either, status 2 is set.
            if (!ListUtils.isEmpty(cityLabelList)) {
                delayedRefreshWeatherViewData(mSaveCity);
                setAreaStatus(0);
                setScrollStatus(0);
                LogUtils.d("EPG/setting/WeatherScrollViewActivity",
                        "refreshAreaScrollView() -> mAreaLabelList is empty,select city weather, mCity:" + mSaveCity);
            } else {
                setAreaStatus(2);
            }
        } else {
            // The untrimmed first area is the default selection until areaVrsData or a focus
            // change replaces it.
            mSaveArea = areaLabelList.get(0);
            areaScrollView.setOnLoadStatusListener(areaLoadListener);
            areaAdapter = new LabelAdapter(appContext, areaLabelList);
            areaScrollView.setAdapter(areaAdapter);
            areaScrollView.setVisibility(View.VISIBLE);
            areaVrsData();
        }
    }

    private void areaVrsData() {
        WeatherLocalData localData = SettingsStore.getWeatherLocalData(appContext);
        // With no saved area, areaFirstEnter is cleared for good.
        if (StringUtils2.isEmpty(localData.getArea())) {
            LogUtils.e("EPG/setting/WeatherScrollViewActivity", "readAreaLocalData() -> getCurrentArea() is empty!");
            areaFirstEnter = false;
        }
        if (!StringUtils2.isEmpty(localData.getArea()) && areaFirstEnter) {
            int savePos = ListIndexUtils.indexOf(localData.getArea(), areaLabelList);
            if (savePos == -1) {
                savePos = 0;
            }
            LogUtils.d("EPG/setting/WeatherScrollViewActivity", "readAreaLocalData() -> savePos:" + savePos);
            areaFirstEnter = false;
            // posArea takes the restored index for the same reason posCity does in cityVrsData,
            // and the restored area's weather is requested directly.
            posArea = savePos;
            mSaveArea = areaLabelList.get(savePos);
            areaSaveData(savePos);
            delayedRefreshWeatherViewData(mSaveArea);
            LogUtils.i("EPG/setting/WeatherScrollViewActivity",
                    "readAreaLocalData() -> first enter,currentArea is not empty,refresh area data,AreaScrollview to save postion location");
        } else {
            // Otherwise item 0 is highlighted and the trimmed first area name is sent for weather.
            setScrollStatus(0);
            areaColorGradualChange(areaScrollView, 0);
            delayedRefreshWeatherViewData(areaLabelList.get(0).trim());
            LogUtils.i("EPG/setting/WeatherScrollViewActivity",
                    "readAreaLocalData() -> not first enter,refresh area data");
        }
    }

    private void areaSaveData(int position) {
        runOnUiThread(new AreaScrollTask(this, position));
    }

    @Override
    protected View getContentLayout() {
        return findViewById(R.id.weather_content);
    }

    final int getColorById(int colorRes) {
        // Resolves a colour resource id such as nearColor, distantColor or dividerColor to an ARGB
        // int through Resources.getColor(int).
        return getResources().getColor(colorRes);
    }

    private int getDimensionPixel(int dimenRes) {
        // getDimension returns a float already scaled to pixels; the cast truncates, so 52.7
        // becomes 52.
        return (int) getResources().getDimension(dimenRes);
    }

    private int getLayoutId() {
        return R.layout.weather_setting_activity;
    }

    void cityColorGradualChange(WeatherScrollView view, int position) {
        if (!ListUtils.isEmpty(cityLabelList)) {
            int count = cityLabelList.size();
            LogUtils.d("EPG/setting/WeatherScrollViewActivity",
                    "cityColorGradualChange() -> count:" + count + "pos:" + position);
            ((TextView) view.getItemView(position)).setTextColor(highlightColor);
            colorScrollViewChange(view, position, count);
        }
    }

    /**
     * The next item gets nearColor and the one after it distantColor; the previous-side helpers
     * mirror this.
     */
    private void colorNextTwo(WeatherScrollView view, int position) {
        getLabelView(view, position + 1).setTextColor(getColorById(nearColor));
        getLabelView(view, position + 2).setTextColor(getColorById(distantColor));
    }

    private void colorPreviousTwo(WeatherScrollView view, int position) {
        getLabelView(view, position - 1).setTextColor(getColorById(nearColor));
        getLabelView(view, position - 2).setTextColor(getColorById(distantColor));
    }

    private void colorPrevious(WeatherScrollView view, int position) {
        getLabelView(view, position - 1).setTextColor(getColorById(nearColor));
    }

    private void colorNext(WeatherScrollView view, int position) {
        getLabelView(view, position + 1).setTextColor(getColorById(nearColor));
    }

    /**
     * Colours up to two neighbours on each side of position: distance 1 gets nearColor, distance 2
     * distantColor. The focused item and anything further away are left as they are. Example with
     * count 7: position 4 lies in [2, 5), so items 3 and 5 turn near and 2 and 6 distant; position
     * 5 equals count-2, so 4 and 6 turn near and 3 distant.
     */
    private void colorScrollViewChange(WeatherScrollView view, int position, int count) {
        try {
            switch (count) {
                case 2:
                    if (position == 0) {
                        colorNext(view, position);
                    } else if (position == 1) {
                        colorPrevious(view, position);
                    }
                    // Returning skips the count > 4 block below.
                    return;
                case 3:
                    if (position == 0) {
                        colorNextTwo(view, position);
                    } else if (position == 1) {
                        colorPrevious(view, position);
                        colorNext(view, position);
                    }
                    // fall through
                case 4:
                    // Lists of four, and through the fall-through lists of three, use these
                    // explicit position rules.
                    if (position == 0) {
                        colorNextTwo(view, position);
                    } else if (position == 1) {
                        colorPrevious(view, position);
                        colorNextTwo(view, position);
                    } else if (position == 2) {
                        colorPreviousTwo(view, position);
                        colorNext(view, position);
                    } else if (position == 3) {
                        colorPreviousTwo(view, position);
                    }
                    break;
                // Counts of 0 and 1 colour nothing; counts above 4 are handled after the switch.
                default:
                    break;
            }
            if (count > 4) {
                if (position == 0) {
                    colorNextTwo(view, position);
                } else if (position == 1) {
                    colorPrevious(view, position);
                    colorNextTwo(view, position);
                } else if (position >= 2 && position < count - 2) {
                    colorPreviousTwo(view, position);
                    colorNextTwo(view, position);
                } else if (position == count - 2) {
                    colorPreviousTwo(view, position);
                    colorNext(view, position);
                } else if (position == count - 1) {
                    colorPreviousTwo(view, position);
                }
            }
        } catch (Exception e) {
            // Any exception from a missing item view or a cast ends the recolouring quietly and is
            // logged only when LogUtils.mIsDebug is set.
            if (LogUtils.mIsDebug) {
                LogUtils.e("EPG/setting/WeatherScrollViewActivity", "colorScrollViewChange() e:", e);
            }
        }
    }

    final void areaColorGradualChange(WeatherScrollView view, int position) {
        if (!ListUtils.isEmpty(areaLabelList)) {
            int count = areaLabelList.size();
            LogUtils.d("EPG/setting/WeatherScrollViewActivity", "areaColorGradualChange() -> count:" + count);
            ((TextView) view.getItemView(position)).setTextColor(highlightColor);
            colorScrollViewChange(view, position, count);
        }
    }

    private TextView getLabelView(WeatherScrollView view, int position) {
        return (TextView) view.getItemView(position);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean handleKeyEvent(KeyEvent event) {
        // Only key-down events can be swallowed; key-up events and all other keys go to the base
        // class.
        int keyCode = event.getKeyCode();
        // Swallow right-key presses while a province or city change is still pending
        return event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && (provinceLayoutFirstFocus || cityLayoutFirstFocus) ? true : super.handleKeyEvent(event);
    }
}
