package com.iqiyi.player.nativemediaplayer;

import java.util.HashMap;

/** Stand-in for the native media player library (its Java-side types; the native code is not here): the key-value map the native player is initialized with. */
public class Environment extends HashMap<String, String> {
}
