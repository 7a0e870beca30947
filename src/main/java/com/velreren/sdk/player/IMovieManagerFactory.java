/*
 * Supplies the IMovieManager instance to callers.
 */
package com.velreren.sdk.player;

public interface IMovieManagerFactory {
    public IMovieManager getMoviemanager();
}
