/*
 * Holds one commentary message mapped from JSON by Gson: its id, over number, type and text, all
 * as Strings. The accessors only copy values and nothing is parsed, so a missing key leaves its
 * field null.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentaryDatum  {

    @SerializedName("message_id")
    @Expose
    private String messageId;
    /**
     * overNum is text, so ordering messages by it needs parsing first; as strings, "10.1" sorts
     * before "9.6".
     */
    @SerializedName("over_num")
    @Expose
    private String overNum;
    @SerializedName("message_type")
    @Expose
    private String messageType;
    @SerializedName("message_text")
    @Expose
    private String messageText;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getOverNum() {
        return overNum;
    }

    public void setOverNum(String overNum) {
        this.overNum = overNum;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

}
