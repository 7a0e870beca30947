package com.velreren.albumprovider.logic.type;

public enum MyMoviePageType {
	common, list, setting
}
