/*
 * Shows recent images as cards loaded through Picasso, with the placeholder drawable if a load
 * fails. Tapping any card opens ImagesActivity in its "home" mode; the tapped image's position is
 * not passed.
 */
package com.sollelia.myAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.ImagesActivity;
import com.sollelia.R;
import com.sollelia.mybean.beanRecentImages;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class adapterRecentImages extends RecyclerView.Adapter<adapterRecentImages.MyViewHolder> {
    private final Context context;
    /**
     * Row layout resource; it must contain rawRecentImage and cardView for MyViewHolder's lookups.
     */
    private final int res;
    private final ArrayList<beanRecentImages> arraylist;
    LayoutInflater inflater;

    public adapterRecentImages(Context context, int res, ArrayList<beanRecentImages> arraylist) {
        this.context = context;
        this.res = res;
        this.arraylist = arraylist;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(res, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // No height is applied and no callback is given, so card size comes from the layout alone
        // and no spinner is managed.
        Picasso.with(context).load(arraylist.get(position).getImage())
                .error(R.drawable.placeholder).into(holder.rawImage);
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, ImagesActivity.class);
                // Every card sends the same "type" extra, so the result is identical whichever
                // card is tapped.
                intent.putExtra("type", "home");
                // No FLAG_ACTIVITY_NEW_TASK is set here, unlike adapterImageList, so context is
                // expected to be an Activity.
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return arraylist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView rawImage;
        CardView cardView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rawImage = itemView.findViewById(R.id.rawRecentImage);
            cardView = itemView.findViewById(R.id.cardView);

        }
    }
}
