package com.velreren.tv.client.plugin.player;

import java.util.List;

/**
 * AssociativeData relies on equalVrsTv to decide whether two movie lists match.
 */
public interface IMovie {

	/**
	 * get movie unique id
	 *
	 * @return unique id of this movie
	 */
	String getTvId();

	/**
	 * get movie name
	 *
	 * @return the string value of name
	 */
	String getTvName();

	/**
	 * get current bit-stream of this movie
	 *
	 * @return the {@link BitStream} instance
	 */
	BitStream getCurrentBitStream();

	/**
	 * get supported bit-stream list of this movie
	 *
	 * @return the {@link BitStream} list
	 */
	List<BitStream> getSupportedBitStreams();

	/**
	 * get movie album id
	 *
	 * @return the album id of this movie
	 */
	String getAlbumId();

	/**
	 * get movie album name
	 *
	 * @return the album name of this movie
	 */
	String getAlbumName();

	/**
	 * check current movie is 3D or not
	 *
	 * @return true if the current movie is 3D, otherwise false
	 */
	boolean is3d();

	/**
	 * check current movie is VIP or not
	 *
	 * @return true if the current movie is VIP, otherwise false
	 */
	boolean isVip();

	/**
	 * check current movie content equals with this
	 *
	 * @return true if the current movie is equals with this, otherwise false
	 */
	boolean equalVrsTv(final IMovie that);

	/**
	 * get movie video order
	 *
	 * @return the video play order of this movie
	 */
	int getPlayOrder();

	/**
	 * get focus of current picture
	 *
	 * @return focus of current picture
	 */
	String getFocus();

	/**
	 * get current album picture
	 *
	 * @return current album picture
	 */
	String getAlbumPic();

}
