/*
 * Shows a list of video records as cards, each with a poster loaded through CacheData, a title, a
 * description and a premium badge. Binding reads the record at the row's position. Tapping a card
 * opens ExoVideoDetails with the record's id, title, poster, type, url and free-zone flag as
 * extras. A free-zone value of "0" marks premium content: the badge shows, and a tap opens the
 * player only when the stored subscription status is "subscribed", otherwise
 * CacheData.subscriptionAlertActivity is called.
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
import com.sr.blsports.model.VideoDatum;
import com.sr.blsports.view.activity.ExoVideoDetails;

import java.util.List;

public class RelatedVideosAdapter extends RecyclerView.Adapter<RelatedVideosAdapter.PremiumFootballViewHolder> {

    /**
     * Assigned directly from the constructor argument, so rows are read from the caller's list on
     * every bind and count.
     */
    private List<VideoDatum> videoDataList;

    /**
     * Used to inflate rows, load images, read preferences and start activities, so it must stay
     * valid for as long as the adapter is in use.
     */
    public Context context;

    public RelatedVideosAdapter(Context context, List<VideoDatum> videoDataList) {
        this.context = context;
        this.videoDataList = videoDataList;
    }

    @Override
    public PremiumFootballViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // LayoutInflater class is used to instantiate layout XML file into its
        // corresponding View objects.

        view = LayoutInflater.from(context).inflate(R.layout.custom_related_video_item, null);

        PremiumFootballViewHolder holder = new PremiumFootballViewHolder(view);


        return holder;

    }

    @Override
    public void onBindViewHolder(PremiumFootballViewHolder holder, final int position) {

        // Captured as final so the click listener below acts on this row's record when it runs
        // later.
        final VideoDatum model = videoDataList.get(position);

        //set Image
        CacheData.setImage(StaticApi.IMAGE_URL + model.getPoster(),
                holder.ivImageMobile, R.drawable.news_place_holder, context);

        holder.txtHeader.setText(model.getTitle());

        holder.txtBody.setText(model.getDescription());
        // Both branches set visibility because a recycled holder keeps the previous row's badge
        // state.
        if (model.getFreezone().equals("0")) {
            holder.premium_v.setVisibility(View.VISIBLE);
        } else {
            holder.premium_v.setVisibility(View.GONE);
        }

        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The premium check runs again at tap time. Freezone "0" with SUB_Status
                // "subscribed" opens the player, "0" with any other status shows the alert, and
                // "1" opens the player directly.
                if (model.getFreezone().equals("0")) {
                    if (CacheData.getPref(CacheData.SUB_Status, context).equals("subscribed")) {
                        Intent intent = new Intent(context, ExoVideoDetails.class);
                        intent.putExtra("video_id", model.getVideoId());
                        intent.putExtra("title", model.getTitle());
                        intent.putExtra("poster", model.getPoster());
                        intent.putExtra("video_type", model.getVideoType());
                        intent.putExtra("url", model.getUrl());
                        intent.putExtra("free_zone", model.getFreezone());
                        // NEW_TASK lets startActivity work from a non-Activity context. CLEAR_TOP
                        // closes activities above an ExoVideoDetails that is already in the task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else {
                        CacheData.subscriptionAlertActivity(context);
                    }
                } else {
                    Intent intent = new Intent(context, ExoVideoDetails.class);
                    intent.putExtra("video_id", model.getVideoId());
                    intent.putExtra("title", model.getTitle());
                    intent.putExtra("poster", model.getPoster());
                    intent.putExtra("video_type", model.getVideoType());
                    intent.putExtra("url", model.getUrl());
                    intent.putExtra("free_zone", model.getFreezone());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows instead of throwing out of the RecyclerView.
        try {
            return videoDataList.size();
        } catch (NullPointerException e) {
            e.printStackTrace();
            return 0;
        }

    }

    /**
     * Looks up the row's child views once per inflated layout, so binding only sets values.
     */
    class PremiumFootballViewHolder extends RecyclerView.ViewHolder {
        private TextView txtHeader;
        private TextView txtBody;
        private ImageView ivImageMobile, premium_v;
        private CardView card;

        PremiumFootballViewHolder(View itemView) {
            super(itemView);
            ivImageMobile = itemView.findViewById(R.id.iv_image_mobile);
            premium_v = itemView.findViewById(R.id.premium_v);
            txtHeader = itemView.findViewById(R.id.titleTV);
            txtBody = itemView.findViewById(R.id.bodyTV);
            card = itemView.findViewById(R.id.card);
        }
    }


}
