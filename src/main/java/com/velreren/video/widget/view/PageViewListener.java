package com.velreren.video.widget.view;

/**
 * Told when a paged list turns to another page.
 */
public interface PageViewListener {
    void onPageChange(int pageCount, int pageIndex);
}
