package com.velreren.video.player.data;

import static org.junit.Assert.assertEquals;

import com.velreren.tvapi.server.Catalog;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.player.data.provider.AuthTask;
import com.velreren.video.player.utils.job.JobResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The checks before a video plays in the window players: a refusal ends them. */
@RunWith(RobolectricTestRunner.class)
public class AuthTaskTest {
    @Test
    public void aRefusedEpisodeCheckEndsTheChainWithTheRefusal() throws Exception {
        Album album = Catalog.get().album(Catalog.get().item("t200"));
        album.tvQid = "t200-unknown";
        AuthTask task = new AuthTask(RuntimeEnvironment.getApplication());
        assertEquals("auth_episode_error", task.auth(new VideoInfo(album)).getCode());
        // Checks run after the refusal would end with the user check, whose answer becomes the task's.
        Field result = AuthTask.class.getDeclaredField("authResult");
        result.setAccessible(true);
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            assertEquals("auth_episode_error", ((JobResult) result.get(task)).getCode());
        }
    }
}
