/*
 * Lists one category's quote images as RecyclerView cards, each a third of the screen tall.
 * Binding a row turns the item's storage path into a download URL through Firebase Storage.
 * Picasso then loads that URL into the row and hides the row's spinner on success or on error. The
 * constructor places the same list in the shared Cont.quoteSubCats field, and a tap starts
 * ImagePreviewActivity with only the row position, which indexes that shared list.
 */
package com.sollelia.myAdapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.sollelia.ImagePreviewActivity;
import com.sollelia.R;
import com.sollelia.Utils.Cont;
import com.sollelia.pojo.QuoteSubCat;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CategoryListAdepter extends RecyclerView.Adapter<CategoryListAdepter.MyViewHolder> {


    private final Context context;
    LayoutInflater inflater;
    private final int res;
    private ArrayList<QuoteSubCat> quoteSubCat;
    /**
     * A third of the screen height in pixels, by integer division: a 1920-pixel-tall screen gives
     * 640 per row.
     */
    private final int height;
    FirebaseStorage storage;
    StorageReference storageRef;

    public CategoryListAdepter(Context context, int res,
                               ArrayList<QuoteSubCat> quoteSubCat) {
        this.context = context;

        this.res = res;
        this.quoteSubCat = quoteSubCat;
        // This field is static and shared, and InspirationListAdepter writes the same field, so
        // the adapter constructed last decides which list it holds.
        Cont.quoteSubCats = quoteSubCat;
        this.inflater = LayoutInflater.from(context);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        WindowManager windowmanager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowmanager.getDefaultDisplay();
        defaultDisplay.getMetrics(displayMetrics);

        this.height = (displayMetrics.heightPixels / 3);
        storage = FirebaseStorage.getInstance();
        storageRef = storage.getReference();

    }

    @NonNull
    @Override
    public CategoryListAdepter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = inflater.inflate(res, parent, false);
        return new MyViewHolder(view);


    }

    @Override
    public void onBindViewHolder(@NonNull final CategoryListAdepter.MyViewHolder holder, final int position) {

        holder.imgRawCat.getLayoutParams().height = height;
        // A recycled row spins again until its own picture has loaded.
        holder.progressBar.setVisibility(View.VISIBLE);

        // Only a success listener is attached, so when the URL lookup fails the spinner stays
        // visible and the row keeps whatever it showed before.
        storageRef.child(quoteSubCat.get(position).getQuoteImg()).getDownloadUrl()
                .addOnSuccessListener(new OnSuccessListener<Uri>() {
                    // Firebase task listeners added without an executor run on the main thread,
                    // which is why views can be changed here.
                    @Override
                    public void onSuccess(Uri uri) {
                        // A late answer is dropped once the row shows another item.
                        if (holder.getAdapterPosition() != position) {
                            return;
                        }
                        Log.d("sdfhjshf", "" + uri.toString());
                        Picasso.with(context)
                                .load(uri.toString())
                                .error(R.drawable.placeholder)
                                .into(holder.imgRawCat, new Callback() {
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
                });

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, ImagePreviewActivity.class);
                intent.putExtra("quotePosition", position);
                intent.putExtra("activityName", "categoryList");
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows the list size; an empty list shows no rows.
        return quoteSubCat.size();
    }

    /**
     * Looks up each row's three views once, when the row is inflated, so every later bind reuses
     * them.
     */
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
