package com.velreren.video.player.data;

import static org.junit.Assert.assertEquals;

import com.velreren.tvapi.server.Catalog;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.player.data.provider.AuthTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The checks before a video plays in the window players: a refusal ends them. */
@RunWith(RobolectricTestRunner.class)
public class AuthTaskTest {
    @Test
    public void aRefusedEpisodeCheckEndsTheChainWithTheRefusal() throws Exception {
        Album album = Catalog.get().album(Catalog.get().item("t200"));
        album.tvQid = "t200-unknown";
        assertEquals("auth_episode_error", new AuthTask(RuntimeEnvironment.getApplication())
                .auth(new VideoInfo(album)).getCode());
    }
}
