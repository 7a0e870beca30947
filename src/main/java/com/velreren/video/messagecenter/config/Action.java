/*
 * Lists message actions, each carrying a fixed integer code from 0 to 5 that getActionValue
 * returns.
 */
package com.velreren.video.messagecenter.config;

public enum Action {
	
	//推流过来
    NEW(0),
    //推过来的消息有变化
    CHANGED(1),
    //query all data
    QUERY(2),
    DELETE(3),
    CLEAR(4),
    BIND(5);
    
    private int value;
    
    private Action(int value) {
        this.value = value;
    }
    
    public int getActionValue() {
        return value;
    }
    
}
