package com.velreren.video.ui.home.utils;

import java.util.List;

public class ListIndexUtils {
	/** Where the name is in the list, comparing trimmed names; -1 if it is not there. */
	public static int indexOf(String name, List<String> list) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).trim().equals(name.trim())) {
				return i;
			}
		}
		return -1;
	}
}
