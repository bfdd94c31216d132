/*
 * Binds a list of finished cricket matches to rows of a RecyclerView. onCreateViewHolder inflates
 * one row and ViewHolder looks its views up once. onBindViewHolder fills the texts, loads both
 * flags through CacheData and asks setScore to format each side's innings. It then sets a tap
 * listener that builds the details intent from the match fields and the score text already on
 * screen. getItemCount gives the row count and falls back to 0.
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
import com.sr.blsports.model.CricRecentMatchList;
import com.sr.blsports.model.Inning;
import com.sr.blsports.view.activity.LiveCricketScoreDetailsActivity;

import java.util.List;

/**
 * Shows one card per finished cricket match, with competition, teams, flags, each team's score and
 * overs, and the result. Tapping a card opens LiveCricketScoreDetailsActivity with the extras it
 * reads.
 */
public class CricketRecentScoreAdapter extends RecyclerView.Adapter<CricketRecentScoreAdapter.ViewHolder> {

    /**
     * Read at bind and count time only; no method shown here adds to or removes from it.
     */
    private List<CricRecentMatchList> cricRecentMatchLists;
    /**
     * Used to load flag images and to start the details activity on tap.
     */
    private Context mContext;

    public CricketRecentScoreAdapter(Context context, List<CricRecentMatchList> cricRecentMatchLists) {
        this.cricRecentMatchLists = cricRecentMatchLists;
        this.mContext = context;
    }

    /**
     * Keeps the row's view references so findViewById runs once per inflated row rather than on
     * every bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private CardView recentScoreLayout;
        private TextView competition_name_tv, home_team_name_tv, away_team_name_tv, home_team_run_tv,
                away_team_run_tv, home_team_overs_tv, away_team_overs_tv, match_result_tv;
        private ImageView home_team_flag, away_team_flag;

        ViewHolder(View itemView) {
            super(itemView);

            recentScoreLayout = itemView.findViewById(R.id.recentScoreLayout);
            competition_name_tv = itemView.findViewById(R.id.competition_name_tv);
            home_team_name_tv = itemView.findViewById(R.id.home_team_name_tv);
            away_team_name_tv = itemView.findViewById(R.id.away_team_name_tv);
            home_team_run_tv = itemView.findViewById(R.id.home_team_run_tv);
            away_team_run_tv = itemView.findViewById(R.id.away_team_run_tv);
            home_team_overs_tv = itemView.findViewById(R.id.home_team_overs_tv);
            away_team_overs_tv = itemView.findViewById(R.id.away_team_overs_tv);
            match_result_tv = itemView.findViewById(R.id.match_result_tv);
            home_team_flag = itemView.findViewById(R.id.home_team_flag);
            away_team_flag = itemView.findViewById(R.id.away_team_flag);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // gives the row its layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recent_cricket_match_score, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        // A null match, team or innings list stops binding at that point.
        try {
            // RecyclerView keeps i within getItemCount, so get() is only asked for existing
            // positions.
            CricRecentMatchList match = cricRecentMatchLists.get(i);

            viewHolder.competition_name_tv.setText(match.getCompName());
            viewHolder.home_team_name_tv.setText(match.getHomeTeam().getTeamName());
            viewHolder.away_team_name_tv.setText(match.getAwayTeam().getTeamName());
            viewHolder.match_result_tv.setText(match.getResult());

            // The flag URL is the IMAGE_URL prefix joined to the team's flag value; a null flag
            // joins as the text "null".
            CacheData.setImage(StaticApi.IMAGE_URL + match.getHomeTeam().getTeamFlag(), viewHolder.home_team_flag,
                    R.drawable.ic_cricket, mContext);
            CacheData.setImage(StaticApi.IMAGE_URL + match.getAwayTeam().getTeamFlag(), viewHolder.away_team_flag,
                    R.drawable.ic_cricket, mContext);

            // Both calls run before the listener line, so an exception here means no listener is
            // set in this bind.
            setScore(match.getHomeTeam().getInnings(), viewHolder.home_team_run_tv, viewHolder.home_team_overs_tv);
            setScore(match.getAwayTeam().getInnings(), viewHolder.away_team_run_tv, viewHolder.away_team_overs_tv);

            // The score extras are the displayed strings, as LiveScoreAdapter sends them.
            viewHolder.recentScoreLayout.setOnClickListener(view -> {
                // Runs at tap time, so the extras come from the match captured for this bind, not
                // from whatever the row shows later.
                Intent intent = new Intent(mContext, LiveCricketScoreDetailsActivity.class);

                intent.putExtra("game_id", match.getGameId());
                intent.putExtra("result", match.getResult());

                intent.putExtra("home_team_name", match.getHomeTeam().getTeamName());
                intent.putExtra("home_team_flag", match.getHomeTeam().getTeamFlag());

                intent.putExtra("away_team_name", match.getAwayTeam().getTeamName());
                intent.putExtra("away_team_flag", match.getAwayTeam().getTeamFlag());

                intent.putExtra("home_team_run", viewHolder.home_team_run_tv.getText().toString());
                intent.putExtra("home_team_overs", viewHolder.home_team_overs_tv.getText().toString());
                intent.putExtra("away_team_run", viewHolder.away_team_run_tv.getText().toString());
                intent.putExtra("away_team_overs", viewHolder.away_team_overs_tv.getText().toString());

                // setFlags replaces any flags already on the intent rather than adding to them.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mContext.startActivity(intent);
            });
        } catch (NullPointerException e) {
            // Texts set before the null keep their new values; the rest keep what the recycled row
            // showed before.
            e.printStackTrace();
        }
    }

    /**
     * Innings are joined with " & ", e.g. "145/3 & 210/6"; the overs are those of the last innings,
     * e.g. "48.2 overs". No innings leaves both texts empty.
     */
    private void setScore(List<Inning> innings, TextView runTV, TextView oversTV) {
        // Both strings start empty, so the " & " separator is added only from the second innings
        // on.
        String runs = "", overs = "";
        for (Inning inning : innings) {
            runs += (runs.isEmpty() ? "" : " & ") + inning.getInningsTotalRuns() + "/" + inning.getInningsTotalWickets();
            // Overwritten on each pass, so only the last innings' overs survive the loop.
            overs = inning.getInningsTotalOvers() + " overs";
        }
        runTV.setText(runs);
        oversTV.setText(overs);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null.
        try {
            // A null list throws here and falls through to the return of 0.
            return cricRecentMatchLists.size();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
