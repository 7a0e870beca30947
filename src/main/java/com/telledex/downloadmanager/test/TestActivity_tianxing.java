/*
 * Manual database test with four buttons. onClick tells them apart by comparing the clicked view
 * with the stored references. create opens the named database through DownloadDBHelper, calls its
 * onCreate directly and closes it. insert builds a fully populated DownloadRecord with five
 * FileBrokenPoint entries and hands it to ddbu.update. query only prints a line. The last button
 * removes id 30 through a DownloadDataDB opened on the same database name. ddbu is initialised in
 * onCreate, so the insert button depends on onCreate having run first.
 */
package com.telledex.downloadmanager.test;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.telledex.downloadmanager.R;
import com.telledex.downloadmanager.data.DownloadDBHelper;
import com.telledex.downloadmanager.data.DownloadDBUtil;
import com.telledex.downloadmanager.data.DownloadDataDB;
import com.telledex.downloadmanager.data.DownloadRecord;
import com.telledex.downloadmanager.data.FileBrokenPoint;

import java.util.ArrayList;
import java.util.List;

public class TestActivity_tianxing extends Activity implements View.OnClickListener{

	private Button create = null;
	private Button insert = null;
	private Button query = null;
	private Button testdownloaddatenew = null;
	
	private DownloadDBUtil ddbu = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.testactivity_tianxing);
		
		create = (Button)findViewById(R.id.create);
		insert = (Button)findViewById(R.id.insert);
		query = (Button)findViewById(R.id.query);
		testdownloaddatenew = (Button)findViewById(R.id.testdownloaddatenew);
		
		create.setOnClickListener(this);
		insert.setOnClickListener(this);
		query.setOnClickListener(this);
		testdownloaddatenew.setOnClickListener(this);
		
		ddbu = new DownloadDBUtil();
		ddbu.init(getApplication(),"downloadmanager.db");
	}

	@Override
	public void onClick(View v) {
		
		if(v == create){
		     DownloadDBHelper ddbh = new DownloadDBHelper(getApplication(),"downloadmanager.db");
		     // getWritableDatabase opens or creates the file first, so onCreate is given an open
		     // database handle.
		     SQLiteDatabase db = ddbh.getWritableDatabase();		     
		     ddbh.onCreate(db);
		     ddbh.close();
		}else if(v == insert){
			DownloadRecord record = new DownloadRecord();
			record.setId(1);
			record.setTitle("chengetitle9");
			record.setUri("chengeuri9");
			record.setDestination("chengedes9");
			record.setDescription("chengecrt9");
			record.setMd5("chengemd9");
			record.setMimetype("chengemime9");
			record.setStatus(15);
			record.setDownloadSize(222222222L);
			record.setFileSize(55555L);
			record.setResumeBroken(true);
			List<FileBrokenPoint> multiInfos = new ArrayList<FileBrokenPoint>();
			// The loop index scales each field. For i from 0 to 4, fbpid runs 0 to 2220 in steps
			// of 555, downloadSize 0 to 444 in steps of 111, filePosition 0 to 356 in steps of 89
			// and reqSize 0 to 28 in steps of 7.
			for (int i = 0; i < 5; i++) {
				FileBrokenPoint fbk = new FileBrokenPoint();
				fbk.setFbpid(i*555);
				fbk.setDownloadSize(i*111);
				fbk.setFilePosition(i*89);
				fbk.setReqSize(i*7);
				multiInfos.add(fbk);
			}
			record.setMultiInfos(multiInfos);
			// The record, with id 1, is written through ddbu.update, not through an insert call.
			ddbu.update(record);
		}else if(v == query){
			System.out.println("query begin");
		}else if(v == testdownloaddatenew){
			DownloadDataDB downloadDataDB = new DownloadDataDB(getApplication(), "downloadmanager.db");
			downloadDataDB.remove(30);
		}
	}

}
