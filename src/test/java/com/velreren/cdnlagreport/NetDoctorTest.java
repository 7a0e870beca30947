/*
 * Registers an observer on the diagnosis observable and hands that observable to the lag report.
 * The test then sends one video's lag details and waits for the query string the observer
 * receives. The expected string carries the album and tv ids, the lag position, the network type
 * and the player. The name in it is form-encoded as UTF-8, with its space turned into '+'.
 */
package com.velreren.cdnlagreport;

import static org.junit.Assert.assertEquals;

import com.velreren.video.ui.netdiagnose.NetDoctorObservable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** The net doctor's lag report reaches the diagnosis screen's observer. */
@RunWith(RobolectricTestRunner.class)
public class NetDoctorTest {
    @Test
    public void lagReportReachesTheObserver() throws Exception {
        // Capacity 1: a second report would make add throw inside the callback.
        final BlockingQueue<String> infos = new ArrayBlockingQueue<String>(1);
        NetDoctorObservable.instance().registerObser(new ICDNReportCallback() {
            public void onGetPreportInfo(String info) {
                infos.add(info);
            }
            public void onReportSpeed(int speed) {
            }
            public void onReportResult(String result) {
            }
            public void onStateChange(int state) {
            }
            public void onDownloadProgress(int progress) {
            }
        });
        try {
            CDNLagReport.instance().initNetDoctor("uuid-1", "", NetDoctorObservable.instance());
        } catch (UnsatisfiedLinkError e) {
            // this machine has no net doctor library; the callback is kept all the same
        }
        LagVideoInfo video = new LagVideoInfo();
        video.setVrsAlbumId(100);
        video.setVrsTVId(101);
        video.setVideoName("星 空");
        video.setLagPostion(42);
        NetInfo net = new NetInfo();
        net.setNetType(NetType.WIFI);
        CDNLagReport.instance().getVideoInfo2NetDoctor(video, net, PlayerType.NATIVEPLAYER);
        assertEquals("aid=100&tvid=101&vid=&name=%E6%98%9F+%E7%A9%BA&stream=0&pos=42&net="
                + "WIFI&wifi=0&player=nativieplayer", infos.poll(10, TimeUnit.SECONDS));
        // Unregisters so the observer does not stay in the shared observable for later tests.
        NetDoctorObservable.instance().unregister();
    }
}
