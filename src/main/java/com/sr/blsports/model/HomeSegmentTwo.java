/*
 * Wraps one response carrying a live streaming schedule list and a success block, both filled by
 * Gson from the keys named on the fields.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/*
 {
    "live_streaming_schedule": [{...}, ...]
    "success": {...}
 }
*/
public class HomeSegmentTwo {
    /**
     * Null, not empty, when the JSON has no live_streaming_schedule key, so check before looping.
     */
    @SerializedName("live_streaming_schedule")
    @Expose
    private List<LiveStreamingSchedule> liveStreamingSchedule = null;
    @SerializedName("success")
    @Expose
    private Success success;

    public Success getSuccess()
    {
        return this.success;
    }

    public void setSuccess(Success success)
    {
        this.success = success;
    }

    public List<LiveStreamingSchedule> getLiveStreamingSchedule()
    {
        return this.liveStreamingSchedule;
    }

    public void setLiveStreamingSchedule(List<LiveStreamingSchedule> liveStreamingSchedule)
    {
        this.liveStreamingSchedule = liveStreamingSchedule;
    }
}
