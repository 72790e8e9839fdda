/*
 * Builds ViewPager pages that each show one image from a caller-supplied list of downloaded
 * images, one page per entry. instantiateItem inflates raw_preview, hides its quote marker, and
 * loads the entry's image path with Glide, or shows the placeholder when the path is null. It then
 * adds the page to the container and returns the page view as the pager's key object.
 * isViewFromObject and destroyItem both treat that key as the page view. getItemPosition answers
 * POSITION_NONE for every page, so notifyDataSetChanged rebuilds all pages.
 */
package com.sollelia.myAdapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sollelia.R;
import com.sollelia.mybean.DownloadedImageModel;

import java.util.ArrayList;

public class AdapterYourImagesPreview extends PagerAdapter {

    /**
     * A seventh of the screen width in pixels, by integer division: a 1080-pixel-wide screen gives
     * 154.
     */
    private final int width;
    FirebaseStorage storage;
    StorageReference storageRef;
    private Context context;
    private LayoutInflater inflater;
    private int resource;
    private ArrayList<DownloadedImageModel> downloadedImages;

    public AdapterYourImagesPreview(Context context, int resource,
                                    ArrayList<DownloadedImageModel> downloadedImages) {
        this.context = context;
        this.resource = resource;
        this.downloadedImages = downloadedImages;
        this.inflater = LayoutInflater.from(context);

        // The metrics are filled from the default display, which overwrites the resource values
        // read on this line.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        WindowManager windowmanager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowmanager.getDefaultDisplay();
        defaultDisplay.getMetrics(displayMetrics);

        this.width = (displayMetrics.widthPixels / 7);
        storage = FirebaseStorage.getInstance();
        storageRef = storage.getReference();
    }


    @Override
    public int getCount() {
        return downloadedImages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key object is the page view returned by instantiateItem, so this cast holds only
        // while the root of raw_preview is a LinearLayout; any other root type throws
        // ClassCastException here.
        return view == ((LinearLayout) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = null;
        ProgressBar progressImagePreview;
        RoundedImageView riv_imgPreview_raw;

        // Inflated without attaching, because the explicit addView below is what puts the page
        // into the pager.
        view = inflater.inflate(R.layout.raw_preview, container, false);
        riv_imgPreview_raw = view.findViewById(R.id.riv_imgPreview_raw);
        progressImagePreview = view.findViewById(R.id.progressImagePreview);

        ImageView iv_quote_marker = view.findViewById(R.id.iv_quote_marker);
        iv_quote_marker.setVisibility(View.GONE);

        // A null path skips Glide and sets the placeholder drawable directly.
        if (downloadedImages.get(position).getImage_path() != null) {

            Glide.with(context)
                    .load(downloadedImages.get(position).getImage_path())
                    .apply(new RequestOptions().placeholder(R.drawable.placeholder))
                    .into(riv_imgPreview_raw);
            // The spinner is hidden as soon as the request starts rather than when it finishes;
            // the Glide placeholder covers the wait.
            progressImagePreview.setVisibility(View.GONE);
        } else {
            riv_imgPreview_raw.setImageResource(R.drawable.placeholder);
            progressImagePreview.setVisibility(View.GONE);
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The same cast as in isViewFromObject, so it carries the same LinearLayout requirement.
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
