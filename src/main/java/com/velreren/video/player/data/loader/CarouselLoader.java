package com.velreren.video.player.data.loader;

import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.job.FetchCarouselProgramJob;
import com.velreren.video.player.data.job.FetchVrsDefinitionHeadTailJob;
import com.velreren.video.player.data.job.VideoJob;

/**
 * Loads a carousel channel: the programme it shows now, then that programme's definitions; a
 * channel without a programme stops there.
 */
public class CarouselLoader extends VideoLoader {
    public CarouselLoader(ILoaderContext context, IVideo video) {
        super(context, video);
    }

    @Override
    protected void onFullLoad(boolean networkAvailable) {
        VideoJob programJob = new FetchCarouselProgramJob(getVideo(), getDefaultBasicInfoListener());
        programJob.setRunNextWhenFail(false);
        programJob.link(new FetchVrsDefinitionHeadTailJob(getVideo(), getDefaultHistoryListener(), getUid(),
                getContext().getCookie()));
        submit(programJob);
    }
}
