/*
 * Lists live-streaming schedule entries as cards and passes the tapped entry's stream to
 * WatchFragment for playback. One row at a time is selected, tracked in selected_position, and
 * only that row shows its play indicator. A tap moves the selection by refreshing the old row and
 * the new row. Live entries get a red background with white text and others get white with black.
 * The two tap paths that play getStreamingUrlAndroid also reset WatchFragment's static URL fields
 * and mark the tapped entry in WatchFragment.liveStreamingScheduleList with createdAt "1".
 */
package com.sr.blsports.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.sr.blsports.R;
import com.sr.blsports.api_cache_network.CacheData;
import com.sr.blsports.api_cache_network.StaticApi;
import com.sr.blsports.model.LiveStreamingSchedule;
import com.sr.blsports.view.fragment.WatchFragment;

import java.util.List;

public class WatchAdapter extends RecyclerView.Adapter<WatchAdapter.PremiumFootballViewHolder> {

    private List<LiveStreamingSchedule> liveStreamingScheduleList;

    private Context context;
    /**
     * Starts at 0, so the first row shows its play indicator before any tap; it changes only in
     * the click handler.
     */
    private int selected_position = 0;

    public WatchAdapter(Context context, List<LiveStreamingSchedule> liveStreamingScheduleList) {
        this.context = context;
        this.liveStreamingScheduleList = liveStreamingScheduleList;
    }

    @Override
    public PremiumFootballViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // LayoutInflater class is used to instantiate layout XML file into its
        // corresponding View objects.

        view = LayoutInflater.from(context).inflate(R.layout.custom_watch_item, null);

        PremiumFootballViewHolder holder = new PremiumFootballViewHolder(view);


        return holder;

    }

    @Override
    public void onBindViewHolder(PremiumFootballViewHolder holder, final int position) {
        // A NullPointerException while binding, such as from a null game status or free-zone
        // value, is printed and leaves the row partly bound.
        try {
            final LiveStreamingSchedule model = liveStreamingScheduleList.get(position);

            //set Image
            CacheData.setImage(StaticApi.IMAGE_URL + model.getStreamingPosterImage(),
                    holder.ivImageMobile, R.drawable.news_place_holder, context);

            holder.txtHeader.setText(model.getCompName());

            holder.txtBody.setText(model.getStreamingChannelName());
            // This is an exact, case-sensitive match, so only "live" gets the red style. Both
            // branches set colours because holders are recycled.
            if (model.getGameStatus().equals("live")) {
                holder.liveLL.setBackgroundColor(context.getResources().getColor(R.color.colorRed));
                holder.txtHeader.setTextColor(context.getResources().getColor(R.color.colorWhite));
                holder.txtBody.setTextColor(context.getResources().getColor(R.color.colorWhite));
            } else {
                holder.liveLL.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                holder.txtHeader.setTextColor(context.getResources().getColor(R.color.colorBlack));
                holder.txtBody.setTextColor(context.getResources().getColor(R.color.colorBlack));
            }
            if (model.getFreezone().equals("0")) {
                holder.premium_v.setVisibility(View.VISIBLE);
            } else {
                holder.premium_v.setVisibility(View.GONE);
            }
            // Compares the selection with the index being bound, so only the selected row shows
            // playLL.
            if (selected_position == position) {
                holder.playLL.setVisibility(View.VISIBLE);
            } else {
                holder.playLL.setVisibility(View.GONE);
            }

            holder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The previous row is refreshed first so it rebinds without playLL, then the
                    // new one is stored and refreshed. For example, with the selection at 0 and a
                    // tap on row 3, row 0 rebinds hidden, selected_position becomes 3, and row 3
                    // rebinds shown. A negative value such as NO_POSITION (-1) is not refreshed.
                    if (selected_position >= 0) {
                        notifyItemChanged(selected_position);
                    }
                    // Read from the holder rather than the bound position, because items can shift
                    // after binding.
                    selected_position = holder.getAdapterPosition();
                    notifyItemChanged(selected_position);
                    try {
                        // Live premium entries play getStreamingUrl with no subscription check.
                        // The static URL fields and createdAt markers are not touched on this
                        // path.
                        if (model.getGameStatus().equals("live") && model.getFreezone().equals("0")) {
                            WatchFragment.setVideo(model.getStreamingUrl(), model.getGameStatus(), model.getFreezone(), (Activity) context);
                            Log.e("streaming_url_web", model.getStreamingUrl());
                        } else if (model.getFreezone().equals("0")) {
                            if (CacheData.getPref(CacheData.SUB_Status, context).equals("subscribed")) {
                                // Records a video-view event through CacheData.setFBEvent before
                                // playback starts.
                                CacheData.setFBEvent(CacheData.APP_VIDEO_VIEWS, context);
                                WatchFragment.setVideo(model.getStreamingUrlAndroid(), model.getGameStatus(), model.getFreezone(), (Activity) context);
                                // Clears WatchFragment's static stream URLs and web flag after
                                // setVideo has been given the Android URL.
                                WatchFragment.streaming_url_android = "";
                                WatchFragment.streaming_url_web = "";
                                WatchFragment.isStreamingUrlWeb =false;
                                Log.e("streaming_url_web", model.getStreamingUrlAndroid());
                                // createdAt is used as a selection marker here: every entry in
                                // WatchFragment's list is cleared, then the entry at the bound
                                // position is set to "1".
                                for (int i = 0; i < WatchFragment.liveStreamingScheduleList.size(); i++) {
                                    WatchFragment.liveStreamingScheduleList.get(i).setCreatedAt("");
                                }
                                WatchFragment.liveStreamingScheduleList.get(position).setCreatedAt("1");
                            } else {
                                CacheData.subscriptionAlert(context);
                            }

                        } else {
                            // Free entries, where freezone is not "0", play the Android URL with
                            // no subscription check and do the same reset and marking as the
                            // subscribed path.
                            CacheData.setFBEvent(CacheData.APP_VIDEO_VIEWS, context);
                            WatchFragment.setVideo(model.getStreamingUrlAndroid(), model.getGameStatus(), model.getFreezone(), (Activity) context);
                            WatchFragment.streaming_url_android = "";
                            WatchFragment.streaming_url_web = "";
                            WatchFragment.isStreamingUrlWeb =false;
                            for (int i = 0; i < WatchFragment.liveStreamingScheduleList.size(); i++) {
                                WatchFragment.liveStreamingScheduleList.get(i).setCreatedAt("");
                            }
                            WatchFragment.liveStreamingScheduleList.get(position).setCreatedAt("1");
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        try {
            return liveStreamingScheduleList.size();
        } catch (NullPointerException e) {
            e.printStackTrace();
            return 0;
        }

    }

    /**
     * Looks up the row's child views once per inflated layout, including the live background and
     * the play indicator.
     */
    class PremiumFootballViewHolder extends RecyclerView.ViewHolder {
        private TextView txtHeader;
        private TextView txtBody;
        private ImageView ivImageMobile, premium_v;
        private CardView card;
        private LinearLayout liveLL, playLL;

        PremiumFootballViewHolder(View itemView) {
            super(itemView);
            ivImageMobile = itemView.findViewById(R.id.iv_image_mobile);
            premium_v = itemView.findViewById(R.id.premium_v);
            txtHeader = itemView.findViewById(R.id.titleTV);
            txtBody = itemView.findViewById(R.id.bodyTV);
            card = itemView.findViewById(R.id.card);
            liveLL = itemView.findViewById(R.id.liveLL);
            playLL = itemView.findViewById(R.id.playLL);
        }
    }


}
