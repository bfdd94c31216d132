/*
 * Lists ball-by-ball commentary entries in a RecyclerView, each row showing the over number, the
 * message type and the message text. onCreateViewHolder inflates item_live_cricket_commentary, the
 * ViewHolder looks up the three text views once, and onBindViewHolder copies the entry's fields
 * into them. Each field is checked separately, so a missing value never leaves text from a
 * recycled row behind. A null list gives a count of 0.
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
import com.sr.blsports.model.CommentaryDatum;

import java.util.List;

public class LiveCommentaryAdapter extends RecyclerView.Adapter<LiveCommentaryAdapter.ViewHolder> {

    private Context mContext;
    private List<CommentaryDatum> commentaryDataList;

    public LiveCommentaryAdapter(Context mContext, List<CommentaryDatum> commentaryDataList){
        this.commentaryDataList = commentaryDataList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_cricket_commentary, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // The lookup is inside the try, so a null list reaching here would be logged rather
            // than thrown.
            final CommentaryDatum commentaryDatum = commentaryDataList.get(position);
            // A null entry returns early and leaves the holder's three views as they were last
            // bound.
            if(commentaryDatum == null){
                return;
            }
            if(commentaryDatum.getOverNum() !=null){
                holder.over_num_tv.setText(commentaryDatum.getOverNum());
            }else{
                // A null field is shown as a single space, which overwrites any text left by the
                // recycled row.
                holder.over_num_tv.setText(" ");
            }
            if(commentaryDatum.getMessageType() !=null){
                holder.message_type_tv.setText(commentaryDatum.getMessageType());
            }else{
                holder.message_type_tv.setText(" ");
            }
            if(commentaryDatum.getMessageText() !=null){
                holder.message_text_tv.setText(commentaryDatum.getMessageText());
            }else{
                holder.message_text_tv.setText(" ");
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        try {
            // A null list throws here and is reported as 0 rows.
            return commentaryDataList.size();
        } catch (NullPointerException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Caches the three text views of a commentary row so binding does not repeat the lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView over_num_tv,message_type_tv,message_text_tv;
        ViewHolder(@NonNull View itemView) {
            super(itemView);

            over_num_tv = itemView.findViewById(R.id.over_num_tv);
            message_type_tv = itemView.findViewById(R.id.message_type_tv);
            message_text_tv = itemView.findViewById(R.id.message_text_tv);
        }
    }
}
