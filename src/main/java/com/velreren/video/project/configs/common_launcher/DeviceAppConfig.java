/*
 * Launcher configuration that points the home screen at a bundled launcher JSON layout and uses
 * the default settings. It opens the network settings through a fixed intent action and uses its
 * own wallpaper instead of the system one. It skips the login tip and supplies drawable sets for
 * the personal page and the recommended-apps row.
 */
package com.velreren.video.project.configs.common_launcher;

import com.velreren.video.R;
import com.velreren.video.project.AppConfig;
import com.velreren.video.project.SettingsConfig;

public class DeviceAppConfig extends AppConfig {

    /**
     * Instance field rather than a static one; it holds a path inside the app's bundled home
     * layouts.
     */
    private final String HOME_JSON = "home/common/home_launcher.json";

    @Override
    public String getHomeJsonPath() {
        return HOME_JSON;
    }

    @Override
    public SettingsConfig getSettingsConfig() {
        // Returns a new default SettingsConfig on every call, so no state carries over between
        // callers.
        return new SettingsConfig();
    }

    @Override
    public String getNetWorkSettingAction() {
        return "com.velreren.settings.action.NETWORK";
    }

    @Override
    public boolean isUsingSystemWallPaper() {
        return false;
    }

    @Override
    public boolean isNeedLoginTip() {
        return false;
    }

    @Override
    public int[] getPersonPageLauncherImages() {
        // Builds a new array on every call, so a caller that changes its copy does not affect
        // later calls. The order of the seven images is the order the caller receives them.
        return new int[] {
                R.drawable.common_launcher_history,
                R.drawable.common_launcher_play_setting,
                R.drawable.common_launcher_favorite,
                R.drawable.common_launcher_speed_test,
                R.drawable.person_image_offine_launcher,
                R.drawable.common_launcher_feedback,
                R.drawable.common_launcher_background_setting
        };
    }

    @Override
    public int[] getRecommendAppImages() {
        return new int[] {
                R.drawable.common_launcher_app_store,
                R.drawable.common_launcher_media_center,
                R.drawable.common_launcher_game_center
        };
    }
}
