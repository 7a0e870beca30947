/*
 * Marker interface with no methods, so implementers take on nothing.
 */
package com.velreren.video.ui.imsg.mvpl;

public interface MsgViewMarker {
}
