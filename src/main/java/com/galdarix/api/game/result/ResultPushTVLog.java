/*
 * Answer to a log push, carrying only the inherited status.
 */
package com.galdarix.api.game.result;

public class ResultPushTVLog extends HaierResult {
}
