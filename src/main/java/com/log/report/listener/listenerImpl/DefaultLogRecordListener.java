/*
 * Shows each recording and feedback event as a Toast on the given context; sendFeedback and
 * onStopRecordShow do nothing.
 */
package com.log.report.listener.listenerImpl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.log.report.listener.ILogRecordListener;

public class DefaultLogRecordListener implements ILogRecordListener {
	private Context context;

	public DefaultLogRecordListener(Context context) {
		this.context = context;
	}

	@Override
	public void onStartRecordShow() {
		// The two long toasts are queued and appear one after the other.
		Toast.makeText(context, "手动报障已开启，请重现您的软件故障，然后连击5次菜单键提交报障信息", Toast.LENGTH_LONG).show();
		Toast.makeText(context, "如果您不小心开启了此功能，可以连击5次菜单键关闭", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onStopRecordShow() {
	}

	@Override
	public void gatherRecordSuccess() {
		// Posting to the main looper lets this callback be invoked from the service's worker
		// threads, which have no looper of their own to show a Toast.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, "日志已保存", Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void gatherRecordFail(String errorCode) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, "无法保存日志", Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void sendFeedback() {
	}

	@Override
	public void feedbackIsNotComplete() {
		// This toast, like those in onStartRecordShow and noMemoryInDisk, is shown directly, so
		// callers must invoke it on a thread that has a looper.
		Toast.makeText(context, "请等待本次反馈信息上传后，再开始记录，谢谢", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void logServiceTimeout() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, "日志服务运行时间太长，已自动关闭", Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void noMemoryInDisk() {
		Toast.makeText(context, "SD卡空间不足，请删除一些内容", Toast.LENGTH_SHORT).show();
	}
}
