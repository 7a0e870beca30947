/*
 * Uses ORMLite to open a SQLite database holding a single table of SearchHistoryBean rows.
 * onCreate builds that table and onUpgrade drops it and builds it again, which discards stored
 * history. getHistoryDao creates the DAO once and caches it.
 */
package com.velreren.video.ui.search.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.velreren.video.ui.search.db.bean.SearchHistoryBean;

import java.sql.SQLException;

public class DataBaseHelper extends OrmLiteSqliteOpenHelper{
		 /** 
	       * 数据库名常量 
	       */  
	     private final static String DATABASE_NAME = "qsearchhistory.db";  
	     /** 
	      * 数据库版本常量,在更新版本时不可向小的方向更改 
	      */  
	     private final static int DATABASE_VERSION = 1;  
	     /** 
	      * 数据库Dao常量 
	      */  
	     private Dao<SearchHistoryBean, Integer> historyDao;  
	   
	     /** 
	      * 构造方法 
	      * @param context 
	      */  
	     public DataBaseHelper(Context context) { 
	         // A null cursor factory means SQLite's default cursors are used.
	         super(context, DATABASE_NAME, null, DATABASE_VERSION);  
	     }  
	   
	     @Override  
	     public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {  
	         try {
	        		// A failure is only logged, not rethrown, so the database can still open
	        		// without the table.
	        		TableUtils.createTable(connectionSource, SearchHistoryBean.class);
	        		Log.e("QDataBaseHelper","QDataBaseHelper---create table success!!");  
	         } 
	         catch (SQLException e) {  
	        	 e.printStackTrace();
	        	 Log.e("QDataBaseHelper","QDataBaseHelper---create table fail!!");  
	         }  
	     }  
	   
	     @Override  
	     public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {  
	         // dropping tables when upgrades the version  

	         try {  
	        	 // The true flag tells ORMLite to ignore errors, so the drop goes ahead even if
	        	 // the table is missing.
	        	 TableUtils.dropTable(connectionSource, SearchHistoryBean.class, true); 
	        	 Log.e("QDataBaseHelper","QDataBaseHelper---update database success!!"); 
	             // The table is rebuilt through onCreate, so create and upgrade share one schema
	             // path.
	             onCreate(db, connectionSource);  

	         } 
	         catch (Exception e) {  
	        	 e.printStackTrace();
	             Log.e("QDataBaseHelper","QDataBaseHelper---update database fail!!"); 
	         }  
	     }  
	   
	   
	     public Dao<SearchHistoryBean, Integer> getHistoryDao(){  
	    	 // If getDao throws, the field stays null and null is returned. The next call tries
	    	 // again.
	    	 if(historyDao == null){
	    		 try {
					historyDao = getDao(SearchHistoryBean.class);
				} catch (SQLException e) {
					e.printStackTrace();
				}
	         }
	         return historyDao;  
	     }  

		@Override
		public void close() {
			 super.close();
		}
}
