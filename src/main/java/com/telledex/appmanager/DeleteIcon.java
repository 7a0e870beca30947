package com.telledex.appmanager;

import java.io.File;

/**
 * Deletes the file at iconPath, if present, when run; set iconPath before start().
 */
public class DeleteIcon extends Thread {
	public String iconPath;

	@Override
	public void run() {
		File iconFile = new File(iconPath);
		if (iconFile.exists()) {
			iconFile.delete();
		}
	}
}
