/*
 * Test activity for the native download-manager code. When it is created it gives itself to
 * DownloadManagerJNI as the context and starts the C++ test, and it closes that test when it is
 * destroyed.
 */
package com.telledex.downloadmanagerjni.test;

import android.app.Activity;
import android.os.Bundle;

import com.telledex.downloadmanagerjni.DownloadManagerJNI;

public class DownloadJNITestActivity extends Activity {
    
    static {
        // The static block runs once, when the class is first loaded, so both libraries are
        // present before any native method on this class is called.
        System.loadLibrary("DownloadManagerJNI");
        System.loadLibrary("TestDownloadManagerJNI");
    }
    
    public native void startCppTest();
    public native void closeCppTest();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // The context is set before startCppTest, so the native test already has it available when
        // it starts.
        DownloadManagerJNI.setContext(this);
        startCppTest();
    }
    
    @Override
    protected void onDestroy() {
        closeCppTest();
        super.onDestroy();
    }
}
