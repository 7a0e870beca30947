package com.velreren.video.project.configs.tcl.tvplus.logic;

import com.velreren.video.api.ApiResult;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.api.IServerApi;

public class SearchDataGetManager {
	public enum API_TYPE {
		SEARCH_ACTORS, SEARCH_REAL_TIME,
	};
	
	public static interface SearchAction {
		/**
		 * search target album by album chinese name, open album page directly
		 * 
		 * @param chineseName
		 */
		public void searchByAlbumChineseName(String chineseName);

		/**
		 * search target album by character identify
		 * 
		 * @param chars
		 */
		public void searchByAlbumInitionChars(String chars);

		/**
		 * search actor list.
		 */
		public SearchServerApi searchActors(String keyword);

		/**
		 * real-time search by the typed characters
		 * 
		 * @param chars
		 */
		public SearchServerApi realTimeSearch(String chars);

		/**
		 * open actor's page to display all albums play by this actor
		 * 
		 * @param actorName
		 */
		public void searchByActorName(String actorName);

		/**
		 * Returns whether a search may start now.
		 */
		public boolean checkInitCondition();
	}
	
	/**
	 * Pairs a server API with fixed call parameters. execute does nothing when the callback or the
	 * API is null.
	 */
	public static class SearchServerApi {
		private IServerApi<ApiResult> mApi;
		private String[] mParameters;

		public SearchServerApi(IServerApi api, String... parameters) {
			mApi = api;
			mParameters = parameters;
		}

		public void execute(SearchApiCallBack callback) {
			if (callback != null && mApi != null)
				mApi.call(callback, mParameters);
		}
	}
	
	/**
	 * Carries the API_TYPE set through setmApiType. It stays null until set.
	 */
	public static abstract class SearchApiCallBack implements IApiCallback<ApiResult> {
		protected API_TYPE mApiType;

		public void setmApiType(API_TYPE mApiType) {
			this.mApiType = mApiType;
		}
	}
}
