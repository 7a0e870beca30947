/*
 * Builds the JSON strings handed to the voice service when a scene is registered, and reads the
 * matched key back out of its reply. Each method returns null instead of throwing when building or
 * parsing fails.
 */
package com.velreren.video.project.configs.tcl.tvplus4k.voice;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FourKJson {

    /**
     * Copies both lists in order into "videoname" and "reservedname" arrays, and adds a fixed
     * "seeknames" array only when seek is true. For example, names ["A"], empty related and seek
     * false give {"videoname":["A"],"reservedname":[]}.
     */
    public static String transferVideoName(List<String> names, List<String> related, boolean seek) {
        String json = null;
        try {
            JSONArray nameArray = new JSONArray();
            for (String name : names) {
                nameArray.put(name);
            }

            JSONArray relatedArray = new JSONArray();
            for (String name : related) {
                relatedArray.put(name);
            }

            JSONObject object = new JSONObject();
            object.put("videoname", nameArray);
            object.put("reservedname", relatedArray);

            if (seek) {
                JSONArray seekNames = new JSONArray();
                seekNames.put(0);
                seekNames.put(1);
                seekNames.put(2);
                object.put("seeknames", seekNames);
            }

            json = object.toString();

        } catch (Exception e) {
        }
        return json;
    }

    /**
     * Wraps the list as {"words":[...]}, so an empty list yields {"words":[]}.
     */
    public static String transferCommands(List<String> commands) {
        String json = null;
        try {
            JSONArray commandArray = new JSONArray();
            for (String command : commands) {
                commandArray.put(command);
            }
            JSONObject object = new JSONObject();
            object.put("words", commandArray);
            json = object.toString();
        } catch (Exception e) {
        }
        return json;
    }

    /**
     * Parses the argument as JSON, whatever its name says, and returns its "text" member.
     * Malformed input or a missing "text" gives null.
     */
    public static String getKey(String xmlResult) {
        String result = null;
        try {
            JSONObject object = new JSONObject(xmlResult);
            result = object.getString("text");
        } catch (Exception e) {

        }
        return result;
    }
}
