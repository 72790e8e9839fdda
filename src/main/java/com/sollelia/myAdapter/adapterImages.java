/*
 * Shows remote images as cards one third of the screen height, loaded through Picasso, with a
 * spinner that disappears once each load ends. Rows are display only; no click handling is
 * attached.
 */
package com.sollelia.myAdapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.R;
import com.sollelia.mybean.beanRecentImages;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class adapterImages extends RecyclerView.Adapter<adapterImages.MyViewHolder> {
    private final Context context;
    private final int res;
    private final ArrayList<beanRecentImages> arraylist;
    LayoutInflater inflater;
    /**
     * Computed once in the constructor; a later rotation does not change it for this adapter.
     */
    private final int height;

    public adapterImages(Context context, int res, ArrayList<beanRecentImages> arraylist) {
        this.context = context;
        this.res = res;
        this.arraylist = arraylist;
        inflater = LayoutInflater.from(context);
        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        // Integer third of the screen height, for example 2400 px giving 800 px per card.
        height = displaymetrics.heightPixels / 3;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(res, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Reset on every bind, so recycled holders keep the same height.
        holder.imgRawCat.getLayoutParams().height = height;
        // A failed load shows the placeholder drawable; both callbacks hide the progress bar, so
        // it stops spinning whatever the outcome.
        Picasso.with(context).load(arraylist.get(position).getImage())
                .error(R.drawable.placeholder).into(holder.imgRawCat, new Callback() {
            @Override
            public void onSuccess() {
                holder.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                holder.progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arraylist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgRawCat;
        CardView cardView;
        ProgressBar progressBar;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imgRawCat = itemView.findViewById(R.id.imgRawCat);
            cardView = itemView.findViewById(R.id.cardView);
            progressBar = itemView.findViewById(R.id.rawProgressQuote);

        }
    }
}
