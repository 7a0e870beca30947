/*
 * Holds one titled, typed list of movies shown alongside the current video. Its value equality
 * compares titles and then compares the lists movie by movie through equalVrsTv, ignoring the
 * type.
 */
package com.velreren.sdk.player;

import java.util.List;

public class AssociativeData {

    private String title;
    /**
     * Stored as the reference passed in and returned as is by getList, so later changes the caller
     * makes to the list show up here.
     */
    private List<IMovie> list;
    /**
     * The only constructor always overwrites this default, so a null type argument leaves the
     * field null.
     */
    private AssociativeType type = AssociativeType.RECOMMENDATION;

    /**
     * @param title
     *            title of this data set
     * @param list
     *            list of movie
     * @param type
     *            kind of this data set
     */
    public AssociativeData(String title, List<IMovie> list, AssociativeType type) {
        this.title = title;
        this.list = list;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public List<IMovie> getList() {
        return list;
    }

    public AssociativeType getType() {
        return type;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(AssociativeData.class.getSimpleName()).append('@').append(Integer.toHexString(hashCode())).append('{')
                .append("dataType=").append(type).append(", dataTitle=").append(title).append(", videoList size=")
                .append(list != null ? list.size() : "NULL").append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof AssociativeData)) {
            return false;
        } else {
            AssociativeData obj = (AssociativeData) other;
            boolean result = title == obj.title
                    || (title != null && title.equals(obj.title));
            if (!result) {
                return false;
            }
            // The same list instance, or both lists null, skips the element check. Otherwise the
            // sizes must match and each position must pass equalVrsTv; for example, two lists of
            // size 2 are equal only if items 0 and 1 both match.
            if (list != obj.list) {
                if (list == null || obj.list == null) {
                    return false;
                }
                List<IMovie> list1 = list;
                List<IMovie> list2 = obj.list;
                int len1 = list1.size();
                result = (len1 == list2.size());
                if (result) {
                    for (int i = 0; i < len1; i++) {
                        if (!list1.get(i).equalVrsTv(list2.get(i))) {
                            result = false;
                            break;
                        }
                    }
                }
                if (!result) {
                    return false;
                }
            }
            return result;
        }
    }

    @Override
    public int hashCode() {
        // Built from the title hash and the list size, both of which equal objects share, so it
        // agrees with equals; for example, a null title and three movies give 0*31+3 = 3.
        return (title != null ? title.hashCode() : 0) * 31 + (list != null ? list.size() : 0);
    }

    /**
     * Kinds of associative data.
     * 
     */
    public enum AssociativeType {
        EPISODE, PLAYLIST, RECOMMENDATION
    }
}
