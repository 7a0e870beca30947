package com.velreren.tv.client.plugin.utils;

import java.io.File;

public class Util {
    /**
     * Whether the text names a readable file (a plug-in's dex or apk) rather than a package.
     */
    public static boolean isAvaliableFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.canRead();
    }
}
