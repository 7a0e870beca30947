/*
 * Reports an item count and the selected item, both as ints.
 */
package com.velreren.video.ui.home.widget.extrude;

public interface QDataAdapterApi {
	int getCount();
	int getSelectedItem();
}
