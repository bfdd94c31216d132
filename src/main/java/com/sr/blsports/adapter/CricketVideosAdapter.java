/*
 * Fills a RecyclerView of cricket video cards from a list of CricHomeVideo items, showing title,
 * HTML description, poster and a premium badge per row. onCreateViewHolder inflates
 * custom_video_item and the ViewHolder caches its views, and onBindViewHolder fills them and
 * attaches a click handler. Tapping a card opens ExoVideoDetails with the video's fields as
 * extras. Videos whose freezone is "0" open only when the stored subscription status is
 * "subscribed", and otherwise show the subscription alert.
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
import com.sr.blsports.model.CricHomeVideo;
import com.sr.blsports.view.activity.ExoVideoDetails;

import java.util.List;

public class CricketVideosAdapter extends RecyclerView.Adapter<CricketVideosAdapter.ViewHolder> {

    /**
     * Backing rows, held by reference as passed in; a null list gives a count of 0 through the
     * catch in getItemCount.
     */
    private List<CricHomeVideo> cricHomeVideoList;
    private Context mContext;

    public CricketVideosAdapter(Context context, List<CricHomeVideo> cricHomeVideoList){
        this.cricHomeVideoList = cricHomeVideoList;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to itself; parent is passed
        // only so the layout params come from it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_video_item, parent, false);
        return new CricketVideosAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CricketVideosAdapter.ViewHolder holder, int position) {
        // A null entry returns before any view is touched, so a recycled holder keeps whatever its
        // previous binding set.
        final CricHomeVideo cricHomeVideo = cricHomeVideoList.get(position);
        if (cricHomeVideo == null) {
            return;
        }
        try {
            // The card carries its model as a tag so code holding only the view can recover the
            // bound item.
            holder.lytMain.setTag(cricHomeVideo);

            holder.titleTV.setText(cricHomeVideo.getTitle());
            // API 24 and up uses the flagged fromHtml overload, and older versions use the
            // one-argument form; both render the description's HTML as styled text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.bodyTV.setText(Html.fromHtml(cricHomeVideo.getDescription(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.bodyTV.setText(Html.fromHtml(cricHomeVideo.getDescription()));
            }

            // A freezone of "0" marks a premium video and shows the badge. A null freezone throws
            // here, and the catch skips the poster and click handler for this row.
            if (cricHomeVideo.getFreezone().equals("0")){
                holder.premium_v.setVisibility(View.VISIBLE);
            } else {
                holder.premium_v.setVisibility(View.GONE);
            }

            // The poster URL is IMAGE_URL followed by the item's poster path, for example
            // IMAGE_URL + "p.jpg", with videos_place_holder as the fallback drawable.
            CacheData.setImage(StaticApi.IMAGE_URL + cricHomeVideo.getPosterImage(),
                    holder.ivImageMobile, R.drawable.videos_place_holder, mContext);

            // Both branches put the same six extras, so ExoVideoDetails receives identical keys
            // whether the video is free or premium.
            holder.lytMain.setOnClickListener(view -> {
                if (cricHomeVideo.getFreezone().equals("0")) {
                    // This runs at tap time, outside the bind's try block, so an exception here is
                    // not caught by it.
                    if (CacheData.getPref(CacheData.SUB_Status, mContext).equals("subscribed")) {
                        Intent intent = new Intent(mContext, ExoVideoDetails.class);
                        intent.putExtra("video_id",cricHomeVideo.getId());
                        intent.putExtra("title",cricHomeVideo.getTitle());
                        intent.putExtra("poster",cricHomeVideo.getPosterImage());
                        intent.putExtra("video_type",cricHomeVideo.getVideoType());
                        intent.putExtra("url",cricHomeVideo.getUrl());
                        intent.putExtra("free_zone",cricHomeVideo.getFreezone());
                        mContext.startActivity(intent);
                    } else CacheData.subscriptionAlert(mContext);
                } else {
                    Intent intent = new Intent(mContext, ExoVideoDetails.class);
                    intent.putExtra("video_id",cricHomeVideo.getId());
                    intent.putExtra("title",cricHomeVideo.getTitle());
                    intent.putExtra("poster",cricHomeVideo.getPosterImage());
                    intent.putExtra("video_type",cricHomeVideo.getVideoType());
                    intent.putExtra("url",cricHomeVideo.getUrl());
                    intent.putExtra("free_zone",cricHomeVideo.getFreezone());
                    mContext.startActivity(intent);
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Catches any exception, so a null list reports 0 rows instead of crashing layout.
        try {
            return cricHomeVideoList.size();
        }catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

    }

    /**
     * Looks up the five views once per holder so binding does not repeat findViewById; the card
     * itself has the id card_cricket.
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
