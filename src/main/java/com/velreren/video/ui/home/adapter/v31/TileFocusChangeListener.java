/*
 * Scales a tile's image up on focus gain and back on focus loss, at the page's scale rate.
 */
package com.velreren.video.ui.home.adapter.v31;

import android.view.View;
import android.widget.ImageView;

class TileFocusChangeListener implements View.OnFocusChangeListener {
    final QTabPage page;
    final ImageView imageView;

    TileFocusChangeListener(QTabPage page, ImageView imageView) {
        this.page = page;
        this.imageView = imageView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        page.onTileScale(imageView, hasFocus, page.getScaleRate());
    }
}
