/*
 * Shows cricket news items as cards in a RecyclerView, and opens NewsDetailsActivity with the
 * item's text and image when a card is tapped. onCreateViewHolder inflates custom_news_item once
 * per holder, the ViewHolder looks up the card, image and text views, and onBindViewHolder fills
 * them from the list entry at the given position. The list and context are kept as passed to the
 * constructor, so later changes to that list show only after the adapter is notified. A null list
 * makes getItemCount return 0, so no rows are bound.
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.sr.blsports.R;
import com.sr.blsports.api_cache_network.CacheData;
import com.sr.blsports.model.CricHomeNews;
import com.sr.blsports.view.activity.NewsDetailsActivity;

import java.util.List;

public class HomeCricketNewsAdapter extends RecyclerView.Adapter<HomeCricketNewsAdapter.ViewHolder> {

    /**
     * Used both to build and start the detail Intent and to load card images.
     */
    private Context mContext;
    private List<CricHomeNews> cricketHomeNewsList;

    public HomeCricketNewsAdapter(Context mContext, List<CricHomeNews> cricketHomeNewsList){
        this.cricketHomeNewsList = cricketHomeNewsList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_news_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null entry returns before anything is set, so a recycled holder keeps the views from
        // its previous binding.
        final CricHomeNews cricHomeNews = cricketHomeNewsList.get(position);
        if(cricHomeNews == null){
            return;
        }
        try {
            holder.lytMain.setTag(cricHomeNews);
            // Each bind replaces the listener, and the lambda captures this entry, so a tap always
            // opens the item currently shown in the card.
            holder.lytMain.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, NewsDetailsActivity.class);
                intent.putExtra("news_title",cricHomeNews.getHeadline());
                intent.putExtra("news_desc",cricHomeNews.getBody());
                // The detail screen receives the mobile image, while the card itself shows the
                // header image.
                intent.putExtra("news_image",cricHomeNews.getImageMobile());
                intent.putExtra("news_type",cricHomeNews.getNewsType());
                // setFlags replaces any flags already on the intent rather than adding to them.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mContext.startActivity(intent);
            });
            holder.titleTV.setText(cricHomeNews.getHeadline());
            // The two-argument Html.fromHtml exists from API 24 (N); older releases only have the
            // one-argument form, which is used otherwise.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.bodyTV.setText(Html.fromHtml(cricHomeNews.getBody(),Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.bodyTV.setText(Html.fromHtml(cricHomeNews.getBody()));
            }
            // Loads the header image URL into the card's image view, passing
            // R.drawable.news_place_holder and the context to CacheData.
            CacheData.setImage(cricHomeNews.getImageHeader(), holder.ivImageMobile,R.drawable.news_place_holder,mContext);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list throws here and is reported as 0 items.
        try {
            return cricketHomeNewsList.size();
        } catch (NullPointerException e) {
            e.printStackTrace();
            return 0;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private CardView lytMain;
        private ImageView ivImageMobile;
        private TextView titleTV,bodyTV;
        ViewHolder(@NonNull View itemView) {
            super(itemView);

            lytMain = itemView.findViewById(R.id.card);
            ivImageMobile = itemView.findViewById(R.id.iv_image_mobile);
            bodyTV = itemView.findViewById(R.id.bodyTV);
            titleTV = itemView.findViewById(R.id.titleTV);
        }
    }
}
