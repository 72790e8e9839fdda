/*
 * Lists categories in a RecyclerView, each row showing the category name and its picture. Binding
 * sets the name at once, then resolves the category's image path to a download URL through
 * Firebase Storage. It hands that URL to Glide unless the row now shows another item or the
 * Activity behind the context is destroyed. A tap opens CategoryListActivity with the category
 * name and row position. Unlike adapterCategories, nothing is written to Cont.categoryId first.
 */
package com.sollelia.myAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sollelia.CategoryListActivity;
import com.sollelia.R;
import com.sollelia.pojo.CategoryModel;

import java.util.ArrayList;

public class adapterAuthor extends RecyclerView.Adapter<adapterAuthor.MyViewHolder> {


    private final Context context;
    FirebaseStorage storage;
    StorageReference storageRef;
    LayoutInflater inflater;
    private final int res;
    /**
     * The list is held by reference, so binds and taps read whatever it holds at that index at the
     * time.
     */
    private ArrayList<CategoryModel> athourList;

    public adapterAuthor(Context context, int res,
                         ArrayList<CategoryModel> categoryModel) {
        // context must be an Activity: the storage callback casts it, and startActivity below is
        // called without FLAG_ACTIVITY_NEW_TASK.
        this.context = context;

        this.res = res;
        this.athourList = categoryModel;
        this.inflater = LayoutInflater.from(context);

        storage = FirebaseStorage.getInstance();
        storageRef = storage.getReference();

    }

    @NonNull
    @Override
    public adapterAuthor.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = inflater.inflate(res, parent, false);
        return new MyViewHolder(view);


    }

    @Override
    public void onBindViewHolder(@NonNull final adapterAuthor.MyViewHolder holder, final int position) {

        holder.rawTextName.setText(athourList.get(position).getQuoteCatName());
        // A recycled row spins again until its own picture is asked for.
        holder.pr_cat.setVisibility(View.VISIBLE);

        // Only a success listener is attached, so a failed lookup leaves the spinner showing.
        storageRef.child(athourList.get(position).getCatImg())
                .getDownloadUrl()
                .addOnSuccessListener(new OnSuccessListener<Uri>() {
                    // Firebase runs this listener on the main thread, so the row's views can be
                    // changed here.
                    @Override
                    public void onSuccess(Uri uri) {
                        // A late answer is dropped once the row shows another item or the screen
                        // is gone.
                        if (holder.getAdapterPosition() != position || ((Activity) context).isDestroyed()) {
                            return;
                        }
                        // The spinner is hidden once the URL is known, before Glide finishes; the
                        // placeholder covers the wait.
                        holder.pr_cat.setVisibility(View.GONE);
                        Log.d("sdfhjshf", "" + uri.toString());
                        Glide.with(context).load(uri.toString())
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .placeholder(R.drawable.placeholder)
                                .error(R.drawable.placeholder)
                                .into(holder.riv_catagoey_raw);
                    }
                });


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, CategoryListActivity.class);
                // The name and position are read when the row is tapped, using the position
                // captured at bind time.
                intent.putExtra("categoryName", athourList.get(position).getQuoteCatName());
                intent.putExtra("categoryPosition", position);
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows the list size; an empty list shows no rows.
        return athourList.size();
    }

    /**
     * cardView is looked up, but the tap listener sits on itemView, the whole row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView riv_catagoey_raw;
        TextView rawTextName;
        CardView cardView;
        ProgressBar pr_cat;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            riv_catagoey_raw = itemView.findViewById(R.id.riv_catagoey_raw);
            rawTextName = itemView.findViewById(R.id.rawTextName);
            cardView = itemView.findViewById(R.id.cardView);
            pr_cat = itemView.findViewById(R.id.pr_cat);
        }
    }
}
