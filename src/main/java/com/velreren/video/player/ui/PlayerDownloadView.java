/*
 * Extends the SDK download view contract with one callback that receives a carousel album model
 * together with a status model.
 */
package com.velreren.video.player.ui;

import com.velreren.sdk.player.ui.IDownloadView;
import com.velreren.video.project.player.model.CarouselAlbumInfoModel;
import com.velreren.video.project.player.model.StatusModel;

public abstract interface PlayerDownloadView  extends IDownloadView
{
	public abstract void notifyDownload(CarouselAlbumInfoModel carouselAlbumInfoModel, StatusModel statusModel);
}
