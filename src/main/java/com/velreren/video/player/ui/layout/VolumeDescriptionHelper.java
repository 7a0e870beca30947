package com.velreren.video.player.ui.layout;

import android.content.Context;

import com.velreren.video.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Names of the storage volumes offered for downloads: a volume without a description is named by
 * kind (internal or removable), and names shared by several volumes are numbered.
 */
public class VolumeDescriptionHelper {

    public static List<String> buildDescriptions(Context context, List<String> descriptions, List<Boolean> removable) {
        List<String> names = new ArrayList<String>(descriptions.size());
        for (int i = 0; i < descriptions.size(); i++) {
            String name = descriptions.get(i);
            if (name == null || name.length() == 0) {
                name = context.getString(removable.get(i) ? R.string.offline_storage_removable
                        : R.string.offline_storage_internal);
            }
            names.add(name);
        }
        List<String> result = new ArrayList<String>(names.size());
        for (int i = 0; i < names.size(); i++) {
            String name = names.get(i);
            int count = 0;
            int number = 0;
            for (int j = 0; j < names.size(); j++) {
                if (name.equals(names.get(j))) {
                    count++;
                    if (j <= i) {
                        number++;
                    }
                }
            }
            result.add(count > 1 ? name + " " + number : name);
        }
        return result;
    }
}
