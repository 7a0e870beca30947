/*
 * Drives the web screens under Robolectric and checks what each one loads and what it hands to its
 * page. `open` starts a screen with a `WebIntentModel` in the "intent_model" extra, then takes the
 * `WebView` inside the event container. `params` reads the JSON string from the JavaScript bridge
 * registered as "Android". Most tests compare the last loaded URL with the parsed params. The
 * failure test calls the bridge's `onLoadFailed` and idles the main looper before it reads the
 * feedback panel.
 */
package com.velreren.video.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velreren.video.R;
import com.velreren.video.ui.web.model.WebIntentModel;
import com.velreren.video.ui.web.vip.WebMemberPackageActivity;
import com.velreren.video.ui.web.vip.WebMemberRightsActivity;
import com.velreren.video.widget.GlobalQRFeedbackPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each web screen loads its local page and hands the page the params built from its intent. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * `setup()` runs create, start and resume, so the page load has already been requested when
     * the view is returned. The cast relies on the `WebView` being child 0 of
     * `web_event_container`.
     */
    private static WebView open(Class<? extends Activity> screen, WebIntentModel model) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("intent_model", model);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        return (WebView) ((ViewGroup) activity.findViewById(R.id.web_event_container)).getChildAt(0);
    }

    /**
     * Reads the interface object that the shadow recorded under "Android", which is the object a
     * page script would call, and parses its `getParams` string with fastjson.
     */
    private static JSONObject params(WebView view) {
        return JSON.parseObject(((WebInterface) shadowOf(view).getJavascriptInterface("Android")).getParams());
    }

    @Test
    public void memberPackagePageGetsAlbumAndAnswersUnpaid() {
        WebIntentModel model = new WebIntentModel();
        model.setFrom("detail");
        model.setAlbumJson("{\"qpId\":\"202\"}");
        WebView view = open(WebMemberPackageActivity.class, model);
        assertEquals("file:///android_asset/web/vip/memberpackage.html", shadowOf(view).getLastLoadedUrl());
        JSONObject params = params(view);
        assertEquals("detail", params.getString("from"));
        assertEquals("{\"qpId\":\"202\"}", params.getString("album"));
        // `getBooleanValue` gives false both for a false value and for a missing "isVip" key, so
        // either one passes.
        assertFalse(params.getBooleanValue("isVip"));
    }

    @Test
    public void memberRightsPageGetsFrom() {
        WebIntentModel model = new WebIntentModel();
        model.setFrom("home");
        WebView view = open(WebMemberRightsActivity.class, model);
        assertEquals("file:///android_asset/web/vip/memberrights.html", shadowOf(view).getLastLoadedUrl());
        assertEquals("home", params(view).getString("from"));
    }

    @Test
    public void commonPageOfTheTvSiteOpensLocallyAndOutsidePageStays() {
        WebIntentModel model = new WebIntentModel();
        // A page under the portal's common/tv path is expected to be served from the local web
        // asset folder under the same file name, so news.html maps to web/news.html in the assets.
        model.setPageUrl("http://cms.tv-portal.example/common/tv/news.html");
        model.setEnterType(3);
        WebView view = open(WebCommonActivity.class, model);
        assertEquals("file:///android_asset/web/news.html", shadowOf(view).getLastLoadedUrl());
        // The enter type set on the model, 3, must come through unchanged as "enter_type".
        assertEquals(3, params(view).getIntValue("enter_type"));

        // The same model is reused with a URL on another host. A fresh screen is opened for it,
        // and the URL must be loaded as given.
        model.setPageUrl("https://outside.example/page.html");
        assertEquals("https://outside.example/page.html", shadowOf(open(WebCommonActivity.class, model)).getLastLoadedUrl());
    }

    @Test
    public void pageFailureShowsTheErrorPanel() {
        // An empty model is enough here, because only the failure path is under test.
        WebView view = open(WebCommonActivity.class, new WebIntentModel());
        ((WebInterface) shadowOf(view).getJavascriptInterface("Android")).onLoadFailed("timeout");
        // Idling runs any main-looper work that the callback posted, so the panel text is read
        // only after that work has run.
        shadowOf(Looper.getMainLooper()).idle();
        Activity activity = (Activity) view.getContext();
        GlobalQRFeedbackPanel panel = (GlobalQRFeedbackPanel) activity.findViewById(R.id.web_qr_panel);
        assertEquals("timeout", panel.getText().toString());
    }

    @Test
    public void rolePageIsTheActivationPage() {
        // A null model goes into the extra, and the role screen must still load its fixed
        // activation page.
        WebView view = open(WebRoleActivity.class, null);
        assertEquals("file:///android_asset/web/vip/activepage.html", shadowOf(view).getLastLoadedUrl());
    }
}
