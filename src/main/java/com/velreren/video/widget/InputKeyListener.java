/*
 * Declares nothing of its own; it is KeyListener under another name, so any implementation works
 * as both.
 */
package com.velreren.video.widget;

public interface InputKeyListener extends KeyListener {
}
