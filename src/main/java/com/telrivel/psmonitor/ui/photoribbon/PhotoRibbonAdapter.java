/*
 * Flattens two sources into one list of string pairs at construction, calendar photos first and
 * then report points, so binding only reads the address and caption at a position. Glide loads
 * each address into the row's image. The share button passes whatever bitmap the image view holds
 * at the moment of the click. The rows are fixed once built, since mRows is private and only the
 * constructor adds to it.
 */
package com.telrivel.psmonitor.ui.photoribbon;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telrivel.psmonitor.R;
import com.telrivel.psmonitor.model.PsoriasisTrackers;
import com.telrivel.psmonitor.network.entity.CalendarPsoriasisResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * One photo a row with its day and time: the calendar's photos of a region, or the report points' first images.
 * Share hands the shown picture to the listener (null while it is not loaded).
 */
public class PhotoRibbonAdapter extends RecyclerView.Adapter<PhotoRibbonAdapter.ViewHolder> {

    public interface OnPhotoClicked {
        void onShareClicked(Bitmap bitmap);
    }

    /** Address and time of each photo. */
    private final List<String[]> mRows = new ArrayList<>();
    private OnPhotoClicked mListener;

    public PhotoRibbonAdapter(List<CalendarPsoriasisResponse.Photo> photos, PsoriasisTrackers.Points.Point[] photoPoints) {
        // A null array or list adds no rows.
        if (photos != null) for (CalendarPsoriasisResponse.Photo photo : photos) {
            // The address is base URL, slash, path; the caption is the photo's date, a space and
            // its time. Java string concatenation prints a null part as "null".
            mRows.add(new String[]{photo.getImage1BaseUrl() + "/" + photo.getImage1Path(), photo.getDate() + " " + photo.getImage1Time()});
        }
        if (photoPoints != null) for (PsoriasisTrackers.Points.Point point : photoPoints) {
            // Point rows carry only the time as their caption, with no date.
            mRows.add(new String[]{point.getImage1BaseUrl() + "/" + point.getImage1Path(), point.getImage1Time()});
        }
    }

    public void setListener(OnPhotoClicked listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_ribbon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Glide.with(view) ties the load to the view; loading into a recycled view drops its
        // earlier request, so a row does not end up showing another row's photo.
        Glide.with(holder.photo).load(mRows.get(position)[0]).into(holder.photo);
        holder.time.setText(mRows.get(position)[1]);
        holder.share.setOnClickListener(v -> {
            // Read at click time, as is mListener, so a listener set after binding still gets the
            // click; any drawable other than a BitmapDrawable, including none, gives null.
            Drawable shown = holder.photo.getDrawable();
            if (mListener != null) mListener.onShareClicked(shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap() : null);
        });
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    /**
     * Finds the row's three views once, when the row is created, so binding does no lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView photo;
        final TextView time;
        final View share;

        ViewHolder(View view) {
            super(view);
            photo = view.findViewById(R.id.iv_ribbon_photo);
            time = view.findViewById(R.id.tv_ribbon_time);
            share = view.findViewById(R.id.iv_ribbon_share);
        }
    }
}
