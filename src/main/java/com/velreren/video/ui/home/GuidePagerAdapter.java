/*
 * Serves a fixed list of prebuilt page views. Each page view is its own key: instantiateItem adds
 * it and returns it, isViewFromObject compares by identity, and destroyItem removes it.
 */
package com.velreren.video.ui.home;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class GuidePagerAdapter extends PagerAdapter {
    final GuideFragment fragment;
    private final List<View> pages;

    GuidePagerAdapter(GuideFragment fragment, Context context, List<View> pages) {
        this.fragment = fragment;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so instantiateItem is never asked for one.
        return pages == null ? 0 : pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pages.get(position);
        // A view can have only one parent, so each page must be out of any container before it is
        // added here.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
