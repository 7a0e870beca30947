/*
 * Lets the player tell an overlay whether the content is 3D.
 */
package com.velreren.tv.client.plugin.player;

public interface IThreeDimensional {

	void setThreeDimensional(final boolean is3d);
}
