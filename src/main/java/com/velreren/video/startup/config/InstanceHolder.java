/*
 * Keeps one StartupState, created when this class is initialized on first use of the field.
 */
package com.velreren.video.startup.config;

class InstanceHolder {
    static final StartupState startupState = new StartupState();
}
