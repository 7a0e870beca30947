package com.velreren.video.project.configs.haier.AMLa7100L;

import com.eltavan.tv.view.InputView;
import com.eltavan.tv.view.SourceView;

import java.util.ArrayList;

/**
 * The inputs the TV tab shows for one set of TV sources: their pictures, which of them get small
 * tiles, and how the tiles change when the current input changes.
 */
public interface ITVSourcePage {
	/** The pictures of all inputs; call before the other methods. */
	int[] initAllSourceInputResources();

	int getShowSourceInputCount();

	/** The inputs of the small tiles, tile i showing entry i. */
	int[] getShowMetroSourceInput();

	void refreshUI(SourceView sourceView, ArrayList<InputView> inputViews, int currentSource);
}
