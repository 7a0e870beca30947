/*
 * Dumps the name, state and stack frames of each live thread into one text block.
 */
package com.velreren.report.crash.info;

import java.util.Map;

/**
 * What the threads were doing at a crash.
 */
public class CrashInfo {

	public static String collectTrace() {
		StringBuilder sb = new StringBuilder();
		// getAllStackTraces returns a snapshot, so threads that start or end during the dump are
		// not reflected.
		for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
			Thread thread = entry.getKey();
			sb.append("\"").append(thread.getName()).append("\" ").append(thread.getState()).append('\n');
			for (StackTraceElement element : entry.getValue()) {
				sb.append("\tat ").append(element).append('\n');
			}
			sb.append('\n');
		}
		return sb.toString();
	}
}
