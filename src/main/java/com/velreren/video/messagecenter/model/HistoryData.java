/*
 * Pairs a total count with a list of HistoryInfo entries. The no-argument constructor leaves the
 * list null and the total at 0.
 */
package com.velreren.video.messagecenter.model;

import java.util.List;

public class HistoryData {
	public int total = 0;
	public List<HistoryInfo> mhistoryInfoList;
	
	public HistoryData() {
		
	}
	
	public HistoryData(int total, List<HistoryInfo> historyInfoList) {
		this.total = total;
		this.mhistoryInfoList = historyInfoList;
	}

}
