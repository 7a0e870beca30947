/*
 * Activity whose lifecycle callbacks only exercise LogUtils. onCreate logs at debug, error and
 * info levels with different argument counts and types. onResume catches a forced exception, logs
 * it twice at warn level, then writes an error-level line.
 */
package com.velreren.video.utils;

import android.app.Activity;
import android.os.Bundle;

public class MActivity extends Activity
{
    /**
     * Passed as a plain argument into both warn calls; nothing here changes it.
     */
    private boolean logEnabled = true;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        LogUtils.d("MActivity", "MActivity ------------ ","onCreate","","",this);
        LogUtils.e("MActivity", "sdfdsfafd oncreate  ---- " + this + ">>>111");
        // Same text as the line above, but passed as separate varargs instead of one concatenated
        // string, so both call forms are used.
        LogUtils.e("MActivity", "sdfdsfafd oncreate  ---- ", this, ">>>>", 111);
        LogUtils.i("MActivity", "MActivity ------------  onCreate",this);
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        try
        {
            // deliberately raise an exception to exercise exception logging
            String text = null;
            text.length();
        } catch (Exception e)
        {
            LogUtils.w("MActivity", "MActivity ------------ ", "onResume","222","", toString(), logEnabled, e.getLocalizedMessage());
            // Repeats the call above, but with the exception's toString, which adds the exception
            // class name in front of the message.
            LogUtils.w("MActivity", "MActivity ------------ ", "onResume","1111","", toString(), logEnabled, e.toString());
        }
        
        LogUtils.e("MActivity", "MActivity ------------ ", "onResume","","",this);
    }
}
