/*
 * Registers the same twelve key names as the carousel pingbacks with the Pingback constructor, and
 * doSend passes the given values unchanged to QiyiPingBack2.get().pageShow.
 */
package com.velreren.video.player.pingback.player;

import com.velreren.video.player.pingback.Pingback;
import com.velreren.video.qiyipingback2.QiyiPingBack2;

public class SelectionsShowPingback extends Pingback
{
    private static final String[] TYPES = {"bstp", "c1", "qtcurl", "qpld", "rfr", "showpay", "showbuyvip", "e",
                                           "td", "block", "plid", "c2"};

    public SelectionsShowPingback()
    {
        super(TYPES);
    }

    @Override
    public void doSend(String[] values)
    {
        QiyiPingBack2.get().pageShow(values);
    }
}
