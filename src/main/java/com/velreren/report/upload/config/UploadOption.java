/*
 * Contract for upload options that implementations read from a string-keyed map.
 */
package com.velreren.report.upload.config;

import java.util.Map;

public interface UploadOption {
    void parseUploadOptionMap(Map<String, Object> map);
}
