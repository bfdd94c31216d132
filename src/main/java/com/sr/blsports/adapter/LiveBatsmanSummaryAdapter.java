/*
 * Shows one row per batsman, with the name, the dismissal where present, four count columns and a
 * strike rate computed from two of them. onCreateViewHolder inflates
 * item_live_cricket_batsman_summary, the ViewHolder looks up the seven text views, and
 * onBindViewHolder fills them from the list entry at that position. Count fields arrive as
 * strings; any containing "null" are shown as "0". The strike rate is derived locally rather than
 * read from the model. Parse or null failures are logged, not thrown, and a null list counts as 0
 * rows.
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
import com.sr.blsports.model.CricketBatsmanModel;

import java.util.List;

public class LiveBatsmanSummaryAdapter extends RecyclerView.Adapter<LiveBatsmanSummaryAdapter.ViewHolder> {

    private Context mContext;
    private List<CricketBatsmanModel> battingScorecardList;

    public LiveBatsmanSummaryAdapter(Context mContext, List<CricketBatsmanModel> battingScorecardList){
        this.battingScorecardList = battingScorecardList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_cricket_batsman_summary, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // Reading the entry inside the try means a null entry throws at its first getter and
            // is only logged.
            CricketBatsmanModel cricketBatsmanModel= battingScorecardList.get(position);

            holder.batsman_name_tv.setText(cricketBatsmanModel.getBatsman());
            // The scorecard's rows carry the dismissal; the live Summary's (wicket null) hide it.
            holder.batsman_wicket_tv.setText(cricketBatsmanModel.getWicket());
            holder.batsman_wicket_tv.setVisibility(cricketBatsmanModel.getWicket() == null ? View.GONE : View.VISIBLE);

            // contains rather than equals, so any value with "null" in it shows "0"; a null string
            // itself throws a NullPointerException that is caught below.
            if(cricketBatsmanModel.getR().contains("null")){
                holder.batsman_run_tv.setText("0");
            }else{
                holder.batsman_run_tv.setText(cricketBatsmanModel.getR());
            }

            if(cricketBatsmanModel.getB().contains("null")){
                holder.batsman_ball_tv.setText("0");
            }else{
                holder.batsman_ball_tv.setText(cricketBatsmanModel.getB());
            }

            if(cricketBatsmanModel.getFour().contains("null")){
                holder.batsman_4s_tv.setText("0");
            }else{
                holder.batsman_4s_tv.setText(cricketBatsmanModel.getFour());
            }

            if(cricketBatsmanModel.getSix().contains("null")){
                holder.batsman_6s_tv.setText("0");
            }else{
                holder.batsman_6s_tv.setText(cricketBatsmanModel.getSix());
            }

            // These exact-match checks avoid dividing by zero balls. A batsman on 0 runs also gets
            // "0.0", which is the same value the division would give.
            if(cricketBatsmanModel.getB().equals("null") || cricketBatsmanModel.getB().equals("0") ||
                    cricketBatsmanModel.getR().equals("null") || cricketBatsmanModel.getR().equals("0")){
                holder.batsman_sr_tv.setText("0.0");
            }else{
                // A value that passed the checks above but is not numeric throws
                // NumberFormatException here, which is caught and leaves the strike-rate cell as
                // last bound.
                float runs =  Float.parseFloat(cricketBatsmanModel.getR());
                float balls =  Float.parseFloat(cricketBatsmanModel.getB());

                // Runs per 100 balls, for example 45 runs from 30 balls gives 45 / 30 * 100 =
                // 150.0.
                float strike_rate = (runs / balls)* 100.0F;

                // Going through String.valueOf gives the float's shortest decimal text, so the
                // double matches what the float prints. For example, 10 runs from 3 balls gives
                // 333.33334, which becomes "333.3". String.format uses the default locale, so the
                // decimal separator follows the device.
                String strRate = String.format("%.1f", Double.valueOf(String.valueOf(strike_rate)));

                holder.batsman_sr_tv.setText(strRate);
            }
        } catch (NullPointerException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        try {
            // A null list throws here and is reported as 0 rows.
            return battingScorecardList.size();
        } catch (NullPointerException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Holds the seven text views of one batsman row, looked up once per inflated item.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        //Batsman Summary ids
        private TextView batsman_name_tv,batsman_wicket_tv,batsman_run_tv,batsman_ball_tv,
                batsman_4s_tv,batsman_6s_tv,batsman_sr_tv;
        ViewHolder(@NonNull View itemView) {
            super(itemView);

            batsman_name_tv = itemView.findViewById(R.id.batsman);
            batsman_wicket_tv = itemView.findViewById(R.id.batsman_wicket);
            batsman_run_tv = itemView.findViewById(R.id.batsman_r);
            batsman_ball_tv = itemView.findViewById(R.id.batsman_b);
            batsman_4s_tv = itemView.findViewById(R.id.batsman_4s);
            batsman_6s_tv = itemView.findViewById(R.id.batsman_6s);
            batsman_sr_tv = itemView.findViewById(R.id.batsman_sr);
        }
    }
}
