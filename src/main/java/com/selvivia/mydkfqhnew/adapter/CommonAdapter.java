/*
 * A generic RecyclerView adapter: subclasses implement convert to fill a ViewHolder from one item,
 * and the adapter maps adapter positions to list indices, shifted by one when a header view is
 * set. addAll and clear only change the list, so callers must call notifyDataSetChanged
 * themselves.
 */
package com.selvivia.mydkfqhnew.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One layout per row; an added header view takes row 0 and the data follows it.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private static final int TYPE_HEADER = 1;
    private final int layoutId;
    private final List<T> datas = new ArrayList<>();
    private View headerView;

    public CommonAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public abstract void convert(ViewHolder holder, T t, int position);

    /**
     * Returns this so calls chain, as in clear().addAll(list).notifyDataSetChanged().
     */
    public CommonAdapter<T> addAll(List<T> list) {
        datas.addAll(list);
        return this;
    }

    public CommonAdapter<T> clear() {
        datas.clear();
        return this;
    }

    public void addHeaderView(View view) {
        headerView = view;
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? TYPE_HEADER : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every header holder wraps the same headerView instance.
        if (viewType == TYPE_HEADER) return new ViewHolder(headerView);
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position < headerCount()) return;
        // With a header set, position 3 maps to index 2; convert gets the list index, not the
        // adapter position.
        int index = position - headerCount();
        convert(holder, datas.get(index), index);
    }

    @Override
    public int getItemCount() {
        return datas.size() + headerCount();
    }
}
