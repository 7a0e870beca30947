/*
 * Help screen that shows a gallery of help images and pages through them with the remote keys.
 * onCreate swaps the default image ids for those from the project config, then builds the gallery;
 * handleKeyEvent uses the length of helpImageIds to spot the last page. Only key-down events are
 * acted on here, all others go straight to the parent class.
 */
package com.velreren.video.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Gallery;

import com.velreren.video.R;
import com.velreren.video.project.ProjectManager;

/**
 * Shows help images to instruct the user how to operate the application.
 */
public class HelpActivity extends QMultiScreenActivity 
{
	private Gallery gallery;
	int[] helpImageIds = {R.drawable.help1,R.drawable.help3};
    @Override 
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // Replaces the field's defaults before the gallery exists, so only the config list sets
        // which position counts as last.
        helpImageIds = ProjectManager.getInstance().getConfig().getHelpImageIds();
        setContentView(R.layout.help_view);
        initGallery();
    }
    
    private void initGallery() {
    	gallery = (Gallery) findViewById(R.id.gallery);
        gallery.setAdapter(new HelpImageAdapter(HelpActivity.this));
    }
    
    /**
     * close help
     */
    private void closeHelp() {
		finish();
	}
    
    @Override
    public boolean handleKeyEvent(KeyEvent event) 
    {
    	if (event.getAction() == KeyEvent.ACTION_DOWN) {
			int currentIndex = gallery.getSelectedItemPosition();
            switch(event.getKeyCode())
            {
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (currentIndex == helpImageIds.length - 1)
                {
                    closeHelp();
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:     
            	// Example with two images: Enter at position 0 selects 1, Enter at 1 finishes the
            	// activity.
            	if (currentIndex == helpImageIds.length - 1)
                {
                    closeHelp();
                    return true;
                }
                else
                {
                    gallery.setSelection(currentIndex + 1, true);
                    return true;
                }
            default:
            	return super.handleKeyEvent(event);
            }         
            return super.handleKeyEvent(event);
        }
    	else {
			return super.handleKeyEvent(event);
		}
    }
}
