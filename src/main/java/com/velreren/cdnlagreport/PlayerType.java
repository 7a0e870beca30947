/*
 * Player kinds; getName gives the string that getVideoInfo2NetDoctor passes to VideoInfoReporter.
 */
package com.velreren.cdnlagreport;

public enum PlayerType {
	ANDROIDPLAYER("androidplayer"),
	NATIVEPLAYER("nativieplayer");

	private PlayerType(String displayName) {
		this.displayName = displayName;
	}
	
	public String getName(){
		return this.displayName;
	}
	
	private String displayName;
	
	
}
