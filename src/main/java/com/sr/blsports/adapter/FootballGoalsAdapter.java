/*
 * Lists goals, one row per HomeGoal, as a single text line made of the goal minute followed by an
 * apostrophe and the scorer's name. The holder caches four views of item_football_goal, but
 * binding sets only the player text.
 */
package com.sr.blsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sr.blsports.R;
import com.sr.blsports.model.HomeGoal;

import java.util.List;

public class FootballGoalsAdapter extends RecyclerView.Adapter<FootballGoalsAdapter.FootballEventsViewHolder>{

    private Context context;
    private List<HomeGoal> homeGoalList;

    public FootballGoalsAdapter(Context context, List<HomeGoal> homeGoalList) {
        this.context = context;
        this.homeGoalList = homeGoalList;
    }

    @Override
    public FootballEventsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the adapter's stored context rather than the parent's, with attachToRoot
        // false so RecyclerView adds the view.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_football_goal, parent, false);
        return new FootballEventsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FootballEventsViewHolder holder, int position) {
        // The lookup sits outside the try, but a null list already yields a count of 0, so no bind
        // is requested for it.
        HomeGoal homeGoal = homeGoalList.get(position);

        try {
            // For goal time "45" and player "Silva" the row reads "45' Silva". A null item throws,
            // and the catch leaves the recycled text in place.
            holder.playerNameTV.setText(homeGoal.getGoalTime()+"' "+homeGoal.getPlayerName());
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        try {
            return homeGoalList.size();
        }catch (NullPointerException e){
            e.printStackTrace();
            return 0;
        }
    }

    public class FootballEventsViewHolder extends RecyclerView.ViewHolder{

        private LinearLayout keyEventsLL;
        private TextView playerNameTV, reasonNameTV;
        private ImageView eventsImageIV;

        public FootballEventsViewHolder(View itemView) {
            super(itemView);
            keyEventsLL = itemView.findViewById(R.id.keyEventsLL);
            playerNameTV = itemView.findViewById(R.id.playerNameTV);
            reasonNameTV = itemView.findViewById(R.id.reasonNameTV);
            eventsImageIV = itemView.findViewById(R.id.eventsImageIV);
        }
    }
}
