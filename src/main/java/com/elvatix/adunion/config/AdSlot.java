package com.elvatix.adunion.config;

/**
 * One ad position of the channel table: the ad network that serves it and that network's ids.
 */
public class AdSlot {
    public String channel;
    public String appId;
    public String positionId;
}
