/*
 * Catches crashes for the whole process through a single shared handler. registerCrashHandler
 * saves the previous default handler and installs this one in its place. When a thread dies, the
 * handler finds the innermost cause, logs that cause's stack frames, and then passes the crash on
 * to the saved handler.
 */
package tv.pps.bi.crash;

import android.content.Context;

import tv.pps.bi.utils.Log;

public class BICrashHandler implements Thread.UncaughtExceptionHandler {
	private static String TAG = "tv.pps.bi.BICrashHandler";
	
	/** 系统默认处理 */
	private Thread.UncaughtExceptionHandler mDefaultHandler;
	/** CrashHandler实例对象 */
	private static BICrashHandler myCrashHandler = new BICrashHandler();
	/** 上下文信息 */
	private Context mContext;
	
	/**
	 * The constructor is private, so the only instance is the static one returned by getInstance.
	 */
	private BICrashHandler() {}
	
	private static synchronized BICrashHandler getInstance() {
		return myCrashHandler;
	}
	
	public static void registerCrashHandler(Context context) {
		BICrashHandler ppsCrashHandler = BICrashHandler.getInstance();
		ppsCrashHandler.init(context);
	}
	
	/**
	 * Call this once: a second call would save this same object as the previous default handler.
	 */
	public void init(Context context) {
		this.mContext = context;
		// 获取系统默认处理
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		// 设置默认处理为这个类
		Thread.setDefaultUncaughtExceptionHandler(this);
	}
	
	@Override
	public void uncaughtException(Thread t, Throwable e) {
		// handleException is false only for a null throwable. Any real throwable is logged here
		// and is then passed on to the previous default handler.
		handleException(e);
		if (this.mDefaultHandler != null) {
			// 调用系统默认处理方法
			mDefaultHandler.uncaughtException(t, e);
		} else {
			// With no earlier handler, the crash is only logged here and is not passed on.
			Log.i(TAG, "oh shit,崩溃被处理了");
		}
	}
	
	/** 用来做异常信息的处理 */
	private boolean handleException(Throwable ex) {
		if (ex == null) {
			return false;
		} else {
			getErrorInfo(ex);
			return true;
		}
	}
	
	/** 
	 * 整理并输出异常信息
	 * */
	private void getErrorInfo(Throwable ex ) { 
        // Follows getCause() to the deepest throwable. For example, a RuntimeException wrapping an
        // IOException that wraps an NPE ends at the NPE.
        Throwable t = ex; 
        //将数组嵌套的异常信息穿透 
        Throwable temp = null; 
        if (t.getCause() != null) { 
            while (t != null) { 
                temp = t.getCause(); 
                if (temp ==null) { 
                    break; 
                } 
                t=temp; 
            } 
        } 
 
        //钻取异常数组信息 
        StackTraceElement[] stackArray = t .getStackTrace(); 
        //整理异常信息 
        StringBuffer buffer = new StringBuffer(); 
        for (int i = 0; i < stackArray.length; i++) { 
            StackTraceElement element = stackArray[i]; 
            // The first frame is tagged "Caused by: " and each later frame gets "\tat ". The
            // exception's own message and type are not included.
            if (i == 0) { 
                buffer.append("Caused by: "); 
                buffer.append(element.toString() + "\n"); 
            } else { 
                buffer.append("\tat " + element.toString() + "\n"); 
            } 
        } 
        
        Log.i(TAG, "BI崩溃信息 = " + buffer.toString());
    } 
}
