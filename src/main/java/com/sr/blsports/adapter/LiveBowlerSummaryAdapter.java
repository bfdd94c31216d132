/*
 * Shows one row per bowler, with the name, four count columns and an economy rate computed from
 * the over and run strings. onCreateViewHolder inflates item_live_cricket_bowler_summary, the
 * ViewHolder looks up the six text views, and onBindViewHolder fills them from the entry at that
 * position. Fields arrive as strings, and any containing "null" are shown as "0". The economy is
 * calculated here by turning the overs.balls text into fractional overs. A null list gives a count
 * of 0.
 */
package com.sr.blsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sr.blsports.R;
import com.sr.blsports.model.CricketBowlerModel;

import java.util.List;

public class LiveBowlerSummaryAdapter extends RecyclerView.Adapter<LiveBowlerSummaryAdapter.ViewHolder> {

    private Context mContext;
    private List<CricketBowlerModel> bowlingScorecardList;

    public LiveBowlerSummaryAdapter(Context mContext, List<CricketBowlerModel> bowlingScorecardList){
        this.mContext = mContext;
        this.bowlingScorecardList = bowlingScorecardList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_cricket_bowler_summary, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Binding here has no try block, unlike the batsman adapter, so exceptions from the
        // getters or parsing are not caught in this method.
        CricketBowlerModel cricketBowlerModel = bowlingScorecardList.get(position);

        holder.bowler.setText(cricketBowlerModel.getBowler());

        // contains rather than equals, so any value with "null" in it shows "0".
        if(cricketBowlerModel.getO().contains("null")){
            holder.bowler_o.setText("0");
        }else{
            holder.bowler_o.setText(cricketBowlerModel.getO());
        }

        if(cricketBowlerModel.getM().contains("null")){
            holder.bowler_m.setText("0");
        }else{
            holder.bowler_m.setText(cricketBowlerModel.getM());
        }

        if(cricketBowlerModel.getR().contains("null")){
            holder.bowler_r.setText("0");
        }else{
            holder.bowler_r.setText(cricketBowlerModel.getR());
        }

        if(cricketBowlerModel.getW().contains("null")){
            holder.bowler_w.setText("0");
        }else{
            holder.bowler_w.setText(cricketBowlerModel.getW());
        }

        // These checks avoid dividing by zero overs. A bowler with 0 runs also gets "0.0", which
        // matches the computed economy.
        if(cricketBowlerModel.getO().equals("null") || cricketBowlerModel.getO().equals("0") ||
                cricketBowlerModel.getR().equals("null") || cricketBowlerModel.getR().equals("0")){
            holder.bowler_er.setText("0.0");
        }else{
            // The run string must parse as a float and the over parts as integers; "null" and "0"
            // are already excluded above.
            float runs =  Float.parseFloat(cricketBowlerModel.getR());
            // Overs are given as overs.balls, so "3.2" is 3 overs and 2 balls of 6.
            String[] overs = cricketBowlerModel.getO().split("\\.");
            float oversBowled =  Integer.parseInt(overs[0]) + (overs.length > 1 ? Integer.parseInt(overs[1]) / 6F : 0);

            // Economy is runs divided by overs: 24 runs from 4 overs gives 6.0, and 20 runs from
            // 3.2 overs gives 6.0.
            float run_rate = runs / oversBowled;

            // Converting through String.valueOf keeps the float's printed digits before rounding
            // to one place. For example, 25 runs from 4 overs gives 6.25, which becomes "6.3". The
            // default locale decides the decimal separator.
            String runRate = String.format("%.1f", Double.valueOf(String.valueOf(run_rate)));

            holder.bowler_er.setText(runRate);
        }
    }

    @Override
    public int getItemCount() {
        try {
            // A null list throws here and is reported as 0 rows.
            return bowlingScorecardList.size();
        } catch (NullPointerException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Holds the six text views of one bowler row, looked up once per inflated item.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        //Bowler Summary ids
        private TextView bowler,bowler_o,bowler_m,bowler_r,bowler_w,bowler_er;
        ViewHolder(@NonNull View itemView) {
            super(itemView);

            bowler = itemView.findViewById(R.id.bowler);
            bowler_o = itemView.findViewById(R.id.bowler_o);
            bowler_m = itemView.findViewById(R.id.bowler_m);
            bowler_r = itemView.findViewById(R.id.bowler_r);
            bowler_w = itemView.findViewById(R.id.bowler_w);
            bowler_er = itemView.findViewById(R.id.bowler_er);
        }
    }
}
