/*
 * Returns the scene actions a component offers, each as an ISceneActionData.
 */
package com.velreren.sdk.player;

import java.util.List;

public interface ISceneActionProvider {

    List<ISceneActionData> onGetSceneActionData();
}
