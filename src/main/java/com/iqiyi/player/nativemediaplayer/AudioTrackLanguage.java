/*
 * Maps integer audio-track language codes to constants and back. Each constant stores its code,
 * getValue returns it, and getObjectByValue resolves a code.
 */
package com.iqiyi.player.nativemediaplayer;

public enum AudioTrackLanguage {
	ATL_Default(0),
    ATL_Chinese(1),
    ATL_Cantonese(2),
    ATL_English(3),
    ATL_French(4),
    ATL_Korean(5),
    ATL_Japanese(6),
    ATL_Russian(7);
    
    /**
     * The codes run 0 through 7 in declaration order, with 0 as the default track.
     */
    private final int value;
    
    public int getValue() {
        return value;
    }
    
    private AudioTrackLanguage(int value) {
        this.value = value; 
    }
    
    /**
     * Uses an explicit switch, not ordinals, to match each code. Any code outside 0 to 7, for
     * example 8 or -1, falls back to ATL_Default rather than null.
     */
    public static AudioTrackLanguage getObjectByValue(int value)
    {
        AudioTrackLanguage ret = AudioTrackLanguage.ATL_Default;
        switch (value)
        {
        case 0: 
            ret = AudioTrackLanguage.ATL_Default;
            break;
        case 1: 
            ret = AudioTrackLanguage.ATL_Chinese;
            break;
        case 2:
            ret = AudioTrackLanguage.ATL_Cantonese;
            break;
        case 3:
            ret = AudioTrackLanguage.ATL_English;
            break;
        case 4:
            ret = AudioTrackLanguage.ATL_French;
            break;
        case 5:
            ret = AudioTrackLanguage.ATL_Korean;
            break;
        case 6:
            ret = AudioTrackLanguage.ATL_Japanese;
            break;
        case 7:
            ret = AudioTrackLanguage.ATL_Russian;
            break;
        default:
            ret = AudioTrackLanguage.ATL_Default;
            break;
        }
        return ret;
    }
}
