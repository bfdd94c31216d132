/*
 * Lists related news stories with a mobile image, short headline and HTML body, and opens the
 * detail screen for the tapped story. Each bind reads one NewsData by position, fills in the row
 * and attaches a click listener that captures that story.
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
import com.sr.blsports.model.NewsData;
import com.sr.blsports.view.activity.NewsDetailsActivity;

import java.util.List;

public class RelatedNewsAdapter extends RecyclerView.Adapter<RelatedNewsAdapter.PremiumFootballViewHolder> {

    /**
     * Backing list, kept by reference; if it is null, getItemCount reports zero rows.
     */
    private List<NewsData> newsDataList;
    public Context context;

    public RelatedNewsAdapter(Context context, List<NewsData> newsDataList) {
        this.context = context;
        this.newsDataList = newsDataList;
    }


    class PremiumFootballViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivImageMobile;
        private TextView txtHeader, txtBody;
        private CardView card;

        PremiumFootballViewHolder(View itemView) {
            super(itemView);
            ivImageMobile = itemView.findViewById(R.id.iv_image_mobile);
            txtHeader = itemView.findViewById(R.id.titleTV);
            txtBody = itemView.findViewById(R.id.bodyTV);
            card = itemView.findViewById(R.id.card);

        }

    }

    @Override
    public PremiumFootballViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout_ attributes are not applied, so the
        // row uses the layout params the RecyclerView assigns when adding it.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_news_item, null);
        return new PremiumFootballViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PremiumFootballViewHolder holder, int position) {

        // The try also covers the list lookup, so a null entry or null field is logged and the row
        // keeps whatever it last showed.
        try {
            NewsData newsData = newsDataList.get(position);

            CacheData.setImage(newsData.getImageMobile(), holder.ivImageMobile,
                    R.drawable.news_place_holder, context);

            holder.txtHeader.setText(newsData.getShortHeadline());
            // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists from API 24, and older
            // devices use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.txtBody.setText(Html.fromHtml(newsData.getBody(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.txtBody.setText(Html.fromHtml(newsData.getBody()));
            }


            holder.card.setOnClickListener(view -> {
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                // The detail screen gets the same short headline and body the row shows, rendered
                // from raw HTML there.
                intent.putExtra("news_title", newsData.getShortHeadline());
                intent.putExtra("news_desc", newsData.getBody());
                intent.putExtra("news_image", newsData.getImageMobile());
                intent.putExtra("news_type", newsData.getNewsType());

                // NEW_TASK allows starting from a non-activity context, and CLEAR_TOP removes
                // activities above an existing NewsDetailsActivity in its task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);

            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        try {
            // A null list yields zero rows instead of an exception.
            return newsDataList.size();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
