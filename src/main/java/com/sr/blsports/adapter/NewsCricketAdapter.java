/*
 * Lists cricket news, showing each row in one of two card layouts held in the same item view, and
 * opens the full story on tap. The newsItem flag is shared by the whole adapter and flips on every
 * bind, so which card a row uses follows the order of bind calls, not the position. Each card
 * shows the headline, HTML teaser and header image, while a tap passes the headline, body, mobile
 * image and news type to the detail screen.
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

public class NewsCricketAdapter extends RecyclerView.Adapter<NewsCricketAdapter.ViewHolder> {

    /**
     * Backing list, kept by reference; if it is null, getItemCount reports zero rows.
     */
    private List<NewsData> newsDataList;
    private Context mContext;

    /**
     * True means the next bind fills card 1; it is flipped by each bind that gets past the null
     * check, whatever the position.
     */
    private boolean newsItem = true;

    public NewsCricketAdapter(Context context, List<NewsData> newsDataList) {
        this.newsDataList = newsDataList;
        this.mContext = context;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private CardView newsCardView1, newsCardView2;
        private ImageView newsImage1,  newsImage2;
        private TextView newsDescription1, newsTitle1, newsDescription2, newsTitle2;

        ViewHolder(View itemView) {
            super(itemView);
            newsCardView1 = itemView.findViewById(R.id.newsCardView1);
            newsImage1 = itemView.findViewById(R.id.newsImage1);
            newsDescription1 = itemView.findViewById(R.id.newsDescription1);
            newsTitle1 = itemView.findViewById(R.id.newsTitle1);

            newsCardView2 = itemView.findViewById(R.id.newsCardView2);
            newsImage2 = itemView.findViewById(R.id.newsImage2);
            newsDescription2 = itemView.findViewById(R.id.newsDescription2);
            newsTitle2 = itemView.findViewById(R.id.newsTitle2);

        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_cricket_news_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        final NewsData newsData = newsDataList.get(i);

        // A null entry returns before newsItem flips, so the next bind uses the same card layout.
        if (newsData == null) {
            return;
        }
        try {
            // Alternate between the two card layouts on each bind
            if (newsItem) {
                newsItem = false;
                viewHolder.newsCardView1.setVisibility(View.VISIBLE);
                viewHolder.newsCardView2.setVisibility(View.GONE);
                viewHolder.newsTitle1.setText(newsData.getHeadline());

                // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists from API 24, and
                // older devices use the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    viewHolder.newsDescription1.setText(Html.fromHtml(newsData.getTeaser(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    viewHolder.newsDescription1.setText(Html.fromHtml(newsData.getTeaser()));
                }

                // The list card loads the header image, while a tap sends the mobile image to the
                // detail screen.
                CacheData.setImage(newsData.getImageHeader(), viewHolder.newsImage1,
                        R.drawable.news_place_holder, mContext);


            } else {
                newsItem = true;
                viewHolder.newsCardView2.setVisibility(View.VISIBLE);
                viewHolder.newsCardView1.setVisibility(View.GONE);
                viewHolder.newsTitle2.setText(newsData.getHeadline());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    viewHolder.newsDescription2.setText(Html.fromHtml(newsData.getTeaser(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    viewHolder.newsDescription2.setText(Html.fromHtml(newsData.getTeaser()));
                }

                CacheData.setImage(newsData.getImageHeader(), viewHolder.newsImage2,
                        R.drawable.news_place_holder, mContext);

            }

            // Listeners are set on both cards on every bind and send the same extras; only the
            // visible card can be tapped.
            viewHolder.newsCardView1.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, NewsDetailsActivity.class);

                intent.putExtra("news_title", newsData.getHeadline());
                // The detail screen gets the full body, while the list card shows only the teaser.
                intent.putExtra("news_desc", newsData.getBody());
                intent.putExtra("news_image", newsData.getImageMobile());
                intent.putExtra("news_type",newsData.getNewsType());

                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mContext.startActivity(intent);

            });

            viewHolder.newsCardView2.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, NewsDetailsActivity.class);
                intent.putExtra("news_title", newsData.getHeadline());
                intent.putExtra("news_desc", newsData.getBody());
                intent.putExtra("news_image", newsData.getImageMobile());
                intent.putExtra("news_type",newsData.getNewsType());

                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mContext.startActivity(intent);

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
