/*
 * Stores search history through the DAO from DataBaseHelper. saveHistory can remove earlier copies
 * of a keyword and keeps the row count at or below maxCount by deleting the first rows before
 * inserting. Failures are logged rather than thrown: the query methods then return null and the
 * delete methods return false.
 */
package com.velreren.video.ui.search.db.dao;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.velreren.video.ui.search.db.DataBaseHelper;
import com.velreren.video.ui.search.db.bean.SearchHistoryBean;

import java.sql.SQLException;
import java.util.List;

public class SearchHistoryDao {
	private 	Dao<SearchHistoryBean, Integer> dao;
		
	public SearchHistoryDao(Context context) {
		// The application context is used, and each SearchHistoryDao builds its own
		// DataBaseHelper.
		Context application = context.getApplicationContext();
		dao = new DataBaseHelper(application).getHistoryDao();
	}
	
	/**
	 * 向数据库表中插入一行
	 */
	public void saveHistory(SearchHistoryBean searchHistoryBean, int maxCount, boolean isIgnoreDupilicate){
		if(searchHistoryBean == null){
			return;
		}
		String keyword = searchHistoryBean.getKeyword();

		// When duplicates are ignored, every row with this keyword is deleted, so the keyword
		// comes back as one new row.
		if (isIgnoreDupilicate == true && queryHistoryByKeyword(keyword) != null) {
			deleteHistoryByKeyword(keyword);
		}
	
		
		try {
			// 根据maxCount的值，先将表中的多余的数据删除
			int historyCount = queryAllHistory().size();
			// A maxCount of -1 means there is no limit.
			if(maxCount == -1 || historyCount < maxCount){
				dao.create(searchHistoryBean);	
			}	
			else if(historyCount >= maxCount){
				// Enough rows are deleted to make room for one. For example, maxCount 10 and 12
				// rows gives deleteCount 3, leaving 9, and the insert brings the table back to 10.
				int deleteCount = historyCount - maxCount + 1;	
				for(int i = 0; i < deleteCount; i++){
					deleteFirstHistory();
				}
				dao.create(searchHistoryBean);
			}
			Log.d("QSearchHistoryDao", "QSearchHistoryDao" + "---databse insertHistory--" + "success--" + searchHistoryBean.getKeyword());
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("QSearchHistoryDao","QSearchHistoryDao"+ "---databse insertHistory--" + "fail--" + searchHistoryBean.getKeyword());
		}    
	}
	
	/**
	 * 根据关键字查询历史记录
	 */
	public SearchHistoryBean queryHistoryByKeyword(String keyword){
		SearchHistoryBean searchHistoryBean = null;
		try {
			
			final QueryBuilder<SearchHistoryBean,Integer> queryBuilder=dao.queryBuilder();
			queryBuilder.where().eq("keyword",keyword);
			PreparedQuery<SearchHistoryBean> preparedQuery=queryBuilder.prepare();
			// Returns null when no row matches; the catch block also returns null.
			searchHistoryBean = dao.queryForFirst(preparedQuery);
			Log.d("QSearchHistoryDao","QSearchHistoryDao"+ "---databse queryHistoryByKeyword--" + "success--");
		} catch (Exception e) {
			Log.d("QSearchHistoryDao","QSearchHistoryDao"+ "---databse queryHistoryByKeyword--" + "fail--");
			e.printStackTrace();
		}
		return searchHistoryBean;
	}
	
	/**
	 * 查询最近时间的几条记录
	 */
	public List<SearchHistoryBean> queryHistory(int count){
		List<SearchHistoryBean> list;
		try {
			list = dao.queryForAll();	
			int size = list.size();
			// Keeps the last count rows of queryForAll. For example, size 8 and count 5 give index
			// 3, so rows 3–7 are returned. A count larger than size clamps the index to 0 and
			// returns every row.
			int index = size - count;
			if(index < 0){
				index = 0;		
			}
			// subList gives a view backed by the list from queryForAll.
			list = list.subList(index, size);
			Log.d("QSearchHistoryDao", "QSearchHistoryDao" + "---databse queryHistory--" + "sucess--");
		} catch (Exception e) {
			list = null;
			e.printStackTrace();
			Log.d("QSearchHistoryDao","QSearchHistoryDao"+ "---databse queryHistory--" + "fail--");
		}
		
		return list;
	}
	
	/**
	 * 查询历史搜索记录表中的所有记录
	 */
	public List<SearchHistoryBean> queryAllHistory(){
		List<SearchHistoryBean> list = null;
		try {
			list = dao.queryForAll();
			
			Log.d("QSearchHistoryDao", "QSearchHistoryDao" + "---databse queryAllHistory--" + "sucess--");
		} catch (SQLException e) {
			e.printStackTrace();
			Log.d("QSearchHistoryDao","QSearchHistoryDao"+ "---databse queryAllHistory--" + "fail--");
		}
		return list;
	}
	
	/**
	 * 删除历史记录表中的第一条记录
	 */
	public boolean deleteFirstHistory(){
		boolean flag;
		SearchHistoryBean historyBean = null;
		try {
			final QueryBuilder<SearchHistoryBean,Integer> queryBuilder=dao.queryBuilder();
			PreparedQuery<SearchHistoryBean> preparedQuery = queryBuilder.prepare();
			// The query has no WHERE or ORDER BY, so this is the first row in the database's
			// default order.
			historyBean = dao.queryForFirst(preparedQuery);
			Log.d("QSearchHistoryDao", "QSearchHistoryDao" + "---databse deleteFirstHistory--" + "sucess--" );
			// Returns true only when at least one row was deleted.
			flag = dao.delete(historyBean) ==0 ? false : true;	
		} catch (SQLException e) {
			e.printStackTrace();
			Log.d("QSearchHistoryDao","QSearchHistoryDao"+ "---databse deleteFirstHistory--" + "fail--");
			flag = false;
		}
		return flag;
	}
	
	/**
	 * 根据关键字删除数据库中对应的条目
	 */
	public boolean deleteHistoryByKeyword(String keyword){
		boolean flag = false;
		try {
			// Deletes every row matching the keyword. The result is true when at least one was
			// removed and false when there was no match or the delete failed.
			DeleteBuilder<SearchHistoryBean, Integer> deleteBuilder = dao.deleteBuilder();
			deleteBuilder.where().eq("keyword", keyword);
			Log.d("QSearchHistoryDao", "QSearchHistoryDao" + "---databse deleteCaseByKeyword--" + "success--");
			int count = dao.delete(deleteBuilder.prepare());
		    flag = count == 0 ? false: true;		
		} catch (SQLException e) {
			Log.d("QSearchHistoryDao","QSearchHistoryDao"+ "---databse deleteCaseByKeyword--" + "fail--");
			e.printStackTrace();
		}
		return flag;
	}
}
