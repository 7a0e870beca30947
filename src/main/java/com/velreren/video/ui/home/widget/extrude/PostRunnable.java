package com.velreren.video.ui.home.widget.extrude;

/** Marks the extrude's current item in the label list, on the main thread. */
class PostRunnable implements Runnable {
    private final QRecommendCloudView view;
    private final int position;
    private final int lastPosition;

    PostRunnable(QRecommendCloudView view, int position, int lastPosition) {
        this.view = view;
        this.position = position;
        this.lastPosition = lastPosition;
    }

    @Override
    public void run() {
        view.labelView.setSelection(position, lastPosition);
    }
}
