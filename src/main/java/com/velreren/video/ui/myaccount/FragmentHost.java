package com.velreren.video.ui.myaccount;

import android.os.Bundle;

/**
 * The account screen as its pages see it: switchFragment shows another page (tags as in
 * AccountMoudle); back shows the progress footer while a request runs, next hides it.
 */
public interface FragmentHost {
	void switchFragment(int fragmentTag, Bundle args);

	void back();

	void next();
}
