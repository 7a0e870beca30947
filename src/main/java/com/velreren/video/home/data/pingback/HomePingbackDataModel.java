/*
 * Carries a query, an extra string and a search/record type for pingback reporting. It has no
 * setters, so its values are fixed once built.
 */
package com.velreren.video.home.data.pingback;

/**
 * 此类用于将需要给Pingback服务的数据放到此类支持的不同类型中
 * 
 * 
 */
public class HomePingbackDataModel {

	/**
	 * 此类用于描述进入行为的类型
	 * 
	 */
	public enum SearchRecordType {
		NONE, SEARCH, RECORD;
	}

	private SearchRecordType type;
    private String extra = "";
    private String query = "";

    /**
     * Leaves query and extra empty and type null.
     */
    public HomePingbackDataModel() {

    }

    /**
     * Copies the builder's three values; type stays null unless the builder set it.
     */
    public HomePingbackDataModel(PingbackDataBuilder builder) {
        this.query = builder.query;
        this.extra = builder.extra;
        this.type = builder.type;
    }

    public String getQuery() {
        return this.query;
    }

    public String getExtra() {
        return this.extra;
    }

    public SearchRecordType getType() {
        return this.type;
    }
}
