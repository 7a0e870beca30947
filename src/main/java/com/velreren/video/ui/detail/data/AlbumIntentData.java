package com.velreren.video.ui.detail.data;

/**
 * The album the detail page was opened for, read from its intent; the loader fills in the rest.
 */
public class AlbumIntentData extends AlbumDetailData {
}
