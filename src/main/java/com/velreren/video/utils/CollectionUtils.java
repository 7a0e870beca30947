/*
 * Set operations on TreeSets. Each copies the first set and then adds, keeps or removes the second
 * set's elements, so neither input is changed and the result keeps the first set's ordering.
 */
package com.velreren.video.utils;

import java.util.TreeSet;

public class CollectionUtils {
	
	
	/**
	 * 求两个集合的并集
	 */
	public static <T> TreeSet<T> union(TreeSet<T> TreeSetA, TreeSet<T> TreeSetB) {
		TreeSet<T> tmp = new TreeSet<T>(TreeSetA);
		tmp.addAll(TreeSetB);
		return tmp;
	}
	
	/**
	 * 求两个集合的交集
	 */
	public static <T> TreeSet<T> intersection(TreeSet<T> TreeSetA, TreeSet<T> TreeSetB) {
		TreeSet<T> tmp = new TreeSet<T>(TreeSetA);
		tmp.retainAll(TreeSetB);
		return tmp;
	}
	
	/**
	 * 求两个集合的差集
	 */
	public static <T> TreeSet<T> difference(TreeSet<T> TreeSetA, TreeSet<T> TreeSetB) {
		TreeSet<T> tmp = new TreeSet<T>(TreeSetA);
		tmp.removeAll(TreeSetB);
		return tmp;
	}
	
	/**
	 * 求两个集合的对称差集
	 */
	
	public static <T> TreeSet<T> symDifference(TreeSet<T> TreeSetA, TreeSet<T> TreeSetB) {
		// Example: A={1,2,3} and B={2,3,4} give the union {1,2,3,4}; removing the intersection
		// {2,3} leaves {1,4}.
		TreeSet<T> tmpA = union(TreeSetA, TreeSetB);
		TreeSet<T> tmpB = intersection(TreeSetA, TreeSetB);
		return difference(tmpA, tmpB);
	}
}
