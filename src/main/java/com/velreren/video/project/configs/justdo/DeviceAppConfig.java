/*
 * Registers a fixed set of open-API commands with the shared OpenApiManager at startup and reports
 * several fixed device flags. onStartup runs the base startup and then initOpenApiFeatures, which
 * builds the command list on the first call only. It hands that list to the manager on every call.
 * addOpenApiFeatures is the one place a command gets its own ProcessWatcher, built from a
 * duration, a max count and an interval, and joins the list. For that reason it must only be
 * called while the list exists.
 */
package com.velreren.video.project.configs.justdo;

import android.content.Context;

import com.velreren.video.openplay.service.OpenApiManager;
import com.velreren.video.openplay.service.ProcessWatcher;
import com.velreren.video.openplay.service.ServerCommand;
import com.velreren.video.openplay.service.feature.data.GetChannelListCommand;
import com.velreren.video.openplay.service.feature.data.GetChannelMediaListCommand;
import com.velreren.video.openplay.service.feature.data.GetChannelRecommendCommand;
import com.velreren.video.openplay.service.feature.data.GetPictureUrlCommand;
import com.velreren.video.openplay.service.feature.data.GetRecommendationCommand;
import com.velreren.video.openplay.service.feature.data.GetSearchHotCommand;
import com.velreren.video.openplay.service.feature.data.GetSearchSuggestionCommand;
import com.velreren.video.openplay.service.feature.open.DeviceAuthCommand;
import com.velreren.video.openplay.service.feature.open.OpenAccountCommand;
import com.velreren.video.openplay.service.feature.open.OpenChannelCommand;
import com.velreren.video.openplay.service.feature.open.OpenFavoriteCommand;
import com.velreren.video.openplay.service.feature.open.OpenHistoryCommand;
import com.velreren.video.openplay.service.feature.open.OpenMediaCommand;
import com.velreren.video.openplay.service.feature.open.OpenSearchCommand;
import com.velreren.video.openplay.service.feature.open.OpenSearchResultCommand;
import com.velreren.video.openplay.service.feature.open.OpenTopicReviewCommand;
import com.velreren.video.openplay.service.feature.open.OpenTvAppStoreCommand;
import com.velreren.video.openplay.service.feature.open.PlayMediaCommand;
import com.velreren.video.project.AppConfig;
import com.velreren.video.utils.SourceType;

import java.util.ArrayList;
import java.util.List;

public class DeviceAppConfig extends AppConfig {

	/**
	 * These values feed the duration, max-count and interval parameters of each ProcessWatcher
	 * below; durations and intervals are milliseconds, and OAA_CEIL also fills the max-count slot
	 * for the open commands, search suggestions and the picture command.
	 */
	private final static long    OAA_DURATION = 60 * 60 * 1000L; // default to one hour
	private final static long    OAA_CEIL = 60 * 60 * 1000L; // max to one hour
	private final static long    OAA_MAX_COUNT = 8L; // max to 8 access in 1 hour 
	private final static long    OAA_DEFAULT_INTERVAL = 0L;
	private final static int     OAA_MAX_DATA = 30;
	private final static int     OAA_MAX_RECOMMENDATION_DATA = 10;
	private final static int     OAA_CHANNEL_LEVEL1_COUNT = 6;
	private final static int     OAA_CHANNEL_LEVEL2_COUNT = 6;
	private final static int     OAA_RECOMMENDATION_TYPE_COUNT = 3;

	/**
	 * Used only as the search-suggestion interval, 1000 ms, where every other data command here
	 * passes 0.
	 */
	private final static int     OAA_SEARCH_SUGGESTION_INTERVAL = 1000;
	
	/**
	 * Device auth gets its own watcher values: duration 15 minutes, max count 3, interval 5000 ms.
	 */
	private final static long    OAA_CONNECT_MAX_COUNT = 3L;
	// 5 seconds
	private final static long    OAA_CONNECT_INTERVAL = 5 * 1000L; 	
	// 15 minutes
	private final static long    OAA_CONNECT_DURATION = 15 * 60 * 1000L;
	
	/**
	 * Null until the first initOpenApiFeatures call; it both stops the list from being rebuilt and
	 * is the guard addOpenApiFeatures checks.
	 */
	private List<ServerCommand<?>> mOpenApiCommands = null;

	@Override
	public void onStartup() {
		// Base startup runs first, and mContext passed below is the inherited field, so
		// registration comes after it.
		super.onStartup();
		initOpenApiFeatures(mContext);
	}
	
    private void initOpenApiFeatures(Context context) {
    	// Built only once; a later call skips construction and passes the same list, holding the
    	// same command objects, to OpenApiManager again.
    	if (mOpenApiCommands == null) {
    		mOpenApiCommands = new ArrayList<ServerCommand<?>>();
    		
    		addOpenApiFeatures(new DeviceAuthCommand(context), OAA_CONNECT_DURATION, 
    				OAA_CONNECT_MAX_COUNT, OAA_CONNECT_INTERVAL);
    		
    		//open api interface
    		addOpenApiFeatures(new OpenFavoriteCommand(context), OAA_DURATION, OAA_CEIL, OAA_DEFAULT_INTERVAL); 
    		addOpenApiFeatures(new OpenHistoryCommand(context), OAA_DURATION, OAA_CEIL, OAA_DEFAULT_INTERVAL);
    		addOpenApiFeatures(new OpenAccountCommand(context), OAA_DURATION, OAA_CEIL, OAA_DEFAULT_INTERVAL);
    		addOpenApiFeatures(new OpenTopicReviewCommand(context), OAA_DURATION, OAA_CEIL, OAA_DEFAULT_INTERVAL);
    		addOpenApiFeatures(new OpenChannelCommand(context), OAA_DURATION, OAA_CEIL, OAA_DEFAULT_INTERVAL);
    		addOpenApiFeatures(new OpenMediaCommand(context), OAA_DURATION, OAA_CEIL, OAA_DEFAULT_INTERVAL);
    		addOpenApiFeatures(new PlayMediaCommand(context), OAA_DURATION, OAA_CEIL, OAA_DEFAULT_INTERVAL);
    		addOpenApiFeatures(new OpenSearchCommand(context), OAA_DURATION, OAA_CEIL, OAA_DEFAULT_INTERVAL);
    		addOpenApiFeatures(new OpenSearchResultCommand(context), OAA_DURATION, OAA_CEIL, OAA_DEFAULT_INTERVAL);
    		
    		addOpenApiFeatures(new GetChannelListCommand(context), OAA_DURATION, 
    				OAA_MAX_COUNT, OAA_DEFAULT_INTERVAL);
    		// Max count is 8 * 3 = 24 for the recommendation command, whose constructor also takes
    		// a data cap of 10.
    		addOpenApiFeatures(new GetRecommendationCommand(context, OAA_MAX_RECOMMENDATION_DATA), OAA_DURATION, 
    				OAA_MAX_COUNT * OAA_RECOMMENDATION_TYPE_COUNT, OAA_DEFAULT_INTERVAL);
    		addOpenApiFeatures(new GetSearchHotCommand(context), OAA_DURATION, OAA_MAX_COUNT, OAA_DEFAULT_INTERVAL);
    		addOpenApiFeatures(new GetSearchSuggestionCommand(context), OAA_DURATION, OAA_CEIL, 
    				OAA_SEARCH_SUGGESTION_INTERVAL);
    		// Channel media list and channel recommend each get 8 * 6 = 48 as max count and a data
    		// cap of 30.
    		addOpenApiFeatures(new GetChannelMediaListCommand(context, OAA_MAX_DATA), 
    				OAA_DURATION, OAA_MAX_COUNT * OAA_CHANNEL_LEVEL2_COUNT, OAA_DEFAULT_INTERVAL);
    		addOpenApiFeatures(new GetChannelRecommendCommand(context, OAA_MAX_DATA), 
    				OAA_DURATION, OAA_MAX_COUNT * OAA_CHANNEL_LEVEL2_COUNT, OAA_DEFAULT_INTERVAL);
    		addOpenApiFeatures(new GetPictureUrlCommand(context), OAA_DURATION, OAA_CEIL, OAA_DEFAULT_INTERVAL);
    		addOpenApiFeatures(new OpenTvAppStoreCommand(context), OAA_DURATION, OAA_CEIL, OAA_DEFAULT_INTERVAL);
    	}
		// Runs on every call, not only the first, so the manager receives the list each time
		// startup reaches here.
		OpenApiManager.instance().addAllCommands(mOpenApiCommands);
	}

    private void addOpenApiFeatures(ServerCommand<?> command, long accessDuration, 
    		long accessMaxCount, long interval) {
    	// A null list or a null command is silently ignored, so nothing is registered and no error
    	// surfaces.
    	if ((mOpenApiCommands == null) ||
    			(command == null))
    		return;
    	// Each command gets a fresh ProcessWatcher of its own, attached before it joins the list.
    	command.setWatcher(new ProcessWatcher(accessDuration, accessMaxCount, interval));
    	mOpenApiCommands.add(command);
    }
    
    /**
     * Fixed device answers: debug mode, exit after interplay for any source type and low-memory
     * device all return true, and the APK exit dialog returns false.
     */
    @Override
	public boolean debugMode() {
		return true;
	}
   
    @Override
    public boolean shouldExitAppAfterInterplay(SourceType playType) {
    	return true;
    }

    @Override
	public boolean isLowMemoryDevice() {
		return true;
	}
    
    @Override
	public boolean isShowAPKExitDialog() {
		return false;
	}

}
