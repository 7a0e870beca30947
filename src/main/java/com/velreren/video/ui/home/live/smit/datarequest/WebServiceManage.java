/*
 * Posts a request to one of two EPG web services and returns the reply from WebReader.doPost. A
 * 1-based index picks both the script name and its parameter names, and the values for those names
 * come from the caller's map.
 */
package com.velreren.video.ui.home.live.smit.datarequest;

import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class WebServiceManage {

	private static final String TAG = "SmitWebServiceManage";
	public static String[] serviceList = {
		"epg_recommendTvChannel_version.php",
		"epg_recommendTvChannel.php",
	};
	
	
	/**
	 * Row i holds the parameter names for serviceList[i], so both arrays must keep the same order
	 * and length.
	 */
	public static String[][] argList = {
		{
			"apik"
		},
		{
			"apik",
			"date",
			"num",
			"key"
		},
	};
			
	
	// count is a 1-based index into serviceList and argList
	public static String get(HashMap<String, String> arg, int count){
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String[] aList = argList[count-1];
		for(int i = 0;i<aList.length;i++){
			// A name missing from the map still adds a pair, with a null value.
			String thisArg = arg.get(aList[i]);
			params.add(new BasicNameValuePair(aList[i], thisArg));
		}
		LogUtils.d(TAG, " params : "+params);
        String web ="http://203.0.113.1/ottrep/webservice/epg/";
		return WebReader.doPost(web + serviceList[count -1], params);
	}
	
}
