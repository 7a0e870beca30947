/*
 * Decides whether reporting is allowed, based on the city an IP lookup service reports for the
 * device. checkIpCity reuses a positive answer stored in SharedPreferences for up to 24 hours.
 * Otherwise it fetches XML over HTTP with retries. parseXml then reads the city attribute and
 * saves "c,s" under the key IP, and matchIpCity turns away four listed regions. Only a positive
 * answer refreshes the stored flag and timestamp. byteToStream wraps a byte array as a stream.
 */
package tv.pps.bi.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

public class IPHelper {
	public static final String TAG = "tv.pps.bi.IPHelper";
	//ip信息的缓存时间
	private static final long IP_CACHE_TIME = 24 * 60 * 60 * 1000L;
	
	public static boolean checkIpCity(Context context){
		boolean biSwitch = false;
		Log.i(TAG, "获取ip地址");
		SharedPreferencesHelper helper = SharedPreferencesHelper.getInstance(context);
		//获取上次存储的ip信息是否有效
		boolean isIpOk = helper.getBooleanValue("IS_IP_OK");
		long lastIpTime = helper.getLongValue("LAST_IP_TIME");
		//判断缓存是否有效
		boolean isCache = false;
		// IP_CACHE_TIME is 86,400,000 ms: a result saved 10 hours ago (36,000,000 ms) still counts
		// as cached, while one saved 25 hours ago does not.
		if(IP_CACHE_TIME > System.currentTimeMillis() - lastIpTime){
			isCache = true;
		}
		Log.i(TAG, "isIpOk = " + isIpOk);
		Log.i(TAG, "isCache = " + isCache);
		
		// A fresh timestamp alone is not enough; the stored flag must also record an earlier
		// successful match.
		if(isIpOk && isCache){
			//上次的ip信息有效，并且在缓存时间内，获取信任
			biSwitch = true;
		}else{
			//上次的ip信息无效或者不在缓存时间内，重新获取ip信息
			InputStream is = DeliverConnector.sendMessageWithRetry("http://areainfo.example/ip/q.php");
			// When the request yields no stream or parsing yields no city, biSwitch stays false
			// and nothing is stored.
			if(is != null){
				//解析xml，获取ip
				Log.i(TAG, "解析ip地址");
				String ipCity = parseXml(context, is);
				if(ipCity != null){	
					//与ip地址黑名单比对
					 biSwitch = matchIpCity(ipCity);
					// A rejected city leaves the flag and timestamp as they were, so the next call
					// asks the service again instead of caching a negative answer.
					if(biSwitch){
						//ip信息获取成功，更新缓存标识
						helper.putBooleanValue("IS_IP_OK", true);
						//更新缓存时间戳
						helper.putLongValue("LAST_IP_TIME", System.currentTimeMillis());
						Log.i(TAG, "保存ip信息成功");
					}else{
						Log.i(TAG, "ip信息不匹配,保存ip信息失败");
					}
					Log.i(TAG, "biSwitch = " + biSwitch);
				}
			}
		 }
		return biSwitch;
	}
	
	/**
	 * 根据sim卡运营商判断是否为中国大陆运营商
	 * @param context
	 * @return
	 */
	@SuppressWarnings("unused")
	private static boolean isMainLand(Context context){
		String simOperator = null;
		boolean biSwitch = false;
		
		TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE); 
		simOperator = tm.getSimOperator();
		if(simOperator != null){
			// Returns true only for the five operator codes listed; any other code, or a null
			// operator, returns false.
			if(simOperator.equals("46000") || simOperator.equals("46002") || simOperator.equals("46007")){
				//中国移动
				Log.i(TAG, "中国移动");
				biSwitch = true;
			}else if (simOperator.equals("46001")) {
				//中国联通
				Log.i(TAG, "中国联通");
				biSwitch = true;
			}else if(simOperator.equals("46003")){
				//中国电信
				Log.i(TAG, "中国电信");
				biSwitch = true;
			}else{
				Log.i(TAG, "其他运营商");
			}
		}else{
			Log.i(TAG, "运营商==空");
		}
		return biSwitch;
	}
	
	
	/**
	 * 与ip地址黑名单比对
	 * @param ipCity
	 * @return
	 */
	private static boolean matchIpCity(String ipCity){
		// A null or empty city counts as allowed; only an exact match with one of the four names
		// returns false, so extra spaces would not match.
		if(!TextUtils.isEmpty(ipCity)){
			Log.i(TAG, "ipcity = " + ipCity);
			if(ipCity.equals("海外")	|| ipCity.equals("香港") || ipCity.equals("澳门") ||ipCity.equals("台湾")){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * 解析ip信息xml，并将“城市,省份”保存到sp
	 * @param is
	 * @return 城市，解析失败时为null
	 */
	public static String parseXml(Context context,InputStream is){
		if(is == null){
			return null;
		}
		String c = null;
		String s = null;
		try {
			SharedPreferencesHelper helper = SharedPreferencesHelper.getInstance(context);
			org.xmlpull.v1.XmlPullParser xmlPullParser = Xml.newPullParser();
			xmlPullParser.setInput(is, "utf-8");
			int eventCode = xmlPullParser.getEventType();
			// The c and s attributes are read at each ip start tag, so with several ip elements
			// the last values seen are the ones returned and stored.
			while(eventCode != XmlPullParser.END_DOCUMENT){
				switch (eventCode) {
				case XmlPullParser.START_TAG:
					String currentName = xmlPullParser.getName();
					if("ip".equals(currentName)){
						for(int i=0; i<xmlPullParser.getAttributeCount(); i++){
							String attributeName = xmlPullParser.getAttributeName(i);
							if(attributeName.equals("c")){
								c = xmlPullParser.getAttributeValue(i);
							}else if (attributeName.equals("s")) {
								s = xmlPullParser.getAttributeValue(i);
							}else if(attributeName.equals("sv")){
								//version,现在用不到
								xmlPullParser.getAttributeValue(i);
							}
						}
					}
					break;
					
				case XmlPullParser.END_TAG:
					String filalName = xmlPullParser.getName();
					if("ip".equals(filalName)){
						// A missing attribute is appended as the text "null", giving for example
						// "null,x" when only s was present.
						StringBuffer sb = new StringBuffer();
						sb.append(c);
						sb.append(",");
						sb.append(s);
						String ip = sb.toString();
						//更新ip信息到sp
						helper.putStringValue("IP", ip);
					}
					break;
				}
				eventCode = xmlPullParser.next();
			}
			// c stays null when no ip element carries a c attribute, and checkIpCity then skips
			// the match.
			return c;
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			try {
				// The finally block closes the stream on success and on failure alike, so the
				// caller must not read from it afterwards.
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	/**
	 * 将bytes数组转换成流
	 * @param bytes
	 * @return
	 */
	public static InputStream byteToStream(byte[] bytes){
		InputStream is = null;
		try {
			// A null array gives a null stream rather than an exception.
			if(bytes!=null)
				is = new ByteArrayInputStream(bytes);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return is;
	}
}
