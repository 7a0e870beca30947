// Stand-in for the app-store SDK (com.ixrerix.tvappstore): an app category; here one of the
// Android categories (ApplicationInfo.category) that the installed apps declare.
package com.ixrerix.tvappstore.model;

public class CategoryInfo {
	private final String mCategoryId;
	private final String mCategoryName;
	private final String mCategoryIconUrl;

	public CategoryInfo(String categoryId, String categoryName, String categoryIconUrl) {
		mCategoryId = categoryId;
		mCategoryName = categoryName;
		mCategoryIconUrl = categoryIconUrl;
	}

	public String getCategoryId() {
		return mCategoryId;
	}

	public String getCategoryName() {
		return mCategoryName;
	}

	public String getCategoryIconUrl() {
		return mCategoryIconUrl;
	}

	@Override
	public String toString() {
		return "CategoryInfo[" + mCategoryId + " " + mCategoryName + "]";
	}
}
