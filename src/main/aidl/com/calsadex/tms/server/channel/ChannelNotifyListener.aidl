package com.calsadex.tms.server.channel;

/**
 * Handed to IChannelMonitor.create; no call on it is made from this side.
 */
interface ChannelNotifyListener {
}
