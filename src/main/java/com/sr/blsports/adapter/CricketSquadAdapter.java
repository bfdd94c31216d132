/*
 * Binds a list of squad players to rows of the football line-up layout. The view holder hides the
 * line-up row's position and jersey views once, when the row is created, and binding then sets
 * only the player's name text. A null list gives a count of 0, and a null entry stops the bind and
 * prints its stack trace.
 */
package com.sr.blsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sr.blsports.R;
import com.sr.blsports.model.TeamSquad;

import java.util.List;

/**
 * Shows one squad player per row, in the football line-up row with only the name line used.
 */
public class CricketSquadAdapter extends RecyclerView.Adapter<CricketSquadAdapter.CricketSquadViewHolder> {

    /**
     * Read at bind and count time only; no method shown here changes it.
     */
    private List<TeamSquad> teamSquadList;

    public CricketSquadAdapter(Context context, List<TeamSquad> teamSquadList) {
        this.teamSquadList = teamSquadList;
    }

    @Override
    public CricketSquadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Reuses the football line-up row layout, so it must keep the playerNameTV,
        // playerPositionTV and jerseyNoTV ids the holder looks up.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_football_line_ups, parent, false);
        return new CricketSquadViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CricketSquadViewHolder holder, int position) {

        try {
            // A null entry throws on the next line and is caught below; a null first or last name
            // joins as the text "null".
            TeamSquad teamSquad = teamSquadList.get(position);

            // First and last name, e.g. "Player: John Smith".
            holder.playerNameTV.setText("Player: " + teamSquad.getPlayerFirstName() + " " + teamSquad.getPlayerLastName());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        try {
            return teamSquadList.size();
        } catch (NullPointerException e) {
            e.printStackTrace();
            // Reached only when the list is null.
            return 0;
        }
    }

    public class CricketSquadViewHolder extends RecyclerView.ViewHolder {

        private TextView playerNameTV;

        public CricketSquadViewHolder(View itemView) {
            super(itemView);
            // Hiding happens once per holder; binding never shows these views again, so recycled
            // rows stay hidden too.
            playerNameTV = itemView.findViewById(R.id.playerNameTV);
            // The line-up row's position and jersey lines have no squad data.
            itemView.findViewById(R.id.playerPositionTV).setVisibility(View.GONE);
            itemView.findViewById(R.id.jerseyNoTV).setVisibility(View.GONE);
        }
    }
}
