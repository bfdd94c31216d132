package com.sr.blsports.model;

/**
 * A streaming entry of the upcoming list; it has the same keys as LiveStreamingSchedule.
 */
public class LiveStreamingInfo extends LiveStreamingSchedule {
}
