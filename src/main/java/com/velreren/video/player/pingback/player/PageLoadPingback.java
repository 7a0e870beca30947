/*
 * Defines a four-key pingback whose doSend forwards its values to loadPage, not to the pageShow
 * call used by the show pingbacks.
 */
package com.velreren.video.player.pingback.player;

import com.velreren.video.player.pingback.Pingback;
import com.velreren.video.qiyipingback2.QiyiPingBack2;

public class PageLoadPingback extends Pingback
{
	private static final String[] TYPES = {"rpage", "e", "td", "localtime"};
	
	public PageLoadPingback()
	{
		super(TYPES);
	}
	
	@Override
	public void doSend(String[] values)
	{
		QiyiPingBack2.get().loadPage(values);
	}
}
