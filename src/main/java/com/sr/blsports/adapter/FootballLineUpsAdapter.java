/*
 * Lists a squad as rows of player name, position and jersey number, each prefixed by a label.
 * Binding reads a HomeSquad per position and writes three TextViews cached by the holder from
 * item_football_line_ups.
 */
package com.sr.blsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sr.blsports.R;
import com.sr.blsports.model.HomeSquad;

import java.util.List;

public class FootballLineUpsAdapter extends RecyclerView.Adapter<FootballLineUpsAdapter.FootballLineUpsViewHolder> {

    private Context context;
    private List<HomeSquad> homeSquadList;

    public FootballLineUpsAdapter(Context context, List<HomeSquad> homeSquadList) {
        this.context = context;
        this.homeSquadList = homeSquadList;
    }

    @Override
    public FootballLineUpsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The stored context supplies the inflater, and attachToRoot is false so RecyclerView adds
        // the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_football_line_ups, parent, false);
        return new FootballLineUpsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FootballLineUpsViewHolder holder, int position) {

        try {
            // Unlike the goal and event adapters, the lookup is inside the try, so a failure here
            // is caught too.
            HomeSquad homeSquad = homeSquadList.get(position);

            // Concatenation prints a null field as "null", for example "Player: null", rather than
            // throwing; only a null item throws.
            holder.playerNameTV.setText("Player: " + homeSquad.getPlayerName());

            holder.playerPositionTV.setText("Position: " + homeSquad.getPlayerPosition());

            holder.jerseyNoTV.setText("Jersey No: " + homeSquad.getJerseyNumber());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        try {
            // A null list throws on size(), and the catch turns that into 0 rows.
            return homeSquadList.size();
        } catch (NullPointerException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public class FootballLineUpsViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout lineUpsLL;
        private TextView playerNameTV, playerPositionTV, jerseyNoTV;

        public FootballLineUpsViewHolder(View itemView) {
            super(itemView);
            lineUpsLL = itemView.findViewById(R.id.lineUpsLL);
            playerNameTV = itemView.findViewById(R.id.playerNameTV);
            playerPositionTV = itemView.findViewById(R.id.playerPositionTV);
            jerseyNoTV = itemView.findViewById(R.id.jerseyNoTV);
        }
    }
}
