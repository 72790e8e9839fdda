/*
 * Runs the app's main screen. A bottom bar of four tabs swaps a home, category, author or
 * favourite fragment into one container, and before a tab is shown the activity parses quote,
 * author or font JSON files from the external Download folder into model lists, which it copies
 * into the static lists of Cont. onCreate wires the views, ads and click handlers, and registers a
 * Firebase Realtime Database listener on "Detail" that compares a stored version with the
 * installed versionCode and blocks the screen with an update dialog; onDestroy removes that
 * listener. onResume re-parses the quote data and restores the tab named by Cont.fragmentname,
 * which outlives the activity because it is static. Font entries not yet on disk are fetched from
 * Firebase Storage through DownloadManager and polled on background threads, while back navigation
 * steps to home first, then shows a rating prompt, then needs a double press to exit.
 */
package com.sollelia;

import android.Manifest;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.RequestQueue;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.ListResult;
import com.google.firebase.storage.StorageReference;
import com.sollelia.Utils.Cont;
import com.sollelia.Utils.Prefs;
import com.sollelia.pojo.AuthorText;
import com.sollelia.pojo.CategoryModel;
import com.sollelia.pojo.QuoteSubCat;
import com.sollelia.pojo.QuoteText;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    /**
     * Set by the constructor to the newest MainActivity; displayAdMob reaches the interstitial
     * through it via getInstance.
     */
    public static MainActivity instance;

    FloatingActionButton fab;
    LinearLayout ll_category, ll_author, ll_favorite, ll_home;
    ImageView iv_author, iv_category, iv_favorite, iv_home;
    AdView adview_home;
    /**
     * Interstitial ad created in onCreate; its listener requests a new ad each time one is closed,
     * so a later displayAdMob call can find one loaded.
     */
    public InterstitialAd qInterstitialAd;
    /**
     * Static, so it is shared by every instance; each onCreate stores the default FirebaseStorage
     * instance in it again.
     */
    public static FirebaseStorage storage;
    StorageReference storageRef, mStorageRef;
    FloatingActionButton fb_create_quote;
    /**
     * font holds the file of the font entry getFontData is examining and is reassigned on each
     * pass of its loop.
     */
    File localFile = null, font;
    Handler handler;
    Context context;
    /**
     * Ids returned by DownloadManager.enqueue in downloadData, appended in the order the downloads
     * were queued.
     */
    ArrayList<Long> list = new ArrayList<>();
    boolean downloading = false;
    /**
     * startindex is the first element of the category array that getQuotesData turns into a model:
     * 2 for the quote file, 0 for the author file.
     */
    int endindex, index = 0, startindex, count = 0;
    /**
     * String values of the children of "Detail", in snapshot order, rebuilt on each data change;
     * element 0 supplies version.
     */
    List<String> detailValues;

    /**
     * appVersion is the installed versionCode (0 if the lookup fails); version is the number read
     * from "Detail". The update dialog appears when appVersion is the lower of the two.
     */
    int version, appVersion;
    String dataURL = "", quoteImage = "", quoteBackgroundImg = "";

    private DatabaseReference mDatabaseRef;
    private ValueEventListener versionListener;
    /**
     * versionListener is kept so onDestroy can remove it; updateDialog is the last update dialog
     * shown, checked so a second one is not stacked on top of it.
     */
    private AlertDialog updateDialog;
    private static boolean persistenceEnabled;

    /**
     * Shared by the three read methods, each of which assigns a new reader to it before wrapping
     * it in a BufferedReader.
     */
    FileReader fileReader = null;
    /**
     * Raw text from the most recent read of each file; an empty string when the file could not be
     * opened.
     */
    String reponse = "", fontresponse = "", todayQuoteResponse = "", popularQuoteResponse = "";
    TextView tv;

    /**
     * Working list for getQuotesData: cleared at the start of each parse and copied into
     * Cont.categoryModels once the whole category array has been parsed.
     */
    ArrayList<CategoryModel> categoryModels;
    ArrayList<QuoteSubCat> quoteSubCats;

    /**
     * Each call of getTodayQuotesData refills these with one model holding one quote.
     */
    ArrayList<CategoryModel> todayQuoteModels;
    ArrayList<QuoteSubCat> todayQuoteSubCats;

    /**
     * Working lists for getPopularQuotesData, refilled on each call from element 1 of the category
     * array.
     */
    ArrayList<CategoryModel> popularQuoteModels;
    ArrayList<QuoteSubCat> popularQuoteSubCats;
    public ProgressDialog progressDialog;
    /**
     * Bytes received so far, written by each polling thread in downloadData; when several
     * downloads run at once it holds whichever thread wrote last.
     */
    public int bytes_downloaded;
    /**
     * Base folder for DemoApi.json, Author.json, fonts.json and the font files. It is the same
     * folder as the public Downloads directory that downloadData writes to, so a finished font
     * download is found here by the exists check in getFontData.
     */
    String path = Environment.getExternalStorageDirectory() + File.separator + "Download";
    ImageView img;
    /**
     * fontName holds the names getFontData accepted, in file order; arrayTypeface holds the
     * matching full paths built by setFontTypeface.
     */
    ArrayList<String> fontName = new ArrayList<>(), arrayTypeface = new ArrayList<>();
    /**
     * Selected tab: 1 home, 2 category, 3 author, 4 favourite. It starts at 0, so back on a fresh
     * screen goes to home unless gotoHome has already run.
     */
    private int mCurrentPage;
    /**
     * Fragment that setFragment places next; every caller in this class assigns a new instance
     * first.
     */
    private Fragment fragment;
    RequestQueue requestQueue;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 makes
     * the first such press always show the toast.
     */
    private long back_pressed;

    /**
     * The system constructs activities, so each new screen replaces the static instance with
     * itself.
     */
    public MainActivity() {
        instance = this;
    }

    /**
     * Returns the activity stored by the constructor; only when none exists does it construct one
     * directly, and that constructor stores it.
     */
    public static MainActivity getInstance() {
        if (instance == null) {
            instance = new MainActivity();
        }
        return instance;
    }

    /**
     * Steps run in this order: layout and views, empty model lists, ads, the version lookup, the
     * Firebase listener, tab handlers, then the interstitial. The lists must exist before
     * onResume, which runs next and parses into them, and context must be set before any handler
     * that uses it fires.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The permission request is asynchronous and the returned boolean is not used, so onResume
        // may read the JSON files before access is granted; the read methods then return an empty
        // string and each parse stops in its catch block.
        isStoragePermissionGranted();
        context = this;

        detailValues = new ArrayList<>();
        tv = findViewById(R.id.tv);

        storage = FirebaseStorage.getInstance();
        storageRef = storage.getReference();
        fb_create_quote = findViewById(R.id.fb_create_quote);
        ll_home = findViewById(R.id.ll_home);
        ll_category = findViewById(R.id.ll_category);
        ll_author = findViewById(R.id.ll_author);
        ll_favorite = findViewById(R.id.ll_favorite);
        iv_home = findViewById(R.id.iv_home);
        iv_category = findViewById(R.id.iv_category);
        iv_author = findViewById(R.id.iv_author);
        iv_favorite = findViewById(R.id.iv_favorite);
        adview_home = findViewById(R.id.adview_home);

        // Created here because the three quote parsers clear these lists without checking for
        // null.
        quoteSubCats = new ArrayList<>();
        categoryModels = new ArrayList<>();

        todayQuoteSubCats = new ArrayList<>();
        todayQuoteModels = new ArrayList<>();

        popularQuoteSubCats = new ArrayList<>();
        popularQuoteModels = new ArrayList<>();

        MobileAds.initialize(this, getString(R.string.banner_home_footer));

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // The banner is requested once per creation of the activity.
        adview_home.loadAd(adRequest);

        try {
            // If the package lookup fails, appVersion keeps its default of 0, so any positive
            // version in "Detail" shows the update dialog.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = pInfo.versionCode;
            Log.d("Version Code", appVersion + "");

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Persistence has to be switched on before the first reference is taken from this
        // FirebaseDatabase instance. The Firebase SDK throws if it is enabled after the database
        // is in use, as it is when this activity is created again in the same process, so it is
        // switched on once.
        if (!persistenceEnabled) {
            FirebaseDatabase.getInstance().setPersistenceEnabled(true);
            persistenceEnabled = true;
        }
        mDatabaseRef = FirebaseDatabase.getInstance().getReference("Detail");

        // This listener stays registered until onDestroy and runs again on every change under
        // "Detail". With persistence on, it may first run from cached data. Each child value is
        // appended to detailValues, and version is always read from element 0. detailValues is
        // cleared on every change, so element 0 is the first child of the newest data. The update
        // dialog is not shown again while it is still open.
        versionListener = mDatabaseRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Without this clear, values from the previous snapshot would stay at the front
                // and element 0 would keep the old version.
                detailValues.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    detailValues.add(postSnapshot.getValue().toString());

                    // Every pass re-reads element 0, so the check below uses the first child's
                    // value however many children follow. Example: children "5" and "x" with
                    // appVersion 4: the first pass sets version to 5 and shows the dialog; the
                    // second pass still reads 5, sees the dialog showing and skips. A first child
                    // that is not an integer makes parseInt throw NumberFormatException, which
                    // this method does not catch.
                    version = Integer.parseInt(detailValues.get(0));
                    // The dialog cannot be cancelled, so its OK button is the only way out; after
                    // it is dismissed, the next change under "Detail" with a higher version shows
                    // a new one.
                    if (appVersion < version && (updateDialog == null || !updateDialog.isShowing())) {
                        AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();
                        alertDialog.setCancelable(false);
                        alertDialog.setTitle("Alert");
                        alertDialog.setMessage("Please Update App");
                        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    // The market: scheme opens the store app directly; where no
                                    // app handles it, ActivityNotFoundException leads to the same
                                    // listing as a web page in the catch block.
                                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
                                    viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(viewIntent);
                                } catch (ActivityNotFoundException e) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                                }
                                dialog.dismiss();
                            }
                        });
                        alertDialog.show();
                        updateDialog = alertDialog;
                    }
                    Log.d("Version Code", version + "");
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Shows the database error, such as a denied read, as a short toast.
                Toast.makeText(context, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        fb_create_quote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, EditQuotesActivity.class);
                i.putExtra("comefrom", "mainactivity");
                startActivity(i);
            }
        });

        ll_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home needs all three datasets, so the quote, today and popular lists are
                // re-parsed into Cont before HomeFragment is swapped in. The selected icon is
                // tinted red and the others white, the same scheme onResume and onBackPressed
                // apply.
                mCurrentPage = 1;

                Cont.fragmentname = "home";
                getQuotesData("quote");
                getTodayQuotesData();
                getPopularQuotesData();
                fragment = new HomeFragment();
                iv_author.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
                iv_category.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
                iv_favorite.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
                iv_home.setColorFilter(ContextCompat.getColor(context, R.color.colorRed), PorterDuff.Mode.SRC_IN);
                setFragment();
            }
        });

        ll_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrentPage = 2;
                // Parses the quote file from category element 2 into Cont.categoryModels,
                // replacing any author data the author tab put there.
                getQuotesData("quote");
                Cont.fragmentname = "category";
                fragment = new CategoryFragment();
                iv_author.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
                iv_category.setColorFilter(ContextCompat.getColor(context, R.color.colorRed), PorterDuff.Mode.SRC_IN);
                iv_favorite.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
                iv_home.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
                setFragment();
            }
        });

        ll_author.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrentPage = 3;
                // Author data goes into the same Cont.categoryModels list as the category tab
                // uses, so the list holds whichever tab parsed last.
                getQuotesData("author");
                Cont.fragmentname = "author";
                fragment = new AuthorFragment();
                iv_author.setColorFilter(ContextCompat.getColor(context, R.color.colorRed), PorterDuff.Mode.SRC_IN);
                iv_category.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
                iv_favorite.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
                iv_home.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
                setFragment();
            }
        });

        ll_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Favourites read nothing from the JSON files, so no parse runs here.
                mCurrentPage = 4;
                Cont.fragmentname = "favorite";
                fragment = new FavouriteFragment();
                iv_author.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
                iv_category.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
                iv_favorite.setColorFilter(ContextCompat.getColor(context, R.color.colorRed), PorterDuff.Mode.SRC_IN);
                iv_home.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
                setFragment();
            }
        });

        // The interstitial is requested once here; later requests come from onAdClosed.
        qInterstitialAd = new InterstitialAd(context);
        qInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_full_screen));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        qInterstitialAd.loadAd(adRequest1);

        if (qInterstitialAd != null) {
            if (qInterstitialAd.isLoaded()) {
                qInterstitialAd.show();
            }
        }

        qInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            // Runs when the user closes the ad: it stores false under the key Cont.quoteAd, sets
            // Cont.isAdClose, and requests a fresh ad for a later display.
            @Override
            public void onAdClosed() {
                Prefs.setPreferanceboolean(context, Cont.quoteAd, false);
                Cont.isAdClose = true;
                qInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    /**
     * Builds Cont.categoryModels from DemoApi.json (dataType "quote") or Author.json (any other
     * value). Category elements before startindex are skipped; for the quote file those are
     * elements 0 and 1, which getTodayQuotesData and getPopularQuotesData read. Example: a
     * category array of 5 gives 3 models for "quote" and 5 for "author". A missing key, a bad file
     * or an empty read throws inside the try and is only logged.
     */
    void getQuotesData(String dataType) {
        if (dataType.equals("quote")) {
            Log.d("dshsssh", "quote");
            reponse = readFromFile();
            startindex = 2;
        } else {
            Log.d("dshsssh", "author");
            reponse = readFromAuthorFile();
            startindex = 0;
        }
        try {
            categoryModels.clear();
            quoteSubCats = new ArrayList<>();
            JSONObject jo = new JSONObject(reponse.toString());
            // Every key passed to getString must exist even when its value is only logged, since a
            // missing key throws JSONException and ends the whole parse.
            Log.d("sdhsjadhjh", "" + jo.getString("result"));
            JSONArray category = jo.getJSONArray("category");
            for (int i = startindex; i < category.length(); i++) {
                // A fresh list per category keeps each CategoryModel's quotes separate; clearing
                // one shared list instead would empty the lists already handed to earlier models.
                quoteSubCats = new ArrayList<>();
                JSONObject joo = category.getJSONObject(i);
                Log.d("sdhsjadhjh", "" + joo.getString("quote_cat_name"));
                Log.d("sdhsjadhjh", "" + joo.getString("quote_priority"));
                Log.d("sdhsjadhjh", "" + joo.getString("quote_id"));
                Log.d("sdhsjadhjh", "" + joo.getString("quote_cat_image"));

                JSONArray jsonArray = joo.getJSONArray("quote_sub_cat");
                // Runs from the last quote to the first, so each list holds its quotes in reverse
                // file order: quotes [a, b, c] become [c, b, a].
                for (int j = jsonArray.length() - 1; j >= 0; j--) {
                    JSONObject job = jsonArray.getJSONObject(j);
                    Log.d("sdhsjadhjh", "" + job.getString("quote_id"));
                    Log.d("sdhsjadhjh", "" + job.getString("quote_img"));
                    Log.d("sdhsjadhjh", "" + job.getString("quote_background_img"));
                    Log.d("sdhsjadhjh", "" + job.getString("quote_lock"));
                    JSONObject quote_text = job.getJSONObject("quote_text");
                    JSONObject quote_author = job.getJSONObject("quote_author");
                    Log.d("sdhsjadhjh", "" + quote_text.getString("quote_text"));
                    Log.d("sdhsjadhjh", "" + quote_text.getString("quote_x"));
                    Log.d("sdhsjadhjh", "" + quote_text.getString("quote_y"));
                    Log.d("sdhsjadhjh", "" + quote_text.getString("quote_width"));
                    Log.d("sdhsjadhjh", "" + quote_text.getString("quote_Font"));
                    Log.d("sdhsjadhjh", "" + quote_text.getString("quote_FontSize"));
                    Log.d("sdhsjadhjh", "" + quote_text.getString("quote_Color"));
                    Log.d("sdhsjadhjh", "" + quote_text.getString("quote_Align"));
                    Log.d("sdhsjadhjh", "" + quote_text.getString("quote_CharacterSpacing"));
                    Log.d("sdhsjadhjh", "" + quote_text.getString("quote_LineSpacing"));
                    Log.d("sdhsjadhjh", "" + quote_author.getString("quote_author"));
                    Log.d("sdhsjadhjh", "" + quote_author.getString("quote_x"));
                    Log.d("sdhsjadhjh", "" + quote_author.getString("quote_y"));
                    Log.d("sdhsjadhjh", "" + quote_author.getString("quote_width"));
                    Log.d("sdhsjadhjh", "" + quote_author.getString("quote_Font"));
                    Log.d("sdhsjadhjh", "" + quote_author.getString("quote_FontSize"));
                    Log.d("sdhsjadhjh", "" + quote_author.getString("quote_Color"));
                    Log.d("sdhsjadhjh", "" + quote_author.getString("quote_Align"));
                    Log.d("sdhsjadhjh", "" + quote_author.getString("quote_CharacterSpacing"));
                    Log.d("sdhsjadhjh", "" + quote_author.getString("quote_LineSpacing"));

                    // Android's JSONObject.getString converts numbers and booleans to text, so the
                    // position, size and spacing values may be stored in the file as numbers or as
                    // strings.
                    QuoteText quoteText = new QuoteText(quote_text.getString("quote_text"),
                            quote_text.getString("quote_x"), quote_text.getString("quote_y"),
                            quote_text.getString("quote_width"), quote_text.getString("quote_Font"),
                            quote_text.getString("quote_FontSize"), quote_text.getString("quote_Color"),
                            quote_text.getString("quote_Align"), quote_text.getString("quote_CharacterSpacing"),
                            quote_text.getString("quote_LineSpacing"));

                    AuthorText authorText = new AuthorText(quote_author.getString("quote_author"),
                            quote_author.getString("quote_x"), quote_author.getString("quote_y"),
                            quote_author.getString("quote_width"), quote_author.getString("quote_Font"),
                            quote_author.getString("quote_FontSize"), quote_author.getString("quote_Color"),
                            quote_author.getString("quote_Align"), quote_author.getString("quote_CharacterSpacing"),
                            quote_author.getString("quote_LineSpacing"));

                    quoteSubCats.add(new QuoteSubCat(job.getString("quote_id"), job.getString("quote_img"),
                            job.getString("quote_background_img"), job.getString("quote_lock"), quoteText, authorText));

                }
                Log.d("dasjdjdjjdad", quoteSubCats.size() + "");
                categoryModels.add(new CategoryModel(joo.getString("quote_cat_name"), joo.getString("quote_priority"), joo.getString("quote_id"), joo.getString("quote_cat_image"), quoteSubCats));

            }

            Log.d("sdhfajhdsjah", categoryModels.size() + "");
            Log.d("sdhfajhdsjah", quoteSubCats.size() + "");

            // Cont is replaced only after the loop finishes, so a parse that throws midway leaves
            // the previous Cont contents in place.
            Cont.categoryModels.clear();
            Cont.categoryModels.addAll(categoryModels);

            // If no model was built, for example from a quote file whose category array has two or
            // fewer elements, get(0) throws IndexOutOfBoundsException; it is caught below, after
            // Cont.categoryModels has already been emptied.
            Log.d("jjjjj", "fff" + Cont.categoryModels.get(0).getQuoteSubCat().size());

        } catch (Exception e) {
            Log.d("sdhsjadhjh", "sssss" + e);
        }
    }


    /**
     * Builds the single entry of Cont.todayQuoteModels from element 0 of the category array in
     * DemoApi.json.
     */
    void getTodayQuotesData() {
        todayQuoteResponse = readFromFile();
        try {
            todayQuoteModels.clear();
            todayQuoteSubCats = new ArrayList<>();
            JSONObject jo = new JSONObject(todayQuoteResponse.toString());
            Log.d("today", jo.getString("result") + "");
            JSONArray category = jo.getJSONArray("category");
            JSONObject joo = category.getJSONObject(0);
            Log.d("today", "" + joo.getString("quote_cat_name"));
            Log.d("today", "" + joo.getString("quote_priority"));
            Log.d("today", "" + joo.getString("quote_id"));
            Log.d("today", "" + joo.getString("quote_cat_image"));

            // Here quote_sub_cat is read as a single object, not an array as in the other two
            // parsers; if element 0 holds an array, getJSONObject throws and Cont.todayQuoteModels
            // keeps its previous contents.
            JSONObject job = joo.getJSONObject("quote_sub_cat");
            Log.d("today", "" + job.getString("quote_id"));
            Log.d("today", "" + job.getString("quote_img"));
            Log.d("today", "" + job.getString("quote_background_img"));
            Log.d("today", "" + job.getString("quote_lock"));

            JSONObject quote_text = job.getJSONObject("quote_text");
            JSONObject quote_author = job.getJSONObject("quote_author");
            Log.d("today", "" + quote_text.getString("quote_text"));
            Log.d("today", "" + quote_text.getString("quote_x"));
            Log.d("today", "" + quote_text.getString("quote_y"));
            Log.d("today", "" + quote_text.getString("quote_width"));
            Log.d("today", "" + quote_text.getString("quote_Font"));
            Log.d("today", "" + quote_text.getString("quote_FontSize"));
            Log.d("today", "" + quote_text.getString("quote_Color"));
            Log.d("today", "" + quote_text.getString("quote_Align"));
            Log.d("today", "" + quote_text.getString("quote_CharacterSpacing"));
            Log.d("today", "" + quote_text.getString("quote_LineSpacing"));

            QuoteText quoteText = new QuoteText(quote_text.getString("quote_text"),
                    quote_text.getString("quote_x"), quote_text.getString("quote_y"),
                    quote_text.getString("quote_width"), quote_text.getString("quote_Font"),
                    quote_text.getString("quote_FontSize"), quote_text.getString("quote_Color"),
                    quote_text.getString("quote_Align"), quote_text.getString("quote_CharacterSpacing"),
                    quote_text.getString("quote_LineSpacing"));

            AuthorText authorText = new AuthorText(quote_author.getString("quote_author"),
                    quote_author.getString("quote_x"), quote_author.getString("quote_y"),
                    quote_author.getString("quote_width"), quote_author.getString("quote_Font"),
                    quote_author.getString("quote_FontSize"), quote_author.getString("quote_Color"),
                    quote_author.getString("quote_Align"), quote_author.getString("quote_CharacterSpacing"),
                    quote_author.getString("quote_LineSpacing"));

            todayQuoteSubCats.add(new QuoteSubCat(job.getString("quote_id"), job.getString("quote_img"),
                    job.getString("quote_background_img"), job.getString("quote_lock"), quoteText, authorText));

            todayQuoteModels.add(new CategoryModel(joo.getString("quote_cat_name"), joo.getString("quote_priority"), joo.getString("quote_id"), joo.getString("quote_cat_image"), todayQuoteSubCats));

            Log.d("today", todayQuoteModels.size() + "");
            Log.d("today", todayQuoteSubCats.size() + "");

            Cont.todayQuoteModels.clear();
            Cont.todayQuoteModels.addAll(todayQuoteModels);

        } catch (Exception e) {
            Log.d("today", "sssss" + e);
        }
    }

    /**
     * Builds the single model of Cont.popularQuoteModels from element 1 of the category array in
     * DemoApi.json, with all of its quotes.
     */
    void getPopularQuotesData() {
        popularQuoteResponse = readFromFile();
        try {
            popularQuoteModels.clear();
            popularQuoteSubCats = new ArrayList<>();
            JSONObject jo = new JSONObject(popularQuoteResponse.toString());
            Log.d("popular", jo.getString("result") + "");
            JSONArray category = jo.getJSONArray("category");
            JSONObject joo = category.getJSONObject(1);
            Log.d("popular", "" + joo.getString("quote_cat_name"));
            Log.d("popular", "" + joo.getString("quote_priority"));
            Log.d("popular", "" + joo.getString("quote_id"));
            Log.d("popular", "" + joo.getString("quote_cat_image"));
            JSONArray jsonArray = joo.getJSONArray("quote_sub_cat");

            // Reversed as in getQuotesData, so the last quote in the file comes first.
            for (int i = jsonArray.length() - 1; i >= 0; i--) {
                JSONObject job = jsonArray.getJSONObject(i);
                Log.d("popular", "" + job.getString("quote_id"));
                Log.d("popular", "" + job.getString("quote_img"));
                Log.d("popular", "" + job.getString("quote_background_img"));
                Log.d("popular", "" + job.getString("quote_lock"));

                JSONObject quote_text = job.getJSONObject("quote_text");
                JSONObject quote_author = job.getJSONObject("quote_author");
                Log.d("popular", "" + quote_text.getString("quote_text"));
                Log.d("popular", "" + quote_text.getString("quote_x"));
                Log.d("popular", "" + quote_text.getString("quote_y"));
                Log.d("popular", "" + quote_text.getString("quote_width"));
                Log.d("popular", "" + quote_text.getString("quote_Font"));
                Log.d("popular", "" + quote_text.getString("quote_FontSize"));
                Log.d("popular", "" + quote_text.getString("quote_Color"));
                Log.d("popular", "" + quote_text.getString("quote_Align"));
                Log.d("popular", "" + quote_text.getString("quote_CharacterSpacing"));
                Log.d("popular", "" + quote_text.getString("quote_LineSpacing"));

                QuoteText quoteText = new QuoteText(quote_text.getString("quote_text"),
                        quote_text.getString("quote_x"), quote_text.getString("quote_y"),
                        quote_text.getString("quote_width"), quote_text.getString("quote_Font"),
                        quote_text.getString("quote_FontSize"), quote_text.getString("quote_Color"),
                        quote_text.getString("quote_Align"), quote_text.getString("quote_CharacterSpacing"),
                        quote_text.getString("quote_LineSpacing"));

                AuthorText authorText = new AuthorText(quote_author.getString("quote_author"),
                        quote_author.getString("quote_x"), quote_author.getString("quote_y"),
                        quote_author.getString("quote_width"), quote_author.getString("quote_Font"),
                        quote_author.getString("quote_FontSize"), quote_author.getString("quote_Color"),
                        quote_author.getString("quote_Align"), quote_author.getString("quote_CharacterSpacing"),
                        quote_author.getString("quote_LineSpacing"));

                popularQuoteSubCats.add(new QuoteSubCat(job.getString("quote_id"), job.getString("quote_img"),
                        job.getString("quote_background_img"), job.getString("quote_lock"), quoteText, authorText));

            }
            popularQuoteModels.add(new CategoryModel(joo.getString("quote_cat_name"), joo.getString("quote_priority"), joo.getString("quote_id"), joo.getString("quote_cat_image"), popularQuoteSubCats));

            Log.d("popular", popularQuoteModels.size() + "");
            Log.d("popular", popularQuoteSubCats.size() + "");

            Cont.popularQuoteModels.clear();
            Cont.popularQuoteModels.addAll(popularQuoteModels);

        } catch (Exception e) {
            Log.d("popular", "sssss" + e);
        }
    }

    /**
     * Reads the "font" array of fonts.json, keeps each name that resolves inside the Download
     * folder, starts a download for any kept font whose file is missing, then publishes the kept
     * names as paths through setFontTypeface. The paths are published before downloads finish, so
     * a path can name a file that does not exist yet. An empty or malformed file throws
     * JSONException before setFontTypeface runs, leaving Cont.fontTypeface unchanged.
     */
    void getFontData() {
        fontresponse = readFromFontFile();

        fontName.clear();
        try {
            Log.d("sdhsuadusydhusyhd", "dfjsf");
            JSONObject jo = new JSONObject(fontresponse.toString());
            Log.d("font", jo.getString("result") + "");
            JSONArray category = jo.getJSONArray("font");
            for (int i = 0; i < category.length(); i++) {
                JSONObject jsonnew = category.getJSONObject(i);
                Log.d("font", jsonnew.getString("font_name"));
                Log.d("font", jsonnew.getString("font_storage"));
                // A name such as "../x.ttf" would resolve outside the folder; such entries are
                // logged and skipped, and are neither listed nor downloaded.
                font = new File(path + File.separator + jsonnew.getString("font_name"));
                if (!isInsideFolder(new File(path), font)) {
                    Log.d("font", "skipped " + jsonnew.getString("font_name"));
                    continue;
                }
                // A name is listed even when its file is still missing; the download below
                // supplies it.
                fontName.add(jsonnew.getString("font_name"));

                if (!font.exists()) {
                    // Looks up the download URL of the font_storage path under the storage root;
                    // the download starts only when that lookup succeeds.
                    storageRef.child(jsonnew.getString("font_storage")).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                        @Override
                        public void onSuccess(Uri uri) {
                            dataURL = uri.toString();
                            Log.d("font", dataURL);
                            try {
                                // jsonnew is declared inside the loop, so each callback reads the
                                // entry of its own pass; getString is declared to throw
                                // JSONException, hence the catch.
                                downloadData(uri, jsonnew.getString("font_name"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                Log.d("djfdsjfijfjiksj", "dfjsk" + fontName.size());
            }
            setFontTypeface();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares canonical paths, which resolve "..", "." and symbolic links. The separator appended
     * to the base stops a sibling folder with a longer name from matching: with base /s/Download,
     * /s/Download2/a.ttf does not start with /s/Download/. If either path cannot be resolved, the
     * file counts as outside.
     */
    private boolean isInsideFolder(File base, File file) {
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Rebuilds Cont.fontTypeface as full paths in the same order as fontName, so index i of both
     * lists names the same font.
     */
    void setFontTypeface() {
        Cont.fontTypeface.clear();
        arrayTypeface.clear();
        for (int i = 0; i < fontName.size(); i++) {
            arrayTypeface.add(path + File.separator + fontName.get(i));
            Log.d("djfdsjfijfjiksj", "dfjsk" + arrayTypeface.get(i));
        }
        Cont.fontTypeface.addAll(arrayTypeface);

        Log.d("djfdsjfijfjiksj", "dfjsk" + Cont.fontTypeface.size());
    }


    /**
     * Queues the font into the public Downloads directory under its own name, records the id in
     * list, and starts one polling thread per download.
     */
    private void downloadData(Uri uri, final String fontFileName) {
        final DownloadManager downloadManager = (DownloadManager) context.getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(fontFileName);
        request.setDescription(fontFileName);
        // The file name comes from fonts.json and has already passed isInsideFolder against the
        // same folder in getFontData, the only caller in this class.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fontFileName);
        final long downloadReference = downloadManager.enqueue(request);
        list.add(downloadReference);
        // The thread polls this download by its id until the status is SUCCESSFUL or FAILED, or
        // the download is gone, refreshing bytes_downloaded on each pass. Pending, running and
        // paused states keep it looping. Each thread has its own flag, so one finished download
        // does not end the polling of another.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean downloading = true;
                while (downloading) {
                    DownloadManager.Query q = new DownloadManager.Query();
                    q.setFilterById(downloadReference);
                    final Cursor cursor = downloadManager.query(q);
                    // No row means the id is no longer known to DownloadManager, for example after
                    // the download was removed, so polling stops.
                    if (!cursor.moveToFirst()) {
                        cursor.close();
                        break;
                    }
                    bytes_downloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                        downloading = false;
                        Log.d("font", "sdhajk");
                        cursor.close();
                    } else if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED) {
                        Log.d("font", "dddd");
                        downloading = false;
                    }
                    cursor.close();
                }
            }
        }).start();
    }

    /**
     * Each return to the screen re-parses the quote data, then rebuilds the tab named in
     * Cont.fragmentname. A name matching none of the four tabs leaves the container as it is.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // These run before any tab is rebuilt, so the new fragment is created after Cont holds
        // fresh data.
        getQuotesData("quote");
        getTodayQuotesData();
        getPopularQuotesData();

        if (Cont.fragmentname.equals("home")) {
            gotoHome();
            iv_home.setColorFilter(ContextCompat.getColor(context, R.color.colorRed), PorterDuff.Mode.SRC_IN);
            iv_author.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
            iv_favorite.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
            iv_category.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
        }
        if (Cont.fragmentname.equals("category")) {
            fragment = new CategoryFragment();
            setFragment();
            iv_category.setColorFilter(ContextCompat.getColor(context, R.color.colorRed), PorterDuff.Mode.SRC_IN);
            iv_author.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
            iv_favorite.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
            iv_home.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
        }
        if (Cont.fragmentname.equals("favorite")) {
            fragment = new FavouriteFragment();
            setFragment();
            iv_favorite.setColorFilter(ContextCompat.getColor(context, R.color.colorRed), PorterDuff.Mode.SRC_IN);
            iv_home.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
            iv_author.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
            iv_category.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
        }
        if (Cont.fragmentname.equals("author")) {
            // The author tab parses Author.json after the quote parse above, so
            // Cont.categoryModels ends up with author data; reversing these steps would leave it
            // with quote data.
            getQuotesData("author");
            fragment = new AuthorFragment();
            setFragment();
            iv_author.setColorFilter(ContextCompat.getColor(context, R.color.colorRed), PorterDuff.Mode.SRC_IN);
            iv_home.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
            iv_category.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
            iv_favorite.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN);

        }
    }

    /**
     * Walks the files in the Download folder, asking ThumbnailUtils for a full-screen video
     * thumbnail of each and logging its path, then reads DemoApi.json. listFiles returns null when
     * the folder is missing or unreadable, which skips the loop.
     */
    public void loadNextDataFromApi() {
        File directory = new File(path);
        File[] files = directory.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                files[i].getName();
                String filepath = files[i].getPath();
                ThumbnailUtils.createVideoThumbnail(filepath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                Log.d("sds", path + File.separator + filepath);
            }
        }

        readFromFile();
    }

    /**
     * Returns the whole text of DemoApi.json with each line followed by "\n", so a non-empty
     * result ends with a newline. A file that is missing or cannot be opened gives an empty
     * string, which makes each quote parser stop in its catch block.
     */
    private String readFromFile() {
        File fileEvents = new File(path, "DemoApi.json");
        Log.d("dddddddddddddddddddddu", fileEvents + "");
        StringBuilder text = new StringBuilder();
        try {
            fileReader = new FileReader(fileEvents);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.d("sdhasjdh", e + "");
            return "";
        }

        BufferedReader br = new BufferedReader(fileReader);

        String line = null;
        try {
            line = br.readLine();
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("sdhasjdh", e + "");
        }

        while (line != null) {
            text.append(line);
            text.append("\n");
            try {
                line = br.readLine();
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("sdhasjdh", e + "");
            }
        }

        try {
            // Closing the BufferedReader also closes the FileReader it wraps.
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String response = text.toString();
        Log.d("sdhasjdh", response + "");
        return response;
    }

    /**
     * Same steps as readFromFile, applied to Author.json, which getQuotesData parses for the
     * author tab.
     */
    private String readFromAuthorFile() {
        File fileEvents = new File(path, "Author.json");
        Log.d("dddddddddddddddddddddu", fileEvents + "");
        StringBuilder text = new StringBuilder();
        try {
            fileReader = new FileReader(fileEvents);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.d("sdhasjdh", e + "");
            return "";
        }

        BufferedReader br = new BufferedReader(fileReader);

        String line = null;
        try {
            line = br.readLine();
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("sdhasjdh", e + "");
        }

        while (line != null) {
            text.append(line);
            text.append("\n");
            try {
                line = br.readLine();
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("sdhasjdh", e + "");
            }
        }

        try {
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String response = text.toString();
        Log.d("sdhasjdh", response + "");
        return response;
    }

    /**
     * Same steps as readFromFile, applied to fonts.json, the input of getFontData.
     */
    private String readFromFontFile() {
        File fileEvents = new File(path, "fonts.json");
        Log.d("dddddddddddddddddddddu", fileEvents + "");
        StringBuilder text = new StringBuilder();
        try {
            fileReader = new FileReader(fileEvents);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.d("sdhasjdh", e + "");
            return "";
        }

        BufferedReader br = new BufferedReader(fileReader);

        String line = null;
        try {
            line = br.readLine();
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("sdhasjdh", e + "");
        }

        while (line != null) {
            text.append(line);
            text.append("\n");
            try {
                line = br.readLine();
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("sdhasjdh", e + "");
            }
        }

        try {
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String response = text.toString();
        Log.d("sdhsasSasjdh", response + "");
        return response;
    }

    /**
     * Before API 23 storage permissions are granted at install, so true is returned. From API 23,
     * false means a request was just made and the answer will arrive later under request code 1;
     * true means at least one of the two permissions is held.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // asks only when neither read nor write access is held
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code is not checked, so any activity started for a result that returns
        // RESULT_OK with data shows the toast.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                Toast.makeText(this, "success", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Queues the URL into a SampleDownloads folder at the root of external storage under the fixed
     * name fileName.jpg, over Wi-Fi or mobile data but not while roaming; the folder is created
     * with mkdirs first if it does not exist.
     */
    public void downloadFile(String url) {
        File direct = new File(Environment.getExternalStorageDirectory() + "/SampleDownloads");

        if (!direct.exists()) {
            direct.mkdirs();
        }

        DownloadManager mgr = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        Uri downloadUri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(downloadUri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false).setTitle("Demo")
                .setDescription("Something useful. No, really.")
                .setDestinationInExternalPublicDir("/SampleDownloads", "fileName.jpg");
        mgr.enqueue(request);
    }

    // walks the storage tree under the given child, printing items and recursing into folders
    private void downloadFile(StorageReference storageRef, String childValue) {

        // Each recursive call passes listRef as the new base, so the walk goes one folder deeper
        // per level. listAll is asynchronous, so the name, bucket and path prints below run before
        // this level's items are printed, and each subfolder is listed in a request of its own.
        final StorageReference listRef = storageRef.child("" + childValue);
        final ArrayList catagoryList = new ArrayList<>();

        listRef.listAll()
                .addOnSuccessListener(new OnSuccessListener<ListResult>() {
                    @Override
                    public void onSuccess(ListResult listResult) {
                        for (StorageReference file : listResult.getItems()) {
                            System.out.println("*********" + listResult.getItems());
                            System.out.println("\t storageRef ITEM  : " + file.getParent().getName() + " - " + file.getName());
                            System.out.println("\t storageRef ITEM Url : " + file.getDownloadUrl());
                        }

                        for (StorageReference file : listResult.getPrefixes()) {
                            System.out.println("///////////////////////////");
                            System.out.println("storageRef  Prefix : " + file.getPath());
                            catagoryList.add(file.getName());
                            downloadFile(listRef, "" + file.getName());
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                    }
                });

        System.out.println("  getName: " + listRef.getName());
        System.out.println("  getBucket: " + listRef.getBucket());
        System.out.println("  getPath: " + listRef.getPath());
        System.out.println("  toString: " + listRef.toString());

        storageRef.child("/templates/goodmorning/1/1.png");
    }

    /**
     * Goes through getInstance, so the ad of the activity stored by the newest constructor is
     * used. A missing ad does nothing; one not yet loaded gives a toast instead.
     */
    public void displayAdMob() {
        if (getInstance().qInterstitialAd != null) {
            if (getInstance().qInterstitialAd.isLoaded()) {
                getInstance().qInterstitialAd.show();
            } else {
                Toast.makeText(getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Later changes under "Detail" would otherwise reach this closed screen.
        mDatabaseRef.removeEventListener(versionListener);
        super.onDestroy();
    }

    /**
     * Swaps in a fresh HomeFragment without parsing data or tinting icons; callers do the tinting,
     * and HomeFragment is built over whatever Cont already holds.
     */
    private void gotoHome() {
        mCurrentPage = 1;
        Cont.fragmentname = "home";
        fragment = new HomeFragment();
        setFragment();
    }

    /**
     * replace removes whatever fragment the container holds before adding the new one. commit is
     * asynchronous, and an exception such as committing after the state has been saved is caught
     * and ignored, leaving the previous fragment shown.
     */
    private void setFragment() {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            try {
                fragmentManager.beginTransaction()
                        .replace(R.id.frameContainer, fragment).commit();
            } catch (Exception e) {
            }
        } else
            Toast.makeText(this, "Error in creating fragment", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {


        // From any tab other than home, back returns to home first. On home, the rating prompt
        // appears until the user picks No, Thanks, or Rate Now and the store opens. After that,
        // back falls through to the double-press exit.
        if (mCurrentPage != 1) {
            gotoHome();
            iv_home.setColorFilter(ContextCompat.getColor(context, R.color.colorRed), PorterDuff.Mode.SRC_IN);
            iv_author.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
            iv_category.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
            iv_favorite.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
        } else if (Prefs.getPreferanceBoolean(context, "isRate", true)) {
            // "isRate" reads as true until a value is stored, so the prompt shows on the first
            // back press from home. Later closes the screen without storing anything, so the
            // prompt returns next time.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Rate this app");
            alertDialog.setMessage("If you like my application, would you take a moment to rate it? It won't take more than a minute. Your positive ratings and feedback will help me a lot.\nThanks for your support!");
            alertDialog.setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                                + getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        // The flag is stored only after startActivity returns; if it throws, the
                        // empty catch leaves the flag set and the screen open. Unlike the update
                        // dialog, there is no web fallback here.
                        Prefs.setPreferanceboolean(context, "isRate", false);
                        finish();
                    } catch (Exception e) {
                    }
                }
            });

            alertDialog.setNegativeButton("No,Thanks", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Prefs.setPreferanceboolean(context, "isRate", false);
                    finish();
                }
            });
            alertDialog.setNeutralButton("Later", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            alertDialog.show();
        } else {
            // Example: a press at 10,000 ms shows the toast and stores 10,000; a press at 11,500
            // ms is within 2,000 ms and exits, while one at 12,500 ms shows the toast again and
            // restarts the window.
            if (back_pressed + 2000 > System.currentTimeMillis()) {
                super.onBackPressed();
            } else if (back_pressed + 2000 > System.currentTimeMillis()) {
                super.onBackPressed();
            } else {
                Toast.makeText(getBaseContext(), "Press once again to exit!", Toast.LENGTH_SHORT).show();
                back_pressed = System.currentTimeMillis();
            }
        }
    }
}
