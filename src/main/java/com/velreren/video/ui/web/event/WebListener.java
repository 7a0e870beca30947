/*
 * Empty interface with no methods to implement.
 */
package com.velreren.video.ui.web.event;

public interface WebListener {
}
