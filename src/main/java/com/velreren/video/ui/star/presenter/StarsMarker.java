/*
 * Declares an empty interface with no methods or constants.
 */
package com.velreren.video.ui.star.presenter;

public interface StarsMarker {
}
