package com.velreren.video.player.perftracker;

/**
 * The performance tracker that the text tasks and the empty tracker config are made for.
 */
class TrackerHost {
}
