/*
 * The layouts an album list shows in. A Tag defaults to PORTRAIT.
 */
package com.velreren.albumprovider.model;

public enum QLayoutKind {
	PORTRAIT, LANDSCAPE, MIXING, OFFLINE
}
