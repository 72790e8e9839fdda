/*
 * Supplies RecyclerView rows for a list of upload records. Each row is inflated from
 * raw_recent_images, and its image view is cached in the holder. Binding reads the record at the
 * given position.
 */
package com.sollelia.myAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.R;
import com.sollelia.mybean.UploadClass;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    private Context mContext;
    private List<UploadClass> mUploads;

    /**
     * Both references are kept as given, and the list is read by size and index, so later changes
     * to it show once the RecyclerView is notified.
     */
    public ImageAdapter(Context context, List<UploadClass> uploads) {
        mContext = context;
        mUploads = uploads;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.raw_recent_images, parent, false);
        return new ImageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        UploadClass uploadCurrent = mUploads.get(position);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size; an empty list shows no rows.
        return mUploads.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public TextView textViewName;
        public ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            // Only the image view is looked up from the inflated row.
            imageView = itemView.findViewById(R.id.rawRecentImage);
        }
    }
}
