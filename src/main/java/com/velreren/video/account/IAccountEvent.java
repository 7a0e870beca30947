/*
 * Callbacks given to each login fragment for toggling the progress bar or switching fragments.
 */
package com.velreren.video.account;

import android.os.Bundle;

public interface IAccountEvent {
	void showProgressBar();
	void hideProgressBar();
	void switchFragment(int tag,Bundle bundle);
}
