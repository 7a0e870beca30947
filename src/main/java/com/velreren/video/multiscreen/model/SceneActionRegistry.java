package com.velreren.video.multiscreen.model;

/**
 * The keywords of the carousel player's menu.
 */
public class SceneActionRegistry extends SceneAction {
}
