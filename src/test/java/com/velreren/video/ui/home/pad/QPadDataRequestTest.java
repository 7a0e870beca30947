package com.velreren.video.ui.home.pad;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pad home's channel data comes from the content server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class QPadDataRequestTest {
    @Test
    public void aChannelIsNamedByItsId() {
        new QPadDataRequest().requestChannels(new Bundle());
        assertEquals("TV series", QPadDataRequest.getChannelNameByVrsChnId(2));
    }
}
