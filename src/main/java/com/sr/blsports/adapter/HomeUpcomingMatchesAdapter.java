/*
 * Lists upcoming cricket matches in a RecyclerView, each row showing the competition, both team
 * names, the match date and both team flags. onCreateViewHolder inflates item_home_upcoming_match,
 * the ViewHolder looks up the six views once, and onBindViewHolder copies the fields of the list
 * entry at that position into them. Flag images are fetched through CacheData from URLs built on
 * StaticApi.IMAGE_URL. A null list gives a count of 0, so no rows are bound.
 */
package com.sr.blsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sr.blsports.R;
import com.sr.blsports.api_cache_network.CacheData;
import com.sr.blsports.api_cache_network.StaticApi;
import com.sr.blsports.model.CricUpcomingMatchList;

import java.util.List;

public class HomeUpcomingMatchesAdapter extends RecyclerView.Adapter<HomeUpcomingMatchesAdapter.ViewHolder> {

    /**
     * Passed to CacheData when loading the flag images.
     */
    private Context mContext;
    private List<CricUpcomingMatchList> upcomingMatchList;

    public HomeUpcomingMatchesAdapter(Context mContext, List<CricUpcomingMatchList> upcomingMatchList){
        this.upcomingMatchList = upcomingMatchList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_upcoming_match, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // There is no null check on the entry; a null entry throws on its first getter inside the
        // try and leaves the holder as last bound.
        CricUpcomingMatchList cricUpcomingMatchList = upcomingMatchList.get(position);
        try {
            holder.home_team_name_tv.setText(cricUpcomingMatchList.getHomeTeamName());
            holder.away_team_name_tv.setText(cricUpcomingMatchList.getAwayTeamName());
            holder.seriesName.setText(cricUpcomingMatchList.getCompName());
            // The match date is shown as the raw string from the model, with no formatting here.
            holder.upcoming_match_time_tv.setText(cricUpcomingMatchList.getMatchDate());
            // The flag path is appended to the base URL; by Java string concatenation, a null flag
            // adds the text "null" rather than throwing.
            CacheData.setImage(StaticApi.IMAGE_URL+cricUpcomingMatchList.getHomeTeamFlag(),holder.home_team_flag_iv,R.drawable.ic_cricket,mContext);
            CacheData.setImage(StaticApi.IMAGE_URL+cricUpcomingMatchList.getAwayTeamFlag(),holder.away_team_flag_iv,R.drawable.ic_cricket,mContext);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        try {
            // A null list throws here and is reported as 0 items.
            return upcomingMatchList.size();
        } catch (NullPointerException e) {
            e.printStackTrace();
            return 0;
        }
    }

/**
 * Holds the row's view references, looked up once when the holder is created.
 */
class ViewHolder extends RecyclerView.ViewHolder {
    private TextView seriesName;
    private ImageView home_team_flag_iv,away_team_flag_iv;
    private TextView home_team_name_tv,away_team_name_tv;
    private TextView upcoming_match_time_tv;
    ViewHolder(@NonNull View itemView) {
        super(itemView);

        seriesName = itemView.findViewById(R.id.series_name_tv);
        home_team_flag_iv = itemView.findViewById(R.id.home_team_flag_iv);
        away_team_flag_iv = itemView.findViewById(R.id.away_team_flag_iv);
        home_team_name_tv = itemView.findViewById(R.id.home_team_name_tv);
        away_team_name_tv = itemView.findViewById(R.id.away_team_name_tv);
        upcoming_match_time_tv = itemView.findViewById(R.id.upcoming_match_time_tv);
    }
 }
}
