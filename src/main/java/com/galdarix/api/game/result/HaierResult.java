package com.galdarix.api.game.result;

/**
 * What every answer of the vendor's server carries: a status, "0" for success.
 */
public class HaierResult {
    public String status;

    public String getStatus() {
        return status;
    }

    public boolean isSuccessful() {
        return "0".equals(status);
    }
}
