/*
 * Runs two open-play commands directly through OpenApiManager under the changhong.memory config:
 * one returns the channel list bundle, the other turns a channel id and title into an Intent. Each
 * command is sent as a Bundle whose command id the helper writes in before processing.
 */
package com.velreren.video.project.configs.changhong;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import com.velreren.video.openplay.service.CommandParams;
import com.velreren.video.openplay.service.OpenApiManager;
import com.velreren.video.openplay.service.ResultBundles;
import com.velreren.video.project.Project;
import com.velreren.video.project.configs.changhong.memory.DeviceAppConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Under the Changhong variant an outside app runs the open-play commands the variant adds: the
 * channel list it offers (TV series, films, variety, in that order) and opening one of them.
 * An own sandbox keeps the variant's commands from the other tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.velreren.video.project.configs.changhong.ChanghongOpenApiTest")
public class ChanghongOpenApiTest {

	/**
	 * Set before the first test, so the config is already decided when Project.get() is first
	 * called; cleared after the class so later classes see no variant.
	 */
	@BeforeClass
	public static void changhong() {
		System.setProperty(Project.PROPERTY_PROJECT, "changhong.memory");
	}

	@AfterClass
	public static void plainDevice() {
		System.clearProperty(Project.PROPERTY_PROJECT);
	}

	/**
	 * Writes the command id into the caller's params bundle and returns the manager's result
	 * bundle, from which the result code and result data are then read.
	 */
	private static Bundle run(int command, Bundle params) {
		CommandParams.setCommandId(params, command);
		return OpenApiManager.instance().process(params);
	}

	@Test
	public void outsideAppGetsTheOfferedChannelsAndOpensOne() {
		assertEquals(DeviceAppConfig.class, Project.get().getConfig().getClass());

		Bundle result = run(10201, new Bundle());
		assertEquals(ResultBundles.RESULT_SUCCESS, CommandParams.getResultCode(result));
		List<String> names = new ArrayList<String>();
		for (Bundle channel : result.<Bundle>getParcelableArrayList("channelList")) {
			names.add(channel.getString("name"));
		}
		assertEquals("[TV series, Films, Variety]", names.toString());

		Bundle params = new Bundle();
		params.putString("channelId", "2");
		params.putString("title", "TV series");
		// The result data for this command is an Intent whose extras carry the channelId and title
		// that were put into params.
		Intent open = (Intent) CommandParams.getResultData(run(10001, params));
		assertEquals("2", open.getStringExtra("id"));
		assertEquals("TV series", open.getStringExtra("channelName"));
	}
}
