package com.velreren.video.utils;

import java.util.ArrayList;

/** A list written to and read from the app's files with SerializableUtils. */
public class SerializableList<T> extends ArrayList<T> {
	private static final long serialVersionUID = 1L;
}
