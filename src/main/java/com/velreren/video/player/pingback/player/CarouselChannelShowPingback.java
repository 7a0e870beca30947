/*
 * Declares a pingback that hands a fixed list of twelve key names to the Pingback constructor, and
 * whose doSend passes its values array straight to QiyiPingBack2.get().pageShow.
 */
package com.velreren.video.player.pingback.player;

import com.velreren.video.player.pingback.Pingback;
import com.velreren.video.qiyipingback2.QiyiPingBack2;

public class CarouselChannelShowPingback extends Pingback
{
    private static final String[] TYPES = {"bstp", "c1", "qtcurl", "qpld", "rfr", "showpay", "showbuyvip", "e",
                                           "td", "block", "plid", "c2"};

    public CarouselChannelShowPingback()
    {
        super(TYPES);
    }

    @Override
    public void doSend(String[] values)
    {
        QiyiPingBack2.get().pageShow(values);
    }
}
