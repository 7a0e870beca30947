/*
 * Shows a help guide as a Gallery of drawable pages and drives it with remote-control keys.
 * onCreate inflates the layout, and initViews binds an adapter over the image id array.
 * handleKeyEvent reads the gallery's selected position to decide, key by key, whether to add a
 * border, leave the activity, advance a page or pass the event to the parent.
 */
package com.velreren.video.project.configs.haier.common.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velreren.video.R;
import com.velreren.video.ui.QMultiScreenActivity;

public class HaierUserGuideActivity extends QMultiScreenActivity {

	private Gallery mGallery;
	private RelativeLayout mContainer;
	
	/**
	 * The array order is the page order, and the last index is where Right and Enter finish the
	 * activity instead of moving on.
	 */
	private int[] mImageIds = new int[] { 
			R.drawable.haier_home_setting_tab_help1,
	        R.drawable.haier_home_setting_tab_help2};
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		initViews();
	}

	private void initViews() {
		mContainer=(RelativeLayout)findViewById(R.id.container);
		mGallery = (Gallery) findViewById(R.id.gallery);
		mGallery.setAdapter(new MyAdapter());
		
	}
	private class MyAdapter extends BaseAdapter{

		public int getCount() {
			return mImageIds.length;
		}

		public Object getItem(int position) {
			return mImageIds[position];
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * A recycled view is reused when one is given, but its image is always reset, so a reused
		 * view never keeps an earlier page.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = new ImageView(HaierUserGuideActivity.this);
			}

			((ImageView) convertView).setImageResource(mImageIds[position]);
			return convertView;
		}
		
	}
	private void exitcitivty(){
		finish();
	}
	public boolean handleKeyEvent(KeyEvent event)
    {
        // Starts as true, so any branch that does not call super reports the key as handled.
        boolean isDeal = true;

        if (event.getAction() == KeyEvent.ACTION_DOWN)
        {
        	// Read once before the switch; with the two images here, index 0 is the first page and
        	// 1 is the last.
        	int index=mGallery.getSelectedItemPosition();
            switch(event.getKeyCode())
            {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            	// Left on the first page does not scroll: it draws a border on the container and
            	// counts as handled.
            	if(index==0){
        			addBorder(mContainer,true);
        			break;
            	}
            	isDeal=super.handleKeyEvent(event);
               break;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
            	// Right on the last page (index 1 of 2) finishes the activity; on any other page
            	// the parent handles it.
            	if(index==mImageIds.length-1){
            		exitcitivty();
            		break;
            	}
            	isDeal=super.handleKeyEvent(event);
                break;

            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
            	// Center and Enter step one page forward with animation, or finish the activity on
            	// the last page.
            	if(index==mImageIds.length-1){
            		exitcitivty();
            		break;
            	}
            	mGallery.setSelection(index+1,true);
                break;

            default:
            	isDeal=super.handleKeyEvent(event);
                break;
            }
        }
        else
        {
            // Key-up and other actions go to the parent unchanged.
            isDeal = super.handleKeyEvent(event);
        }
      
        return isDeal;
    }
}
