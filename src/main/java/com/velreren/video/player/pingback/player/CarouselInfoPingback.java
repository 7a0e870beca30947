/*
 * Builds a pingback from the same twelve key names as the other carousel pingbacks and reports its
 * values through the pageShow call of QiyiPingBack2.get().
 */
package com.velreren.video.player.pingback.player;

import com.velreren.video.player.pingback.Pingback;
import com.velreren.video.qiyipingback2.QiyiPingBack2;

public class CarouselInfoPingback extends Pingback
{
	private static final String[]TYPES = {"bstp", "c1", "qtcurl", "qpld", "rfr", "showpay", "showbuyvip", "e",
								   "td", "block", "plid", "c2"};
	
	public CarouselInfoPingback()
	{
		super(TYPES);
	}

	@Override
	public void doSend(String[] values)
	{
		QiyiPingBack2.get().pageShow(values);
	}
}
