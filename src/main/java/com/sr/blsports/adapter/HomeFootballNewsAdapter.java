/*
 * Shows football news items as cards in a RecyclerView, and opens NewsDetailsActivity when a card
 * is tapped. onCreateViewHolder inflates the shared custom_news_item layout, the ViewHolder looks
 * up the card, image and text views once, and onBindViewHolder fills them from the list entry at
 * the given position. The card shows the short headline and teaser, while the tap passes the full
 * headline and body to the detail screen. A null list gives a count of 0, so nothing is bound.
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
import com.sr.blsports.model.FtbHomeNews;
import com.sr.blsports.view.activity.NewsDetailsActivity;

import java.util.List;

public class HomeFootballNewsAdapter extends RecyclerView.Adapter<HomeFootballNewsAdapter.ViewHolder> {

    /**
     * Used both to start the detail activity and to load images.
     */
    private Context mContext;
    private List<FtbHomeNews> footballNewsList;

    public HomeFootballNewsAdapter(Context mContext, List<FtbHomeNews> footballNewsList){
        this.mContext = mContext;
        this.footballNewsList = footballNewsList;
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
        // A null entry returns before anything is set, so the recycled holder keeps the views from
        // its last binding.
        final FtbHomeNews football_news = footballNewsList.get(position);
        if(football_news == null){
            return;
        }
        try {
            holder.lytMain.setTag(football_news);
            // Each bind replaces the listener, and the captured entry ties the tap to the item
            // currently on the card.
            holder.lytMain.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, NewsDetailsActivity.class);
                intent.putExtra("news_title",football_news.getHeadline());
                intent.putExtra("news_desc",football_news.getBody());
                intent.putExtra("news_image",football_news.getImageMobile());
                intent.putExtra("news_type",football_news.getNewsType());
                // setFlags overwrites any flags already on the intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mContext.startActivity(intent);
            });
            // The card gets the short headline, while the detail screen gets the full headline
            // through the news_title extra.
            holder.titleTV.setText(football_news.getShortHeadline());
            // Html.fromHtml with a mode argument is only available from API 24; below that the
            // one-argument form is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.bodyTV.setText(Html.fromHtml(football_news.getTeaser(),Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.bodyTV.setText(Html.fromHtml(football_news.getTeaser()));
            }
            // The same mobile image URL is shown here and passed to the detail screen.
            CacheData.setImage(football_news.getImageMobile(), holder.ivImageMobile,R.drawable.news_place_holder,mContext);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        try {
            // A null list throws here and is counted as 0 rows.
            return footballNewsList.size();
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
