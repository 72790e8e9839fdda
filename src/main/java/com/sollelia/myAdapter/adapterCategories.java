/*
 * Lists categories in a RecyclerView with a name and a picture per row. Each picture's download
 * URL is fetched from Firebase Storage and loaded with Glide. A separate Activity reference,
 * rather than the context, decides whether a late URL is still worth loading. Tapping a row first
 * stores that category's id in the shared Cont.categoryId field, then opens CategoryListActivity
 * with the category name and row position.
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
import com.sollelia.Utils.Cont;
import com.sollelia.pojo.CategoryModel;

import java.util.ArrayList;

public class adapterCategories extends RecyclerView.Adapter<adapterCategories.MyViewHolder> {


    private final Context context;
    FirebaseStorage storage;
    StorageReference storageRef;
    LayoutInflater inflater;
    /**
     * This reference is used only for the isDestroyed check, so the callback never needs to cast
     * the context to an Activity.
     */
    Activity activity;
    private final int res;
    private ArrayList<CategoryModel> categoryModel;

    /**
     * Both the list and the activity are kept by reference, and the list is read again at each
     * bind and each tap.
     */
    public adapterCategories(Context context, int res,
                             ArrayList<CategoryModel> categoryModel, Activity activity) {
        this.context = context;

        this.res = res;
        this.activity = activity;
        this.categoryModel = categoryModel;
        this.inflater = LayoutInflater.from(context);

        storage = FirebaseStorage.getInstance();
        storageRef = storage.getReference();

    }

    @NonNull
    @Override
    public adapterCategories.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = inflater.inflate(res, parent, false);
        return new MyViewHolder(view);


    }

    @Override
    public void onBindViewHolder(@NonNull final adapterCategories.MyViewHolder holder, final int position) {

        // The name is set before the picture lookup starts, so a recycled row shows its new name
        // at once.
        holder.rawTextName.setText(categoryModel.get(position).getQuoteCatName());
        // A recycled row spins again until its own picture is asked for.
        holder.pr_cat.setVisibility(View.VISIBLE);

        // Only a success listener is attached, so a failed lookup leaves the spinner showing.
        storageRef.child(categoryModel.get(position).getCatImg())
                .getDownloadUrl()
                .addOnSuccessListener(new OnSuccessListener<Uri>() {
                    // Firebase runs this listener on the main thread, so the row's views can be
                    // changed here.
                    @Override
                    public void onSuccess(Uri uri) {
                        // A late answer is dropped once the row shows another item or the screen
                        // is gone.
                        if (holder.getAdapterPosition() != position || activity.isDestroyed()) {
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

                // The id is written before startActivity, so the shared field already holds this
                // row's id when CategoryListActivity is launched.
                Cont.categoryId = categoryModel.get(position).getQuoteId();
                Intent intent = new Intent(context, CategoryListActivity.class);
                intent.putExtra("categoryName", categoryModel.get(position).getQuoteCatName());
                intent.putExtra("categoryPosition", position);
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows the list size; an empty list shows no rows.
        return categoryModel.size();
    }

    /**
     * Looks up each row's views once per inflated row; cardView is found, but taps go to itemView.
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
