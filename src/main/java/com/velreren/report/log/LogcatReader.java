package com.velreren.report.log;

import com.velreren.report.log.logcat.process.LogcatProcessManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads the logcat: a line at a time from a running logcat process, or (readLogcat) the newest
 * lines of the buffer at once, at most size bytes.
 */
public class LogcatReader {
	private final BufferedReader reader;

	public LogcatReader() throws IOException {
		reader = new BufferedReader(new InputStreamReader(LogcatProcessManager.startProcess().getInputStream()));
	}

	public String readLine() throws IOException {
		return reader.readLine();
	}

	public void kill() {
		LogcatProcessManager.destroyProcess();
	}

	public static String readLogcat(int size) {
		StringBuilder sb = new StringBuilder();
		try {
			Process process = Runtime.getRuntime().exec(LogcatProcessManager.logcat() + " -d -v time");
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String line;
			try {
				while ((line = reader.readLine()) != null) {
					sb.append(line).append('\n');
					if (sb.length() > 2 * size) {
						sb.delete(0, sb.length() - size);
					}
				}
			} finally {
				process.destroy();
				reader.close();
			}
		} catch (Exception e) {
			return "";
		}
		return sb.length() > size ? sb.substring(sb.length() - size) : sb.toString();
	}
}
