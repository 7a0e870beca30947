/*
 * Receives the tags loaded for a source, or the ApiException that ended the load.
 */
package com.velreren.albumprovider.base;

import com.velreren.albumprovider.model.Tag;
import com.velreren.video.api.ApiException;

import java.util.List;

public interface ITagCallback {
	void onSuccess(List<Tag> tagList);

	void onFailure(ApiException e);
}
