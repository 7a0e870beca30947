/*
 * Conditions and jobs sit in two lists that link keeps parallel, so the condition at index i
 * belongs to the job at index i. runNext replaces the usual step to the next job with this choice.
 */
package com.velreren.video.player.data.job;

import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.utils.job.JobController;

import java.util.ArrayList;
import java.util.List;

/**
 * A branch in a job chain: runs the first linked job whose condition passes (a null condition
 * always passes).
 */
public class VideoJobSwitcher extends VideoJob {
    public interface ISwitchCondition {
        boolean checkPass(IVideo video);
    }

    private final List<ISwitchCondition> mConditions = new ArrayList<ISwitchCondition>();
    private final List<VideoJob> mJobs = new ArrayList<VideoJob>();

    public VideoJobSwitcher(IVideo video, VideoJobListener listener) {
        super(video, listener);
    }

    public void link(ISwitchCondition condition, VideoJob job) {
        mConditions.add(condition);
        mJobs.add(job);
    }

    @Override
    protected void runNext(JobController controller) {
        for (int i = 0; i < mJobs.size(); i++) {
            ISwitchCondition condition = mConditions.get(i);
            // Checked in link order. With link(c1, j1) and link(null, j2), j1 runs if c1 passes,
            // else j2 runs. When nothing passes, no job runs and the chain ends here.
            if (condition == null || condition.checkPass(getData())) {
                mJobs.get(i).run(controller);
                return;
            }
        }
    }
}
