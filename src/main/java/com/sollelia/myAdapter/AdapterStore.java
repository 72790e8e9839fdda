/*
 * Lists background images by their largeImageURL in a RecyclerView and lets a tap apply one to the
 * quote editor. Each bind loads the image with Picasso and hides the row's spinner through a
 * Callback when loading ends. A tap writes straight to EditQuotesActivity's static views: it hides
 * the colour background card, shows the image view, sets the chosen picture there and finishes the
 * current Activity.
 */
package com.sollelia.myAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.EditQuotesActivity;
import com.sollelia.R;
import com.sollelia.mybean.BeanBackgroundImages;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterStore extends RecyclerView.Adapter<AdapterStore.MyViewHolder> {

    private final Context context;
    private final int res;
    private final ArrayList<BeanBackgroundImages.Hit> arraList;
    LayoutInflater layoutInflater;

    public AdapterStore(Context context, int res, ArrayList<BeanBackgroundImages.Hit> hits) {
        this.context = context;
        this.res = res;
        arraList = hits;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(res, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // Shown on every bind because a recycled row may still have its spinner hidden from an
        // earlier item.
        holder.progress.setVisibility(View.VISIBLE);
        // Both callback outcomes hide the spinner; a failed load shows the placeholder drawable.
        Picasso.with(context).load(arraList.get(position).largeImageURL).
                error(R.drawable.placeholder).into(holder.imgRawFrames, new Callback() {
            @Override
            public void onSuccess() {
                holder.progress.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                holder.progress.setVisibility(View.GONE);
            }
        });
        holder.layoutRawFrames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Hiding the colour card and showing the image view switches the editor from a
                // plain colour background to a picture.
                EditQuotesActivity.cv_bg_color.setVisibility(View.GONE);
                EditQuotesActivity.imageViewCreateQuote.setVisibility(View.VISIBLE);
                System.out.println("image url : " + arraList.get(position).largeImageURL);
                // An empty URL falls back to the bundled default_image instead of a network load.
                if (arraList.get(position).largeImageURL.equals("")) {
                    EditQuotesActivity.imageViewCreateQuote.setImageResource(R.drawable.default_image);
                    ((Activity) context).finish();
                } else {
                    EditQuotesActivity.imageViewCreateQuote.setImageResource(0);
                    // The editor's static ImageView is the target, showing default_image while
                    // loading and if the load fails.
                    Picasso.with(context).load(arraList.get(position).largeImageURL).
                            placeholder(R.drawable.default_image).error(R.drawable.default_image).into(EditQuotesActivity.imageViewCreateQuote);
                    ((Activity) context).finish();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return arraList.size();
    }

    /**
     * Holds the row's image, its clickable frame and its spinner, looked up from the res layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgRawFrames;
        FrameLayout layoutRawFrames;
        ProgressBar progress;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgRawFrames = itemView.findViewById(R.id.imageRaw);
            layoutRawFrames = itemView.findViewById(R.id.layoutRawFrames);
            progress = itemView.findViewById(R.id.progress);
        }
    }
}
