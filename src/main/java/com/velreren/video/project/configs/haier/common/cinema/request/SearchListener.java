package com.velreren.video.project.configs.haier.common.cinema.request;

/**
 * Told the search suggestions for what was typed on the cinema keyboard.
 */
public interface SearchListener {
	void onSearchKeyWordsSuccess(String[] keyWords);

	void onSearchKeyWordsFail();
}
