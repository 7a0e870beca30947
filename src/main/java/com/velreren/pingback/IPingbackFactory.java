package com.velreren.pingback;

/** Makes the pingback of a type; PingbackFactory hands out the one given to it. */
public interface IPingbackFactory {
    IPingback createPingback(int pingbackType);
}
