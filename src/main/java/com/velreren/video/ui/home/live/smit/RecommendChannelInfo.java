package com.velreren.video.ui.home.live.smit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A recommended live channel: its programs in broadcast order.
 */
public class RecommendChannelInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public List<RecommendProgramInfo> mPrograms = new ArrayList<RecommendProgramInfo>();
}
