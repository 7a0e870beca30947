/*
 * Serializable pair of a tab label and an id, built empty or with both set.
 */
package com.velreren.video.ui.detail.data;

import java.io.Serializable;

public class DailyTabInfo implements Serializable {
	public String label ;
	public String id ;
	
	public DailyTabInfo(){
		
	}
	
	public DailyTabInfo(String label,String id){
		this.label = label;
		this.id = id;
	}
}
