package com.velreren.video.utils;

import android.content.Context;
import android.content.Intent;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.ui.detail.util.NewsParams;

import java.util.List;

/** Opens the detail page of an album, noting where the user came from. */
public class DetailLauncher {

	public static void startDetail(Context context, Album album, String from) {
		context.startActivity(intent(context, "com.velreren.video.ui.detail.QAlbumDetailActivity", album, from));
	}

	/** The detail page of a source (a programme of a provider); flags above 0 are added to the intent. */
	public static void startSourceDetail(Context context, int flags, String from, Album album, String sourceId) {
		Intent intent = intent(context, "com.velreren.video.ui.detail.SourceDetailActivity", album, from);
		if (flags > 0) {
			intent.addFlags(flags);
		}
		if (sourceId != null) {
			intent.putExtra("sourceId", sourceId);
		}
		context.startActivity(intent);
	}

	/** The album's detail page, opened from a list (tab) of a page. */
	public static void launch(Context context, Album album, String from, String tab) {
		startDetail(context, album, from + (tab == null ? "" : "_" + tab));
	}

	/** The detail page of the album an episode belongs to. */
	public static void launchForEpisode(Context context, Album album, String from, Album episode, String sourceId,
			String tab) {
		launch(context, album, from, tab);
	}

	/** The detail page of an album, from a tab of another page. */
	public static void startDetailFromTab(Context context, Album album, String from, String tab) {
		startDetail(context, album, from);
	}

	/** The detail page of a source, from a tab of another page. */
	public static void startSourceDetailFromTab(Context context, int chnId, String from, Album album, String sourceId, String tab) {
		startSourceDetail(context, 0, from, album, sourceId);
	}

	/** A detail page of a kind: "news" opens the first album of the chosen daily news tab. */
	public static void launch(Context context, String type, String title, Object params) {
		if ("news".equals(type) && params instanceof NewsParams) {
			NewsParams news = (NewsParams) params;
			if (news.getIndex() < news.getTabs().size()) {
				List<Album> albums = news.getTabs().get(news.getIndex()).getAlbumList();
				if (albums != null && !albums.isEmpty()) {
					startDetail(context, albums.get(0), title);
				}
			}
		}
	}

	private static Intent intent(Context context, String className, Album album, String from) {
		Intent intent = new Intent();
		intent.setClassName(context, className);
		intent.putExtra("albumInfo", album);
		intent.putExtra("from", from);
		return intent;
	}
}
