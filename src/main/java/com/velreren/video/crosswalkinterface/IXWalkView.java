package com.velreren.video.crosswalkinterface;

/**
 * The web view that raises the events of {@link IXWalkUIClient}.
 */
public interface IXWalkView {
}
