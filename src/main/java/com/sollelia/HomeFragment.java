/*
 * Builds the home screen from three parts: a horizontal strip of the files saved under the
 * QuoteMaker folder on external storage, a two-column grid for the first popular-quote group, and
 * a "today" quote. The today quote's text comes from Cont.todayQuoteModels, and its image URL is
 * resolved through Firebase Storage and drawn with Glide. onCreateView wires every view and calls
 * getYourQuoteList only when the folder exists; otherwise it hides the recent section. The
 * fragment keeps a static reference to itself, so other code can reach an instance through
 * getInstance.
 */
package com.sollelia;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sollelia.Utils.Cont;
import com.sollelia.myAdapter.InspirationListAdepter;
import com.sollelia.myAdapter.RecentlyDwonloadedAdepter;
import com.sollelia.mybean.DownloadedImageModel;
import com.sollelia.mybean.HomeListModel;

import java.io.File;
import java.util.ArrayList;

public class HomeFragment extends Fragment {
    RoundedImageView iv_home_today_quote;
    private RecyclerView recyclerViewRecent;
    private LinearLayoutManager layoutManagerHorizontal;
    private RecyclerView recyclerViewHome,rv_home_inspiration;
    RecentlyDwonloadedAdepter recentlyDwonloadedAdepter;
    private UnifiedNativeAd nativeAd;
    RelativeLayout rl_today_quote;
    FrameLayout fl_native_ad;
    TextView tv_popularquote,tv_today_quote_open,tv_today_quote,tv_home_your_quote;
    LinearLayout layoutRecent,layoutHome,layoutMain;
    /**
     * Both paths are fixed when the fragment object is built. path is the folder that onCreateView
     * checks and that getYourQuoteList scans.
     */
    String path =Environment.getExternalStorageDirectory() +File.separator +"QuoteMaker";
    String fontPath = Environment.getExternalStorageDirectory() + File.separator + "Download";
    private File imageFile;
    /**
     * Rebuilt by getYourQuoteList, and the same list object is handed to the recent-files adapter.
     */
    ArrayList<DownloadedImageModel> filenames= new ArrayList<>();
    File imageDir;
    String type_gallery ="share";
    LayoutInflater inflater;
    private int height;
    Context context;
    /**
     * Every constructor call overwrites this, so it holds the most recently created HomeFragment.
     */
    public static HomeFragment instance;
FirebaseStorage storage;
    StorageReference storageRef;
    String todayQuote;

    public HomeFragment() {
        instance = this;
    }
    /**
     * Returns the stored instance and creates one only when none exists yet. It is synchronized so
     * that two threads calling it at once can't both see null and each build a fragment.
     */
    public static synchronized HomeFragment getInstance() {
        if(instance == null) {
            instance = new HomeFragment();
        }
        return instance;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // The inflater and context are kept in fields so that getYourQuoteList and the callbacks
        // below can use them after this method returns.
        this.inflater = inflater;
        context = getContext();
        recyclerViewRecent= view.findViewById(R.id.recyclerViewRecent);
        rv_home_inspiration= view.findViewById(R.id.rv_home_inspiration);
        // getReference() points at the bucket root, and the today-quote image path is resolved
        // below as a child of it.
        storage = FirebaseStorage.getInstance();
        storageRef = storage.getReference();


        layoutRecent =view.findViewById(R.id.layoutRecent);
        layoutHome =view.findViewById(R.id.layoutHome);
        layoutMain =view.findViewById(R.id.layoutMain);
        iv_home_today_quote= view.findViewById(R.id.iv_home_today_quote);
        tv_today_quote_open= view.findViewById(R.id.tv_today_quote_open);
        tv_today_quote= view.findViewById(R.id.tv_today_quote);
        tv_home_your_quote= view.findViewById(R.id.tv_home_your_quote);
        tv_popularquote= view.findViewById(R.id.tv_popularquote);
        rl_today_quote= view.findViewById(R.id.rl_today_quote);
        fl_native_ad = view.findViewById(R.id.fl_native_ad);



        imageDir = new File(path);

        // When the folder is missing, the recent section is hidden without scanning it.
        if(imageDir.exists()){
            getYourQuoteList();
        }else{
            layoutRecent.setVisibility(View.GONE);
            Log.d("dadkasdka","dhjad");
        }
        recyclerViewRecent.setHasFixedSize(true);
        LinearLayoutManager horizontalManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewRecent.setLayoutManager(horizontalManager);

        rv_home_inspiration.setHasFixedSize(true);
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 2);
        rv_home_inspiration.setLayoutManager(mLayoutManager);
        HomeListModel[] listEmoji = {
                new HomeListModel("Email", R.drawable.img1),
                new HomeListModel("Info", R.drawable.img2),
                new HomeListModel("Delete", R.drawable.img3),
                new HomeListModel("Dialer", R.drawable.img4),
                new HomeListModel("Alert", R.drawable.img5)
        };
        HomeListModel[] listSticker = {
                new HomeListModel("Email", R.drawable.img6),
                new HomeListModel("Info", R.drawable.img7),
                new HomeListModel("Delete", R.drawable.img8),
                new HomeListModel("Dialer", R.drawable.img9),
                new HomeListModel("Alert", R.drawable.img10),
                new HomeListModel("Alert", R.drawable.img11)
        };

        // The grid shows the sub-category entries of the first popular-quote group.
        // Cont.popularQuoteModels must already hold at least one group, or get(0) fails before the
        // view is returned.
        InspirationListAdepter inspirationListAdepter = new InspirationListAdepter(context, R.layout.home_list_raw, Cont.popularQuoteModels.get(0).getQuoteSubCat());
        rv_home_inspiration.setAdapter(inspirationListAdepter);

// Reference to an image file in Cloud Storage
        StorageReference storageReference = storageRef.child(Cont.todayQuoteModels.get(0).getQuoteSubCat().get(0).getQuoteImg());

        // The image path from the first today-quote entry is turned into a download URL
        // asynchronously. The listener runs later on the main thread, so the fragment may have
        // been detached by the time it runs.
        storageReference.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
            @Override
            public void onSuccess(Uri uri) {
                // A screen left before the URL arrived has nothing to load the picture into.
                if (!isAdded()) {
                    return;
                }

                todayQuote = uri.toString();
                Log.d("sdfhjshf",""+uri.toString());
                // Glide shows the placeholder drawable both while the image loads and if the load
                // fails. skipMemoryCache(false) keeps Glide's memory cache in use.
                Glide.with(context)
                        .load(uri.toString())
                        .skipMemoryCache(false)
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .into(iv_home_today_quote);

            }
        });
        // The text is set right away from the same first entry, so it appears before the image URL
        // comes back.
        tv_today_quote.setText(Cont.todayQuoteModels.get(0).getQuoteSubCat().get(0).getQuoteText().getQuoteText());

        tv_today_quote_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra named comefrom, set to today, is how EditQuotesActivity is told that
                // it was opened from the today quote.
                Intent intent = new Intent(context, EditQuotesActivity.class);
                intent.putExtra("comefrom","today");
                startActivity(intent);
            }
        });


        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * Scans the QuoteMaker folder and builds a model with a thumbnail for each regular file. It
     * then shows or hides the recent section depending on whether any files were found, and
     * installs a fresh adapter. Clearing the list first keeps repeated calls from duplicating
     * entries.
     */
    public void getYourQuoteList(){
        filenames.clear();

        Bitmap bitmap = null;
        File[] filess = new File(path).listFiles();
        if (filess != null){
            // Each model's id is the file's index in the raw listing, so ids skip numbers wherever
            // a subdirectory was passed over. For example, the listing [dir, a.png, b.png] gives
            // the ids 1 and 2.
            for (int i = 0; i < filess.length; i++) {
                if (filess[i].isFile()) {
                    String file = filess[i].getName();
                    String imgpath = filess[i].getPath();
                    // createVideoThumbnail returns null for a file it can't read as a video, so
                    // the bitmap stored in a model may be null.
                    bitmap = ThumbnailUtils.createVideoThumbnail(imgpath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                    Log.d("sds",""+imgpath);
                    filenames.add(new DownloadedImageModel(String.valueOf(i),file,imgpath,bitmap));

                }
            }
            if(filenames.size() !=0){
                layoutRecent.setVisibility(View.VISIBLE);
            }else{
                layoutRecent.setVisibility(View.GONE);
            }
            Log.d("sds",""+filenames.size());
            recentlyDwonloadedAdepter = new RecentlyDwonloadedAdepter(context, R.layout.gallery_list_raw, filenames);
            recyclerViewRecent.setAdapter(recentlyDwonloadedAdepter);
        }else{
            // listFiles returns null when path isn't a readable directory, and then the section
            // stays hidden.
            layoutRecent.setVisibility(View.GONE);
        }

    }



}
