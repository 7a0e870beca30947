/*
 * Places database files under a root directory given by the caller instead of the app's default
 * database location. The offline and weekend helpers both build on this context, so their database
 * names resolve through the overrides here.
 */
package com.velreren.video.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import com.velreren.video.utils.LogUtils;

import java.io.File;
import java.io.IOException;

public class OfflineDatabaseContext extends ContextWrapper {
    private final String tag = "DatabaseContext";
    private String rootDir;
    
    public OfflineDatabaseContext(Context base,String rootDir){
    	super(base);
    	this.rootDir=rootDir;
    }
	@Override
	public File getDatabasePath(String name) {
		LogUtils.d(tag, "path="+rootDir);
		// Builds rootDir/offline_database/name. For example, rootDir "/data/x" and name
		// "weekend.db" give "/data/x/offline_database/weekend.db". The directory and an empty file
		// are created if absent, and null is returned when file creation fails or throws.
		String dir = rootDir+"/offline_database";
		String dbFile = dir+"/"+name;
		File dirFile = new File(dir);
		if(!dirFile.exists()){
			dirFile.mkdirs();
		}
		boolean isFileCreateSuccess = false;
		File fp = new File(dbFile);
		if(!fp.exists()){
			try {
				isFileCreateSuccess = fp.createNewFile();
			} catch (IOException e) {
				LogUtils.e(tag, e.toString());
			}
		}else{
			isFileCreateSuccess = true;
		}		
		if(isFileCreateSuccess){
			return fp;
		}else{
			return null;
		}
	}
	@Override
	public SQLiteDatabase openOrCreateDatabase(String name,int mode,SQLiteDatabase.CursorFactory factory){
		// Mode, factory and error handler are ignored; the database opens at the redirected path
		// with the default cursor factory.
		return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);
	}
	@Override
	public SQLiteDatabase openOrCreateDatabase(String name,int mode,SQLiteDatabase.CursorFactory factory,DatabaseErrorHandler errorHandler){
		LogUtils.d(tag, getDatabasePath(name));
		return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);
	}
}
