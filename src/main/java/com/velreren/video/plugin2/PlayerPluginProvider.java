/*
 * Plugin entry point whose onInitialize publishes the provider through a static field and
 * registers QoS log converters that render player-related objects as short strings. It then points
 * PlayerManager at the library directory and reads feature flags from the host's app extras to
 * decide which features to build. Bit 1 builds the PlayerFeature singleton, and bit 2 builds the
 * SdkFeature singleton and sets up PlayerSdkProject; both go into one list that getFeatures
 * returns. SdkFeature reads the provider back through getInstance(), which is null before
 * onInitialize and after onRelease.
 */
package com.velreren.video.plugin2;

import com.velreren.sdk.player.BitStream;
import com.velreren.sdk.player.data.VideoBitStream;
import com.velreren.sdk.plugin.AbsPluginProvider;
import com.velreren.sdk.plugin.IFeature;
import com.velreren.sdk.utils.FeatureConfig;
import com.velreren.sdk.utils.QosLogUtils;
import com.velreren.sdk.utils.StringUtils;
import com.velreren.tvapi.type.UserType;
import com.velreren.video.player.lib2.player.PlayerManager;
import com.velreren.video.player.lib2.player.MoviePlayer;
import com.velreren.video.player.lib2.player.qiyi.NativePlayerAdapter;
import com.velreren.video.player.lib2.player.system.SystemPlayerAdapter;
import com.velreren.video.player.lib2.player.system.CorePlayer;
import com.velreren.video.player.simplesdk2.PlayerSdkProject;
import com.velreren.video.player.lib2.utils.ListUtils2;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * PlayerPluginProvider.<br>
 * 播放器core插件服务
 * 
 */
public final class PlayerPluginProvider extends AbsPluginProvider {
    /**
     * Assigned in onInitialize and cleared in onRelease; getInstance() callers get null outside
     * that window.
     */
    private static PlayerPluginProvider instance;
	
	/**
	 * Filled in flag order, player feature before SDK feature; getFeatures hands out this very
	 * list.
	 */
	private List<IFeature> features = new ArrayList<IFeature>();
	
	private IFeature playerFeature;
	private IFeature sdkFeature;

	private String logTag;

	public static PlayerPluginProvider getInstance() {
	    return instance;
	}
	
	@Override
	protected final void onInitialize() {
		// Checked before setDebug(true) below, so this line logs only if debug was already on.
		if (LogUtils.mIsDebug) {
			LogUtils.d(logTag, "onInitialize() lib path=" + getLibDir());
		}
		
		instance = this;
		
		// Turns on debug logging unconditionally, so every later mIsDebug check in this method
		// passes.
		LogUtils.setDebug(true);
        
        // Renders a UserType as its identity hash in hex plus seven membership flags, for example
        // UserType@1f{isExpire=false, isMember=true, ...}; null yields an empty string.
        QosLogUtils.registerConverter(UserType.class, new QosLogUtils.Converter() {
            @Override
            public String convert(Object value) {
                UserType type = (UserType)value;
                if (type == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                sb.append("UserType@").append(Integer.toHexString(type.hashCode())).append("{");
                sb.append("isExpire=");
                sb.append(type.isExpire());
                sb.append(", isMember=");
                sb.append(type.isMember());
                sb.append(", isGold=");
                sb.append(type.isGold());
                sb.append(", isLitchi=");
                sb.append(type.isLitchi());
                sb.append(", isPlatinum=");
                sb.append(type.isPlatinum());
                sb.append(", isPhoneMonth=");
                sb.append(type.isPhoneMonth());
                sb.append(", isSilver=");
                sb.append(type.isSilver());
                sb.append("}");
                return sb.toString();
            }
        });

        // Renders a BitStream as Bitstream@value[n] using getValue(); null yields an empty string.
        QosLogUtils.registerConverter(BitStream.class, new QosLogUtils.Converter() {
            @Override
            public String convert(Object value) {
                BitStream bitstream = (BitStream)value;
                if (bitstream == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                sb.append("Bitstream@");
                sb.append("value[");
                sb.append(bitstream.getValue());
                sb.append("]");
                return sb.toString();
            }
        });

        QosLogUtils.registerConverter(BitStream.class, new QosLogUtils.Converter() {
            @Override
            public String convert(Object value) {
                BitStream bitstream = (BitStream)value;
                if (bitstream == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                sb.append("Bitstream@");
                sb.append("value[");
                sb.append(bitstream.getValue());
                sb.append("]");
                return sb.toString();
            }
        });

        // A null VideoBitStream or one with no bit streams yields an empty string; otherwise each
        // value is followed by a comma and space, so streams with values 2 and 4 give
        // VideoBitStream@value[2, 4, ].
        QosLogUtils.registerConverter(VideoBitStream.class, new QosLogUtils.Converter() {
            @Override
            public String convert(Object value) {
                VideoBitStream bitstream = (VideoBitStream)value;
                if (bitstream == null || ListUtils2.isListEmpty(bitstream.getBitStreams())) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                sb.append("VideoBitStream@");
                sb.append("value[");
                for (BitStream bstream : bitstream.getBitStreams()) {
                    sb.append(bstream.getValue()).append(", ");
                }
                sb.append("]");
                return sb.toString();
            }
        });

        // These player-side converters print the literal null for null input, unlike the empty
        // string above, and otherwise print a class label and the identity hash in hex.
        QosLogUtils.registerConverter(MoviePlayer.class, new QosLogUtils.Converter() {
            @Override
            public String convert(Object value) {
                MoviePlayer mp = (MoviePlayer)value;
                return mp == null ? "null" : "MoviePlayer@"+Integer.toHexString(mp.hashCode());
            }
        });

        QosLogUtils.registerConverter(SystemPlayerAdapter.class, new QosLogUtils.Converter() {
            @Override
            public String convert(Object value) {
                SystemPlayerAdapter adapter = (SystemPlayerAdapter)value;
                // SystemPlayerAdapter instances appear in logs under the label
                // AndroidPlayerAdapter.
                return adapter == null ? "null" : "AndroidPlayerAdapter@"+Integer.toHexString(adapter.hashCode());
            }
        });

        QosLogUtils.registerConverter(NativePlayerAdapter.class, new QosLogUtils.Converter() {
            @Override
            public String convert(Object value) {
                NativePlayerAdapter adapter = (NativePlayerAdapter)value;
                return adapter == null ? "null" : "NativePlayerAdapter@"+Integer.toHexString(adapter.hashCode());
            }
        });

        QosLogUtils.registerConverter(CorePlayer.class, new QosLogUtils.Converter() {
            @Override
            public String convert(Object value) {
                CorePlayer cp = (CorePlayer)value;
                return cp == null ? "null" : "CorePlayer@"+Integer.toHexString(cp.hashCode());
            }
        });

		// The library directory path is handed to PlayerManager as its session id before any
		// feature is created.
		PlayerManager.getInstance().setSessionId(getLibDir());

        String featureFlags = FeatureConfig.parseFeatureFlags(getAppInfo().getExtras());
        // Flags fall back to 1 whenever the parsed value is zero or less: "3" enables both
        // features, "2" only the SDK feature, and "0" only the player feature.
        int flags = StringUtils.parseInt(featureFlags) > 0 ? StringUtils.parseInt(featureFlags) : 1;

        // Device info is read here, but only the SDK setup under bit 2 uses it.
        String deviceInfo = FeatureConfig.parseDeviceInfo(getAppInfo().getExtras());

        // Bit 1 adds the PlayerFeature singleton with type 1; if it already exists from an earlier
        // initialization, that instance is reused with its original context and provider.
        if ((flags & 1) > 0) {
            if (LogUtils.mIsDebug) { LogUtils.d(logTag, ">> setupPlayerFeature"); }
            PlayerFeature feature = PlayerFeature.instance(getContext(), this, 1);
            this.playerFeature = feature;
            this.features.add(feature);
            if (LogUtils.mIsDebug) { LogUtils.d(logTag, "<< setupPlayerFeature: mPlayFeature=" + this.playerFeature); }
        }
        // Bit 2 adds SdkFeature, then initializes PlayerSdkProject with the host and plugin
        // contexts, the host version and the device info.
        if ((flags & 2) > 0) {
            if (LogUtils.mIsDebug) { LogUtils.d(logTag, "setupSdkFeature()"); }
            SdkFeature feature = SdkFeature.getInstance(getContext(), this);
            this.sdkFeature = feature;
            this.features.add(feature);

            // For sdk init
            PlayerSdkProject.instance().initialize(getHostContext(), getContext(), getAppInfo().getHostVersion(), deviceInfo);
            if (LogUtils.mIsDebug) { LogUtils.d(logTag, "<< setupSdkFeature: mSdkFeature=" + this.sdkFeature); }
        }
	}
	
	/**
	 * Only the static provider reference is cleared; the feature singletons and the features list
	 * stay as they are.
	 */
	@Override
	protected final void onRelease() {
		super.onRelease();
		instance = null;
	}

	/**
	 * Returns the internal list itself, so callers see and share later changes; a flags value such
	 * as 4 sets neither bit and leaves it empty.
	 */
	@Override
	public final List<IFeature> getFeatures() {
	    if (LogUtils.mIsDebug) { LogUtils.d(logTag, "getFeatures: mFeatures="+this.features); }
		return features;
	}

	/**
	 * Constant identifiers for this provider; getDescription returns null.
	 */
	@Override
	public final String getId() {
		return "pluginplayer";
	}

	@Override
	public final String getName() {
		return "playercore";
	}

	@Override
	public final String getDescription() {
		return null;
	}

	/**
	 * Delegates to Version, which joins the header and SVN parts with a dot.
	 */
	@Override
	public final String getVersionName() {
	    return Version.getVersionName();
	}
}
