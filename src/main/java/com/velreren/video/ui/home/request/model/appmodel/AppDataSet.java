package com.velreren.video.ui.home.request.model.appmodel;

/**
 * The data part of an AppModel response. Nothing reads its contents yet.
 */
public class AppDataSet {
}
