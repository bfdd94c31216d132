/*
 * Shows live-stream schedule entries as cards, with a countdown for upcoming matches and a live
 * marker for running ones, and opens the video screen when a live card is tapped. Each bind reads
 * one LiveStreamingSchedule, fills in team names, series, start date and flags, and switches the
 * status views by game status. getMillisecondFormat turns the joined start date and time into the
 * milliseconds left, which the countdown starts from. Tapping a card whose status is not "live"
 * starts nothing.
 */
package com.sr.blsports.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.sr.blsports.R;
import com.sr.blsports.api_cache_network.CacheData;
import com.sr.blsports.api_cache_network.StaticApi;
import com.sr.blsports.model.LiveStreamingSchedule;
import com.sr.blsports.view.activity.ExoLiveVideoDetails;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LiveStreamingAdapter extends RecyclerView.Adapter<LiveStreamingAdapter.ViewHolder> {

    /**
     * Backing list, kept by reference; if it is null, getItemCount reports zero rows.
     */
    private List<LiveStreamingSchedule> liveStreamingScheduleList;
    private Context mContext;

    public LiveStreamingAdapter(Context context, List<LiveStreamingSchedule> liveStreamingSchedules) {
        this.liveStreamingScheduleList = liveStreamingSchedules;
        this.mContext = context;
    }

    /**
     * Holds the row's views, found once per inflated layout and reused by every later bind of that
     * holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView home_team_name_tv, seriesName, away_team_name_tv, match_date_tv, live_match_tv;
        private ImageView home_team_flag_iv, away_team_flag_iv;
        private CountdownView live_match_countdown;
        private CardView lyt_main;
        private LinearLayout startedLL;


        ViewHolder(View itemView) {
            super(itemView);
            seriesName = itemView.findViewById(R.id.series_name_tv);
            home_team_flag_iv = itemView.findViewById(R.id.home_team_flag_iv);
            away_team_flag_iv = itemView.findViewById(R.id.away_team_flag_iv);
            home_team_name_tv = itemView.findViewById(R.id.home_team_name_tv);
            away_team_name_tv = itemView.findViewById(R.id.away_team_name_tv);
            match_date_tv = itemView.findViewById(R.id.match_date_tv);
            live_match_tv = itemView.findViewById(R.id.live_match_tv);
            live_match_countdown = itemView.findViewById(R.id.live_match_countdown);
            lyt_main = itemView.findViewById(R.id.lyt_main);
            startedLL = itemView.findViewById(R.id.startedLL);

        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_live_streaming_match, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {


        LiveStreamingSchedule liveSchedule = liveStreamingScheduleList.get(i);

        // A null entry returns before anything is set, leaving the recycled row as it was.
        if (liveSchedule == null) {
            return;
        }
        try {
            viewHolder.home_team_name_tv.setText(liveSchedule.getHomeTeamName());
            viewHolder.away_team_name_tv.setText(liveSchedule.getAwayTeamName());
            viewHolder.seriesName.setText(liveSchedule.getCompName());
            // Date and time are joined with a space, and the same string feeds the countdown, so
            // it must read as yyyy-MM-dd HH:mm:ss for the countdown to start.
            viewHolder.match_date_tv.setText(liveSchedule.getMatchStartDate() + " " + liveSchedule.getMatchStartTime());

            // Only "upcoming" and "live" change the status views; any other status leaves
            // visibility and background as the recycled row last had them, and a null status
            // throws into the catch below.
            if (liveSchedule.getGameStatus().equals("upcoming")) {
                viewHolder.live_match_tv.setVisibility(View.GONE);
                viewHolder.live_match_countdown.setVisibility(View.VISIBLE);
                // The countdown starts from the milliseconds left until the start, so a match 90
                // seconds away starts it at 90000.
                viewHolder.live_match_countdown.start(getMillisecondFormat(liveSchedule.getMatchStartDate() + " " + liveSchedule.getMatchStartTime()));
                viewHolder.startedLL.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
            }
            else if (liveSchedule.getGameStatus().equals("live")){
                viewHolder.live_match_tv.setVisibility(View.VISIBLE);
                viewHolder.live_match_countdown.setVisibility(View.GONE);
                viewHolder.startedLL.setBackgroundColor(mContext.getResources().getColor(R.color.colorRed));
            }

            CacheData.setImage(StaticApi.IMAGE_URL + liveSchedule.getHomeTeamFlag(), viewHolder.home_team_flag_iv,
                    R.drawable.ic_cricket, mContext);
            CacheData.setImage(StaticApi.IMAGE_URL + liveSchedule.getAwayTeamFlag(), viewHolder.away_team_flag_iv,
                    R.drawable.ic_cricket, mContext);

            viewHolder.lyt_main.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, ExoLiveVideoDetails.class);

                // The listener is set for every row, but for any status other than "live" it only
                // builds an intent and never starts it.
                if (liveSchedule.getGameStatus().equals("live")) {

                    // Both branches put identical extras, free_zone included, and start the same
                    // activity, so the free zone value reaches the video screen unchanged either
                    // way.
                    if (liveSchedule.getFreezone().equals("0")) {

                        intent.putExtra("live","live");
                        intent.putExtra("video_id", liveSchedule.getId());
                        intent.putExtra("title", liveSchedule.getStreamingChannelName());
                        intent.putExtra("poster", liveSchedule.getStreamingPosterImage());
                        intent.putExtra("video_type", liveSchedule.getSportsType());
                        intent.putExtra("streaming_url", liveSchedule.getStreamingUrlAndroid());
                        intent.putExtra("streaming_url_web", liveSchedule.getStreamingUrl());
                        intent.putExtra("free_zone", liveSchedule.getFreezone());

                        mContext.startActivity(intent);

                    } else {
                        intent.putExtra("live","live");
                        intent.putExtra("video_id", liveSchedule.getId());
                        intent.putExtra("title", liveSchedule.getStreamingChannelName());
                        intent.putExtra("poster", liveSchedule.getStreamingPosterImage());
                        intent.putExtra("video_type", liveSchedule.getSportsType());
                        intent.putExtra("streaming_url", liveSchedule.getStreamingUrlAndroid());
                        intent.putExtra("streaming_url_web", liveSchedule.getStreamingUrl());
                        intent.putExtra("free_zone", liveSchedule.getFreezone());

                        mContext.startActivity(intent);
                    }

                }

            });


        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses in the device's default time zone and returns start minus now, so a start time
     * already passed gives a negative value.
     */
    private long getMillisecondFormat(String matchStartDate) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date fetchedDate = null;
        try {
            fetchedDate = simpleDateFormat.parse(matchStartDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return fetchedDate.getTime() - System.currentTimeMillis();
    }


    @Override
    public int getItemCount() {
        try {
            // A null list yields zero rows instead of an exception.
            return liveStreamingScheduleList.size();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
