/*
 * Resolves a video address by fetching the given URL and pulling the first plain-http URL out of
 * the response body. GetVideoRealUrl makes up to two GET attempts with five-second timeouts and no
 * redirect following. It stops at the first 200 response and reads its body through readBody,
 * which unzips it when the server says gzip.
 */
package com.iqiyi.player.systemplayer;

import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.client.entity.GzipDecompressingEntity;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class VideoDispatcher 
{
	final private int DEFAULT_RETRY_MAX = 2;
	private static String readBody(HttpEntity entity) throws IOException {
		// The Content-Encoding check ignores case and matches any value containing "gzip"; other
		// bodies are read as they are.
		Header enc = entity.getContentEncoding();
		if (enc != null && enc.getValue() != null && enc.getValue().toLowerCase().contains("gzip"))
			entity = new GzipDecompressingEntity(entity);
		return EntityUtils.toString(entity);
	}
	public String GetVideoRealUrl(String url){
		HttpParams httpParams = new BasicHttpParams();
	    HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
	    HttpConnectionParams.setSoTimeout(httpParams, 5000);
	    HttpClientParams.setRedirecting(httpParams,false);
	    HttpClient httpClient = new DefaultHttpClient(httpParams);
	    HttpResponse response = null;
	    URI urlStr = null;
	    try {
	    	urlStr = new URI(url);
	    } catch (URISyntaxException e) {
	    	Log.e("AdProxy", "error urlStr");
	    	httpClient.getConnectionManager().shutdown();
	    	// Returns null for a malformed URL, just as when no attempt gets a 200 body.
	    	return null;
	    }
	    int re_try_count = DEFAULT_RETRY_MAX;
	    String response_mix = null; 
	    // The count is tested before each pass, so DEFAULT_RETRY_MAX 2 gives two attempts in all,
	    // not one attempt plus two retries.
	    while(re_try_count-- > 0){
	    	try {
		    	HttpGet httpGet = new HttpGet(urlStr);
			    httpGet.setHeader("Host", urlStr.getHost());
			    httpGet.setHeader("User-Agent", Build.MODEL);
			    httpGet.setHeader("Accept-Encoding", "gzip");
				response = httpClient.execute(httpGet);
				StatusLine httpstatus = response.getStatusLine();
		            if (httpstatus.getStatusCode() != HttpStatus.SC_OK) {
		            	Log.e("VideoDispatcher", "faild to request mixer, error code = " + httpstatus.getStatusCode());
		            	continue;
		           }else {
			            response_mix = readBody(response.getEntity());
			            break;
		            }
			} catch (Exception ex) {
				Log.e("VideoDispatcher", "exception when requesting mixer" + ex.getLocalizedMessage());
			}
	    }
	    httpClient.getConnectionManager().shutdown();
	    String real_url = null;
	    if(response_mix == null)
	    	return real_url;
        Pattern pattern = Pattern.compile("http://[0-9a-zA-Z|.|/|?|=|&|_|-]+");
        Matcher mMatcher = pattern.matcher(response_mix);
        // take the first URL found in the response
        if(mMatcher.find()){
        	real_url = mMatcher.group();
        }
        // A body with no match gives an empty string, which callers can tell apart from the null
        // of a failed fetch.
        if(real_url == null)
        	real_url = "";
        return real_url;	
	}
}
