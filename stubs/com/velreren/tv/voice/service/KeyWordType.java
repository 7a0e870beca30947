package com.velreren.tv.voice.service;

/**
 * Stand-in for the voice engine: how an action's keyword is matched (whole phrase, part of a
 * title, or a reserved phrase such as an ordinal).
 */
public enum KeyWordType {
    DEFAULT, FUZZY, RESERVED
}
