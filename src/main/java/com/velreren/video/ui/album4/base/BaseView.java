package com.velreren.video.ui.album4.base;

/** The view side of a page, driven by its presenter (a T). */
public interface BaseView<T extends BasePresenter> {
    void setPresenter(BasePresenter presenter);
}
