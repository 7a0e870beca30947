/*
 * Set operations on TreeSets. Each one copies the first set into a new TreeSet and changes only
 * that copy, so neither input is modified. Because the copy is built from a sorted set, it keeps
 * the first set's ordering, and membership for every operation is decided by that ordering.
 */
package com.velreren.video.widget.util;

import java.util.TreeSet;

public class CollectionUtils {

	public static <T> TreeSet<T> union(TreeSet<T> TreeSetA,TreeSet<T> TreeSetB)  
    {  
        // Starting from A's copy keeps A's comparator for the result.
        TreeSet<T> TreeSetC = new TreeSet<T>(TreeSetA);  
        TreeSetC.addAll(TreeSetB);  
        return TreeSetC;  
    }  
    //调用retainAll（）函数获得交集      
    public static <T> TreeSet<T> intersection(TreeSet<T> TreeSetA,TreeSet<T> TreeSetB)  
    {  
        TreeSet<T> TreeSetC = new TreeSet<T>(TreeSetA);  
        TreeSetC.retainAll(TreeSetB);  
        return TreeSetC;  
    }  
      
    //调用removeAll（）函数获得TreeSetA-TreeSetB的差集  
    public static <T> TreeSet<T> difference(TreeSet<T> TreeSetA,TreeSet<T> TreeSetB)  
    {  
        TreeSet<T> TreeSetC = new TreeSet<T>(TreeSetA);  
        TreeSetC.removeAll(TreeSetB);  
        return TreeSetC;  
    }  
      
    //并集减交集获得对称差集  
    public static <T> TreeSet<T> symDifference(TreeSet<T> TreeSetA,TreeSet<T> TreeSetB)  
    {  
        // For {1,2,3} and {2,3,4}, the union {1,2,3,4} minus the intersection {2,3} gives {1,4}.
        return difference(union(TreeSetA,TreeSetB),intersection(TreeSetA,TreeSetB));   
    }  
}
