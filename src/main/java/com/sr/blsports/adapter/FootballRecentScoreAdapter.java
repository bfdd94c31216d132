/*
 * Shows recent football results as cards of competition, date, and home and away team names,
 * scores and flags. Each RecentMatch is read through its OptaMatch, whose team list gives the home
 * team at index 0 and the away team at index 1. Tapping a card opens
 * LiveFootballScoreDetailsActivity with season, competition, match and both teams' ids, names,
 * flags and scores as extras. Missing scores fall back to "0" both on the card and in the extras,
 * and null values and short team lists are caught and printed rather than raised.
 */
package com.sr.blsports.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.sr.blsports.R;
import com.sr.blsports.api_cache_network.CacheData;
import com.sr.blsports.api_cache_network.StaticApi;
import com.sr.blsports.model.RecentMatch;
import com.sr.blsports.view.activity.LiveFootballScoreDetailsActivity;

import java.util.List;

public class FootballRecentScoreAdapter extends RecyclerView.Adapter<FootballRecentScoreAdapter.FootballRecentScoreViewHolder> {

    /**
     * Held by reference as passed in; a null list makes getItemCount report 0.
     */
    private List<RecentMatch> footballRecentMatchList;
    private Context mContext;

    public FootballRecentScoreAdapter(Context context, List<RecentMatch> footballRecentMatchList) {
        this.footballRecentMatchList = footballRecentMatchList;
        this.mContext = context;
    }

    @Override
    public FootballRecentScoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent's context supplies the inflater; attachToRoot stays false because
        // RecyclerView adds the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_football_match_score, parent, false);
        return new FootballRecentScoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FootballRecentScoreViewHolder holder, final int position) {

        try {
            // The outer try covers the lookup and null check, and the inner one covers the view
            // binding.
            final RecentMatch recentMatch = footballRecentMatchList.get(position);
            if (recentMatch == null) {
                return;
            }

            try {
                holder.ftb_competition_name_tv.setText(recentMatch.getCompetitionName());

                // A null OptaMatch throws here, and the inner catch skips the team fields and the
                // click handler for this row.
                holder.matchDateTV.setText(recentMatch.getOptaMatch().getMatchDate());

                // Index 0 is taken as the home team without checking its side. An empty or null
                // team list skips both team slots, leaving whatever a recycled holder showed.
                if (recentMatch.getOptaMatch().getTeams() != null && recentMatch.getOptaMatch().getTeams().size() > 0) {
                    holder.ftb_home_team_name_tv.setText(recentMatch.getOptaMatch().getTeams().get(0).getName());
                    // A null score shows as "0", so a fixture without a result reads as nil.
                    if (recentMatch.getOptaMatch().getTeams().get(0).getScore() != null) {
                        holder.ftb_home_team_score.setText(recentMatch.getOptaMatch().getTeams().get(0).getScore());
                    } else {
                        holder.ftb_home_team_score.setText("0");
                    }
                    // Flag URL is IMAGE_URL followed by the team's flag path, with ic_football as
                    // the fallback drawable.
                    CacheData.setImage(StaticApi.IMAGE_URL + recentMatch.getOptaMatch().getTeams().get(0).getFlag(), holder.ftb_home_team_flag,
                            R.drawable.ic_football, mContext);
                    // The away slot is filled only when there is an index 1 with side exactly
                    // "Away"; otherwise both away texts are set to a single space and the flag is
                    // cleared. A null side throws, and the inner catch stops the bind.
                    if (recentMatch.getOptaMatch().getTeams().size() > 1 && recentMatch.getOptaMatch().getTeams().get(1).getSide().equals("Away")) {
                        holder.ftb_away_team_name_tv.setText(recentMatch.getOptaMatch().getTeams().get(1).getName());
                        if (recentMatch.getOptaMatch().getTeams().get(1).getScore() != null) {
                            holder.ftb_away_team_score.setText(recentMatch.getOptaMatch().getTeams().get(1).getScore());
                        } else {
                            holder.ftb_away_team_score.setText("0");
                        }
                        CacheData.setImage(StaticApi.IMAGE_URL + recentMatch.getOptaMatch().getTeams().get(1).getFlag(), holder.ftb_away_team_flag,
                                R.drawable.ic_football, mContext);
                    } else {
                        holder.ftb_away_team_name_tv.setText(" ");
                        holder.ftb_away_team_score.setText(" ");
                        holder.ftb_away_team_flag.setImageDrawable(null);
                    }
                }

                // Reads teams at indexes 0 and 1 with no size check. With a single team, index 1
                // throws IndexOutOfBoundsException, the catch swallows it, and the tap does
                // nothing.
                holder.footballRecentScoreLayout.setOnClickListener(view -> {
                    try {
                        Intent intent = new Intent(mContext, LiveFootballScoreDetailsActivity.class);
                        intent.putExtra("season_id", recentMatch.getOptaSeasonId());
                        intent.putExtra("season_name", recentMatch.getSeasonName());
                        intent.putExtra("competition_id", recentMatch.getOptaCompetitionId());
                        intent.putExtra("competition_name", recentMatch.getCompetitionName());
                        intent.putExtra("opta_match_id", recentMatch.getOptaMatch().getOptaMatchId());
                        intent.putExtra("match_date", recentMatch.getOptaMatch().getMatchDate());
                        intent.putExtra("home_team_id", recentMatch.getOptaMatch().getTeams().get(0).getOptaTeamId());
                        intent.putExtra("home_team_name", recentMatch.getOptaMatch().getTeams().get(0).getName());
                        intent.putExtra("home_team_flag", recentMatch.getOptaMatch().getTeams().get(0).getFlag());
                        // Score extras use the same "0" fallback as the card, so the details
                        // screen and the list agree on a missing score.
                        if (recentMatch.getOptaMatch().getTeams().get(0).getScore() != null) {
                            intent.putExtra("home_team_score", recentMatch.getOptaMatch().getTeams().get(0).getScore());
                        } else {
                            intent.putExtra("home_team_score", "0");
                        }
                        intent.putExtra("away_team_id", recentMatch.getOptaMatch().getTeams().get(1).getOptaTeamId());
                        intent.putExtra("away_team_name", recentMatch.getOptaMatch().getTeams().get(1).getName());
                        intent.putExtra("away_team_flag", recentMatch.getOptaMatch().getTeams().get(1).getFlag());
                        if (recentMatch.getOptaMatch().getTeams().get(1).getScore() != null) {
                            intent.putExtra("away_team_score", recentMatch.getOptaMatch().getTeams().get(1).getScore());
                        } else {
                            intent.putExtra("away_team_score", "0");
                        }
                        // setFlags replaces every flag on the intent with just
                        // FLAG_ACTIVITY_CLEAR_TASK rather than adding it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        mContext.startActivity(intent);
                    } catch (IndexOutOfBoundsException | NullPointerException e) {
                        e.printStackTrace();
                    }
                });
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        try {
            return footballRecentMatchList.size();
        } catch (NullPointerException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Caches the card and its eight child views once per holder so binding avoids repeated
     * findViewById.
     */
    class FootballRecentScoreViewHolder extends RecyclerView.ViewHolder {

        private CardView footballRecentScoreLayout;
        private TextView ftb_competition_name_tv, ftb_home_team_name_tv, ftb_away_team_name_tv,
                ftb_home_team_score, ftb_away_team_score, matchDateTV;
        private ImageView ftb_home_team_flag, ftb_away_team_flag;

        FootballRecentScoreViewHolder(View itemView) {
            super(itemView);
            footballRecentScoreLayout = itemView.findViewById(R.id.footballRecentScoreLayout);
            ftb_competition_name_tv = itemView.findViewById(R.id.ftb_competition_name_tv);
            ftb_home_team_name_tv = itemView.findViewById(R.id.ftb_home_team_name_tv);
            ftb_away_team_name_tv = itemView.findViewById(R.id.ftb_away_team_name_tv);
            ftb_home_team_score = itemView.findViewById(R.id.ftb_home_team_score);
            ftb_away_team_score = itemView.findViewById(R.id.ftb_away_team_score);
            ftb_home_team_flag = itemView.findViewById(R.id.ftb_home_team_flag);
            ftb_away_team_flag = itemView.findViewById(R.id.ftb_away_team_flag);
            matchDateTV = itemView.findViewById(R.id.matchDateTV);
        }
    }
}
