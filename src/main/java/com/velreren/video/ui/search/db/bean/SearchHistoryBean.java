/*
 * An ORMLite table row holding one keyword, with an id the database generates on insert.
 */
package com.velreren.video.ui.search.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** One searched keyword, in the order searched (by id). */
@DatabaseTable(tableName = "search_history")
public class SearchHistoryBean {
	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField(columnName = "keyword")
	private String keyword;

	/**
	 * ORMLite builds rows read from the table through this no-argument constructor and then fills
	 * the fields.
	 */
	SearchHistoryBean() {
	}

	public SearchHistoryBean(String keyword) {
		this.keyword = keyword;
	}

	public String getKeyword() {
		return keyword;
	}
}
