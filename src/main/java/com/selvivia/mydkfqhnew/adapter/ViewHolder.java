/*
 * Wraps a row view; getView casts the found view to the type the caller expects, and setText
 * returns the holder for chaining.
 */
package com.selvivia.mydkfqhnew.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View itemView) {
        super(itemView);
    }

    public <V extends View> V getView(int id) {
        return itemView.findViewById(id);
    }

    public ViewHolder setText(int id, String text) {
        this.<TextView>getView(id).setText(text);
        return this;
    }
}
