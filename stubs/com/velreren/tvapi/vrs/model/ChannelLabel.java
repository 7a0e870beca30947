package com.velreren.tvapi.vrs.model;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.type.ResourceType;

/** Stand-in for the maker's client library (com.velreren.tvapi): one item of a resource group (a recommendation list): an album, a video, a play list, a live item or a custom tile. */
public class ChannelLabel implements java.io.Serializable {
    public String id;
    public String name;
    public String shortTitle;
    public String prompt;
    public String imageUrl;
    /** The album the tile shows; null for a tile of one video. */
    public String albumQipuId;
    public int channelId;
    public int categoryId;
    /** The tile as the group shows it: its own name, prompt and picture. */
    public String itemName;
    public String itemPrompt;
    public String itemShortDisplayName;
    public String itemImageUrl;
    public ItemKvs itemKvs;
    /** ResourceType's name. */
    public String itemType;
    public Album video;
    public ResourceItem resourceItem;

    public ResourceType getType() {
        return ResourceType.from(itemType);
    }

    public Album getVideo() {
        return video;
    }

    public ResourceItem getResourceItem() {
        return resourceItem;
    }

    public ItemKvs getItemKvs() {
        return itemKvs;
    }

    /** The prompt the group gives the tile, else the item's own. */
    public String getPrompt() {
        return itemPrompt != null && !itemPrompt.isEmpty() ? itemPrompt : prompt;
    }
}
