package com.velreren.video.multiscreen.model;

/**
 * The keywords of the player's menu.
 */
public class SceneMenu extends SceneAction {
}
