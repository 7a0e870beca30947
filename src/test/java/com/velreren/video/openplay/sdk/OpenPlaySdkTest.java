package com.velreren.video.openplay.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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
import com.velreren.video.ui.albumlist3.albumpage.PlayHistoryActivity;
import com.velreren.video.utils.IntentUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** An outside app binds com.velreren.video.STARTSERVICE and uses the open-play SDK binder. */
@RunWith(RobolectricTestRunner.class)
public class OpenPlaySdkTest {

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

    private static IDataRequest bind(String pkg, String uuid) {
        Intent intent = new Intent(OpenApiConstants.COM_QIYI_VIDEO_STARTSERVICE);
        intent.putExtra("customer_package", pkg);
        intent.putExtra("customer_uuid", uuid);
        StartupService service = Robolectric.buildService(StartupService.class, intent).create().get();
        return IDataRequest.Stub.asInterface(service.onBind(intent));
    }

    @Test
    public void boundClientGetsChannelListAndPageRedirect() throws Exception {
        IDataRequest request = bind(DeviceAppConfig.CLIENT_PACKAGE, DeviceAppConfig.CLIENT_UUID);
        assertTrue(request.isValid());

        final List<Object> got = new ArrayList<Object>();
        List<Object> params = new ArrayList<Object>();
        params.add("launcher");
        params.add(OpenApiConstants.HandleType.CHANNELLIST);
        request.getData(params, new IDataResultCallback.Stub() {
            @Override
            public void onSuccess(List list) {
                got.addAll(list);
            }

            @Override
            public void onFail(int stateCode) {
            }
        });

        final List<String> expected = new ArrayList<String>();
        TVApi.channelList.callSync(new IApiCallback<ApiResultChannelList>() {
            @Override
            public void onSuccess(ApiResultChannelList result) {
                for (Channel channel : result.data) {
                    expected.add(channel.id + ":" + channel.name);
                }
            }

            @Override
            public void onException(ApiException e) {
            }
        }, Project.get().getConfig().getVersionString(), "1", "60");
        List<String> names = new ArrayList<String>();
        for (Object o : got) {
            names.add(((Channel4SDK) o).getId() + ":" + ((Channel4SDK) o).getName());
        }
        assertFalse(expected.isEmpty());
        assertEquals(expected, names);

        Intent history = request.getIntent(0, 0);
        assertEquals(IntentUtils.getActionName(PlayHistoryActivity.class.getName()), history.getAction());
    }

    @Test
    public void clientWithWrongUuidIsRefused() throws Exception {
        assertFalse(bind(DeviceAppConfig.CLIENT_PACKAGE, "20150601-other").isValid());
    }
}
