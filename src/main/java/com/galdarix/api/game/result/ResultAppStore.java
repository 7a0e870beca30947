/*
 * Server answer carrying the advertised apps, in a list that starts empty rather than null.
 */
package com.galdarix.api.game.result;

import java.util.ArrayList;
import java.util.List;

public class ResultAppStore extends HaierResult {
    public List<AppInfo> advertisements = new ArrayList<AppInfo>();

    public List<AppInfo> getAdvertisements() {
        return advertisements;
    }
}
