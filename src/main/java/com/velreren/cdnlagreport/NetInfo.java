/*
 * Holds the network type and Wi-Fi strength passed to getVideoInfo2NetDoctor; both start as null
 * and zero.
 */
package com.velreren.cdnlagreport;

public class NetInfo {
	private NetType netType;
	private int wifiStrength;
	
	
	public NetType getNetType() {
		return netType;
	}
	public void setNetType(NetType netType){
		this.netType = netType;
	}
	
	public void setWifiStrength(int strength){
		this.wifiStrength = strength;
	}
	
	public int getWifiStrength(){
		return this.wifiStrength;
	}
	
}
