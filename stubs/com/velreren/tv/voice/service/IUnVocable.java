package com.velreren.tv.voice.service;

/**
 * Stand-in for the voice engine: marks a screen that takes no voice control of its own.
 */
public interface IUnVocable {
}
