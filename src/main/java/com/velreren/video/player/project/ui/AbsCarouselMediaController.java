/*
 * Base for carousel controllers: a RelativeLayout that implements CarouselController and leaves
 * that interface's methods to subclasses.
 */
package com.velreren.video.player.project.ui;

import android.content.Context;
import android.widget.RelativeLayout;

import com.velreren.video.player.ui.layout.CarouselController;

public abstract class AbsCarouselMediaController extends RelativeLayout implements CarouselController{

  public AbsCarouselMediaController(Context context) {
    super(context);
  }

}
