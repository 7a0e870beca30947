package net.tsz.afinal.bitmap.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.tsz.afinal.bitmap.model.BitmapModel;

/**
 * LRU 池 <String,BitmapModel>
 */
public class LruBitmapPool {
    /**
     * LinkedHashMap用于存储bitmap对象，该LinkedHashMap按访问顺序排列，会使用到LRU算法
     */
    private final LinkedHashMap<String, BitmapModel> pool;

    /**
     * 当前size 不为负值
     */
    private int currentSize;

    /**
     * 最大size 总为正值
     */
    private int maximumSize;

    /**
     * Statistics counters; get, put and trimToSize change them only while holding the pool lock.
     */
    private int putCounter;
    private int evictionCounter;
    private int hitCounter;
    private int missCounter;

    /**
     * 构造方法 之初始化 LinkedHashMap 和 大小int
     *
     * @param maxSize for caches that do not override {@link #sizeOf}, this is
     *                the maximum number of entries in the cache. For all other caches,
     *                this is the maximum sum of the sizes of the entries in this cache.
     */
    public LruBitmapPool(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maximumSize = maxSize;
        // accessOrder=true makes get move an entry to the tail, so iteration starts at the least
        // recently used entry, which trimToSize evicts first.
        this.pool = new LinkedHashMap<String, BitmapModel>(0, 0.75f, true);
    }

    /**
     * 根据key 没获取到则将未命中+1并返回null 否则将命中+1 并返回值
     *
     * @param key 键
     * @return BitmapModel
     */
    public final BitmapModel get(String key) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }

        BitmapModel mapValue;
        synchronized (pool) {
            // On an access-ordered map a get also reorders entries, so even reads must hold the
            // lock.
            mapValue = pool.get(key);
            if (mapValue != null) {
                hitCounter++;
                return mapValue;
            }
            missCounter++;
        }

        return null;
    }

    /**
     * Caches {@code value} for {@code key}. The value is moved to the head of
     * the queue.
     *
     * @return the previous value mapped by {@code key}.
     */
    public final BitmapModel put(String key, BitmapModel value) {
        if (key == null || value == null) {
            throw new NullPointerException("key == null || value == null");
        }

        BitmapModel previous;
        synchronized (pool) {
            putCounter++;
            // The new size is added and the replaced entry's size subtracted, so a replace changes
            // currentSize by the difference only: replacing 4 with 6 gives +6 -4 = +2.
            currentSize += entrySize(key, value);
            previous = pool.put(key, value);
            if (previous != null) {
                currentSize -= entrySize(key, previous);
            }
        }

        // Runs after the lock is released; an entry whose size alone exceeds maximumSize is
        // evicted again at once.
        trimToSize(maximumSize);
        return previous;
    }

    /**
     * Remove the eldest entries until the total of remaining entries is at or
     * below the requested size.
     *
     * @param maxSize the maximum size of the cache before returning. May be -1
     *                to evict even 0-sized elements.
     */
    private void trimToSize(int maxSize) {
        while (true) {
            String key;
            BitmapModel value;
            synchronized (pool) {
                // currentSize must equal the sum of live entry sizes; a sizeOf that gives a
                // different result for the same value at put and at remove trips this.
                if (currentSize < 0 || (pool.isEmpty() && currentSize != 0)) {
                    throw new IllegalStateException(getClass().getName() + ".sizeOf() is reporting inconsistent results!");
                }

                // With maxSize -1 this never breaks on size, so the loop empties the map,
                // including zero-sized entries.
                if (currentSize <= maxSize || pool.isEmpty()) {
                    break;
                }

                // The first entry in access order is the least recently used one.
                Map.Entry<String, BitmapModel> toEvict = pool.entrySet().iterator().next();
                key = toEvict.getKey();
                value = toEvict.getValue();
                pool.remove(key);
                currentSize -= entrySize(key, value);
                evictionCounter++;
            }
        }
    }

    /**
     * 移除 并返回移除信息
     *
     * @return value mapped by {@code key}.
     */
    public final BitmapModel remove(String key) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }

        BitmapModel previous;
        synchronized (pool) {
            previous = pool.remove(key);
            if (previous != null) {
                currentSize -= entrySize(key, previous);
            }
        }

        return previous;
    }

    /**
     * 返回条目参与size计算的值 为负时抛出异常
     *
     * @return >= 0
     */
    private int entrySize(String s, BitmapModel model) {
        // With the default sizeOf of 1, maximumSize is an entry count.
        int result = sizeOf(model);
        if (result < 0) {
            throw new IllegalStateException("Negative size: " + s + "=" + model);
        }
        return result;
    }

    /**
     * Subclasses override this to weigh entries; the result must be non-negative and stable for a
     * given value.
     */
    protected int sizeOf(BitmapModel value) {
        return 1;
    }


    /**
     * Clear the cache.
     */
    public final void evictAll() {
        trimToSize(-1); // -1 will evict 0-sized elements
    }

    /**
     * 返回当前size值
     *
     * @return 当前size
     */
    public final int size() {
        synchronized (pool) {
            return currentSize;
        }
    }

    /**
     * 返回设定的 maxSize
     *
     * @return 最大size
     */
    public final synchronized int maxSize() {
        return maximumSize;
    }

    /**
     * 命中数
     *
     * @return 命中数
     */
    public final int hitCount() {
        synchronized (pool) {
            return hitCounter;
        }
    }

    /**
     * missCount: 本地没有缓存 则加1 并 返回null
     *
     * @return 没有命中数
     */
    public final int missCount() {
        synchronized (pool) {
            return missCounter;
        }
    }

    /**
     * Returns the number of values created by this cache.
     *
     * @return 恒返回 0
     */
    public final synchronized int createCount() {
        return 0;
    }

    /**
     * 添加/替换 都会进行计数
     *
     * @return 放入的数量
     */
    public final int putCount() {
        synchronized (pool) {
            return putCounter;
        }
    }

    /**
     * 当 size 超出上限或 evictAll 被调用时 淘汰最旧的条目
     *
     * @return 被淘汰的数量
     */
    public final int evictionCount() {
        synchronized (pool) {
            return evictionCounter;
        }
    }

    /**
     * 获取内存里所有的图片
     */
    public final Map<String, BitmapModel> snapshot() {
        // A copy in the same access order; changes to it do not reach the pool.
        synchronized (pool) {
            return new LinkedHashMap<String, BitmapModel>(pool);
        }
    }

    @Override
    public final String toString() {
        synchronized (pool) {
            int accesses = hitCounter + missCounter;
            // Integer percent, truncated: 2 hits out of 3 accesses gives 66.
            int hitPercent = accesses != 0 ? 100 * hitCounter / accesses : 0;
            return String.format("LruMemoryCache[maxSize=%d,hits=%d,misses=%d,hitRate=%d%%]", maximumSize, hitCounter, missCounter, hitPercent);
        }
    }

    /**
     * Returns the live map, not a copy; callers must synchronize on it, as the pool's own methods
     * do.
     */
    public final LinkedHashMap<String, BitmapModel> getPool() {
        return pool;
    }
}
