package com.velreren.video.openplay.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.tvapi.tv2.result.ApiResultChannelList;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.project.Project;
import com.velreren.video.project.configs.sdkclient.DeviceAppConfig;
import com.velreren.video.sdk.aidl.IDataRequest;
import com.velreren.video.sdk.aidl.IDataResultCallback;
import com.velreren.video.sdk.constants.OpenApiConstants;
import com.velreren.video.sdk.model.Channel4SDK;
import com.velreren.video.startup.StartupService;
import com.velreren.video.ui.home.model.DeviceCheckProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A bound open-play client asks for the subject list: the subject channels the home's subjects group names. */
@RunWith(RobolectricTestRunner.class)
public class SdkSubjectListTest {

    @Before
    public void customerDevice() {
        System.setProperty(Project.PROPERTY_PROJECT, "sdkclient");
        Project.setupWithContext(RuntimeEnvironment.getApplication());
    }

    @After
    public void plainDevice() {
        System.clearProperty(Project.PROPERTY_PROJECT);
        Project.setupWithContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theSubjectListNamesASubjectChannelOfTheCatalog() throws Exception {
        Intent intent = new Intent(OpenApiConstants.COM_QIYI_VIDEO_STARTSERVICE);
        intent.putExtra("customer_package", DeviceAppConfig.CLIENT_PACKAGE);
        intent.putExtra("customer_uuid", DeviceAppConfig.CLIENT_UUID);
        StartupService service = Robolectric.buildService(StartupService.class, intent).create().get();
        IDataRequest request = IDataRequest.Stub.asInterface(service.onBind(intent));
        StartupService.start();
        for (int i = 0; DeviceCheckProvider.getInstance().getHomeResId() == null; i++) {
            assertTrue("the device check answers", i < 300);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        final List<Object> got = new ArrayList<Object>();
        List<Object> params = new ArrayList<Object>();
        params.add("launcher");
        params.add(OpenApiConstants.HandleType.SUBJECTLIST);
        request.getData(params, new IDataResultCallback.Stub() {
            @Override
            public void onSuccess(List list) {
                got.addAll(list);
            }

            @Override
            public void onFail(int stateCode) {
            }
        });
        assertEquals(1, got.size());
        final Channel4SDK subject = (Channel4SDK) got.get(0);
        final int[] type = new int[1];
        TVApi.channelList.callSync(new IApiCallback<ApiResultChannelList>() {
            @Override
            public void onSuccess(ApiResultChannelList result) {
                for (Channel c : result.data) {
                    if (c.id.equals(subject.getId())) {
                        type[0] = c.type;
                        assertEquals(c.name, subject.getName());
                    }
                }
            }

            @Override
            public void onException(ApiException e) {
            }
        }, Project.get().getConfig().getVersionString(), "1", "60");
        assertEquals("a subject (topic) channel", 2, type[0]);
    }
}
