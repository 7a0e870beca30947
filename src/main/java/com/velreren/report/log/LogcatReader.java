package com.velreren.report.log;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Reads the newest lines of this process's logcat, at most size bytes.
 */
public class LogcatReader {

	public static String readLogcat(int size) {
		StringBuilder sb = new StringBuilder();
		try {
			Process process = Runtime.getRuntime().exec(new String[] { "logcat", "-d", "-v", "time" });
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String line;
			while ((line = reader.readLine()) != null) {
				sb.append(line).append('\n');
				if (sb.length() > 2 * size) {
					sb.delete(0, sb.length() - size);
				}
			}
			reader.close();
		} catch (Exception e) {
			return "";
		}
		return sb.length() > size ? sb.substring(sb.length() - size) : sb.toString();
	}
}
