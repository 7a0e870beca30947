/*
 * Static entry points that forward search events to pingback reporting: first-letter and actor
 * lookups call the reporting singleton, and album-name search sets the suggest click type.
 */
package com.velreren.video.project.util;

import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.ui.albumlist3.utils.QAPingback;

public class SDKPingback {
	
	public static void searchByFirstLetter() {
		QiyiPingBack.get().searchMovie();
	}
	
	public static void searchByAlbumName() {
		QAPingback.setClickType(QAPingback.SUGGEST);
	}
	
	public static void getSearchActors() {
		QiyiPingBack.get().searchActor();
	}
	
	public static void searchByActor() {	
	}
}
