package com.velreren.tvapi.tv.model;

public class AlbumInfo {
}
