/*
 * Lists remote images as cards, each one third of the screen height, loaded through Picasso. A
 * spinner on each card stops once loading ends. Tapping a card opens ImagePreviewActivity with the
 * whole list and the tapped index.
 */
package com.sollelia.myAdapter;

import android.content.Context;
import android.content.Intent;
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

import com.sollelia.ImagePreviewActivity;
import com.sollelia.R;
import com.sollelia.mybean.beanRecentImages;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class adapterImageList extends RecyclerView.Adapter<adapterImageList.MyViewHolder> {
    private final Context context;
    private final int res;
    /**
     * This list goes into the Intent whole as a Serializable extra, so its elements must serialize
     * as well.
     */
    private final ArrayList<beanRecentImages> arraylist;
    LayoutInflater inflater;
    private final int height;

    public adapterImageList(Context context, int res, ArrayList<beanRecentImages> arraylist) {
        this.context = context;
        this.res = res;
        this.arraylist = arraylist;
        inflater = LayoutInflater.from(context);
        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        // A third of the screen height in integer pixels; a 2340 px tall screen gives 780 px rows.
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
        holder.imgRawCat.getLayoutParams().height = height;
        // If the load fails, the placeholder drawable is shown. The callback hides the progress
        // bar after either outcome, so the spinner never stays after a failed load.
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
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImagePreviewActivity.class);
                // Keys "alist" and "pos" carry the full list and the tapped index, so the preview
                // can page through every image from the one chosen.
                intent.putExtra("alist", arraylist);
                intent.putExtra("pos", position);
                // This flag lets startActivity work even when context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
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
            // The spinner id rawProgressQuote must exist in the row layout, or progressBar is null
            // when a callback fires.
            progressBar = itemView.findViewById(R.id.rawProgressQuote);

        }
    }
}
