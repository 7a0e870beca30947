/*
 * Binds each of three marker constants to a fixed 16-character string, which the final toString
 * returns in place of the constant name.
 */
package com.velreren.user.type;

public enum QuickMarkType {
    FC_MYACCOUNT("99b440412489ac88"),
    FC_VIPDETAIL("ab3a03076ffc1a21"),
    FC_PREVIEW("93dced1c7006d2a4");

    private String text = null;

    private QuickMarkType(String text) {
        this.text = text;
    }

    public final String toString() {
        return this.text;
    }
}
