package com.sr.blsports.utils;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link span that hands its URL to a listener instead of opening it, so the caller decides where
 * the link is shown.
 */
public class ClickSpan extends ClickableSpan {

    private String url;
    private OnClickListener listener;

    public ClickSpan(String url, OnClickListener listener) {
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        listener.onClick(url);
    }

    public interface OnClickListener {
        void onClick(String url);
    }
}
