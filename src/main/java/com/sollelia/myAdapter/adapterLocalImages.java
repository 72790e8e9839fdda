/*
 * Shows a strip of background thumbnails, each one seventh of the screen width. A tap sets the
 * chosen picture as the background image of EditQuotesActivity through its static views. An entry
 * with an empty image path stands for the built-in default_image. Choosing that entry also closes
 * the hosting activity.
 */
package com.sollelia.myAdapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sollelia.EditQuotesActivity;
import com.sollelia.R;
import com.sollelia.mybean.beanRecentImages;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class adapterLocalImages extends RecyclerView.Adapter<adapterLocalImages.MyViewHolder> {
    private final Context context;
    private final int res;
    private final ArrayList<beanRecentImages> arraylist;
    LayoutInflater inflater;
    /**
     * Screen width divided by seven, so a 1080 px screen gives 154 px thumbnails.
     */
    private final int width;

    public adapterLocalImages(Context context, int res, ArrayList<beanRecentImages> arraylist) {
        this.context = context;
        this.res = res;
        this.arraylist = arraylist;
        inflater = LayoutInflater.from(context);
        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        width = displaymetrics.widthPixels / 7;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(res, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The width goes on the container, not the image, so the whole tappable frame is sized.
        holder.layoutRawFrames.getLayoutParams().width = width;
        // No error drawable is set, so a failed load leaves the thumbnail blank. The progress bar
        // is still hidden. The default-image entry, with an empty path, shows default_image.
        (arraylist.get(position).getImage().equals("") ? Picasso.with(context).load(R.drawable.default_image)
                : Picasso.with(context).load(arraylist.get(position).getImage()))
                .into(holder.imageRaw, new Callback() {
                    @Override
                    public void onSuccess() {
                        holder.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        holder.progressBar.setVisibility(View.GONE);
                    }
                });
        holder.layoutRawFrames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The solid color card is hidden and the image view shown, undoing an earlier
                // color choice from the color adapter.
                EditQuotesActivity.cv_bg_color.setVisibility(View.GONE);
                EditQuotesActivity.imageViewCreateQuote.setVisibility(View.VISIBLE);

                // The empty path is the marker for the built-in default image.
                if (arraylist.get(position).getImage().equals("")) {
                    // After the default is set, the hosting activity is finished. This cast
                    // requires context to be an Activity; only this branch closes it.
                    EditQuotesActivity.imageViewCreateQuote.setImageResource(R.drawable.default_image);
                    ((Activity) context).finish();

                } else {
                    // The old picture is cleared first, and default_image serves as both
                    // placeholder and error image. The editor therefore never shows the previous
                    // background while the new one loads.
                    EditQuotesActivity.imageViewCreateQuote.setImageResource(0);
                    Picasso.with(context).load(arraylist.get(position).getImage()).placeholder(R.drawable.default_image)
                            .error(R.drawable.default_image)
                            .into(EditQuotesActivity.imageViewCreateQuote);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arraylist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageRaw;
        ProgressBar progressBar;
        RelativeLayout layoutRawFrames;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imageRaw = itemView.findViewById(R.id.imageRaw);
            layoutRawFrames = itemView.findViewById(R.id.layoutRawFrames);
            // The spinner id here is progress, unlike the rawProgressQuote id used by the other
            // image adapters.
            progressBar = itemView.findViewById(R.id.progress);

        }
    }
}
