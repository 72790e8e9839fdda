/*
 * Shows downloaded images in a RecyclerView, loading each entry's image path straight into its row
 * with Glide at a fixed 200 by 200 pixel size. Nothing is looked up in Firebase Storage on bind.
 * The constructor places the list in the shared Cont.downloadedImageModelArrayList field. A tap
 * opens ImagePreviewActivity with the row position and the activityName "your_quote", so the index
 * it carries matches that shared list.
 */
package com.sollelia.myAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sollelia.ImagePreviewActivity;
import com.sollelia.R;
import com.sollelia.Utils.Cont;
import com.sollelia.mybean.DownloadedImageModel;

import java.util.ArrayList;

public class RecentlyDwonloadedAdepter extends RecyclerView.Adapter<RecentlyDwonloadedAdepter.ViewHolder> {

    FirebaseStorage storage;
    StorageReference storageRef;
    Context context;
    private ArrayList<DownloadedImageModel> downloadedImageModelArrayList;
    int resourceFile;


    public RecentlyDwonloadedAdepter(Context c, int resourceFile, ArrayList<DownloadedImageModel> downloadedImageModelArrayList) {
        this.downloadedImageModelArrayList = downloadedImageModelArrayList;
        // This field is static and shared, so it holds the list of whichever adapter was
        // constructed most recently.
        Cont.downloadedImageModelArrayList = downloadedImageModelArrayList;

        this.context = c;
        this.resourceFile = resourceFile;
        storage = FirebaseStorage.getInstance();
        storageRef = storage.getReference();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with the parent's context and left unattached, since RecyclerView adds the row
        // itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(resourceFile, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The spinner is hidden on every bind because Glide's placeholder fills the image until
        // the load finishes.
        holder.rawProgressQuote.setVisibility(View.GONE);

        // override(200, 200) decodes each image at 200 by 200 pixels whatever the row's size,
        // which keeps each row's bitmap small.
        Glide.with(context)
                .load(downloadedImageModelArrayList.get(position).getImage_path())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.placeholder)
                        .override(200, 200))
                .into(holder.riv_homelist_raw);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImagePreviewActivity.class);
                // This is the bind-time position, which indexes the shared list set in the
                // constructor.
                intent.putExtra("quotePosition", position);
                intent.putExtra("activityName", "your_quote");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        // The row count follows the list size; an empty list shows no rows.
        return downloadedImageModelArrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView riv_homelist_raw;
        ProgressBar rawProgressQuote;

        public ViewHolder(View view) {
            super(view);

            riv_homelist_raw = view.findViewById(R.id.riv_homelist_raw);
            rawProgressQuote = view.findViewById(R.id.rawProgressQuote);
        }
    }
}
