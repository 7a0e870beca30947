// Stand-in for the P2P/CDN downloader library: what a download task reports.
package com.velreren.hcdndownloader;

public interface IHCDNDownloaderTaskCallBack {
	void OnStartTaskSuccess(HCDNDownloaderTask task);

	void OnProcess(HCDNDownloaderTask task, long total, long pos);

	void OnComplete(HCDNDownloaderTask task);

	void OnError(HCDNDownloaderTask task, int error);
}
