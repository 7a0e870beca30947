/*
 * Gives each time-period state an integer code from 0 to 3, read through getValue.
 */
package com.velreren.user.type;

public enum TimePeriod {
    INVALID(0),
    VALID(1),
    LOCKED(2),
    OVERDUE(3);
    
    private int value;

    private TimePeriod(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
