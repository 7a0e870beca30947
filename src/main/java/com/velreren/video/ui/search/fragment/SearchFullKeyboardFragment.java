/*
 * Shows a full on-screen search keyboard made of a left grid of keys, read from a string array,
 * and a right grid of operation items. onCreateView inflates the style-chosen layout and passes
 * grid setup to ThreadUtils through ViewInitRunnable. setupViews finds both grids, starts the
 * keyword cursor and builds both adapters, posting each grid's adapter setup to that grid's UI
 * queue. The grids get each other's status listener. configureFocusLinks and linkTopViews then set
 * D-pad routes between the tab target, the grids and a neighbouring view, and PerfTracker times
 * view creation.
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
import com.velreren.video.ui.TimeConsumedAnalyse;
import com.velreren.video.ui.TimeConsumedAnalyse.ActionType;
import com.velreren.video.ui.search.adapter.LeftGridAdapter;
import com.velreren.video.ui.search.adapter.KeyboardOperAdapter;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchFullKeyboardFragment extends SearchBaseFragment
{
    PhotoGridView leftGrid;
    PhotoGridView rightGrid;
    LeftGridAdapter leftAdapter;
    KeyboardOperAdapter rightAdapter;
    private List<String> categories;
    StringBuilder cursorBuffer;
    private View rootView;
    /**
     * setupViews attaches this listener to rightGrid, and rightListener to leftGrid.
     */
    private WidgetStatusListener leftListener = new LeftGridStatusListener(this);

    private WidgetStatusListener rightListener = new RightGridStatusListener(this);

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Binds only when fragmentCallback is set; otherwise this fragment is not registered with it.
        if (fragmentCallback != null)
            fragmentCallback.onFragmentAttached(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The value returned by start is handed to end with the same label, so the time measured
        // covers only inflation and queuing the setup task.
        long startTime = com.velreren.video.player.lib.perftracker.PerfTracker.getInstance().start(getClass().getSimpleName() + "<onCreateView>");
        rootView = inflater.inflate(com.velreren.video.project.ProjectManager.getInstance().getConfig().getUIStyle().getSearchKeyboardFragmentLayoutID(), null);

        // Grid setup runs off the main thread
        ThreadUtils.execute(new ViewInitRunnable(this));
        com.velreren.video.player.lib.perftracker.PerfTracker.getInstance().end(getClass().getSimpleName() + "<onCreateView>", startTime);
        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        TimeConsumedAnalyse.getInstance().markAction(ActionType.RESUME_O);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        TimeConsumedAnalyse.getInstance().markAction(ActionType.DESTORY_O);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Every key event, Back included, is passed on unchanged to the base class.
        if (event.getAction() == KeyEvent.ACTION_DOWN)
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) { }
        return super.dispatchKeyEvent(event);
    }

    /**
     * findGrids has to run first because each later step uses leftGrid or rightGrid;
     * GridFocusRunnable is posted on leftGrid after LeftGridInitRunnable, so it runs after it in
     * that view's queue.
     */
    final void setupViews()
    {
        long startTime = com.velreren.video.player.lib.perftracker.PerfTracker.getInstance().start(getClass().getSimpleName() + "<init>");
        findGrids();
        updateCursor();
        setupLeftGrid();
        setupRightGrid();
        rightGrid.setListener(leftListener);
        leftGrid.setListener(rightListener);
        leftGrid.post(new GridFocusRunnable(this));
        com.velreren.video.player.lib.perftracker.PerfTracker.getInstance().end(getClass().getSimpleName() + "<init>", startTime);
    }

    @Override
    public int getLayoutType()
    {
        return 0;
    }

    private void updateCursor()
    {
        // The keyword cursor starts only when both keywordView and the shared keyword builder
        // exist; otherwise cursorBuffer may stay null.
        cursorBuffer = getKeywordBuilder();
        if ((keywordView != null) && (cursorBuffer != null))
        {
            keywordView.startCursor(650L);
            keywordView.post(new CursorStartRunnable(this));
        }
    }

    private void findGrids()
    {
        leftGrid = ((PhotoGridView)rootView.findViewById(R.id.search_left_grid));
        rightGrid = ((PhotoGridView)rootView.findViewById(R.id.search_right_grid));
    }

    private void setupLeftGrid()
    {
        if (getActivity() != null)
        {
            // When no activity is attached, nothing here runs, so categories and leftAdapter stay
            // null.
            String[] keys = getActivity().getResources().getStringArray(R.array.search_keyboard_keys);
            categories = new ArrayList<>();
            for (String str: keys)
                categories.add(str);
            // Focus cannot leave the left grid to the left, but it can leave upward, downward and
            // rightward into the operation grid.
            leftGrid.setNextLeftFocusLeaveAvail(false);
            leftGrid.setNextRightFocusLeaveAvail(true);
            leftGrid.setNextUpFocusLeaveAvail(true);
            leftGrid.setNextDownFocusLeaveAvail(true);
            applyGridStyle();
            leftAdapter = new LeftGridAdapter(getActivity(), categories);
            leftGrid.post(new LeftGridInitRunnable(this));
        }
    }
    private void applyGridStyle()
    {
        com.velreren.video.project.ProjectManager.getInstance().getConfig().getUIStyle().setFullKeyboardParams(leftGrid);
    }

    private void setupRightGrid()
    {
        rightGrid.setNextRightFocusLeaveAvail(false);
        rightGrid.setNextUpFocusLeaveAvail(true);
        rightGrid.setNextDownFocusLeaveAvail(true);
        setupRightGridAdapter();
    }

    private void setupRightGridAdapter()
    {
        // The style parameters are applied even when no activity is attached; only the adapter
        // creation depends on one.
        com.velreren.video.project.ProjectManager.getInstance().getConfig().getUIStyle().setKeyboardOperViewParams(rightGrid);
        if (getActivity() != null)
        {
            rightAdapter = new KeyboardOperAdapter(getActivity());
            rightGrid.post(new RightGridInitRunnable(this));
        }
    }

    /**
     * Needs items 0 and 1 of the right grid to exist; pointing their left and down links at
     * themselves keeps D-pad presses from leaving the grid in those directions.
     */
    final void configureFocusLinks()
    {
        rightGrid.getViewByPos(0).setNextFocusLeftId(rightGrid.getViewByPos(0).getId());
        rightGrid.getViewByPos(0).setNextFocusDownId(rightGrid.getViewByPos(0).getId());
        rightGrid.getViewByPos(1).setNextFocusDownId(rightGrid.getViewByPos(1).getId());

        // Moving right from item 1 goes to rightNeighborView only when both views exist; otherwise
        // the grid's own rule of not leaving to the right applies.
        gridEdgeView = rightGrid.getViewByPos(1);
        // D-pad right from item 1 goes to rightNeighborView only when it is set.
        if ((gridEdgeView != null) && (rightNeighborView != null))
            gridEdgeView.setNextFocusRightId(rightNeighborView.getId());
    }

    @Override
    public void requestFirstFocus()
    {
        // Focuses the first key and tells the adapter about it, so the adapter's focused-view
        // state matches the real focus.
        if ((leftGrid != null) && (leftGrid.getViewByPos(0) != null))
        {
            leftGrid.getViewByPos(0).requestFocus();
            leftAdapter.setFocusedView(leftGrid.getViewByPos(0));
        }
    }

    @Override
    public void linkTopViews()
    {
        // Links both ways: down from tabFocusTarget goes to the first left-grid item, and up from
        // each top-row item goes back to tabFocusTarget.
        if ((tabFocusTarget != null) && (leftGrid != null))
        {
            // Links both ways: down from tabFocusTarget goes to the first key, and up from every
            // top-row key goes back to tabFocusTarget; with an empty top row only the downward
            // link is set.
            tabFocusTarget.setFocusable(true);
            View targetView = leftGrid.getViewByPos(0);

            if (targetView != null)
                tabFocusTarget.setNextFocusDownId(targetView.getId());

            List<View> topViewList = leftGrid.getTopViewList();
            if (!ListUtils.isEmpty(topViewList))
                for (Iterator<View> iterator = topViewList.iterator(); iterator.hasNext();)
                {
                    View topView = iterator.next();
                    topView.setNextFocusUpId(tabFocusTarget.getId());
                }
        }
    }
}
