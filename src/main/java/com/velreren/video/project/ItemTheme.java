package com.velreren.video.project;

/**
 * The look of the items of a choice list (the download view's definitions and storages).
 */
public class ItemTheme {
}
