/*
 * Lists a match's key events from FootballMatchesModel rows, each with a minute-and-player line
 * plus either an assist line or a card reason with a card icon. Binding sets the shared text
 * first, then picks the goal, yellow-card or red-card branch from reason and card_type. Any
 * NullPointerException during binding is caught and printed, leaving the remaining views as the
 * holder last had them.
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
import com.sr.blsports.model.FootballMatchesModel;

import java.util.List;

public class FootballKeyEventsAdapter extends RecyclerView.Adapter<FootballKeyEventsAdapter.FootballEventsViewHolder>{

    private Context context;
    private List<FootballMatchesModel> footballMatchesModelList;

    public FootballKeyEventsAdapter(Context context, List<FootballMatchesModel> footballMatchesModelList) {
        this.context = context;
        this.footballMatchesModelList = footballMatchesModelList;
    }

    @Override
    public FootballEventsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the stored context for inflation, not parent.getContext(); the row layout is
        // item_football_key_events.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_football_key_events, parent, false);
        return new FootballEventsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FootballEventsViewHolder holder, int position) {
        FootballMatchesModel footballMatchesModel = footballMatchesModelList.get(position);

        try {
            // Same format in every branch, for example "67' Name".
            holder.playerNameTV.setText(footballMatchesModel.getGoal_time()+"' "+footballMatchesModel.getPlayer_name());

            // An empty reason marks a goal row, which shows no card icon, and card_type is only
            // checked when the reason is non-empty. A null reason throws, and the catch leaves the
            // reason text and icon unset.
            if (footballMatchesModel.getReason().equals("")) {
                // String concatenation turns a null assist name into "Assist: null" rather than
                // throwing. The icon is cleared so a recycled card row does not keep its yellow or
                // red image.
                holder.reasonNameTV.setText("Assist: "+footballMatchesModel.getAssist_name());
                holder.eventsImageIV.setImageDrawable(null);
            } else if (footballMatchesModel.getCard_type().equals("Yellow") || footballMatchesModel.getCard_type().equals("SecondYellow")) {
                holder.eventsImageIV.setImageDrawable(context.getResources().getDrawable(R.drawable.yellow_card));
                holder.reasonNameTV.setText(footballMatchesModel.getReason());
            } else if (footballMatchesModel.getCard_type().equals("Red") || footballMatchesModel.getCard_type().equals("StraightRed")) {
                holder.eventsImageIV.setImageDrawable(context.getResources().getDrawable(R.drawable.red_card));
                holder.reasonNameTV.setText(footballMatchesModel.getReason());
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        try {
            return footballMatchesModelList.size();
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
