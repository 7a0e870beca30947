/*
 * Asks a dispatch server where to go next: DoAdDispatch adds query parameters to the given URL,
 * sends a GET with retries, and hands the first usable body to Parse. Parse fills the client, URL
 * and room fields that the getters read. The client and room from one call are appended to the URL
 * of the next call on the same object, so calls feed each other. Both methods overwrite the shared
 * error_code_.
 */
package com.iqiyi.player.systemplayer;

import android.os.Build;
import android.util.Log;

import java.net.URI;
import java.net.URISyntaxException;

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
import org.json.JSONException;
import org.json.JSONObject;

public class ADDispatcher {
	public int GetErrorCode()
	{
		return error_code_;
	}
	public String GetClientIP()
	{
		return client_ip_;
	}

	public String GetDispatchURL()
	{
		return dispatched_url_;
	}

	public String GetDispathRoom()
	{
		return dispatch_server_room_;
	}

	// returns 0 on success, otherwise an ErrorCode value
	public int DoAdDispatch(String url_old,Boolean is_prot_,int retry_count,int timeout_ms)
	{
		// Cleared up front so an earlier call's error does not carry over; a later failed attempt
		// or Parse sets it again.
		error_code_ = 0;
		if(url_old.contains("?")) {
			url_old = url_old + "&pv=0.1";
		} else {
			url_old = url_old + "?pv=0.1";
		}
		if(retry_count>0)
		{
			url_old = url_old + "&retry=";
			url_old = url_old + Integer.toString(retry_count);
		}
		// Both values stay empty until a successful Parse, so a first call sends neither.
		if(client_ip_.length()>0)
		{
			url_old = url_old + "&client=";
			url_old = url_old + client_ip_;
		}
		if(dispatch_server_room_.length()>0)
		{
			url_old = url_old + "&z=";
			url_old = url_old + dispatch_server_room_;
		}
		dispatcher_url_ = url_old;
		HttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, timeout_ms);
		HttpConnectionParams.setSoTimeout(httpParams, timeout_ms);
		HttpClientParams.setRedirecting(httpParams,false);
		HttpClient httpClient = new DefaultHttpClient(httpParams);
		URI urlStr = null;
		try {
			urlStr = new URI(dispatcher_url_);
		} catch (URISyntaxException e) {
			Log.e("DoAdDispatch", "error urlStr");
			error_code_ = ErrorCode.error_code_schedule_error;
			httpClient.getConnectionManager().shutdown();
			return error_code_;
		}
	    // With retry_count 2 the post-decrement test runs the loop three times; zero or a negative
	    // count still makes one attempt.
	    int re_try_count = retry_count;
		// the first request is always made, then up to retry_count retries
		do {
			try {
				HttpGet httpGet = new HttpGet(urlStr);
			    httpGet.setHeader("Host", urlStr.getHost());
			    httpGet.setHeader("User-Agent", Build.MODEL);
				HttpResponse response = httpClient.execute(httpGet);
				StatusLine httpstatus = response.getStatusLine();
				// Only 500, 404 and 408 count as failures and are retried. Any other status goes to
				// Parse, including redirects, which are not followed.
				if (httpstatus.getStatusCode() == HttpStatus.SC_INTERNAL_SERVER_ERROR
						|| httpstatus.getStatusCode() == HttpStatus.SC_NOT_FOUND
						|| httpstatus.getStatusCode() == HttpStatus.SC_REQUEST_TIMEOUT) {
					if (response.getEntity() != null) {
						// The body is read out before retrying so the client's connection can be
						// reused for the next attempt.
						response.getEntity().consumeContent();
					}
					if (httpstatus.getStatusCode() == HttpStatus.SC_REQUEST_TIMEOUT ){
						error_code_ = ErrorCode.error_code_schedule_timeout;
					}else{
						error_code_ = ErrorCode.error_code_schedule_error;
					}

					Log.e("DoAdDispatch", "faild to request ");
				} else {
					String response_mix = EntityUtils.toString(response.getEntity());
					// The loop ends here even when Parse fails, so a malformed body is never
					// retried and Parse's result stays in error_code_.
					Parse(response_mix);
					break;
				}
			} catch (Exception ex) {
				// A network exception counts as a server error and the loop moves on to the next
				// retry, so only the last attempt's code is kept.
				error_code_ = ErrorCode.error_code_schedule_error;
				Log.e("DoAdDispatch", "exception when requesting " + ex.getLocalizedMessage());
			}
		} while(re_try_count-- > 0);
		httpClient.getConnectionManager().shutdown();
		return error_code_;
	}

	private int Parse(String buf)
	{
		error_code_ = 0;
		// Everything up to and including the first '=' is dropped, so "x={...}" yields "{...}";
		// with no '=' indexOf gives -1 and the whole buffer is kept.
		int b = buf.indexOf("=");
		String queueString = buf.substring(b+1,buf.length());
		try {
			JSONObject json = new JSONObject(queueString);
			JSONObject para = json.getJSONObject("data");
			// Fields are assigned one by one, so if "l" or "z" is missing the earlier fields keep
			// their new values while the error code is set.
			client_ip_ = para.getString("t");
			int pos = client_ip_.lastIndexOf("-");
			if(pos != -1) {
				String sRoom = client_ip_.substring(pos + 1);
			}
			dispatched_url_ = para.getString("l");
			dispatch_server_room_ = para.getString("z");
		}
		catch(JSONException e)
		{
			error_code_ = ErrorCode.error_code_schedule_error;
			e.printStackTrace();
		}
		return error_code_;
	}
	public String GetDispatcherUrl()
	{
		return dispatcher_url_;
	}
	private String client_ip_ = "";
	private String dispatched_url_ = "";
	private String dispatch_server_room_ = "";
	private String dispatcher_url_ = "";
	private int error_code_ = 0;
}
