/*
 * Holds a PResultCode outcome, a typed payload and an optional raw code string. The fields cannot
 * be reassigned after construction, and the code string stays null when the two-argument
 * constructor is used.
 */
package com.velreren.user.passport.base;

public class PResult<T> {
    
    private PResultCode resultCode;
    
    private T data;
    
    private String code;

    public PResult(PResultCode resultCode, T data) {
        this.resultCode = resultCode;
        this.data = data;
        
    }

    public PResult(PResultCode resultCode, T data, String code) {
        this.resultCode = resultCode;
        this.data = data;
        this.code = code;
    }
    
    public PResultCode getResultCode() {
        return resultCode;
    }
    
    public T getData() {
        return data;
    }

    public String getCode() {
        return code;
    }
    
}
