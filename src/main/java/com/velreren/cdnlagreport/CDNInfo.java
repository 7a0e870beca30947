/*
 * Downloads a fixed remote text resource over HTTP and pulls the JSON object out of it.
 * downloadText reads the whole response body into memory and returns null on any failure, logging
 * the exception message. getCDNInfo then cuts the text down to its outermost braces before
 * parsing, so a caller gets either a parsed JSONObject or null.
 */
package com.velreren.cdnlagreport;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class CDNInfo {
	   private static String downloadText(String urlString) {
	    	String textBuf = null;
	    	HttpURLConnection httpConn = null;
	    	InputStream is  = null;
	    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    	try {
	    		URL url = new URL(urlString);
			    httpConn = (HttpURLConnection) url.openConnection();
			    // Both the connect and the read give up after 20 seconds; the timeout surfaces as
			    // an exception, which is logged and leaves the result null.
			    httpConn.setConnectTimeout(20000);
			    httpConn.setReadTimeout(20000);
			    is = httpConn.getInputStream();
	    		int read = 0;
	    	    byte[] bytes = new byte[1024];
	    	    while((read=is.read(bytes)) != -1){
	    	    	baos.write(bytes, 0, read);
	    	    }
	    	    // Bytes are decoded with the platform default charset.
	    	    textBuf = baos.toString();
	    	    httpConn.disconnect();
	    	    baos.close();
			    is.close();
	    	} catch (Exception e){
	    		Log.e("CDNInfo", e.getMessage() + "");
	    	} finally{
	            try{
	            	if(null != is){
	            		is.close();
	            	}
	            	if(null != baos){
	            		baos.close();
	            	}
	            }catch (Exception e){
	            	Log.e("CDNInfo", e.getMessage());
	            }
	        }
	    	
	        return textBuf;
	    }
	    
	    static public JSONObject getCDNInfo(){
	    	String text = downloadText("http://data.video.cdn.example/v.ts");
	    	
	    	JSONObject cdn = null;
	    	try {
	    		if (null != text){
	    			int begin = text.indexOf('{');
	   		 		int end = text.lastIndexOf('}');
	   		 		if (begin != -1 || end != -1) {
	   		 			// Keeps the text from the first '{' to the last '}', dropping anything
	   		 			// around the object; if a brace is missing, substring can throw, and that
	   		 			// is caught below and leaves cdn null.
	   		 			text = text.substring(begin, end + 1);
	   					cdn = new JSONObject(text);
	   		 		}
	    		}  
	    	} catch (JSONException e) {  
	   			e.printStackTrace();  
	    	} catch (IndexOutOfBoundsException e) {
	    		e.printStackTrace();  
	    	} catch (Exception e){
	    		e.printStackTrace();
	    	}  
	    	
	    	return cdn;
		}

}
