/*
 * Names the brands by integer codes 0 through 7, read back through getValue, with no lookup from a
 * code back to its constant.
 */
package com.iqiyi.player.nativemediaplayer;

public enum Brand {
    PPS(0),
    IQIYI(1),
    MI(2),
    HUAWEI(3),
    TCL(4),
    SKYWORTH(5),
    ALIBABA(6),
    GALAXY(7);
	
	private final int value;
    
    public int getValue() {
        return value;
    }
    
    private Brand(int value) {
        this.value = value; 
    }
}
