/*
 * Keeps ad slot settings in three static maps keyed by slot id, one of which is picked by a type
 * string. load clears the maps and refills them from a JSON object: parseInto walks each slot
 * entry and parseChannel turns it into an AdSlot. getChannel then reads from the maps. Because the
 * maps are shared static state, each load replaces every earlier slot, and a lookup made before
 * any load returns null.
 */
package com.elvatix.adunion.config;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 渠道参数配置
 */
public class ChannelConfig {
    private static Map<String, AdSlot> type1Channels;
    private static Map<String, AdSlot> type3Channels;
    private static Map<String, AdSlot> defaultChannels;

    static {
        type1Channels = new HashMap<String, AdSlot>();
        type3Channels = new HashMap<String, AdSlot>();
        defaultChannels = new HashMap<String, AdSlot>();
    }

    /**
     * The maps are cleared first so that slots missing from the new JSON do not stay behind from
     * an earlier load.
     */
    protected static void load(JSONObject jsonChannel) {
        type1Channels.clear();
        type3Channels.clear();
        defaultChannels.clear();

        parseInto("", jsonChannel, type1Channels);
        parseInto("", jsonChannel, type3Channels);
        parseInto("", jsonChannel, defaultChannels);
    }

    /**
     * Entries whose value is not a JSON object are skipped, and a slot id already in the map is
     * overwritten.
     */
    private static void parseInto(String type, JSONObject jsonChannel, Map<String, AdSlot> channels) {
        JSONObject json = jsonChannel.optJSONObject(type);
        if (json == null) {
            return;
        }

        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            String slotId = it.next();
            JSONObject jsonSlot = json.optJSONObject(slotId);
            if (jsonSlot == null) {
                continue;
            }

            channels.put(slotId, parseChannel(jsonSlot));
        }
    }

    /**
     * optString falls back to a default instead of throwing, so a slot with missing keys still
     * gives an AdSlot.
     */
    private static AdSlot parseChannel(JSONObject jsonSlot) {
        AdSlot adSlot = new AdSlot();
        adSlot.channel = jsonSlot.optString("channel");
        adSlot.appId = jsonSlot.optString("channelAppId");
        adSlot.positionId = jsonSlot.optString("channelPosId");
        return adSlot;
    }

    /**
     * 通过类型和键获取渠道配置
     *
     * @param type    类型："1"、"3" 或其他
     * @param positionId 配置的键
     * @return 渠道配置
     */
    public static AdSlot getChannel(String type, String positionId) {
        // Types "1" and "3" each have their own map, while any other value, null included, uses
        // the default map; an unknown id gives null.
        if ("1".equals(type)) {
            return type1Channels.get(positionId);
        } else if ("3".equals(type)) {
            return type3Channels.get(positionId);
        } else {
            return defaultChannels.get(positionId);
        }
    }
}
