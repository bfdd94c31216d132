/*
 * Holds match commentary read by Gson: game and competition details, day, result and toss text, a
 * list of commentary entries, and a nextPageUrl string. The class only stores these values;
 * loading any further page happens outside it, using the URL this object hands back.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchCommentary {

    @SerializedName("game_id")
    @Expose
    private String gameId;
    @SerializedName("comp_name")
    @Expose
    private String compName;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * day_number arrives as a String, so numeric comparisons need parsing first.
     */
    @SerializedName("day_number")
    @Expose
    private String dayNumber;
    @SerializedName("result_text")
    @Expose
    private String resultText;
    @SerializedName("toss_comments")
    @Expose
    private String tossComments;
    /**
     * Null when the key is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("commentary_data")
    @Expose
    private List<CommentaryDatum> commentaryData = null;
    /**
     * A camelCase key among snake_case ones, so the annotation must match the payload spelling;
     * null when the JSON omits it or sends null.
     */
    @SerializedName("nextPageUrl")
    @Expose
    private String nextPageUrl;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getCompName() {
        return compName;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDayNumber() {
        return dayNumber;
    }

    public void setDayNumber(String dayNumber) {
        this.dayNumber = dayNumber;
    }

    public String getResultText() {
        return resultText;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }

    public String getTossComments() {
        return tossComments;
    }

    public void setTossComments(String tossComments) {
        this.tossComments = tossComments;
    }

    public List<CommentaryDatum> getCommentaryData() {
        return commentaryData;
    }

    public void setCommentaryData(List<CommentaryDatum> commentaryData) {
        this.commentaryData = commentaryData;
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }

    public void setNextPageUrl(String nextPageUrl) {
        this.nextPageUrl = nextPageUrl;
    }

}
