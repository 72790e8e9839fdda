/*
 * Lists favourite quote images in a RecyclerView of cards. The constructor stores the list in the
 * static Cont.favoriteList, sizes each image row to a third of the screen height and opens a Realm
 * through RealmController. Each bind asks Firebase Storage for a download URL at the item's author
 * path and lets Glide draw it into the card, guarding against late answers for recycled cards.
 * Tapping a card opens ImagePreviewActivity with the item position and a "favoriteList" marker.
 */
package com.sollelia.myAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.sollelia.ImagePreviewActivity;
import com.sollelia.R;
import com.sollelia.Utils.Cont;
import com.sollelia.mybean.BeanFavQuotes;
import com.sollelia.realm.RealmController;

import io.realm.Realm;

import java.util.ArrayList;

public class AdapterFavouriteList extends RecyclerView.Adapter<AdapterFavouriteList.MyViewHolder> {

    private final Context context;
    private final int res, height;
    private Realm realm;
    LayoutInflater inflater;
    private ArrayList<BeanFavQuotes> arrayList;
    FirebaseStorage storage;
    StorageReference storageRef;

    public AdapterFavouriteList(Context context, int res, ArrayList<BeanFavQuotes> arrayFavQuotes) {
        this.context = context;
        this.res = res;
        this.arrayList = arrayFavQuotes;
        // The static field holds the same list object, not a copy, so later changes to either are
        // seen through both.
        Cont.favoriteList=arrayFavQuotes;
        inflater = LayoutInflater.from(context);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        // E.g. a 1920-pixel-tall display gives rows whose image is 640 pixels high.
        height=displayMetrics.heightPixels/3;

        storage = FirebaseStorage.getInstance();
        storageRef = storage.getReference();

        // Realm must be initialised before RealmController hands out an instance; the cast means
        // the adapter needs an Activity context.
        Realm.init(context);
        realm = RealmController.with((Activity) context).getRealm();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The res layout must hold imgRawCat, cardView and rawProgressQuote, which MyViewHolder
        // looks up.
        View view = inflater.inflate(res, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Set on every bind so a recycled card keeps the computed height before it is laid out.
        holder.imgRawCat.getLayoutParams().height =height;
        // A recycled card spins again until its own picture is asked for.
        holder.progressBar.setVisibility(View.VISIBLE);
        Log.d("sdfhjshf", "" + arrayList.get(position).getId());
        // The author value is used directly as the storage path; no failure listener is attached,
        // so a failed lookup leaves the spinner showing.
        storageRef.child(arrayList.get(position).getAuthor()).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
            @Override
            public void onSuccess(Uri uri) {
                // A late answer is dropped once the card shows another item or the screen is gone.
                if (holder.getAdapterPosition() != position || ((Activity) context).isDestroyed()) {
                    return;
                }
                holder.progressBar.setVisibility(View.GONE);
                Log.d("sdfhjshf", "" + uri.toString());
                Glide.with(context).load(uri.toString()).
                        diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.placeholder).
                        error(R.drawable.placeholder).into(holder.imgRawCat);
            }
        });
        // A new listener is set on every bind so the captured position matches the item now shown.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                arrayList.get(position).getId();
                Intent intent = new Intent(context, ImagePreviewActivity.class);
                intent.putExtra("quotePosition", position);
                intent.putExtra("activityName", "favoriteList");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Caches the card, its image and its spinner so binds avoid repeated view lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgRawCat;
        ProgressBar progressBar;
        CardView cardView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imgRawCat = itemView.findViewById(R.id.imgRawCat);
            cardView = itemView.findViewById(R.id.cardView);
            progressBar = itemView.findViewById(R.id.rawProgressQuote);

        }
    }
}
