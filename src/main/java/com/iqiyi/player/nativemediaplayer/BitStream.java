/*
 * Maps integer bitstream codes to constants and back. The codes are sparse and do not follow
 * declaration order, so getObjectByValue matches each one explicitly.
 */
package com.iqiyi.player.nativemediaplayer;

public enum BitStream {
	/**
	 * BS_150 carries 96 even though it is declared first, so a constant's ordinal cannot stand in
	 * for its code.
	 */
	BS_150(96),
	BS_Standard(1),
    BS_High(2),
	BS_Super(3),
	BS_720(4),
	BS_1080(5),
	BS_4K(10),
	BS_5M(11),
	BS_8M(12), 
	BS_H265_720P(17),
	BS_H265_1080P(18),
	BS_H265_4K(19);
    
    private final int value;
    
    public int getValue() {
        return value;
    }
    
    private BitStream(int value) {
        this.value = value; 
    }
    
    /**
     * Any code without a constant, such as 0, 6 or 13, falls back to BS_High. Callers therefore
     * cannot tell an unknown code from a real BS_High code of 2.
     */
    public static BitStream getObjectByValue(int value)
    {
    	BitStream ret = BitStream.BS_High;
        switch (value)
        {
        case 96: 
            ret = BitStream.BS_150;
            break;
        case 1: 
            ret = BitStream.BS_Standard;
            break;
        case 2:
            ret = BitStream.BS_High;
            break;
        case 3:
            ret = BitStream.BS_Super;
            break;
        case 4:
            ret = BitStream.BS_720;
            break;
        case 5:
            ret = BitStream.BS_1080;
            break;
        case 10:
            ret = BitStream.BS_4K;
            break;
        case 11:
            ret = BitStream.BS_5M;
            break;
        case 12:
            ret = BitStream.BS_8M;
            break;
        case 17:
            ret = BitStream.BS_H265_720P;
            break;
        case 18:
            ret = BitStream.BS_H265_1080P;
            break;
        case 19:
            ret = BitStream.BS_H265_4K;
            break;
        default:
            ret = BitStream.BS_High;
            break;
        }
        return ret;
    }
}
