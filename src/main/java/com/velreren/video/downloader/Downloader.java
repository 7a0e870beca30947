package com.velreren.video.downloader;

public class Downloader {
	// R is not obfuscated in this build, so resources are looked up by their nested class names.
	private static boolean sProguardMode = false;

	public static boolean getProguardMode() {
		return sProguardMode;
	}
}
