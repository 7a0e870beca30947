/*
 * Binds the start-up service as an outside app does and calls the open-play SDK binder for
 * channels, subject albums, actor search, hot words, the device check state, the subject list and
 * page intents. It also checks that a client with a wrong uuid is refused. Each test sets the
 * sdkclient project first and restores the plain project after. bind checks the manifest route and
 * returns the IDataRequest stub over the service's binder, and getData turns a callback answer
 * into a returned value. Expected values come straight from the catalog and TVApi.
 */
package com.velreren.video.openplay.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.velreren.tvapi.server.Catalog;
import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.tvapi.tv2.result.ApiResultChannelList;
import com.velreren.video.R;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.player.PlayerActivity;
import com.velreren.video.player.PlayerTests;
import com.velreren.video.player.QiyiVideoPlayer;
import com.velreren.video.player.app.PlayerController;
import com.velreren.video.project.Project;
import com.velreren.video.project.configs.sdkclient.DeviceAppConfig;
import com.velreren.video.sdk.aidl.IDataRequest;
import com.velreren.video.sdk.aidl.IDataResultCallback;
import com.velreren.video.sdk.constants.OpenApiConstants;
import com.velreren.video.sdk.model.AlbumInfo4SDK;
import com.velreren.video.sdk.model.Channel4SDK;
import com.velreren.video.startup.StartupService;
import com.velreren.video.ui.home.model.DeviceCheckProvider;
import com.velreren.video.ui.albumlist3.albumpage.PlayHistoryActivity;
import com.velreren.video.utils.IntentUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** An outside app binds com.velreren.video.STARTSERVICE and uses the open-play SDK binder. */
@RunWith(RobolectricTestRunner.class)
public class OpenPlaySdkTest {

    /**
     * Runs before each test: the property picks the sdkclient configuration, and setupWithContext
     * applies it to the application.
     */
    @Before
    public void customerDevice() {
        System.setProperty(Project.PROPERTY_PROJECT, "sdkclient");
        Project.setupWithContext(RuntimeEnvironment.getApplication());
    }

    /**
     * Clearing the property and setting up again returns the project to the plain device for
     * whatever runs next.
     */
    @After
    public void plainDevice() {
        System.clearProperty(Project.PROPERTY_PROJECT);
        Project.setupWithContext(RuntimeEnvironment.getApplication());
    }

    /**
     * The package and uuid extras name the client; the binder's isValid depends on them, as the
     * wrong-uuid test shows.
     */
    private static IDataRequest bind(String pkg, String uuid) {
        Intent intent = new Intent(OpenApiConstants.COM_QIYI_VIDEO_STARTSERVICE);
        intent.putExtra("customer_package", pkg);
        intent.putExtra("customer_uuid", uuid);
        // Another app binds by the action: the manifest must hand it to the start-up service.
        assertEquals(StartupService.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveService(intent, 0).serviceInfo.name);
        // The service is created directly instead of through bindService, and onBind gets the same
        // intent so the extras reach it.
        StartupService service = Robolectric.buildService(StartupService.class, intent).create().get();
        return IDataRequest.Stub.asInterface(service.onBind(intent));
    }

    @Test
    public void boundClientGetsChannelListAndPageRedirect() throws Exception {
        // The configured client package and uuid, which isValid accepts.
        IDataRequest request = bind(DeviceAppConfig.CLIENT_PACKAGE, DeviceAppConfig.CLIENT_UUID);
        assertTrue(request.isValid());

        final List<Object> got = new ArrayList<Object>();
        List<Object> params = new ArrayList<Object>();
        // Parameters are positional: the caller name, then the request type, then any value.
        params.add("launcher");
        params.add(OpenApiConstants.HandleType.CHANNELLIST);
        // got is read right after getData returns, so an answer that comes later or an onFail
        // leaves it empty, and the equality below fails.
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
        // Each channel is compared as id:name, in the catalog's order.
        for (Channel channel : catalogChannels()) {
            expected.add(channel.id + ":" + channel.name);
        }
        List<String> names = new ArrayList<String>();
        for (Object o : got) {
            names.add(((Channel4SDK) o).getId() + ":" + ((Channel4SDK) o).getName());
        }
        // A non-empty expectation keeps the equality from passing on two empty lists.
        assertFalse(expected.isEmpty());
        assertEquals(expected, names);

        // Page 0 is expected to give an intent whose action opens the play history screen.
        Intent history = request.getIntent(0, 0);
        assertEquals(IntentUtils.getActionName(PlayHistoryActivity.class.getName()), history.getAction());
    }

    /** What getData answers for one request: its list, or the failure code. */
    private static Object getData(IDataRequest request, OpenApiConstants.HandleType type, Object value) throws Exception {
        // A queue lets the answer cross from whatever thread calls back; poll waits up to ten
        // seconds and gives null if neither callback runs.
        final LinkedBlockingQueue<Object> answer = new LinkedBlockingQueue<Object>();
        List<Object> params = new ArrayList<Object>();
        params.add("launcher");
        params.add(type);
        params.add(value);
        request.getData(params, new IDataResultCallback.Stub() {
            @Override
            public void onSuccess(List list) {
                answer.add(list);
            }

            @Override
            public void onFail(int stateCode) {
                // The failure code goes in as an Integer, so a caller can tell it apart from a
                // list.
                answer.add(stateCode);
            }
        });
        return answer.poll(10, TimeUnit.SECONDS);
    }

    /** The channels the catalog lists, as the SDK's channel request asks for them. */
    private static List<Channel> catalogChannels() {
        final List<Channel> channels = new ArrayList<Channel>();
        // The list stays empty if the call reports an exception.
        TVApi.channelList.callSync(new IApiCallback<ApiResultChannelList>() {
            @Override
            public void onSuccess(ApiResultChannelList result) {
                channels.addAll(result.data);
            }

            @Override
            public void onException(ApiException e) {
            }
        }, Project.get().getConfig().getVersionString(), "1", "60");
        return channels;
    }

    private static List<String> albumIds(Object list) {
        List<String> ids = new ArrayList<String>();
        // A failure code fails the cast and a null answer fails the loop, so either one ends the
        // test.
        for (Object o : (List<?>) list) {
            ids.add(((AlbumInfo4SDK) o).getAlbumId());
        }
        return ids;
    }

    @Test
    public void boundClientGetsSubjectAlbumsHotWordsActorAlbumsAndTheCheckState() throws Exception {
        IDataRequest request = bind(DeviceAppConfig.CLIENT_PACKAGE, DeviceAppConfig.CLIENT_UUID);
        Catalog catalog = Catalog.get();

        List<String> films = new ArrayList<String>();
        List<String> linHao = new ArrayList<String>();
        // Expected sets: the albums of channel 1 for the subject request, and the albums that list
        // person p1 for the actor request.
        for (Catalog.Item a : catalog.albums) {
            if (a.chnId == 1) {
                films.add(a.qpId);
            }
            if (catalog.hasPerson(a, "p1")) {
                linHao.add(a.qpId);
            }
        }
        List<String> subject = albumIds(getData(request, OpenApiConstants.HandleType.SUBJECTALBUM, 1));
        // Equal size plus containsAll compares the two as sets, ignoring order.
        assertEquals(films.size(), subject.size());
        assertTrue(subject.containsAll(films));
        List<String> actor = albumIds(getData(request, OpenApiConstants.HandleType.SEARCHACTOR, "Lin Hao"));
        // Guards against both sides being empty.
        assertFalse(linHao.isEmpty());
        assertEquals(linHao.size(), actor.size());
        assertTrue(actor.containsAll(linHao));

        List<String> best = new ArrayList<String>();
        // The hot words are the names of the ten best-scored albums, in order; subList throws if
        // the catalog holds fewer than ten.
        for (Catalog.Item a : TVApi.byScore(catalog.albums).subList(0, 10)) {
            best.add(a.name);
        }
        // The answer must equal these names in the same order.
        assertEquals(best, getData(request, OpenApiConstants.HandleType.HOTSEARCH, null));

        // The app's start-up device check, once answered, is the state the client reads.
        for (int i = 0; i < 500 && request.getDevCheckState() != 0; i++) {
            // Sleeps 10 ms a round for up to 500 rounds, five seconds, for the state to become 0.
            Thread.sleep(10);
        }
        assertEquals(0, request.getDevCheckState());
    }

    /** The subject list: the subject channels the home's subjects group names. */
    @Test
    public void theSubjectListNamesASubjectChannelOfTheCatalog() throws Exception {
        IDataRequest request = bind(DeviceAppConfig.CLIENT_PACKAGE, DeviceAppConfig.CLIENT_UUID);
        // Starting the service is expected to run the device check; the loop then waits for the
        // home resource id to be set.
        StartupService.start();
        // Each round runs the main looper and sleeps 10 ms, and the test fails after 300 rounds.
        for (int i = 0; DeviceCheckProvider.getInstance().getHomeResId() == null; i++) {
            assertTrue("the device check answers", i < 300);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        List<?> got = (List<?>) getData(request, OpenApiConstants.HandleType.SUBJECTLIST, null);
        // Exactly one subject is expected.
        assertEquals(1, got.size());
        Channel4SDK subject = (Channel4SDK) got.get(0);
        // type stays 0 if no catalog channel has the subject's id, which fails the check below.
        int type = 0;
        for (Channel c : catalogChannels()) {
            if (c.id.equals(subject.getId())) {
                type = c.type;
                assertEquals(c.name, subject.getName());
            }
        }
        assertEquals("a subject (topic) channel", 2, type);
    }

    /**
     * The daily news page (type 2) plays the news play list's items one after another; while the server can't
     * give the list, the player shows its error, and OK tries again. The page starts the player on the app
     * context that the client keeps from its first setup in the process: a sandbox of its own makes that this
     * test's Application.
     */
    @Test
    @Config(instrumentedPackages = "com.velreren.video.openplay.sdk.OpenPlaySdkTest.dailyNews")
    public void theDailyNewsPagePlaysTheNewsListsItemsInTurn() throws Exception {
        // Every album of the news list is registered with the player first, so each can play once
        // the list comes back.
        Catalog.PlayList list = Catalog.get().playList("23");
        List<String> news = list.albums;
        for (String qpId : news) {
            PlayerTests.media(qpId);
        }
        // With the play list taken out of the catalog, the server can't give it, so the player is
        // expected to reach its error state.
        Catalog.get().playLists.remove(list);
        IDataRequest request = bind(DeviceAppConfig.CLIENT_PACKAGE, DeviceAppConfig.CLIENT_UUID);
        // Page type 2 starts the player; its intent is taken from the application's started
        // activities and replayed into PlayerActivity.
        request.getIntent(2, 0);
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        QiyiVideoPlayer player = activity.getPlayer();
        // Each wait below runs the main looper and sleeps 10 ms a round, and fails after 1000
        // rounds, about ten seconds of sleep.
        for (int i = 0; player.getPlayerState() != PlayerController.STATE_ERROR; i++) {
            assertTrue("the list's failure shows", i < 1000);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(activity.getString(R.string.player_error_unknown_video), String.valueOf(player.getPlayerView().getMessage()));
        // Putting the list back before OK lets the retry find it.
        Catalog.get().playLists.add(list);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        for (int i = 0; player.getPlayerState() != PlayerController.STATE_PLAYING; i++) {
            assertTrue("the first news plays", i < 1000);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(news.get(0), player.getCurrentVideo().getAlbumId());

        // Advances the main looper's clock by the album's len, read as whole seconds, so the first
        // news plays to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Integer.parseInt(player.getCurrentVideo().getAlbum().len)));
        // Done once the player is playing again and its current album is the list's second.
        for (int i = 0; player.getPlayerState() != PlayerController.STATE_PLAYING
                || !news.get(1).equals(player.getCurrentVideo().getAlbumId()); i++) {
            assertTrue("the second news plays", i < 1000);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void clientWithWrongUuidIsRefused() throws Exception {
        // A uuid other than the configured one must make isValid false.
        assertFalse(bind(DeviceAppConfig.CLIENT_PACKAGE, "20150601-other").isValid());
    }
}
