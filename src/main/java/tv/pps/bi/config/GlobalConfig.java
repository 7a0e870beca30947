/*
 * Configuration values for the statistics code. DELIVER_URL is the only field that is not final,
 * and setDeliverUrl replaces it for every reader that runs afterwards.
 */
package tv.pps.bi.config;

public class GlobalConfig {
	
	public final static String VERSION = "2.3";
	public final static String SDCardFilename = "settings";
    public final static String NOTIFICATION_TICKER_TEXT = "一大波大片好片新片来袭，来看看嘛";
    public final static String NOTIFICATION_CONTENT = "点我查看";
    public static String DELIVER_URL = "http://stats.example/ts.gif";
    
    public final static String IP_URL = "http://ipinfo.example/ip/q.php";
    
    /**
     * The new URL is not checked; a null or empty value is stored as given.
     */
    public static void setDeliverUrl(String url) {
    	GlobalConfig.DELIVER_URL = url;
    }
}
