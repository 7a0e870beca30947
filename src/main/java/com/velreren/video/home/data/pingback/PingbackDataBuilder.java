/*
 * Fluent builder for HomePingbackDataModel. Each setter stores one value and returns this for
 * chaining, and build copies the values into a new model.
 */
package com.velreren.video.home.data.pingback;

/**
 * 此类用于创建HomePingbackDataModel所需要携带的数据
 * 
 * 
 */
public class PingbackDataBuilder {

	String query = "";
    String extra = "";
    /**
     * Has no default and stays null unless setType is called.
     */
    HomePingbackDataModel.SearchRecordType type;

    public PingbackDataBuilder setQuery(String query) {
        this.query = query;
        return this;
    }

    public PingbackDataBuilder setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public PingbackDataBuilder setType(HomePingbackDataModel.SearchRecordType type) {
        this.type = type;
        return this;
    }

    public HomePingbackDataModel build() {
        return new HomePingbackDataModel(this);
    }
}
