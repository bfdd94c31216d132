/*
 * Binds live cricket matches into score cards in a RecyclerView and opens a detail screen when a
 * card is tapped. Each bind reads one CricLiveMatchList from the constructor's list, hides test
 * matches, fills in names, flags and score text, and then attaches a click listener. The score
 * text is built from the innings and later read back from the TextViews to be sent as extras, so
 * the detail screen receives exactly what the card displays. The list is kept by reference and the
 * adapter never modifies it.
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
import com.sr.blsports.model.CricLiveMatchList;
import com.sr.blsports.model.Inning;
import com.sr.blsports.view.activity.LiveCricketScoreDetailsActivity;

import java.util.List;

public class LiveScoreAdapter extends RecyclerView.Adapter<LiveScoreAdapter.ViewHolder> {

    /**
     * Backing list, kept by reference; if it is null, getItemCount reports zero rows.
     */
    private List<CricLiveMatchList> cricLiveMatchLists;
    /**
     * Used both to load flag images and to start the detail activity from the click listener.
     */
    private Context mContext;

    public LiveScoreAdapter(Context context, List<CricLiveMatchList> cricLiveMatchLists) {
        this.cricLiveMatchLists = cricLiveMatchLists;
        this.mContext = context;
    }

    /**
     * Looks up every row view once per inflated layout, so each bind only sets text, images and
     * listeners.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private CardView liveScoreLayout;
        private TextView competition_name_tv,
                home_team_name_tv, away_team_name_tv, home_team_run_tv, away_team_run_tv, home_team_overs_tv, away_team_overs_tv;
        private ImageView home_team_flag, away_team_flag;

        ViewHolder(View itemView) {
            super(itemView);

            liveScoreLayout = itemView.findViewById(R.id.liveScoreLayout);
            competition_name_tv = itemView.findViewById(R.id.competition_name_tv);
            home_team_name_tv = itemView.findViewById(R.id.home_team_name_tv);
            away_team_name_tv = itemView.findViewById(R.id.away_team_name_tv);
            home_team_run_tv = itemView.findViewById(R.id.home_team_run_tv);
            away_team_run_tv = itemView.findViewById(R.id.away_team_run_tv);
            home_team_overs_tv = itemView.findViewById(R.id.home_team_overs_tv);
            away_team_overs_tv = itemView.findViewById(R.id.away_team_overs_tv);
            home_team_flag = itemView.findViewById(R.id.home_team_flag);
            away_team_flag = itemView.findViewById(R.id.away_team_flag);

        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row layout params from the parent
        // without attaching it, since RecyclerView attaches rows itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_live_cricket_match_score, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        // A null entry returns before anything is set, so a recycled row keeps whatever an earlier
        // bind put into it.
        CricLiveMatchList cricLiveMatchList = cricLiveMatchLists.get(i);

        if (cricLiveMatchList == null) {
            return;
        }
        // A NullPointerException from any missing value, such as a null game type, team or innings
        // entry, stops binding this row at that point and is only logged.
        try {

            // Test matches are not shown in this list: their row is hidden and takes no height.
            boolean shown = !cricLiveMatchList.getGameTypeName().equals("test");
            viewHolder.itemView.setVisibility(shown ? View.VISIBLE : View.GONE);
            // Height is reset on every bind, not only when hiding, because a recycled holder that
            // last showed a test match would otherwise stay at zero height.
            viewHolder.itemView.getLayoutParams().height = shown ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
            if (shown) {
                viewHolder.competition_name_tv.setText(cricLiveMatchList.getCompName());
                viewHolder.home_team_name_tv.setText(cricLiveMatchList.getHomeTeam().getTeamName());
                viewHolder.away_team_name_tv.setText(cricLiveMatchList.getAwayTeam().getTeamName());

                // The flag URL is StaticApi.IMAGE_URL followed by the team's flag value, with
                // ic_cricket passed as the drawable argument.
                CacheData.setImage(StaticApi.IMAGE_URL + cricLiveMatchList.getHomeTeam().getTeamFlag(), viewHolder.home_team_flag,
                        R.drawable.ic_cricket, mContext);

                CacheData.setImage(StaticApi.IMAGE_URL + cricLiveMatchList.getAwayTeam().getTeamFlag(), viewHolder.away_team_flag,
                        R.drawable.ic_cricket, mContext);

                // Score views are written from the innings when the team has at least one.
                // Before the team bats they show "0" runs and "0" overs.
                if (cricLiveMatchList.getHomeTeam().getInnings() != null && cricLiveMatchList.getHomeTeam().getInnings().size() > 0) {

                    if (cricLiveMatchList.getHomeTeam().getInnings().isEmpty() || cricLiveMatchList.getHomeTeam().getInnings().contains("null")){
                        viewHolder.home_team_run_tv.setText("0");
                        viewHolder.home_team_overs_tv.setText("0");
                    } else {
                        // The first innings shows as runs/wickets, so 150 runs for 4 wickets gives
                        // "150/4", and overs show with a suffix, as in "20 overs".
                        viewHolder.home_team_run_tv.setText(cricLiveMatchList.getHomeTeam().getInnings().get(0).getInningsTotalRuns() + "/" + cricLiveMatchList.getHomeTeam().getInnings().get(0).getInningsTotalWickets());
                        viewHolder.home_team_overs_tv.setText(cricLiveMatchList.getHomeTeam().getInnings().get(0).getInningsTotalOvers()+" overs");
                    }

                    // A second innings is appended to the run text but replaces the overs text, so
                    // innings of 150/4 in 20 and 120/3 in 18 show "150/4 & 120/3" and "18 overs".
                    if (cricLiveMatchList.getHomeTeam().getInnings().size() > 1) {
                        viewHolder.home_team_run_tv.setText(viewHolder.home_team_run_tv.getText().toString() + " & " + cricLiveMatchList.getHomeTeam().getInnings().get(1).getInningsTotalRuns() + "/" + cricLiveMatchList.getHomeTeam().getInnings().get(1).getInningsTotalWickets());
                        viewHolder.home_team_overs_tv.setText(cricLiveMatchList.getHomeTeam().getInnings().get(1).getInningsTotalOvers()+" overs");
                    }
                } else {
                    viewHolder.home_team_run_tv.setText("0");
                    viewHolder.home_team_overs_tv.setText("0");
                }

                // The away team follows the same rules as the home team: scores come from its
                // innings, "0" without any, and a second innings is appended.
                if (cricLiveMatchList.getAwayTeam().getInnings() != null && cricLiveMatchList.getAwayTeam().getInnings().size() > 0) {

                    if (cricLiveMatchList.getAwayTeam().getInnings().isEmpty() || cricLiveMatchList.getAwayTeam().getInnings().contains("null")){
                        viewHolder.away_team_run_tv.setText("0");
                        viewHolder.away_team_overs_tv.setText("0");
                    } else {
                        viewHolder.away_team_run_tv.setText(cricLiveMatchList.getAwayTeam().getInnings().get(0).getInningsTotalRuns() + "/" + cricLiveMatchList.getAwayTeam().getInnings().get(0).getInningsTotalWickets());
                        viewHolder.away_team_overs_tv.setText(cricLiveMatchList.getAwayTeam().getInnings().get(0).getInningsTotalOvers()+" overs");
                    }

                    if (cricLiveMatchList.getAwayTeam().getInnings().size() > 1) {
                        viewHolder.away_team_run_tv.setText(viewHolder.away_team_run_tv.getText().toString() + " & " + cricLiveMatchList.getAwayTeam().getInnings().get(1).getInningsTotalRuns() + "/" + cricLiveMatchList.getAwayTeam().getInnings().get(1).getInningsTotalWickets());
                        viewHolder.away_team_overs_tv.setText(cricLiveMatchList.getAwayTeam().getInnings().get(1).getInningsTotalOvers()+" overs");
                    }
                } else {
                    viewHolder.away_team_run_tv.setText("0");
                    viewHolder.away_team_overs_tv.setText("0");
                }


                // The listener is replaced on each shown bind and captures this bind's match, so a
                // tap always uses the match the row currently displays.
                viewHolder.liveScoreLayout.setOnClickListener(view -> {
                    Intent intent = new Intent(mContext, LiveCricketScoreDetailsActivity.class);

                    intent.putExtra("game_id", cricLiveMatchList.getGameId());
                    intent.putExtra("game_type_id", cricLiveMatchList.getGameTypeId());
                    intent.putExtra("game_type_name", cricLiveMatchList.getGameTypeName());
                    intent.putExtra("competition_id", cricLiveMatchList.getCompId());
                    intent.putExtra("competition_name", cricLiveMatchList.getCompName());
                    intent.putExtra("description", cricLiveMatchList.getDescription());
                    intent.putExtra("result", cricLiveMatchList.getResult());
                    intent.putExtra("match_date", cricLiveMatchList.getMatchDate());

                    intent.putExtra("home_team_id", cricLiveMatchList.getHomeTeam().getTeamId());
                    intent.putExtra("home_team_name", cricLiveMatchList.getHomeTeam().getTeamName());
                    intent.putExtra("home_team_flag", cricLiveMatchList.getHomeTeam().getTeamFlag());

                    intent.putExtra("away_team_id", cricLiveMatchList.getAwayTeam().getTeamId());
                    intent.putExtra("away_team_name", cricLiveMatchList.getAwayTeam().getTeamName());
                    intent.putExtra("away_team_flag", cricLiveMatchList.getAwayTeam().getTeamFlag());

                    // Scores are sent as the formatted card text rather than the raw innings, for
                    // example "150/4 & 120/3" with "18 overs", or "0" before a team bats.
                    intent.putExtra("home_team_run", viewHolder.home_team_run_tv.getText().toString());
                    intent.putExtra("home_team_overs", viewHolder.home_team_overs_tv.getText().toString());
                    intent.putExtra("away_team_run", viewHolder.away_team_run_tv.getText().toString());
                    intent.putExtra("away_team_overs", viewHolder.away_team_overs_tv.getText().toString());

                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intent);

                });
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing from the RecyclerView's count query.
        try {
            return cricLiveMatchLists.size();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return 0;
    }

}
