/*
 * Tags a scroll-stop callback with a fixed list index, so that
 * BottomPanel.handleHorizontalScrollStopped learns which horizontal list stopped and which of its
 * items are visible.
 */
package com.velreren.video.player.ui.overlay.panels;

import com.velreren.video.player.ui.overlay.contents.ScrollStopListener;

import java.util.List;

public class IndexedListListener implements ScrollStopListener {
	final BottomPanel panel;
	int index;
	
	public IndexedListListener(BottomPanel panel, int pos) {
		this.panel = panel;
		index = pos;
	}

    @Override
    public void onScrollStopped(List<Integer> visibleItemIndexes) {
    	panel.handleHorizontalScrollStopped(index, visibleItemIndexes);
    }

}
