package com.velreren.video.startup.config;

/**
 * The one startup state object, held by InstanceHolder.
 */
class StartupState {
}
