/*
 * Parcelable factory passed inside an intent that builds a new LogcatReader on each loadReader
 * call; it holds no state, so writing and reading a parcel carry nothing.
 */
package com.log.report.reader;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

public class LogcatReaderLoader implements Parcelable {

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

	public LogcatReader loadReader() throws IOException {
		LogcatReader reader = new LogcatReader();
		return reader;
	}

	/**
	 * The context argument is not used.
	 */
	public static LogcatReaderLoader create(Context context) {
		return new LogcatReaderLoader();
	}

	private LogcatReaderLoader() {
	}

	/**
	 * Reads nothing, matching writeToParcel, which writes nothing.
	 */
	private LogcatReaderLoader(Parcel in) {

	}

	public static final Parcelable.Creator<LogcatReaderLoader> CREATOR = new Parcelable.Creator<LogcatReaderLoader>() {
		@Override
		public LogcatReaderLoader createFromParcel(Parcel in) {
			return new LogcatReaderLoader(in);
		}

		@Override
		public LogcatReaderLoader[] newArray(int size) {
			return new LogcatReaderLoader[size];
		}
	};
}
