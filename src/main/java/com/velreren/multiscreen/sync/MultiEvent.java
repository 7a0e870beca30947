package com.velreren.multiscreen.sync;

/**
 * An event of the multiscreen sync protocol, parsed from a phone's message or sent back to it.
 */
public abstract class MultiEvent {

    /**
     * The message that carries this event to the phone.
     */
    public abstract String toProtocol();
}
