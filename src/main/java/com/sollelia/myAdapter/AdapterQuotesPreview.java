/*
 * Shows quote sub-category images as ViewPager pages without any tap action. Each page fetches a
 * Firebase Storage download URL for its quote image path, then Picasso loads that URL into the
 * rounded image view and reports back through a Callback. The progress bar stays up through both
 * steps and is hidden once Picasso has finished or failed, or at once when the entry has no image
 * path. destroyItem removes each page and getItemPosition forces pages to be rebuilt on data
 * changes.
 */
package com.sollelia.myAdapter;

import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sollelia.R;
import com.sollelia.pojo.QuoteSubCat;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterQuotesPreview extends PagerAdapter
{
    private final Context context;
    private ArrayList<QuoteSubCat> quoteSubCat;

    private final LayoutInflater inflater;
    private final int resource, width;

    FirebaseStorage storage;
    StorageReference storageRef;

    public AdapterQuotesPreview(Context context, int resource,
                                ArrayList<QuoteSubCat> quoteSubCat)
    {
        this.context=context;
        this.resource=resource;
        this.quoteSubCat=quoteSubCat;

        inflater= LayoutInflater.from(context);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        WindowManager windowmanager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        windowmanager.getDefaultDisplay().getMetrics(displayMetrics);
        int deviceWidth = displayMetrics.widthPixels;
        width=deviceWidth/7;

        storage = FirebaseStorage.getInstance();
        storageRef = storage.getReference();
    }

    @Override
    public int getCount()
    {
        return quoteSubCat.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object)
    {
        // Pages are keyed by their own view, so identity comparison suffices; raw_preview's root
        // must be a LinearLayout for the cast.
        return view == ((LinearLayout) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position)
    {
        View view=inflater.inflate(R.layout.raw_preview,container,false);
        final RoundedImageView riv_imgPreview_raw=view.findViewById(R.id.riv_imgPreview_raw);
        final ProgressBar progressImagePreview=view.findViewById(R.id.progressImagePreview);
        // Without an image path the page goes straight to the placeholder with no spinner.
        if(quoteSubCat.get(position).getQuoteImg()!=null)
        {
            // Only success of the URL lookup is handled; if it fails, the spinner stays.
            storageRef.child(quoteSubCat.get(position).getQuoteImg()).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                @Override
                public void onSuccess(Uri uri)
                {
                    Log.d("sdfhjshf", "" + uri.toString());
                    // Both callback branches hide the spinner, so it disappears after the bitmap
                    // is drawn or the error placeholder is shown, not when the URL arrives.
                    Picasso.with(context).load(uri.toString()).placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder).into(riv_imgPreview_raw,  new Callback() {
                        @Override
                        public void onSuccess() {
                            progressImagePreview.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            progressImagePreview.setVisibility(View.GONE);
                        }
                    });
                }
            });
        }
        else
        {
            riv_imgPreview_raw.setImageResource(R.drawable.placeholder);
            progressImagePreview.setVisibility(View.GONE);
        }


        // Tags like "view1" let a caller locate a page with findViewWithTag.
        view.setTag("view" + position);
        container.addView(view);
        return view;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
    {
        container.removeView(((LinearLayout)object));
    }

    @Override
    public int getItemPosition(@NonNull Object object)
    {
        // POSITION_NONE makes each notifyDataSetChanged recreate all pages from the current list.
        return POSITION_NONE;
    }
}
