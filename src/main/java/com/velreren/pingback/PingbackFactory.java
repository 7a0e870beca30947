/*
 * Holds one process-wide wrapper that forwards createPingback to the IPingbackFactory given at
 * initialization. Only the first initliaze after start or after release takes effect, and instance
 * returns null before that, so callers must check it.
 */
package com.velreren.pingback;

public class PingbackFactory implements IPingbackFactory {
    private static IPingbackFactory sFactory;

    private IPingbackFactory mImpl;

    public synchronized static void initliaze(IPingbackFactory factory) {
        if (sFactory == null)
            sFactory = new PingbackFactory(factory);
    }

    public synchronized static void release() {
        sFactory = null;
    }

    public static IPingbackFactory instance() {
        return sFactory;
    }

    private PingbackFactory(IPingbackFactory factory) {
        mImpl = factory;
    }

    @Override
    public IPingback createPingback(int pingbackType) {
        return mImpl.createPingback(pingbackType);
    }
}
