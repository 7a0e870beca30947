/*
 * Puts a completed QR bitmap into the listener's dialog, but only while that dialog exists, is
 * showing and is a QRDialog.
 */
package com.velreren.video.project;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.velreren.video.qiyipingback2.QiyiPingBack2;
import com.velreren.video.widget.QRDialog;

/**
 * @category 显示二维码的Runnable
 */
class QrImageShowTask implements Runnable
{
	final QrImageCallback parent;
	final Bitmap bitmap;
	QrImageShowTask(QrImageCallback parent, Bitmap bitmap) {
		this.parent = parent;
		this.bitmap = bitmap;
	}
	@Override
	public void run() {
		if (parent.listener.dialog != null && parent.listener.dialog.isShowing() && (parent.listener.dialog instanceof QRDialog)) {
    		ImageView iv2Dimenson = ((QRDialog)parent.listener.dialog).getQRImageView();
    		// A non-null bitmap is shown on a white background and a page-show event is sent. The
    		// loading indicator is hidden either way.
    		if (iv2Dimenson != null && bitmap != null) {
    			iv2Dimenson.setBackgroundColor(Color.WHITE);
    			iv2Dimenson.setImageBitmap(bitmap);
    			QiyiPingBack2.get().pageShow("1", "", "failfb_dlg", "", "", "", "", "", "", "failfb_dlg");
    		}
    		((QRDialog)parent.listener.dialog).setLoadingVisibility(View.GONE);
    		// A null bitmap switches the dialog to its failed-QR view.
    		if (bitmap == null) {
    			((QRDialog)parent.listener.dialog).showQRImageFailed();
    		}
    			
    	}
	}
}
