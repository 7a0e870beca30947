/*
 * Exposes SDK settings tied to the customer code given to initialize. These cover the domain,
 * login type, codec, UUID source, platform and player type, surface format and native player
 * brand. They also cover CDN and signing options, switches for H.265, Dolby, play checks and Yinhe
 * pingback, and the pingback report fields.
 */
package com.velreren.sdk.player;

import com.velreren.sdk.player.constants.PlayerBrand;
import com.velreren.sdk.player.constants.PlayerCodecType;
import com.velreren.tvapi.type.PlatformType;

public interface ISdkConfig {

    public void initialize(String customerCode);
    public String getCustomerCode();
    public String getDomainName();
    public LoginType getLoginType();
    public PlayerCodecType getCodecType();

    public boolean shouldGetUuidFromServer();
    public String getUuid();

    public PlatformType getPlatformTypeForTvApi();
    public SdkPlayerType getPlayerType();
    public int getSurfaceFormat();

    public PlayerBrand getNativePlayerBrand();

    public String getCdnDispatchParam() ;
    public boolean shouldUseTmtsLocalSign();

    public boolean isEnableH265();
    public boolean isEnableDolby();
    public boolean shouldDoPlayCheck();
    public boolean isSupportYinhePingback();
    
    /**
     * 获取s1上报字段
     */
    public String getPingbackS1();
    /**
     * 获取s2上报字段
     */
    public String getPingbackS2();

    /**
     * 获取p2上报字段
     */
    public String getPingbackP2();

    /**
     * Whether login uses a sub account or a third party account.
     */
    public enum LoginType {
        SUB_ACCOUNT, THIRD_PARTY
    }
    
}
