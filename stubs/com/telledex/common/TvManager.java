package com.telledex.common;

/**
 * Stand-in for the TV maker's system library: base of its TV managers.
 */
public class TvManager {
}
