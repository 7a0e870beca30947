// Stand-in for the P2P/CDN downloader library: makes download tasks; the tasks fetch their url
// over plain HTTP (no P2P network here).
package com.velreren.hcdndownloader;

public class HCDNDownloaderCreator {
	public boolean InitCubeCreator(int platform, int app, int version, String a, String b, String c, String d,
			String e, String f) {
		return true;
	}

	public HCDNDownloaderTask CreateTaskByUrl(String url, String fileSize, String filePath, String uuid, String qypid,
			String fid) {
		return new HCDNDownloaderTask(url, filePath);
	}

	public void DestroryTask(HCDNDownloaderTask task) {
		if (task != null) {
			task.Stop(0);
		}
	}
}
