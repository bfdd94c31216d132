/*
 * Holds one row for several kinds of football list in a single type, built by hand rather than
 * from JSON. A row can be a goal or card event, a lineup player, or a match with or without ids
 * and scores. Each constructor fills only its own group of fields and leaves the rest null. The
 * class has only getters, so callers should read back only the fields their chosen constructor
 * sets.
 */
package com.sr.blsports.model;

public class FootballMatchesModel {

    private String player_name;
    private String reason;
    private String goal_time;
    private String assist_name;
    private String card_type;
    private String player_id;
    private String player_position;
    private String jersey_number;
    private String is_captain;
    private String start;
    private String competition_id;
    private String session_id;
    private String team1_id;
    private String team2_id;
    private String competition_name;
    private String match_date;
    private String team1_name;
    private String team2_name;
    private String team1_flag;
    private String team2_flag;
    private String team1_score;
    private String team2_score;
    private String opta_match_id;


    /**
     * Event form: sets player_name, reason, goal_time, assist_name and card_type only. Every
     * match, team and lineup getter returns null for this instance.
     */
    public FootballMatchesModel(String player_name, String reason, String goal_time, String assist_name,
                                String card_type) {
        this.player_name = player_name;
        this.reason = reason;
        this.goal_time = goal_time;
        this.assist_name = assist_name;
        this.card_type = card_type;
    }

    /**
     * Match form without scores: sets the competition, session and team ids plus names, flags,
     * date and opta_match_id. opta_match_id sits between competition_name and match_date here,
     * unlike the field order, so positional calls must follow this parameter list.
     */
    public FootballMatchesModel(String competition_id, String session_id, String team1_id,
                                String team2_id, String competition_name,
                                String opta_match_id, String match_date, String team1_name,
                                String team2_name, String team1_flag,
                                String team2_flag) {

        this.competition_id = competition_id;
        this.session_id = session_id;
        this.team1_id = team1_id;
        this.team2_id = team2_id;
        this.competition_name = competition_name;
        this.opta_match_id = opta_match_id;
        this.match_date = match_date;
        this.team1_name = team1_name;
        this.team2_name = team2_name;
        this.team1_flag = team1_flag;
        this.team2_flag = team2_flag;

    }

    /**
     * Lineup form: player_id comes before player_name, the reverse of the event form. Since every
     * argument is a String, swapped arguments still compile but store values in the wrong fields.
     */
    public FootballMatchesModel(String player_id, String player_name, String player_position,
                                String jersey_number, String is_captain, String start) {
        this.player_id = player_id;
        this.player_name = player_name;
        this.player_position = player_position;
        this.jersey_number = jersey_number;
        this.is_captain = is_captain;
        this.start = start;
    }

    /**
     * Same as the eleven-argument form, with both scores added as the last two arguments; the
     * thirteen Strings are told apart only by position.
     */
    public FootballMatchesModel(String competition_id, String session_id, String team1_id,
                                String team2_id, String competition_name,
                                String opta_match_id, String match_date, String team1_name,
                                String team2_name, String team1_flag,
                                String team2_flag, String team1_score, String team2_score) {

        this.competition_id = competition_id;
        this.session_id = session_id;
        this.team1_id = team1_id;
        this.team2_id = team2_id;
        this.competition_name = competition_name;
        this.opta_match_id = opta_match_id;
        this.match_date = match_date;
        this.team1_name = team1_name;
        this.team2_name = team2_name;
        this.team1_flag = team1_flag;
        this.team2_flag = team2_flag;
        this.team1_score = team1_score;
        this.team2_score = team2_score;

    }

    /**
     * Scored form without competition, session or team ids, so getCompetition_id, getSession_id,
     * getTeam1_id and getTeam2_id return null.
     */
    public FootballMatchesModel(String competition_name,
                                String opta_match_id, String match_date, String team1_name,
                                String team2_name, String team1_flag,
                                String team2_flag, String team1_score, String team2_score) {

        this.competition_name = competition_name;
        this.opta_match_id = opta_match_id;
        this.match_date = match_date;
        this.team1_name = team1_name;
        this.team2_name = team2_name;
        this.team1_flag = team1_flag;
        this.team2_flag = team2_flag;
        this.team1_score = team1_score;
        this.team2_score = team2_score;

    }

    /**
     * Sets names, flags, date and opta_match_id only; ids and scores stay null. It shares the
     * leading argument order of the nine-argument form, so adding two scores at the end selects
     * that constructor instead.
     */
    public FootballMatchesModel(String competition_name,
                                String opta_match_id, String match_date,
                                String team1_name, String team2_name,
                                String team1_flag, String team2_flag) {

        this.competition_name = competition_name;
        this.opta_match_id = opta_match_id;
        this.match_date = match_date;
        this.team1_name = team1_name;
        this.team2_name = team2_name;
        this.team1_flag = team1_flag;
        this.team2_flag = team2_flag;

    }

    public String getPlayer_id() {
        return player_id;
    }

    public String getReason() {
        return reason;
    }

    public String getGoal_time() {
        return goal_time;
    }

    public String getAssist_name() {
        return assist_name;
    }

    public String getCard_type() {
        return card_type;
    }

    /**
     * player_name is set by both the event and the lineup forms, so it is filled in either case.
     */
    public String getPlayer_name() {
        return player_name;
    }

    public String getPlayer_position() {
        return player_position;
    }

    public String getJersey_number() {
        return jersey_number;
    }

    public String getIs_captain() {
        return is_captain;
    }

    public String getCompetition_id() {
        return competition_id;
    }

    public String getSession_id() {
        return session_id;
    }

    public String getTeam1_id() {
        return team1_id;
    }

    public String getTeam2_id() {
        return team2_id;
    }

    public String getCompetition_name() {
        return competition_name;
    }

    public String getOpta_match_id() {
        return opta_match_id;
    }

    public String getMatch_date() {
        return match_date;
    }

    public String getTeam1_name() {
        return team1_name;
    }

    public String getTeam2_name() {
        return team2_name;
    }

    public String getTeam1_flag() {
        return team1_flag;
    }

    public String getTeam2_flag() {
        return team2_flag;
    }

    /**
     * Scores are null unless the nine- or thirteen-argument form was used, so a display needs a
     * fallback for the unscored forms.
     */
    public String getTeam1_score() {
        return team1_score;
    }

    public String getTeam2_score() {
        return team2_score;
    }
}
