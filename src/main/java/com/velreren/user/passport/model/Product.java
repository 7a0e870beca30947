/*
 * Product description with display texts, identifiers and prices, all kept as strings that stay
 * null until filled, plus an optional Vod reached through setVod and getVod.
 */
package com.velreren.user.passport.model;

public class Product
{
	public String title = null;
	
	public String promotion = null;

	public String content = null;
	
	public String pid = null;
	
	public String amount = null;
	
	public String payType = null;
	
	public String originPrice = null;
	
	public String price = null;
	
	public String unit = null;
	
	public String app_id = null;
	
	public Vod vod = null;
	
	public void setVod(Vod v){
	    vod = v;
	}
	
	public Vod getVod(){
	    return vod;
	}

}
