/*
 * Shows a list of quote images as RecyclerView rows a third of the screen tall. Binding resolves
 * each item's storage path to a download URL through Firebase Storage. It then hides the spinner
 * and lets Glide load the URL, unless the row has moved to another item or the Activity behind the
 * context is destroyed. The constructor publishes the list into the shared Cont.quoteSubCats
 * field. A tap opens ImagePreviewActivity with the row position and the activityName
 * "categoryList".
 */
package com.sollelia.myAdapter;

import android.app.Activity;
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
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sollelia.ImagePreviewActivity;
import com.sollelia.R;
import com.sollelia.Utils.Cont;
import com.sollelia.pojo.QuoteSubCat;

import java.util.ArrayList;

public class InspirationListAdepter extends RecyclerView.Adapter<InspirationListAdepter.ViewHolder> {

    /**
     * A third of the screen height in pixels, by integer division: a 2340-pixel-tall screen gives
     * 780.
     */
    private final int height;

    Context context;

    FirebaseStorage storage;
    StorageReference storageRef;
    private ArrayList<QuoteSubCat> quoteSubCats;
    int resourceFile;

    public InspirationListAdepter(Context c, int resourceFile, ArrayList<QuoteSubCat> quoteSubCats) {
        this.quoteSubCats = quoteSubCats;
        // CategoryListAdepter writes this same static field, so whichever of the two adapters is
        // constructed last sets it.
        Cont.quoteSubCats = quoteSubCats;

        DisplayMetrics displayMetrics = c.getResources().getDisplayMetrics();
        WindowManager windowmanager = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowmanager.getDefaultDisplay();
        defaultDisplay.getMetrics(displayMetrics);

        this.height = (displayMetrics.heightPixels / 3);
        this.context = c;
        this.resourceFile = resourceFile;

        storage = FirebaseStorage.getInstance();
        storageRef = storage.getReference();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent's context, not the stored one, and without attaching, because
        // RecyclerView adds the row itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(resourceFile, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.riv_homelist_raw.getLayoutParams().height = height;
        // A recycled row spins again until its own picture is asked for.
        holder.rawProgressQuote.setVisibility(View.VISIBLE);

        // Only a success listener is attached, so a failed lookup leaves the spinner showing.
        storageRef.child(quoteSubCats.get(position).getQuoteImg())
                .getDownloadUrl()
                .addOnSuccessListener(new OnSuccessListener<Uri>() {
                    // Firebase runs this listener on the main thread. The cast below requires
                    // context to be an Activity; any other Context throws ClassCastException when
                    // the URL arrives.
                    @Override
                    public void onSuccess(Uri uri) {
                        // A late answer is dropped once the row shows another item or the screen
                        // is gone.
                        if (holder.getAdapterPosition() != position || ((Activity) context).isDestroyed()) {
                            return;
                        }
                        // The spinner goes as soon as the URL is known, before Glide finishes; the
                        // placeholder covers the wait.
                        holder.rawProgressQuote.setVisibility(View.GONE);
                        Log.d("sdfhjshf", "" + uri.toString());
                        // DiskCacheStrategy.AUTOMATIC lets Glide choose which data to keep on disk
                        // for this remote URL.
                        Glide.with(context)
                                .load(uri.toString())
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .placeholder(R.drawable.placeholder)
                                .error(R.drawable.placeholder)
                                .into(holder.riv_homelist_raw);
                    }
                });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the bind-time value, so the preview opens at the index the row had
                // when it was last bound.
                Intent intent = new Intent(context, ImagePreviewActivity.class);
                intent.putExtra("quotePosition", position);
                intent.putExtra("activityName", "categoryList");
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
        return quoteSubCats.size();
    }

    /**
     * The holder is a static class, so it keeps no reference to the adapter.
     */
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
