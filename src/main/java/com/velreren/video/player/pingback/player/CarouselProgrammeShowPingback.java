/*
 * Gives the Pingback constructor the twelve key names shared with the other carousel pingbacks;
 * doSend then forwards the values array unchanged to QiyiPingBack2.get().pageShow.
 */
package com.velreren.video.player.pingback.player;

import com.velreren.video.player.pingback.Pingback;
import com.velreren.video.qiyipingback2.QiyiPingBack2;

public class CarouselProgrammeShowPingback extends Pingback
{
    private static final String[] TYPES = {"bstp", "c1", "qtcurl", "qpld", "rfr", "showpay", "showbuyvip", "e",
    									   "td", "block", "plid", "c2"};

    public CarouselProgrammeShowPingback()
    {
        super(TYPES);
    }

    @Override
    public void doSend(String[] values)
    {
        QiyiPingBack2.get().pageShow(values);
    }
}
