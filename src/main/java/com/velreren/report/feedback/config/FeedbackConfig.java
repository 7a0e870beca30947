/*
 * Holds the three feedback endpoints as static URLs. A system property can point all three at
 * another server when the class loads, and config() can then replace them with the partner
 * domain's set.
 */
package com.velreren.report.feedback.config;

public class FeedbackConfig {
	protected static String submitUrl = "http://feedback.video-portal.example/f/b/s.html";
	protected static String pageUrl = "http://feedback.video-portal.example/f/b/p.html";//投诉页面Url
	protected static String dataUrl = "http://data.video-portal.example/";//TVAPI数据URL

	static {
		// The setting "feedback.server" (a base URL) points all three at another server.
		String server = System.getProperty("feedback.server");
		if (server != null) {
			submitUrl = server + "f/b/s.html";
			pageUrl = server + "f/b/p.html";
			dataUrl = server;
		}
	}
	
	public static void config(String mDomainName){
		// A null domain throws NullPointerException here. Any other domain keeps the current URLs,
		// including a property override.
		if(mDomainName.equals( "partner-tv.example")){
			pageUrl = "http://feedback.partner-tv.example/f/b/p.html";
			submitUrl = "http://feedback.partner-tv.example/f/b/s.html";
			dataUrl = "http://data.partner-tv.example/";			
		}
	}
}
