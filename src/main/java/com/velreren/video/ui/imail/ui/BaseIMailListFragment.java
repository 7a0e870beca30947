/*
 * Base for the mail fragments. On attach it casts the host activity to IMailListEvent and keeps it
 * in listener, throwing IllegalStateException if the cast fails, and it clears the field on
 * detach. Subclasses override the key and back hooks, and resume and destroy are recorded in
 * TimeConsumedAnalyse.
 */
package com.velreren.video.ui.imail.ui;

import android.app.Activity;
import android.view.KeyEvent;

import com.velreren.video.R;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.ui.QBaseFragment;
import com.velreren.video.ui.TimeConsumedAnalyse;
import com.velreren.video.ui.imail.IMailListEvent;

public class BaseIMailListFragment extends QBaseFragment {
	
	public IMailListEvent listener;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			listener = (IMailListEvent)activity;
		}catch(Exception e) {
			throw new IllegalStateException("your activity must implements ISearchEvent  !");
		}		
	}

	/**
	 * Returns false, meaning not handled, unless a subclass overrides it.
	 */
	public boolean handleKeyEvent(KeyEvent event){
		return false;
	}
	
	public void onBackPressed(){

	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	protected int getGuideIconResId() {
		return (ProjectManager.getInstance().getConfig().isHomeVersion() || ProjectManager.getInstance().getConfig().isGitvUI())?R.drawable.imail_guide_icon_gitv:R.drawable.imail_guide_icon;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		TimeConsumedAnalyse.getInstance().recordAction(TimeConsumedAnalyse.ActionType.RESUME_O);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		TimeConsumedAnalyse.getInstance().recordAction(TimeConsumedAnalyse.ActionType.DESTORY_O);
	}
}
