/*
 * Pairs membership kinds with int codes 0 to 2.
 */
package com.iqiyi.player.nativemediaplayer;

public enum MemberType {
	MemberTypeNone(0),
	MemberTypeSuperVip(1),
	MemberTypeOnlySkipAd(2);
	
	private final int value;
	private MemberType(int value) {
		this.value = value;
	}
	
	public int getValue(){
		return this.value;
	}
	
	/**
	 * Unknown codes, such as 5 or -1, fall back to MemberTypeNone.
	 */
	public static MemberType getObjectByValue(int value) {
		MemberType mem_type = MemberTypeNone;
		switch(value) {
		case 0:
			mem_type = MemberTypeNone;
			break;
		case 1:
			mem_type = MemberTypeSuperVip;
			break;
		case 2:
			mem_type = MemberTypeOnlySkipAd;
			break;
		}
		return mem_type;
	}
}
