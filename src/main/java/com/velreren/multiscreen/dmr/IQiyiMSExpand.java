/*
 * Receives pingbacks, each tagged with a Pingback.PingbackKind, through onPingback.
 */
package com.velreren.multiscreen.dmr;

import com.velreren.multiscreen.dmr.util.Pingback;

public interface IQiyiMSExpand {
	void onPingback(Pingback.PingbackKind kind);
}
