/*
 * Runs numbered commands through OpenApiManager's dispatcher under the openapitest project and
 * checks each one's result. run writes the command id into the parameter bundle and hands it to
 * the single manager instance. The mailbox and pull-media tests add their command to the manager
 * before running it. The pull-media test then reads the stored media back through a phone's
 * multiscreen request.
 */
package com.velreren.video.openplay.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.velreren.tv.client.data.Album;
import com.velreren.video.R;
import com.velreren.video.multiscreen.MultiScreenManager;
import com.velreren.video.openplay.service.feature.appsetting.SetPullMediaCommand;
import com.velreren.video.openplay.service.feature.open.OpenAixinPageCommand;
import com.velreren.video.project.Project;
import com.velreren.video.project.configs.huawei.ui.HuaWeiSubjectReviewActivity;
import com.velreren.video.ui.imail.IMailListActivity;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * An outside app sends numbered commands to the dispatcher: under the open-API variant the ones
 * its config adds (topic review, screen scale), and the mailbox and pull-media commands.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.velreren.video.openplay.service.OpenPlayCommandsTest")
public class OpenPlayCommandsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Set once before all tests of the class and cleared after them, so other classes run on the
     * plain device.
     */
    @BeforeClass
    public static void openApiDevice() {
        System.setProperty(Project.PROPERTY_PROJECT, "openapitest");
    }

    @AfterClass
    public static void plainDevice() {
        System.clearProperty(Project.PROPERTY_PROJECT);
    }

    /**
     * The command id goes into the same bundle as the command's parameters; process returns the
     * result bundle, which CommandParams reads.
     */
    private static Bundle run(int command, Bundle params) {
        CommandParams.setCommandId(params, command);
        return OpenApiManager.instance().process(params);
    }

    @Test
    public void topicReviewOpensTheHuaweiSubjectReview() {
        Bundle params = new Bundle();
        params.putString("title", "Topics");
        // The result data is an Intent, resolved below against the manifest.
        Intent intent = (Intent) CommandParams.getResultData(run(10007, params));
        assertEquals(HuaWeiSubjectReviewActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        Activity review = Robolectric.buildActivity(HuaWeiSubjectReviewActivity.class, intent).setup().get();
        // The review screen must show the title given in the params in its qsubject_top_image
        // view.
        assertEquals("Topics", ((TextView) review.findViewById(R.id.qsubject_top_image)).getText().toString());
    }

    @Test
    public void screenScaleIsKept() {
        Bundle params = new Bundle();
        params.putBoolean("isFullScreen", true);
        assertEquals(ResultBundles.RESULT_SUCCESS, CommandParams.getResultCode(run(10502, params)));
        // Success alone is not enough: OpenApiUtils must report full screen afterwards.
        assertTrue(OpenApiUtils.isFullScreen());
    }

    @Test
    public void thePlayHistoryAnswersASecondAskWithinTheHour() {
        // A second ask right after the first must also succeed.
        assertEquals(ResultBundles.RESULT_SUCCESS, CommandParams.getResultCode(run(10603, new Bundle())));
        assertEquals(ResultBundles.RESULT_SUCCESS, CommandParams.getResultCode(run(10603, new Bundle())));
    }

    @Test
    public void aixinOpensTheMailbox() {
        // Added here, so the dispatcher knows command 10012 in this test.
        OpenApiManager.instance().addCommand(new OpenAixinPageCommand(app));
        Bundle params = new Bundle();
        params.putInt("intentFlags", Intent.FLAG_ACTIVITY_NEW_TASK);
        // The command is expected to start the mailbox itself; the next started activity is
        // checked.
        assertEquals(ResultBundles.RESULT_SUCCESS, CommandParams.getResultCode(run(10012, params)));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(IMailListActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void pulledMediaIsWhatAPhoneGets() throws Exception {
        OpenApiManager.instance().addCommand(new SetPullMediaCommand(app));
        Album album = new Album();
        album.setId("101");
        album.setVideoId("1001");
        Bundle params = new Bundle();
        // The album's id and video id are the values a phone later reads back as aid and tvid.
        CommandParams.setMedia(params, album);
        assertEquals(ResultBundles.RESULT_SUCCESS, CommandParams.getResultCode(run(10501, params)));
        // A phone's pullvideo request returns a reply whose value field is itself a JSON string,
        // so it is parsed twice.
        String reply = MultiScreenManager.getInstance().onMessage("{\"type\":\"control\",\"control\":\"pullvideo\"}");
        JSONObject pulled = new JSONObject(new JSONObject(reply).getString("value"));
        assertEquals("101", pulled.getString("aid"));
        assertEquals("1001", pulled.getString("tvid"));
    }
}
