/*
 * Wraps a response holding a list of live streaming info records and a success block, mapped by
 * Gson from the keys in the shape comment below.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/*
{
    "live_streaming_info": [
        {...},
         ...
    ],
    "success": {...}
}
*/

public class HomeUpcomingMatch {

    /**
     * Stays null when the key is absent; an empty JSON array yields an empty list.
     */
    @SerializedName("live_streaming_info")
    @Expose
    private List<LiveStreamingInfo> liveStreamingInfo = null;
    @SerializedName("success")
    @Expose
    private Success success;

    public List<LiveStreamingInfo> getLiveStreamingInfo() {
        return liveStreamingInfo;
    }

    public void setLiveStreamingInfo(List<LiveStreamingInfo> liveStreamingInfo) {
        this.liveStreamingInfo = liveStreamingInfo;
    }

    public Success getSuccess() {
        return success;
    }

    public void setSuccess(Success success) {
        this.success = success;
    }

}
