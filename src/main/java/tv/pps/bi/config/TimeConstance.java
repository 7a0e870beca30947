package tv.pps.bi.config;

/** The waits (ms) before the first and the second local reminder, used until settings hold others. */
public class TimeConstance {
	public final static long FIRST_NOTIFICATION_TIME = 3L * 24 * 60 * 60 * 1000;
	public final static long SECOND_NOTIFICATION_TIME = 7L * 24 * 60 * 60 * 1000;
}
