package com.velreren.video.ui.ads.model;

/** One ad image resource of an {@link AdImageResInfoModel}. */
public class AdImageResInfo {
}
