/*
 * Fills a RecyclerView of football video cards from FtbHomeVideo items, showing title, HTML
 * description, poster and a premium badge per row. ViewHolder caches the views of
 * custom_video_item, and onBindViewHolder fills them and sets a click handler that opens
 * ExoVideoDetails with the video's id, title, poster, type, URL and freezone. A freezone of "0"
 * marks premium, and the video then opens only when the stored subscription status equals
 * "subscribed", otherwise the subscription alert is shown.
 */
package com.sr.blsports.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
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
import com.sr.blsports.model.FtbHomeVideo;
import com.sr.blsports.view.activity.ExoVideoDetails;

import java.util.List;

public class FootballVideosAdapter extends RecyclerView.Adapter<FootballVideosAdapter.ViewHolder> {

    /**
     * Held by reference as passed in; a null list is reported as 0 rows by getItemCount.
     */
    private List<FtbHomeVideo> footballVideoList;
    private Context mContext;

    public FootballVideosAdapter(Context context, List<FtbHomeVideo> footballVideoList){
        this.footballVideoList = footballVideoList;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false since RecyclerView adds the row; the parent only supplies layout
        // params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_video_item, parent, false);
        return new FootballVideosAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FootballVideosAdapter.ViewHolder holder, int position) {
        // A null item returns early, so a recycled holder keeps the previous video's title, poster
        // and click handler.
        final FtbHomeVideo ftbVideo = footballVideoList.get(position);
        if (ftbVideo == null) {
            return;
        }
        try {
            // Tags the card with its model so code holding only the view can read the bound video.
            holder.lytMain.setTag(ftbVideo);

            holder.titleTV.setText(ftbVideo.getTitle());
            // API 24 and up takes the flagged fromHtml overload, and older releases fall back to
            // the one-argument version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.bodyTV.setText(Html.fromHtml(ftbVideo.getDescription(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.bodyTV.setText(Html.fromHtml(ftbVideo.getDescription()));
            }

            // A null freezone throws here, and the catch leaves the poster and click handler unset
            // for this bind.
            if (ftbVideo.getFreezone().equals("0")){
                holder.premium_v.setVisibility(View.VISIBLE);
            } else {
                holder.premium_v.setVisibility(View.GONE);
            }

            // Poster address is IMAGE_URL plus the item's poster path, with videos_place_holder as
            // the fallback drawable.
            CacheData.setImage(StaticApi.IMAGE_URL + ftbVideo.getPosterImage(),
                    holder.ivImageMobile,R.drawable.videos_place_holder, mContext);

            // Both branches put the same extras, so ExoVideoDetails gets the same keys for free
            // and premium videos.
            holder.lytMain.setOnClickListener(view -> {
                if (ftbVideo.getFreezone().equals("0")) {
                    // Evaluated on each tap, outside the bind's try, so a subscription change
                    // takes effect without rebinding.
                    if (CacheData.getPref(CacheData.SUB_Status, mContext).equals("subscribed")) {
                        Intent intent = new Intent(mContext, ExoVideoDetails.class);
                        intent.putExtra("video_id",ftbVideo.getId());
                        intent.putExtra("title",ftbVideo.getTitle());
                        intent.putExtra("poster",ftbVideo.getPosterImage());
                        intent.putExtra("video_type",ftbVideo.getVideoType());
                        intent.putExtra("url",ftbVideo.getUrl());
                        intent.putExtra("free_zone",ftbVideo.getFreezone());
                        mContext.startActivity(intent);
                    } else CacheData.subscriptionAlert(mContext);
                } else {
                    Intent intent = new Intent(mContext, ExoVideoDetails.class);
                    intent.putExtra("video_id",ftbVideo.getId());
                    intent.putExtra("title",ftbVideo.getTitle());
                    intent.putExtra("poster",ftbVideo.getPosterImage());
                    intent.putExtra("video_type",ftbVideo.getVideoType());
                    intent.putExtra("url",ftbVideo.getUrl());
                    intent.putExtra("free_zone",ftbVideo.getFreezone());
                    mContext.startActivity(intent);
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        try {
            // Only NullPointerException is caught here, which covers a null list and gives 0 rows.
            return footballVideoList.size();
        }catch (NullPointerException e) {
            e.printStackTrace();
            return 0;
        }

    }

    /**
     * Finds the five views once per holder; the card's id is card_cricket, shared with the cricket
     * layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private CardView lytMain;
        private ImageView ivImageMobile,premium_v;
        private TextView titleTV, bodyTV;

        ViewHolder(View itemView) {
            super(itemView);
            lytMain = itemView.findViewById(R.id.card_cricket);
            ivImageMobile = itemView.findViewById(R.id.iv_image_mobile);
            premium_v = itemView.findViewById(R.id.premium_v);
            bodyTV = itemView.findViewById(R.id.bodyTV);
            titleTV = itemView.findViewById(R.id.titleTV);
        }
    }
}
