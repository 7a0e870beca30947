/*
 * A Parcelable handle with no state. It can travel in an Intent and be turned back into a
 * LogcatReader on the receiving side. writeToParcel writes nothing and the Parcel constructor
 * reads nothing, so the two stay in step. Each loadReader call builds a new reader.
 */
package com.velreren.report.log.logcat.reader;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.velreren.report.log.LogcatReader;

import java.io.IOException;

public class LogcatReaderLoader implements Parcelable {
    
	private LogcatReaderLoader(){
		
	}
    
    public static final Parcelable.Creator<LogcatReaderLoader> CREATOR
            = new Parcelable.Creator<LogcatReaderLoader>() {

        @Override
        public LogcatReaderLoader createFromParcel(Parcel source) {
            
            // The Parcel is passed on but not read, which matches the empty writeToParcel.
            return new LogcatReaderLoader(source);
        }

        @Override
        public LogcatReaderLoader[] newArray(int size) {
            
            return new LogcatReaderLoader[size];
        }
    };

    
    /*
     * 不从Parcel读取任何数据
     */
    private LogcatReaderLoader(Parcel in) {
    }
    
    /*
     * 创建Logcat的reader
     */
    public LogcatReader loadReader() throws IOException{
    		// Nothing is cached, so each call gives a separate reader.
    		return new LogcatReader();
    }

    public static LogcatReaderLoader create(
            Context context) {
        // The Context is ignored. Instances come only from here or from CREATOR, because both
        // constructors are private.
        return new LogcatReaderLoader();
    }
    
    @Override
    public int describeContents() {
        // The Parcel holds no file descriptors, so the flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
