/*
 * Shows saved favourites as pages of a ViewPager, one inflated raw_preview page per list entry.
 * instantiateItem builds a page, asks Firebase Storage for a download URL at the entry's author
 * path and passes that URL to Glide, with a progress bar shown until the URL arrives. Tapping a
 * page opens EditQuotesActivity with the page index and a "favoritelist" source marker.
 * destroyItem removes the view that instantiateItem added, and getItemPosition makes the pager
 * rebuild every page whenever the data set changes.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sollelia.EditQuotesActivity;
import com.sollelia.R;
import com.sollelia.mybean.BeanFavQuotes;

import java.util.ArrayList;

public class AdapterFavoritePreview extends PagerAdapter
{
    private Context context;
    private ArrayList<BeanFavQuotes> beanFavQuote;
    private LayoutInflater inflater;
    private int resource, width;
    FirebaseStorage storage;
    StorageReference storageRef;

    public AdapterFavoritePreview(Context context, int resource,
                                  ArrayList<BeanFavQuotes> beanFavQuote)
    {
        this.context=context;
        this.resource=resource;
        this.beanFavQuote=beanFavQuote;

        inflater= LayoutInflater.from(context);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        WindowManager windowmanager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        windowmanager.getDefaultDisplay().getMetrics(displayMetrics);
        int deviceWidth = displayMetrics.widthPixels;
        width=deviceWidth/7;

        storage = FirebaseStorage.getInstance();
        // Root reference of the default bucket; each page resolves its image path as a child of
        // it.
        storageRef = storage.getReference();
    }

    @Override
    public int getCount()
    {
        return beanFavQuote.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object)
    {
        // instantiateItem returns the page view itself as the key, so identity is enough; the cast
        // relies on raw_preview having a LinearLayout root.
        return view == ((LinearLayout) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position)
    {
        View view=inflater.inflate(R.layout.raw_preview,container,false);
        final RoundedImageView riv_imgPreview_raw=view.findViewById(R.id.riv_imgPreview_raw);
        final ProgressBar progressImagePreview=view.findViewById(R.id.progressImagePreview);
        // With no author path there is nothing to fetch, so the page shows the placeholder and
        // hides its spinner at once.
        if(beanFavQuote.get(position).getAuthor()!=null)
        {
            // Only success is handled: if the URL lookup fails, the spinner stays visible.
            storageRef.child(beanFavQuote.get(position).getAuthor()).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                @Override
                public void onSuccess(Uri uri)
                {
                    // A screen left before the URL arrived has nothing to load the picture into.
                    if (((Activity) context).isDestroyed()) {
                        return;
                    }
                    // The spinner goes as soon as the URL is known; from here Glide shows its
                    // placeholder until the bitmap is loaded, and again on error.
                    progressImagePreview.setVisibility(View.GONE);
                    Log.d("sdfhjshf", "" + uri.toString());
                    Glide.with(context).load(uri.toString()).
                            diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.placeholder).
                            error(R.drawable.placeholder).into(riv_imgPreview_raw);
                }
            });
        }
        else
        {
            riv_imgPreview_raw.setImageResource(R.drawable.placeholder);
            progressImagePreview.setVisibility(View.GONE);
        }


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditQuotesActivity.class);
                intent.putExtra("comefrom","favoritelist");
                // position is the final parameter captured when the page was built, e.g. the third
                // page sends 2.
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });
        // The tag lets a caller find a page with findViewWithTag, e.g. "view2" for index 2.
        view.setTag("view" + position);
        // PagerAdapter expects instantiateItem to attach its view to the container itself.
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
        // POSITION_NONE marks every page as gone on notifyDataSetChanged, so all pages are
        // recreated from the current list rather than kept.
        return POSITION_NONE;
    }
}
