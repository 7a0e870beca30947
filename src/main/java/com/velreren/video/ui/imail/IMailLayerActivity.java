/*
 * Shows the messages handed over by the list screen as horizontal detail pages, starting on the
 * page for the requested file id, and hands the message list back when the user leaves. onCreate
 * reads the bundle, binds the views, then builds filteredMessages with one item fragment per
 * entry, in order, so page i shows filteredMessages[i]. The left and right arrows follow the
 * current page. Key events go to the current fragment first, and Back finishes with a result
 * carrying messages and readedChanged. markMessageRead and reportMessageRead set isRead on the
 * shared message objects, and reportMessageRead also reports to DataCenter.
 */
package com.velreren.video.ui.imail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.velreren.video.R;
import com.velreren.video.messagecenter.center.DataCenter;
import com.velreren.video.messagecenter.center.config.enumeration.DataType;
import com.velreren.video.messagecenter.center.config.enumeration.Platform;
import com.velreren.video.messagecenter.center.config.enumeration.VideoType;
import com.velreren.video.messagecenter.center.model.CloudMessage;
import com.velreren.video.ui.QMultiScreenActivity;
import com.velreren.video.ui.TimeConsumedAnalyse;
import com.velreren.video.ui.imail.adapter.IMailPagerAdapter;
import com.velreren.video.ui.imail.ui.BaseIMailPageFragment;
import com.velreren.video.ui.imail.ui.IMailItemFragment;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.widget.metro.ScrollViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IMailLayerActivity extends QMultiScreenActivity implements IMailLayerView
{
	private final String TAG = "EPG/imail/IMailLayerActivity"; 
	/**
	 * The unfiltered list from the intent, returned by finishWithResult. filteredMessages holds
	 * the same object references, so an isRead change made through either list shows in both.
	 */
	private List<CloudMessage> messages;
	private String fileId;
	ScrollViewPager viewPager;
	private ImageView leftArrow;
	private ImageView rightArrow;
	IMailPagerAdapter pagerAdapter;
	BaseIMailPageFragment currentFragment;
	private FragmentManager fragmentManager;
	/**
	 * Page source for the pager: page index equals list index, which findFileIndex and
	 * updateArrows rely on.
	 */
	List<CloudMessage> filteredMessages; 
	/**
	 * Sent back to the caller under "readedChangedFlag".
	 */
	boolean readedChanged;
	private ViewGroup emptyView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_imail_layer_layout);
		// Intent data has to be read before the pager is built, because initViewPager uses
		// messages and fileId. initViews runs first so that viewPager and the arrows exist.
		readIntentData();
		initViews();
		initViewPager();
	}

	private void readIntentData()
	{
		Intent intent = getIntent();
		Bundle bundle = intent.getBundleExtra("IMailListBundle");
		// Without the bundle, messages and fileId stay null and initViewPager works on an empty
		// list, where findFileIndex never reads fileId.
		if(bundle != null)	
		{
			messages = (List<CloudMessage>)bundle.getSerializable("data");
			fileId = bundle.getString("fileID");
		}
	}

	private void initViews()
	{
		leftArrow = (ImageView)findViewById(R.id.imail_layer_left_arrow);
		rightArrow = (ImageView)findViewById(R.id.imail_layer_right_arrow);
		viewPager = (ScrollViewPager)findViewById(R.id.imail_layer_vertical_view_pager1);
		emptyView = (ViewGroup)findViewById(R.id.empty_viewgroup);
		emptyView.setVisibility(View.GONE);
	}

	private void initViewPager()
	{
		if (!ListUtils.isEmpty(messages))
		{
			filteredMessages = filterMessages(messages); //过滤pgc
		}
		else
		{
			filteredMessages = new ArrayList<CloudMessage>();
		}
		// Falls back to 0 when no filtered entry has fileId, for example when the requested
		// message was expired and filtered out.
		int curIndex = findFileIndex();
		List<BaseIMailPageFragment> fragments;
		fragmentManager = getFragmentManager();
		fragments = new ArrayList<BaseIMailPageFragment>();
		IMailItemFragment fragement;
		CloudMessage item;
		Iterator<CloudMessage> iterator = filteredMessages.iterator();
		while (iterator.hasNext())
		{
			item = (CloudMessage)iterator.next();
			// Only the page at curIndex whose file_id really equals fileId gets true; in the
			// fallback case page 0 is created with false. The == test compares object identity.
			if (item == filteredMessages.get(curIndex) && fileId.equals(item.file_id))
			{
				fragement = new IMailItemFragment(item, true);
			}
			else
			{
				fragement = new IMailItemFragment(item, false);
			}
			fragments.add(fragement);
		}

		// Nothing survived filtering: no adapter is set and pagerAdapter stays null, which makes
		// updateArrowsForPage return early.
		if(ListUtils.isEmpty(fragments))
		{
			LogUtils.e(TAG, "initViewPager() ---- mFragments is empty after infilter");
			return;
		}
		pagerAdapter = new IMailPagerAdapter(fragmentManager, fragments);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setScrollDuration(200);
		// The page listener is attached only after setCurrentItem, so that first selection never
		// reaches it; the start page is selected by this explicit onSelected call instead.
		currentFragment =  pagerAdapter.getFragment(curIndex);
		currentFragment.onSelected();
		viewPager.setCurrentItem(curIndex, false);
		updateArrows(curIndex);
		viewPager.setOnPageChangeListener(pageChangeListener);
	}
	
	/**
	 * With 3 pages: index 0 shows only the right arrow, index 2 only the left, index 1 both; a
	 * single page hides both.
	 */
	private void updateArrows(int curIndex)
	{
		if (filteredMessages.size() == 1)
		{
			rightArrow.setVisibility(View.INVISIBLE);
			leftArrow.setVisibility(View.INVISIBLE);
		}
		else if (!ListUtils.isEmpty(filteredMessages) && curIndex == 0)
		{
			rightArrow.setVisibility(View.VISIBLE);
			leftArrow.setVisibility(View.INVISIBLE);
		}
		else if (!ListUtils.isEmpty(filteredMessages) && curIndex == filteredMessages.size() - 1)
		{
			rightArrow.setVisibility(View.INVISIBLE);
			leftArrow.setVisibility(View.VISIBLE);
		}
		else
		{
			rightArrow.setVisibility(View.VISIBLE);
			leftArrow.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The first matching entry wins, so with duplicate file ids the earliest page is opened.
	 */
	private int findFileIndex()
	{
		int index = 0;
		int size = filteredMessages.size();
		for (int i = 0; i < size; i++)
		{
			if (fileId.equals(filteredMessages.get(i).file_id))
			{
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * Drops out-of-date messages. Pictures are always kept; other messages are kept unless vType
	 * is PGC and they name a catalog video. The result is stored in filteredMessages as well as returned.
	 */
	private List<CloudMessage> filterMessages(List<CloudMessage> datas)
	{
		filteredMessages = new ArrayList<CloudMessage>();
		for(CloudMessage item :datas)
		{
			LogUtils.i(TAG, "filterPGC --- isOutOfDate ---", item.isOutOfDate());
			if(!item.isOutOfDate()) //过滤 非过期数据
			{
				if(item.type == DataType.PIC.getValue())
				{
					filteredMessages.add(item);
				}
				else if(item.vType != VideoType.PGC.getValue() || (TextUtils.isEmpty(item.vTvid) && TextUtils.isEmpty(item.vAlbumId))) //过滤pgc数据
				{
					filteredMessages.add(item);
				}
			}
		}
		return filteredMessages;
	}

	/**
	 * Flags every entry in the full list that shares msg's file_id, duplicates included; nothing
	 * is reported to the server here.
	 */
	void markMessageRead(CloudMessage msg)
	{
		if(!ListUtils.isEmpty(messages) && msg != null)
		{
			for(int i=0; i< messages.size(); i++)
			{
				CloudMessage item = messages.get(i);
				if (item.file_id.equals(msg.file_id))
				{
					item.isRead = true;
				}
			}
		}
	}

	/**
	 * Uses the adapter count. With 4 pages: page 0 hides the left arrow, page 3 hides the right,
	 * and pages 1 and 2 show both.
	 */
	void updateArrowsForPage(int page)
	{
		if (pagerAdapter == null)
		{
			return;
		}
		switch (page)
		{
		case 0:
			if (pagerAdapter.getCount() > 0)
			{
				leftArrow.setVisibility(View.INVISIBLE);
				rightArrow.setVisibility(View.VISIBLE);
			}
			break;
		default:
			if (page == pagerAdapter.getCount() - 1)
			{
				leftArrow.setVisibility(View.VISIBLE);
				rightArrow.setVisibility(View.INVISIBLE);
			}
			else
			{
				leftArrow.setVisibility(View.VISIBLE);
				rightArrow.setVisibility(View.VISIBLE);
			}
			break;
		}
	}

	void reportMessageRead(CloudMessage content)
	{
	    // isRead is set before the report, so a second call for the same message sends nothing
	    // more.
	    if(!content.isRead)
      {
        content.isRead = true;
        DataCenter.get().updateUnreadMessage(Platform.ITV, content, new MarkReadCallback(this));
      }
	}
	
	private android.support.v4.view.ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);

	private void finishWithResult()
	{
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// The caller gets the full list under "BundleData"/"data", read flags included.
		bundle.putSerializable("data", (Serializable)messages);
		intent.putExtra("BundleData", bundle);
		intent.putExtra("readedChangedFlag", readedChanged);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
	
	@Override
	public boolean handleKeyEvent(KeyEvent event)
	{
		boolean handled = true;
		if (event.getAction() != KeyEvent.ACTION_DOWN)
		{
			handled = super.handleKeyEvent(event);
		}
		else
		{
			LogUtils.i(TAG, ">>handlePlayBack keyevent" + event);
			switch (event.getKeyCode())
			{
			case KeyEvent.KEYCODE_BACK:
				// The fragment gets the first chance at Back; if it doesn't consume it, or there
				// is no fragment, the activity finishes with its result. The BACK time is recorded
				// in both cases.
				if (currentFragment == null || !currentFragment.handleKeyEvent(event))
					finishWithResult();
				TimeConsumedAnalyse.getInstance().record(TimeConsumedAnalyse.ActionType.BACK);
				break;
			default:
				if (currentFragment != null && currentFragment.handleKeyEvent(event))
				{
					LogUtils.i(TAG, "<<handlePlayBackreturn true");
				}
				else
				{
					handled = super.handleKeyEvent(event);
				}
			}
		}

		return handled;
	}

	@Override
	protected boolean isMultiScreenEnabled()
	{
		return false;
	}

	@Override
	protected void onDestroy()
	{
		// The current page's fragment is released before the activity is torn down.
		if (currentFragment != null)
		{
			currentFragment.release();
		}
		super.onDestroy();
	}

	@Override
	public ViewGroup getEmptyView()
	{
		return emptyView;
	}
}
