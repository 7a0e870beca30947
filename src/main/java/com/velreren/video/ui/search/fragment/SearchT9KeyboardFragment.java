/*
 * Hosts a T9 search keyboard and a grid of operation buttons beneath it. onCreateView inflates the
 * layout picked by the configured UI style, then setupViews runs findViews, initCursor,
 * initKeyboard and initGrid in that order, because every later step uses the views found first.
 * The keyboard gets a focus listener and a key listener, and the grid a status listener, each
 * built with this fragment. Base-class state such as the keyword builder, keyword view, tab focus
 * target and neighbour views is read and written here.
 */
package com.velreren.video.ui.search.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.video.R;
import com.velreren.video.label.PhotoGridView;
import com.velreren.video.label.WidgetStatusListener;
import com.velreren.video.player.lib.perftracker.PerfTracker;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.ui.search.KeyboardListener;
import com.velreren.video.ui.search.adapter.KeyboardOperAdapter;
import com.velreren.video.ui.search.widget.KeyboardFocusListener;
import com.velreren.video.ui.search.widget.T9Keyboard;

public class SearchT9KeyboardFragment extends SearchBaseFragment
{
  private View rootView;
  T9Keyboard keyboard;
  private PhotoGridView gridView;
  private KeyboardOperAdapter adapter;
  /**
   * Set in initCursor from getKeywordBuilder and may stay null, in which case the cursor is never
   * started.
   */
  StringBuilder searchKeyword;
  private KeyboardFocusListener focusListener = new KeyboardFocusHandler(this);

  private KeyboardListener keyboardListener = new KeyboardInputHandler(this);

  private WidgetStatusListener statusListener = new StatusHandler(this);

  @Override
  public void restoreTabFocus()
  {
    // keyboard is null until onCreateView has run, and tabFocusTarget may not be set yet, so both
    // are checked.
    if ((tabFocusTarget != null) && (keyboard != null))
      keyboard.setTabFocus(tabFocusTarget);
  }

  @Override
  public void onAttach(Activity activity)
  {
    super.onAttach(activity);
    if (fragmentCallback != null)
      fragmentCallback.onFragmentAttached(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    long startTime = PerfTracker.getInstance().start(getClass().getSimpleName() + "<onCreateView>");
    // Inflated with a null parent, so the root's XML layout params are not resolved against any
    // container.
    this.rootView = inflater.inflate(ProjectManager.getInstance().getConfig().getUIStyle().getT9KeyboardFragmentLayoutID(), null);
    setupViews();
    PerfTracker.getInstance().end(getClass().getSimpleName() + "<onCreateView>", startTime);
    return this.rootView;
  }

  private void setupViews()
  {
    findViews();
    initCursor();
    initKeyboard();
    initGrid();
    // Attached after initGrid so the grid already has its adapter and focus chain.
    this.gridView.setListener(this.statusListener);

    if (fragmentCallback != null)
      fragmentCallback.onFragmentViewCreated();
  }

  private void findViews()
  {
    this.keyboard = ((T9Keyboard)this.rootView.findViewById(R.id.search_t9_keyboard));
    this.gridView = ((PhotoGridView)this.rootView.findViewById(R.id.search_t9_oper_grid));
  }

  private void initCursor()
  {
    this.searchKeyword = getKeywordBuilder();
    // The cursor starts only when both the keyword view and the builder exist; the posted runnable
    // runs later on the view's message queue, after the current pass.
    if ((keywordView != null) && (this.searchKeyword != null))
    {
      keywordView.startCursor(650L);
      keywordView.post(new CursorStartRunnable(this));
    }
  }

  private void initKeyboard()
  {
    ProjectManager.getInstance().getConfig().getUIStyle().setT9KeyboardParams(this.keyboard);
    ProjectManager.getInstance().getConfig().getUIStyle().setT9LayerParams(this.keyboard);
    this.keyboard.setOnFocusListener(this.focusListener);
    this.keyboard.setKeyboardListener(this.keyboardListener);
    // setup runs after the style params and listeners are set, and a reset requested by the base
    // class is applied only after setup.
    this.keyboard.setup();
    if (resetPending)
      resetKeyboard();
  }

	private void initGrid()
	{  
	  // Of the grid's four edges only up may pass focus out; right and down keep it inside.
	  this.gridView.setNextRightFocusLeaveAvail(false);
	  this.gridView.setNextUpFocusLeaveAvail(true);
	  this.gridView.setNextDownFocusLeaveAvail(false);
	  initAdapter();  
	  initFocusChain();
	}

	private void initAdapter()
	{		
		ProjectManager.getInstance().getConfig().getUIStyle().setKeyboardOperViewParams(this.gridView);
	 	
		if (getActivity() != null)
	  {
	    this.adapter = new KeyboardOperAdapter(getActivity());
	    this.gridView.setAdapter(this.adapter);
	  }
	}	

	private void initFocusChain()
	{		
		// The first item's left and down point to itself, so those D-pad moves stay put; the
		// second item's down does the same.
		this.gridView.getViewByPos(0).setNextFocusLeftId(this.gridView.getViewByPos(0).getId());
		this.gridView.getViewByPos(0).setNextFocusDownId(this.gridView.getViewByPos(0).getId());
	  
		this.gridView.getViewByPos(1).setNextFocusDownId(this.gridView.getViewByPos(1).getId());
	  
		// The second item is kept as the grid's right edge; right focus leads to rightNeighborView
		// only when both exist.
		gridEdgeView = this.gridView.getViewByPos(1);
	  
		if ((rightNeighborView != null) && (gridEdgeView != null))
	  {
	    gridEdgeView.setNextFocusRightId(rightNeighborView.getId());
	  }
	}

  @Override
  public boolean onKeyEvent(KeyEvent event)
  {
    // The keyboard handles back instead of the base fragment.
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
      return this.keyboard.onKeyDown(event.getKeyCode(), event);
    // All keys except back go to the base fragment.
    return super.onKeyEvent(event);
  }

  @Override
  public int getTabIndex()
  {
    return 0;
  }

  @Override
  public void resetKeyboard()
  {
    this.keyboard.reset();
  }
}
