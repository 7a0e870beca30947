/*
 * Names the decoding paths by integer codes 0 through 4. getValue gives a constant's code, and
 * fromInteger turns a code back into its constant.
 */
package com.iqiyi.player.nativemediaplayer;

public enum CodecType {
    Software(0),                    /**< software decoder */
    SystemPlayer(1),                /**< use android own player */
    ACC_By_SDK(2),         /**< use acc by sdk */
    ACC_By_StageFright(3),          /**< use acc by accelerator */
    ACC_By_MediaCodec(4);			  /**< use acc by mediacodec */
	 
	private final int value;
    
    public int getValue() {
        return value;
    }
    
    private CodecType(int value) {
        this.value = value; 
    }
    
    /**
     * Any code outside 0 to 4, such as -1 or 5, falls back to Software, so an unknown value never
     * yields null.
     */
    public static CodecType fromInteger(int value) {
    	CodecType ret = CodecType.Software;
        switch(value) {
        case 0:
        	ret = Software;
        	break;
        case 1:
        	ret = SystemPlayer;
        	break;
        case 2:
        	ret = ACC_By_SDK;
        	break;
        case 3:
        	ret = ACC_By_StageFright;
        	break;
        case 4:
        	ret = ACC_By_MediaCodec;
        	break;
        default:
        	ret = Software;
        	break;
        }
        return ret;
    }
}
