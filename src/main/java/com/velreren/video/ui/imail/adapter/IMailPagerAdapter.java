/*
 * Drives a ViewPager from a fixed list of page fragments. The pager's add, attach and detach calls
 * are gathered into one FragmentTransaction, which opens at the first call and is committed in
 * finishUpdate. A detached fragment keeps its instance, so a page that returns is reattached, not
 * rebuilt.
 */
package com.velreren.video.ui.imail.adapter;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.video.ui.imail.ui.BaseIMailPageFragment;

import java.util.List;

/** One page fragment per message; pages leaving the pager are detached and kept. */
public class IMailPagerAdapter extends PagerAdapter {
	private final FragmentManager fragmentManager;
	private final List<BaseIMailPageFragment> fragments;
	/**
	 * The open transaction of the current pager update, or null between updates.
	 */
	private FragmentTransaction transaction;

	public IMailPagerAdapter(FragmentManager fragmentManager, List<BaseIMailPageFragment> fragments) {
		this.fragmentManager = fragmentManager;
		this.fragments = fragments;
	}

	public BaseIMailPageFragment getFragment(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		BaseIMailPageFragment fragment = fragments.get(position);
		if (transaction == null) {
			transaction = fragmentManager.beginTransaction();
		}
		// A fragment that was added and later detached is attached again; a new one is added into
		// the pager container by its id.
		if (fragment.isAdded()) {
			transaction.attach(fragment);
		} else {
			transaction.add(container.getId(), fragment);
		}
		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (transaction == null) {
			transaction = fragmentManager.beginTransaction();
		}
		transaction.detach((BaseIMailPageFragment) object);
	}

	@Override
	public void finishUpdate(ViewGroup container) {
		if (transaction != null) {
			// After the commit, the pending transactions are run at once, so the page views exist
			// before the pager matches them in isViewFromObject.
			transaction.commitAllowingStateLoss();
			transaction = null;
			fragmentManager.executePendingTransactions();
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return ((BaseIMailPageFragment) object).getView() == view;
	}
}
