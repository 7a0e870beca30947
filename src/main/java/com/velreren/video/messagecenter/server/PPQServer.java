/*
 * Shared singleton that supplies a QR-code bitmap and a bind code. The bitmap comes from a fixed
 * local image file, or QRCodeCreator generates one when that file cannot be decoded. The bind code
 * comes from the DataCenter data source.
 */
package com.velreren.video.messagecenter.server;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.velreren.video.messagecenter.center.DataCenter;
import com.velreren.video.messagecenter.qrcode.QRCodeCreator;

public class PPQServer {
    
	private static PPQServer shared = new PPQServer();

	public static String qcode = "";

	private PPQServer() {

	}

	public static PPQServer instance() {
		if (shared == null) {
			shared = new PPQServer();
		}
		return shared;
	}

	public void init(Context app) {

	}

	//Get local qcode from system path, or create one if it is missing
	public Bitmap getDeviceIdBitmap(int widthHeight) {
		Bitmap bitmap = null;
		// decodeFile returns null when the file is missing or cannot be decoded, which triggers
		// generation below at size widthHeight.
		bitmap = BitmapFactory.decodeFile("/data/skyvar/res/coocaa_tvqrcode.png");
		if (bitmap==null) {
			Log.d("PPQ","Get Qcode from create qcode");
			bitmap = QRCodeCreator.create("http://tvos.example/Framework/tvos/index.php?_r=res/wx/getinfo&code=101019", widthHeight);
		}else
			Log.d("PPQ","Get Qcode from system path");
		return bitmap;
	}
	
	public Bitmap getCoocaaDeviceIdBitmap() {
		return BitmapFactory.decodeFile("/data/skyvar/res/coocaa_wxqrcode.png");
	}
	
	public String getDeviceIdString() {
		// Returns null when DataCenter has no data source.
		if(DataCenter.get().getDataSource()!=null){
			return DataCenter.get().getDataSource().getBindCode();
		}
		return null;
	}

}
