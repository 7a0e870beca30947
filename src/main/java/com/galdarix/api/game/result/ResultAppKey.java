/*
 * Server answer whose payload is a single app key string.
 */
package com.galdarix.api.game.result;

public class ResultAppKey extends HaierResult {
    public String appkey;
}
