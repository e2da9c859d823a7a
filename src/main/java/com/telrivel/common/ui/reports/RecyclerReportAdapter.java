/*
 * Leaves every decision to three callbacks given at construction: one makes a column view, one
 * fills it for a position, one tells how many columns there are.
 */
package com.telrivel.common.ui.reports;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Adapter of a report's date columns: the report makes, fills and counts them. */
public class RecyclerReportAdapter extends RecyclerView.Adapter<RecyclerReportAdapter.ColumnHolder> {

    public interface OnInflateView {
        View inflate();
    }

    public interface OnBindView {
        void bind(View view, int position);
    }

    public interface OnCountItem {
        int count();
    }

    private final OnInflateView inflateView;
    private final OnBindView bindView;
    private final OnCountItem countItem;

    public RecyclerReportAdapter(OnInflateView inflateView, OnBindView bindView, OnCountItem countItem) {
        this.inflateView = inflateView;
        this.bindView = bindView;
        this.countItem = countItem;
    }

    @NonNull
    @Override
    public ColumnHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A new view comes from the callback for each holder; parent and view type are not used.
        return new ColumnHolder(inflateView.inflate());
    }

    @Override
    public void onBindViewHolder(@NonNull ColumnHolder holder, int position) {
        bindView.bind(holder.itemView, position);
        // The bound view is redrawn so new values set by the callback show even when its size is
        // unchanged.
        holder.itemView.invalidate();
    }

    @Override
    public int getItemCount() {
        return countItem.count();
    }

    static class ColumnHolder extends RecyclerView.ViewHolder {
        ColumnHolder(View itemView) {
            super(itemView);
        }
    }
}
