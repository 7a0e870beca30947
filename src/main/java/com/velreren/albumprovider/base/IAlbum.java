package com.velreren.albumprovider.base;

import com.velreren.tvapi.tv2.model.Album;

/** One loaded entry of an album set. */
public interface IAlbum {
	Album getData();
}
