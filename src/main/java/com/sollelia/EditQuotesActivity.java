/*
 * Runs the quote editor screen: it shows a quote line and an author line over a background picture
 * or color, lets the user choose which of the two lines to style, and saves or shares the composed
 * layout as a JPEG. onCreate binds the views, fills the font and color lists, and picks the
 * starting content from the "comefrom" extra, reading quote data from the shared Cont lists and
 * resolving background paths through Firebase Storage. Three string fields carry state between the
 * handlers: touches set quoteType, tool buttons set type for the seek bars, and menu actions set
 * type_gallery before the storage permission check. Interstitial and native ads load at start and
 * appear around watermark removal, the image store button and the save and back dialogs.
 */
package com.sollelia;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sollelia.Utils.AlertDialogBox;
import com.sollelia.Utils.Cont;
import com.sollelia.Utils.Prefs;
import com.sollelia.custom.DoubleClickListener;
import com.sollelia.myAdapter.AdapterTypeFace;
import com.sollelia.myAdapter.adapterColor;
import com.sollelia.myAdapter.adapterLocalImages;
import com.sollelia.mybean.beanColor;
import com.sollelia.mybean.beanRecentImages;
import com.sollelia.parsing.ApiClient;
import com.sollelia.parsing.ApiInterface;
import com.sollelia.parsing.ConnectionDetector;
import com.sollelia.parsing.Constants;
import com.sollelia.textStickers.StickerView;
import com.sollelia.textStickers.TextSticker;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class EditQuotesActivity extends AppCompatActivity {

    private static final String TAG = EditQuotesActivity.class.getCanonicalName();
    /**
     * Request code for the gallery picker. onActivityResult acts only on results that carry this
     * code, whether the picker was opened by txtGallary or by the permission callback.
     */
    private static final int PICK_IMAGE_REQUEST = 121;
    private Toolbar toolbar;

    private CardView cardTypeFace, cardViewColor, cardViewStore;
    CardView cardBold, cardTextAlign;
    private ImageView imageTypeface, imageTypefaceClose, imageTypefaceright, imageTextColor, imageTextBold;
    private ImageView txtColorPicker, siv_txtColorPicker;
    private File imagefile = null, fontFile, imageFile;
    private RecyclerView recyclerViewTypeFace, recyclerViewColor, rv_text_Color;
    private TextView txtSimple, txtboth, txtBold, txtItalic;
    AdapterTypeFace adapterTypeFace;
    adapterColor adapterColorback;
    LinearLayout ll_text_layout;
    ArrayList<beanColor> arrayColors = new ArrayList<>();
    ArrayList<String> arrayTypeface = new ArrayList<>();
    private LinearLayoutManager layoutManagerTypeface, layoutManagerColor, layoutManagerColor1;
    /**
     * Tool mode read by both seek bar listeners and passed to the color adapters. "back_color"
     * fades the background layer, "text_color" and "text_opacity" change text alpha, and
     * "text_space" changes text size. It starts as "back_color", and imageClose, imageGallary and
     * imageColor set it back to that value.
     */
    private String type = "back_color";
    private SeekBar s_text_seekBar;
    LinearLayout layoutSeekbar, ll_text_Color, ll_text_seekbar;
    /**
     * Solid background that replaces imageViewCreateQuote once a background color is picked from
     * the wheel. Because the field is static, every onCreate rebinds it, so it always points at
     * the newest editor's view.
     */
    public static LinearLayout cv_bg_color;
    ImageView imageGallary, imageColor, imageText, imageClose, imageTextSpace, imageTextOpacity, imageTextCaps;
    ImageView txtGallary, txtPixaBay;
    RecyclerView recyclerViewStore;
    RecyclerView.LayoutManager layoutManagerStore;
    private ArrayList<beanRecentImages> arrayImages = new ArrayList<>();
    adapterLocalImages adapterlocalImages;
    Context context;
    /**
     * The quote and author views. They are static, so each onCreate overwrites them and they refer
     * to the views of the most recently created editor.
     */
    public static TextView edtWriteQuotes, et_edit_author;
    public static RoundedImageView imageViewCreateQuote;
    ImageView iv_quote_marker, imageTextAlign;
    RelativeLayout layoutMain;
    ApiInterface apiInterface;
    FirebaseStorage storage;
    StorageReference storageRef;
    /**
     * Storage action that waits on permission: "pic" opens the image picker, while "download" and
     * "share" save the layout. onRequestPermissionsResult and savePhoto both branch on this value,
     * so it must be set before isStoragePermissionGranted is called.
     */
    String type_gallery = "pic";
    ImageView imgTxtLeft, imgTxtRight, imageTextAlignClose;
    ImageView imgTxtCenter, imgTxtTopLeftGravity, imgTxtTopGravity, imgTxtTopRightGravity,
            imgTxtLeftGravity, imgTxtCenterGravity, imgTxtRightGravity,
            imgTxtBottomLeftGravity, imgTxtBottomGravity, imgTxtBottomRightGravity;
    TextView txtReset, tv_show_ad;
    LinearLayout rl_quote, layoutOpacity, layoutText, ll_main_layout;
    RelativeLayout layoutBackground;
    public static Typeface font;
    float dY;
    float dX;
    int lastAction;
    private AlertDialog.Builder alert;
    /**
     * Height in pixels given to the editing area, two-thirds of the screen height; see the worked
     * number in onCreate.
     */
    private int view_height;

    /**
     * Which text view the text tools act on. It is "" until the user touches one of the views,
     * then "quote" or "author". Tools that check for "" show an alert and close every text panel;
     * handlers that test only for "quote" send every other value, including "", to the author
     * view.
     */
    String quoteType = "";

    //image rotation
    float d = 0f, newRot = 0f;

    //zoom&rotate
    private int mode = NONE;

    private PointF start = new PointF();
    private PointF mid = new PointF();
    /**
     * Finger spacing recorded when the second finger goes down. Each move divides the new spacing
     * by this value to get the scale ratio, so it must never be near zero; the 10 px threshold in
     * viewTransformation guarantees that.
     */
    float oldDist = 1f;
    /**
     * Coordinates of both fingers at second-finger down, stored as x0, x1, y0, y1. It is null
     * outside a two-finger gesture, and only a non-null value lets a move apply rotation.
     */
    float[] lastEvent = null;
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    /**
     * isOutSide is set by up and outside events and blocks every later move until the next
     * ACTION_DOWN clears it.
     */
    private boolean isZoomAndRotate, isOutSide;
    /**
     * Offset from the raw touch point to the view's position, taken at ACTION_DOWN. Adding it back
     * on each move keeps the view at the same place under the finger throughout a drag.
     */
    private float xCoOrdinate, yCoOrdinate;
    /**
     * Interstitial loaded by this screen. The listener set in loadPopupAd opens ImagesActivity
     * whenever the ad is closed.
     */
    private InterstitialAd mInterstitialAd;
    private LayoutInflater inflater;
    /**
     * Native-ad view placed inside the save and back dialogs. setupSaveDialog rebuilds it on each
     * call when ads are on; otherwise it keeps its previous value, which is null until the first
     * build.
     */
    private View viewSaveDialog;
    /**
     * Latest native ad delivered by loadNativeAd, or null if none has arrived or the last load
     * failed.
     */
    private UnifiedNativeAd unifiedNativeAd;
    private SeekBar seekBar, seekBarColor;
    /**
     * Index into the Cont lists, read from the "position" extra with 1 as the default. It must lie
     * within the list that the chosen "comefrom" branch reads, or the get call throws.
     */
    int positon;
    ProgressBar pb_edit;
    private TextSticker sticker;
    LinearLayout floatingLayout;
    private StickerView stickerView;
    private SessionManager sessionManager;

    private ImageView imageBoldClose;

    String fontPath = Environment.getExternalStorageDirectory()+ File.separator +"Download";

    /**
     * Builds the editor in a fixed order. Views are bound before the sizing and ad code touches
     * them, the font and color lists are filled before any tool panel can open, and storageRef is
     * set before the "comefrom" branches resolve background URLs through it. The handlers
     * registered afterwards only read and write fields, so they depend on that setup being
     * finished.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_quotes);
        // The session manager decides in setupSaveDialog whether the save and back dialogs carry a
        // native ad.
        sessionManager = new SessionManager(getApplicationContext());

        toolbar = findViewById(R.id.toolbar);
        TextView tvTooblTitle = toolbar.findViewById(R.id.toolbar_title);
        context = this;
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar is non-null
        // here. The built-in title is hidden because the toolbar's own TextView shows the title
        // instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Selecting the title TextView lets it scroll when its layout uses marquee ellipsizing;
        // unselected, a marquee title does not move.
        tvTooblTitle.setSelected(true);
        tvTooblTitle.setText("Create Quote");

        cardTextAlign = findViewById(R.id.cardTextAlign);

        txtReset = findViewById(R.id.txtReset);
        imgTxtLeft = findViewById(R.id.imgTxtLeft);
        imgTxtCenter = findViewById(R.id.imgTxtCenter);
        imgTxtRight = findViewById(R.id.imgTxtRight);
        imageTextAlignClose = findViewById(R.id.imageTextAlignClose);
        imageTextAlign = findViewById(R.id.imageTextAlign);
        imageGallary = findViewById(R.id.imageGallary);
        imageViewCreateQuote = findViewById(R.id.imageViewCreateQuote);
        layoutMain = findViewById(R.id.layoutMain);
        layoutOpacity = findViewById(R.id.layoutOpacity);
        edtWriteQuotes = findViewById(R.id.edtWriteQuotes);
        et_edit_author = findViewById(R.id.et_edit_author);
        seekBar = findViewById(R.id.seekBar);
        layoutSeekbar = findViewById(R.id.layoutSeekbar);
        cardViewStore = findViewById(R.id.cardViewStore);
        txtGallary = findViewById(R.id.txtGallary);
        recyclerViewStore = findViewById(R.id.recyclerViewStore);
        // The store, color and font lists all scroll sideways, each with its own horizontal
        // LinearLayoutManager.
        layoutManagerStore = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewStore.setLayoutManager(layoutManagerStore);
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        txtPixaBay = findViewById(R.id.txtPixaBay);
        cardViewColor = findViewById(R.id.cardViewColor);
        txtColorPicker = findViewById(R.id.txtColorPicker);
        siv_txtColorPicker = findViewById(R.id.siv_txtColorPicker);
        recyclerViewColor = findViewById(R.id.recyclerViewColor);
        rv_text_Color = findViewById(R.id.rv_text_Color);
        layoutManagerColor = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewColor.setLayoutManager(layoutManagerColor);
        layoutManagerColor1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_text_Color.setLayoutManager(layoutManagerColor1);
        imageColor = findViewById(R.id.imageColor);
        imageText = findViewById(R.id.imageText);
        imageClose = findViewById(R.id.imageClose);
        imageTypeface = findViewById(R.id.imageTypeface);
        layoutBackground = findViewById(R.id.layoutBackground);
        layoutText = findViewById(R.id.layoutText);
        recyclerViewTypeFace = findViewById(R.id.recyclerViewTypeFace);
        layoutManagerTypeface = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewTypeFace.setLayoutManager(layoutManagerTypeface);
        imageTypefaceClose = findViewById(R.id.imageTypefaceClose);
        imageTypeface = findViewById(R.id.imageTypeface);
        cardTypeFace = findViewById(R.id.cardTypeFace);
        imageTextColor = findViewById(R.id.imageTextColor);
        cardBold = findViewById(R.id.cardBold);
        txtSimple = findViewById(R.id.txtSimple);
        txtboth = findViewById(R.id.txtboth);
        txtBold = findViewById(R.id.txtBold);
        txtItalic = findViewById(R.id.txtItalic);
        imageTextBold = findViewById(R.id.imageTextBold);
        imageTextCaps = findViewById(R.id.imageTextCaps);
        imageTextSpace = findViewById(R.id.imageTextSpace);
        ll_text_seekbar = findViewById(R.id.ll_text_seekbar);
        ll_text_Color = findViewById(R.id.ll_text_Color);
        s_text_seekBar = findViewById(R.id.s_text_seekBar);
        cv_bg_color = findViewById(R.id.cv_bg_color);
        imageTextOpacity = findViewById(R.id.imageTextOpacity);
        ll_text_layout = findViewById(R.id.ll_text_layout);
        rl_quote = findViewById(R.id.rl_quote);
        ll_main_layout = findViewById(R.id.ll_main_layout);
        tv_show_ad = findViewById(R.id.tv_show_ad);
        iv_quote_marker = findViewById(R.id.iv_quote_marker);
        pb_edit = findViewById(R.id.pb_edit);
        imageTextAlign = findViewById(R.id.imageTextAlign);

        // The metrics are refreshed from the default display, and the editing area is set to
        // two-thirds of the screen height. For example, a 1920 px tall screen gives 1920 / 1.5 =
        // 1280 px, and the cast to int drops any fraction.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Display display = ((WindowManager) context.getSystemService(Activity.WINDOW_SERVICE)).getDefaultDisplay();
        display.getMetrics(metrics);
        view_height = (int) (metrics.heightPixels / 1.5);
        ll_main_layout.getLayoutParams().height = view_height;

        // Both ads start loading at once, so they may be ready by the time the save dialog or the
        // image store button needs them.
        loadNativeAd();
        loadPopupAd();

        // The quoteAd preference defaults to true when unset. When it is false, the watermark
        // label and its marker are hidden. Most "comefrom" branches below set the preference back
        // to true, which shows the watermark again for a new quote.
        if (!Prefs.getPreferanceBoolean(context, Cont.quoteAd, true)) {
            tv_show_ad.setVisibility(View.GONE);
            iv_quote_marker.setVisibility(View.GONE);
        }

        // Asks before removing the watermark. On Yes, if the preference still says the watermark
        // is on, displayAdMob shows MainActivity's shared interstitial and the preference is then
        // cleared; No does nothing.
        tv_show_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert = new AlertDialog.Builder(context);
                alert.setMessage("do you want to remove Water Mark");
                alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (Prefs.getPreferanceBoolean(context, Cont.quoteAd, true)) {
                            displayAdMob();
                            Prefs.setPreferanceboolean(context, Cont.quoteAd, false);
                        }
                    }
                });
                alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.show();
            }
        });

        // Clicks on the quote view go to a DoubleClickListener. By the time a click arrives,
        // quoteType is already "quote", because the touch listener below sets it on every touch
        // event before the view dispatches the click.
        edtWriteQuotes.setOnClickListener(new DoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                quoteType = "quote";
            }

            @Override
            public void onDoubleClick(View v) {
                // A double click opens the text edit dialog for the view that quoteType currently
                // names.
                showdialogEdit(quoteType);
                et_edit_author.setBackground(getResources().getDrawable(R.drawable.bg_edittext));
                edtWriteQuotes.setBackground(null);
            }
        });
        et_edit_author.setOnClickListener(new DoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                quoteType = "author";
            }

            @Override
            public void onDoubleClick(View v) {
                showdialogEdit(quoteType);
            }
        });

        // Every touch on the quote view makes it the styling target and feeds the event to
        // viewTransformation for dragging, pinching and rotating. Returning false lets the view
        // handle the event as well, which is what allows the click listener above to still receive
        // clicks.
        edtWriteQuotes.setOnTouchListener(new View.OnTouchListener() {
            RelativeLayout.LayoutParams parms;
            float dx = 0, dy = 0, x = 0, y = 0;
            float angle = 0;
            int startwidth;
            int startheight;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                quoteType = "quote";
                viewTransformation(edtWriteQuotes, event);
                return false;
            }
        });

        // Same as the quote view's listener: any touch selects the author line and moves, scales
        // or rotates it.
        et_edit_author.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                quoteType = "author";
                viewTransformation(et_edit_author, event);
                return false;
            }
        });
        // Asset paths under fonts/ that AdapterTypeFace offers. Each entry must name a file that
        // exists in the app's assets for the font to load.
        arrayTypeface.add("fonts/Abel-Regular.ttf");
        arrayTypeface.add("fonts/AmaticSC-Bold.ttf");
        arrayTypeface.add("fonts/AutourOne-Regular.otf");
        arrayTypeface.add("fonts/Calligraffitti-Regular.ttf");
        arrayTypeface.add("fonts/Carrington.ttf");
        arrayTypeface.add("fonts/ColabMed.otf");
        arrayTypeface.add("fonts/DancingScript-VariableFont_wght.ttf");
        arrayTypeface.add("fonts/DellaRespira-Regular.ttf");
        arrayTypeface.add("fonts/Dubiel.ttf");
        arrayTypeface.add("fonts/Esteban-Regular.ttf");
        arrayTypeface.add("fonts/Fascinate-Regular.ttf");
        arrayTypeface.add("fonts/Gabriela-Regular.ttf");
        arrayTypeface.add("fonts/GloriaHallelujah-Regular.ttf");
        arrayTypeface.add("fonts/Gobold Extra2.otf");
        arrayTypeface.add("fonts/Gobold Regular.otf");
        arrayTypeface.add("fonts/Gorditas-Regular.ttf");
        arrayTypeface.add("fonts/GravitasOne.ttf");
        arrayTypeface.add("fonts/IndieFlower-Regular.ttf");
        arrayTypeface.add("fonts/JosefinSans-VariableFont_wght.ttf");
        arrayTypeface.add("fonts/Junge-Regular.ttf");
        arrayTypeface.add("fonts/Junicode-Bold.ttf");
        arrayTypeface.add("fonts/Junicode.ttf");
        arrayTypeface.add("fonts/Lato-Bold.ttf");
        arrayTypeface.add("fonts/LondrinaSolid-Regular.otf");
        arrayTypeface.add("fonts/MiltonianTattoo-Regular.ttf");
        arrayTypeface.add("fonts/Monoton-Regular.ttf");
        arrayTypeface.add("fonts/Neuton-Regular.ttf");
        arrayTypeface.add("fonts/Nunito-Bold.ttf");
        arrayTypeface.add("fonts/Pacifico.ttf");
        arrayTypeface.add("fonts/PlayfairDisplay-VariableFont_wght.ttf");
        arrayTypeface.add("fonts/PoiretOne-Regular.ttf");
        arrayTypeface.add("fonts/PoplarStd.otf");
        arrayTypeface.add("fonts/Poppins-Regular.ttf");
        arrayTypeface.add("fonts/PrestigeEliteStd-Bd.otf");
        arrayTypeface.add("fonts/Quicksand-Bold.otf");
        arrayTypeface.add("fonts/Ramaraja-Regular.ttf");
        arrayTypeface.add("fonts/RockSalt-Regular.ttf");
        arrayTypeface.add("fonts/Ruluko-Regular.ttf");
        arrayTypeface.add("fonts/Tuffy.otf");
        arrayTypeface.add("fonts/Zeyada-Regular.ttf");
        arrayTypeface.add("fonts/blackjack.otf");
        arrayTypeface.add("fonts/impact.ttf");

        // Root reference of the default Firebase Storage bucket. The branches below and loadImages
        // resolve stored background paths as children of it.
        storage = FirebaseStorage.getInstance();
        storageRef = storage.getReference();

        positon = getIntent().getIntExtra("position", 1);

        // Eight preset swatches. The background color list and the text color list are both built
        // from this same list.
        arrayColors.add(new beanColor(getResources().getColor(R.color.colorPrimary)));
        arrayColors.add(new beanColor(getResources().getColor(R.color.colorAccent)));
        arrayColors.add(new beanColor(getResources().getColor(R.color.colorRed)));
        arrayColors.add(new beanColor(getResources().getColor(R.color.colorWhite)));
        arrayColors.add(new beanColor(getResources().getColor(R.color.colorLightBlue)));
        arrayColors.add(new beanColor(getResources().getColor(R.color.colorOrange)));
        arrayColors.add(new beanColor(getResources().getColor(R.color.colorPurple)));
        arrayColors.add(new beanColor(getResources().getColor(R.color.colorYellow)));

        // The "comefrom" extra chooses the starting content and must be present, because equals is
        // called on it directly. Any value other than the four named here falls through to the
        // last branch, which reads Cont.quoteSubCats.
        if (getIntent().getStringExtra("comefrom").equals("mainactivity")) {
            // An empty editor: the watermark is shown, the quoteAd preference is reset, and
            // pb_edit is hidden at once because nothing needs to load from the network.
            tv_show_ad.setVisibility(View.VISIBLE);
            iv_quote_marker.setVisibility(View.VISIBLE);
            Prefs.setPreferanceboolean(context, Cont.quoteAd, true);
            et_edit_author.setVisibility(View.VISIBLE);
            pb_edit.setVisibility(View.GONE);
        } else if (getIntent().getStringExtra("comefrom").equals("yourquote")) {
            // Shows an image that was already saved. Both text views and the background tool bar
            // are hidden, and Glide loads the stored path into the picture view at 200 by 200 px,
            // showing the placeholder until it arrives.
            et_edit_author.setVisibility(View.GONE);
            edtWriteQuotes.setVisibility(View.GONE);
            layoutBackground.setVisibility(View.GONE);
            pb_edit.setVisibility(View.GONE);
            Glide.with(context)
                    .load(Cont.downloadedImageModelArrayList.get(positon).getImage_path())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder)
                            .override(200, 200))
                    .into(imageViewCreateQuote);
        } else if (getIntent().getStringExtra("comefrom").equals("favoritelist")) {
            // Restores a favorite quote. Its text, color and asset font go to the quote view.
            // Color.parseColor throws IllegalArgumentException for a string it cannot read, and
            // createFromAsset fails for a name that is missing under assets/fonts, so stored
            // values must match both.
            Prefs.setPreferanceboolean(context, Cont.quoteAd, true);
            tv_show_ad.setVisibility(View.VISIBLE);
            iv_quote_marker.setVisibility(View.VISIBLE);
            // The cursor is hidden so the prefilled text looks like a finished quote;
            // dispatchTouchEvent keeps it hidden on later touches.
            edtWriteQuotes.setCursorVisible(false);
            edtWriteQuotes.setText(Cont.favoriteList.get(positon).getQuotes());
            edtWriteQuotes.setTextColor(Color.parseColor(Cont.favoriteList.get(positon).getQuoteColor()));
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/"+
                    Cont.favoriteList.get(positon).getQuoteFont());
            edtWriteQuotes.setTypeface(typeface);

            // The author line is filled only when the stored author name is non-empty. An empty
            // name hides the author view instead.
            if (!Cont.favoriteList.get(positon).getAuthorName().equals("")) {
                Typeface typeface1 = Typeface.createFromAsset(context.getAssets(), "fonts/"+
                        Cont.favoriteList.get(positon).getQuoteAthorFont());
                et_edit_author.setTypeface(typeface1);
                et_edit_author.setText(Cont.favoriteList.get(positon).getAuthorName());
                et_edit_author.setTextColor(Color.parseColor(Cont.favoriteList.get(positon).getQuoteAthorColor()));
            } else {
                et_edit_author.setVisibility(View.GONE);
            }

            // The stored background is a Storage path. getDownloadUrl resolves it asynchronously,
            // and only a successful result is handed to Picasso. pb_edit is hidden whether Picasso
            // succeeds or fails; on failure the placeholder drawable stays as the background.
            storageRef.child(Cont.favoriteList.get(positon).getQuoteBgImg()).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                @Override
                public void onSuccess(Uri uri) {
                    Picasso.with(EditQuotesActivity.this.context).load(uri.toString()).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(imageViewCreateQuote, new Callback() {
                        @Override
                        public void onSuccess() {
                            pb_edit.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            pb_edit.setVisibility(View.GONE);
                        }
                    });
                }
            });
        } else if (getIntent().getStringExtra("comefrom").equals("today")) {
            // Today's quote always comes from the first subcategory of the first
            // Cont.todayQuoteModels entry, so positon plays no part in this branch.
            Prefs.setPreferanceboolean(context, Cont.quoteAd, true);
            tv_show_ad.setVisibility(View.VISIBLE);
            iv_quote_marker.setVisibility(View.VISIBLE);
            edtWriteQuotes.setCursorVisible(false);
            edtWriteQuotes.setText(Cont.todayQuoteModels.get(0).getQuoteSubCat().get(0).getQuoteText().getQuoteText());
            edtWriteQuotes.setTextColor(Color.parseColor(Cont.todayQuoteModels.get(0).getQuoteSubCat().get(0).getQuoteText().getQuoteColor()));
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/"+
                    Cont.todayQuoteModels.get(0).getQuoteSubCat().get(0).getQuoteText().getQuoteFont());
            edtWriteQuotes.setTypeface(typeface);

            // As with favorites, an empty author name hides the author line rather than filling
            // it.
            if (!Cont.todayQuoteModels.get(0).getQuoteSubCat().get(0).getAuthorText().getQuote_author().equals("")) {
                et_edit_author.setText(Cont.todayQuoteModels.get(0).getQuoteSubCat().get(0).getAuthorText().getQuote_author());
                et_edit_author.setTextColor(Color.parseColor(Cont.todayQuoteModels.get(0).getQuoteSubCat().get(0).getAuthorText().getQuoteColor()));
                Typeface typeface1 = Typeface.createFromAsset(context.getAssets(), "fonts/"+
                        Cont.todayQuoteModels.get(0).getQuoteSubCat().get(0).getAuthorText().getQuoteFont());
                et_edit_author.setTypeface(typeface1);
            } else {
                et_edit_author.setVisibility(View.GONE);
            }
            storageRef.child(Cont.todayQuoteModels.get(0).getQuoteSubCat().get(0).getBgImg()).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                @Override
                public void onSuccess(Uri uri) {
                    Picasso.with(EditQuotesActivity.this.context).load(uri.toString()).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(imageViewCreateQuote, new Callback() {
                        @Override
                        public void onSuccess() {
                            pb_edit.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            pb_edit.setVisibility(View.GONE);
                        }
                    });
                }
            });
        } else {
            // Any other source reads entry positon of Cont.quoteSubCats and then follows the same
            // text, author and background steps as the favorite branch.
            Prefs.setPreferanceboolean(context, Cont.quoteAd, true);
            tv_show_ad.setVisibility(View.VISIBLE);
            iv_quote_marker.setVisibility(View.VISIBLE);
            edtWriteQuotes.setCursorVisible(false);
            edtWriteQuotes.setText(Cont.quoteSubCats.get(positon).getQuoteText().getQuoteText());
            edtWriteQuotes.setTextColor(Color.parseColor(Cont.quoteSubCats.get(positon).getQuoteText().getQuoteColor()));
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/"+Cont.quoteSubCats.get(positon).getQuoteText().getQuoteFont());
            edtWriteQuotes.setTypeface(typeface);

            if (!Cont.quoteSubCats.get(positon).getAuthorText().getQuote_author().equals("")) {
                et_edit_author.setText(Cont.quoteSubCats.get(positon).getAuthorText().getQuote_author());
                et_edit_author.setTextColor(Color.parseColor(Cont.quoteSubCats.get(positon).getAuthorText().getQuoteColor()));
                Typeface typeface1 = Typeface.createFromAsset(context.getAssets(), "fonts/"+Cont.quoteSubCats.get(positon).getAuthorText().getQuoteFont());
                et_edit_author.setTypeface(typeface1);
            } else {
                et_edit_author.setVisibility(View.GONE);
            }

            storageRef.child(Cont.quoteSubCats.get(positon).getBgImg()).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                @Override
                public void onSuccess(Uri uri) {
                    Picasso.with(EditQuotesActivity.this.context).load(uri.toString()).placeholder(R.drawable.placeholder).error(R.drawable.placeholder)
                            .into(imageViewCreateQuote, new Callback() {
                                @Override
                                public void onSuccess() {
                                    pb_edit.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError() {
                                    pb_edit.setVisibility(View.GONE);
                                }
                            });
                }
            });
        }

        // Closing the font card also clears the frame drawn around either text view and returns
        // the font icon to its normal state.
        imageTypefaceClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtWriteQuotes.setBackground(null);
                et_edit_author.setBackground(null);
                cardTypeFace.setVisibility(View.GONE);
                imageTypeface.setImageResource(R.drawable.ic_text);
            }
        });


        // Opens the font list for the selected text view. With nothing selected yet, an alert asks
        // the user to pick one and every text panel closes. Otherwise the font card appears, the
        // other panels close, this icon turns red and the other icons are reset.
        imageTypeface.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (quoteType.equals("")){
                    edtWriteQuotes.setBackgroundDrawable(null);
                    et_edit_author.setBackgroundDrawable(null);
                    AlertDialogBox.AlertMessage(context, "please select Quote or Author");
                    cardViewColor.setVisibility(View.GONE);
                    ll_text_layout.setVisibility(View.GONE);
                    cardTypeFace.setVisibility(View.GONE);
                    cardBold.setVisibility(View.GONE);
                    ll_text_Color.setVisibility(View.GONE);
                    ll_text_seekbar.setVisibility(View.GONE);
                    recyclerViewTypeFace.setVisibility(View.GONE);
                    rv_text_Color.setVisibility(View.GONE);
                    cardTextAlign.setVisibility(View.GONE);
                }else {
                    cardTypeFace.setVisibility(View.VISIBLE);
                    ll_text_layout.setVisibility(View.VISIBLE);
                    cardViewColor.setVisibility(View.GONE);
                    cardBold.setVisibility(View.GONE);
                    layoutSeekbar.setVisibility(View.GONE);
                    recyclerViewTypeFace.setVisibility(View.VISIBLE);
                    cardTextAlign.setVisibility(View.GONE);
                    imageTextAlign.setImageResource(R.drawable.ic_text_align);
                    imageTypeface.setImageResource(R.drawable.ic_text_red);
                    imageTextColor.setImageResource(R.drawable.ic_fill);
                    imageTextSpace.setImageResource(R.drawable.ic_typeface);
                    imageTextBold.setImageResource(R.drawable.ic_bold);
                    imageTextCaps.setImageResource(R.drawable.ic_font);
                    imageTextOpacity.setImageResource(R.drawable.ic_opacity_icon);
                    ll_text_Color.setVisibility(View.GONE);
                    ll_text_seekbar.setVisibility(View.GONE);
                    rv_text_Color.setVisibility(View.GONE);
                    // A new adapter is built on every open, so it receives the quoteType value
                    // current at this click and applies fonts to that view.
                    adapterTypeFace = new AdapterTypeFace(EditQuotesActivity.this, R.layout.raw_typeface, arrayTypeface, quoteType);
                    recyclerViewTypeFace.setAdapter(adapterTypeFace);
                }
            }
        });

        // Opens the text color list; it follows the same empty-selection rule as the font tool.
        imageTextColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (quoteType.equals("")){

                    edtWriteQuotes.setBackground(null);
                    et_edit_author.setBackground(null);
                    AlertDialogBox.AlertMessage(context, "please select Quote or Author");
                    cardViewColor.setVisibility(View.GONE);
                    ll_text_layout.setVisibility(View.GONE);
                    cardTypeFace.setVisibility(View.GONE);
                    cardBold.setVisibility(View.GONE);
                    ll_text_Color.setVisibility(View.GONE);
                    ll_text_seekbar.setVisibility(View.GONE);
                    recyclerViewTypeFace.setVisibility(View.GONE);
                    rv_text_Color.setVisibility(View.GONE);
                    cardTextAlign.setVisibility(View.GONE);

                }else {
                    cardViewColor.setVisibility(View.GONE);
                    ll_text_layout.setVisibility(View.VISIBLE);
                    cardTypeFace.setVisibility(View.VISIBLE);
                    cardBold.setVisibility(View.GONE);
                    ll_text_Color.setVisibility(View.VISIBLE);
                    ll_text_seekbar.setVisibility(View.GONE);
                    recyclerViewTypeFace.setVisibility(View.GONE);
                    rv_text_Color.setVisibility(View.VISIBLE);
                    // type becomes "text_color" before setTextColors runs, so the new adapter is
                    // built for text colors and for the current quoteType.
                    type = "text_color";
                    setTextColors(type);
                    cardTextAlign.setVisibility(View.GONE);
                    imageTextAlign.setImageResource(R.drawable.ic_text_align);
                    imageTypeface.setImageResource(R.drawable.ic_text);
                    imageTextColor.setImageResource(R.drawable.ic_fill_red);
                    imageTextSpace.setImageResource(R.drawable.ic_typeface);
                    imageTextBold.setImageResource(R.drawable.ic_bold);
                    imageTextCaps.setImageResource(R.drawable.ic_font);
                    imageTextOpacity.setImageResource(R.drawable.ic_opacity_icon);
                }
            }
        });

        // Switches the bottom bar from background tools to text tools. type becomes "text_color",
        // and both text frames and the background panels are cleared.
        imageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_edit_author.setBackground(null);
                edtWriteQuotes.setBackground(null);
                type = "text_color";
                ll_text_layout.setVisibility(View.VISIBLE);
                layoutBackground.setVisibility(View.GONE);
                layoutText.setVisibility(View.VISIBLE);
                cardViewColor.setVisibility(View.GONE);
                cardViewStore.setVisibility(View.GONE);
                layoutSeekbar.setVisibility(View.GONE);
                cardTextAlign.setVisibility(View.GONE);
                imageTextAlign.setImageResource(R.drawable.ic_text_align);
                imageTypeface.setImageResource(R.drawable.ic_text);
                imageTextColor.setImageResource(R.drawable.ic_fill);
                imageTextSpace.setImageResource(R.drawable.ic_typeface);
                imageTextBold.setImageResource(R.drawable.ic_bold);
                imageTextCaps.setImageResource(R.drawable.ic_font);
                imageTextOpacity.setImageResource(R.drawable.ic_opacity_icon);
            }
        });

        // Opens the text seek bar in opacity mode. type "text_opacity" is read only by
        // s_text_seekBar, where progress / 30 becomes the selected view's alpha.
        imageTextOpacity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (quoteType.equals("")){
                    edtWriteQuotes.setBackground(null);
                    et_edit_author.setBackground(null);
                    AlertDialogBox.AlertMessage(context, "please select Quote or Author");
                    cardViewColor.setVisibility(View.GONE);
                    ll_text_layout.setVisibility(View.GONE);
                    cardTypeFace.setVisibility(View.GONE);
                    cardBold.setVisibility(View.GONE);
                    ll_text_Color.setVisibility(View.GONE);
                    ll_text_seekbar.setVisibility(View.GONE);
                    recyclerViewTypeFace.setVisibility(View.GONE);
                    rv_text_Color.setVisibility(View.GONE);
                    cardTextAlign.setVisibility(View.GONE);
                }else {
                    type = "text_opacity";
                    ll_text_layout.setVisibility(View.VISIBLE);
                    cardTypeFace.setVisibility(View.VISIBLE);
                    cardViewColor.setVisibility(View.GONE);
                    ll_text_seekbar.setVisibility(View.VISIBLE);
                    imageTypeface.setImageResource(R.drawable.ic_text);
                    recyclerViewTypeFace.setVisibility(View.GONE);
                    ll_text_Color.setVisibility(View.GONE);
                    imageTextColor.setImageResource(R.drawable.ic_fill);
                    imageTextSpace.setImageResource(R.drawable.ic_typeface);
                    imageTextBold.setImageResource(R.drawable.ic_bold);
                    imageTextCaps.setImageResource(R.drawable.ic_font);
                    imageTextOpacity.setImageResource(R.drawable.ic_opacity_red);
                    cardBold.setVisibility(View.GONE);
                    cardTextAlign.setVisibility(View.GONE);
                    imageTextAlign.setImageResource(R.drawable.ic_text_align);
                }
            }
        });

        // Reverse of imageText: it returns to the background tool bar, sets type back to
        // "back_color", closes the text cards and resets every tool icon.
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtWriteQuotes.setBackground(null);
                et_edit_author.setBackground(null);
                type = "back_color";
                ll_text_layout.setVisibility(View.VISIBLE);
                layoutBackground.setVisibility(View.VISIBLE);
                layoutText.setVisibility(View.GONE);
                cardViewColor.setVisibility(View.GONE);
                cardViewStore.setVisibility(View.GONE);
                cardBold.setVisibility(View.GONE);
                cardTypeFace.setVisibility(View.GONE);
                imageTypeface.setImageResource(R.drawable.ic_text);
                imageTextColor.setImageResource(R.drawable.ic_fill);
                imageTextSpace.setImageResource(R.drawable.ic_typeface);
                imageTextBold.setImageResource(R.drawable.ic_bold);
                imageTextCaps.setImageResource(R.drawable.ic_font);
                imageGallary.setImageResource(R.drawable.ic_picture);
                imageColor.setImageResource(R.drawable.ic_fill);
                imageText.setImageResource(R.drawable.ic_text);
                cardTextAlign.setVisibility(View.GONE);
                imageTextAlign.setImageResource(R.drawable.ic_text_align);
                imageTextOpacity.setImageResource(R.drawable.ic_opacity_icon);
            }
        });

        // Opens the card with the normal, bold, italic and bold-italic choices; with nothing
        // selected it shows the same alert as the other text tools.
        imageTextBold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quoteType.equals("")){
                    edtWriteQuotes.setBackground(null);
                    et_edit_author.setBackground(null);
                    AlertDialogBox.AlertMessage(context, "please select Quote or Author");
                    cardViewColor.setVisibility(View.GONE);
                    ll_text_layout.setVisibility(View.GONE);
                    cardTypeFace.setVisibility(View.GONE);
                    cardBold.setVisibility(View.GONE);
                    ll_text_Color.setVisibility(View.GONE);
                    ll_text_seekbar.setVisibility(View.GONE);
                    recyclerViewTypeFace.setVisibility(View.GONE);
                    rv_text_Color.setVisibility(View.GONE);
                    cardTextAlign.setVisibility(View.GONE);
                }else {
                    layoutSeekbar.setVisibility(View.GONE);
                    ll_text_layout.setVisibility(View.VISIBLE);
                    cardBold.setVisibility(View.VISIBLE);
                    cardTypeFace.setVisibility(View.VISIBLE);
                    cardViewColor.setVisibility(View.GONE);
                    ll_text_Color.setVisibility(View.GONE);
                    ll_text_seekbar.setVisibility(View.GONE);
                    recyclerViewTypeFace.setVisibility(View.GONE);
                    cardTextAlign.setVisibility(View.GONE);
                    imageTextAlign.setImageResource(R.drawable.ic_text_align);
                    imageTypeface.setImageResource(R.drawable.ic_text);
                    imageTextColor.setImageResource(R.drawable.ic_fill);
                    imageTextSpace.setImageResource(R.drawable.ic_typeface);
                    imageTextBold.setImageResource(R.drawable.ic_bold_red);
                    imageTextCaps.setImageResource(R.drawable.ic_font);
                    imageTextOpacity.setImageResource(R.drawable.ic_opacity_icon);
                }
            }
        });

        // Toggles the image store card and shows the background seek bar. The toggle tests only
        // VISIBLE and GONE, so a card that is INVISIBLE stays as it is.
        imageGallary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtWriteQuotes.setBackground(null);
                et_edit_author.setBackground(null);
                type = "back_color";
                cardViewColor.setVisibility(View.GONE);
                layoutText.setVisibility(View.GONE);
                if (cardViewStore.getVisibility() == View.VISIBLE)
                    cardViewStore.setVisibility(View.GONE);
                else if (cardViewStore.getVisibility() == View.GONE)
                    cardViewStore.setVisibility(View.VISIBLE);
                layoutSeekbar.setVisibility(View.VISIBLE);
                imageGallary.setImageResource(R.drawable.ic_picture_red);
                imageColor.setImageResource(R.drawable.ic_fill);
                imageText.setImageResource(R.drawable.ic_text);
            }
        });

        // loadColors rebuilds the background color adapter before the card is toggled, so the list
        // always uses type "back_color".
        imageColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtWriteQuotes.setBackground(null);
                et_edit_author.setBackground(null);
                type = "back_color";
                loadColors(type);
                layoutText.setVisibility(View.GONE);
                cardViewStore.setVisibility(View.GONE);
                if (cardViewColor.getVisibility() == View.VISIBLE) {
                    cardViewColor.setVisibility(View.GONE);
                } else if (cardViewColor.getVisibility() == View.GONE)
                    cardViewColor.setVisibility(View.VISIBLE);
                layoutSeekbar.setVisibility(View.VISIBLE);
                imageGallary.setImageResource(R.drawable.ic_picture);
                imageColor.setImageResource(R.drawable.ic_fill_red);
                imageText.setImageResource(R.drawable.ic_text);
            }
        });

        // Opens the text seek bar in size mode. With type "text_space", either seek bar sets the
        // selected view's text size to progress + 14.
        imageTextSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quoteType.equals("")){
                    edtWriteQuotes.setBackground(null);
                    et_edit_author.setBackground(null);
                    AlertDialogBox.AlertMessage(context, "please select Quote or Author");
                    cardViewColor.setVisibility(View.GONE);
                    ll_text_layout.setVisibility(View.GONE);
                    cardTypeFace.setVisibility(View.GONE);
                    cardBold.setVisibility(View.GONE);
                    ll_text_Color.setVisibility(View.GONE);
                    ll_text_seekbar.setVisibility(View.GONE);
                    recyclerViewTypeFace.setVisibility(View.GONE);
                    rv_text_Color.setVisibility(View.GONE);
                    cardTextAlign.setVisibility(View.GONE);
                }else {
                    type = "text_space";
                    ll_text_layout.setVisibility(View.VISIBLE);
                    cardTypeFace.setVisibility(View.VISIBLE);
                    cardViewColor.setVisibility(View.GONE);
                    ll_text_seekbar.setVisibility(View.VISIBLE);
                    imageTypeface.setImageResource(R.drawable.ic_text);
                    recyclerViewTypeFace.setVisibility(View.GONE);
                    ll_text_Color.setVisibility(View.GONE);
                    cardTextAlign.setVisibility(View.GONE);
                    imageTextAlign.setImageResource(R.drawable.ic_text_align);
                    imageTextColor.setImageResource(R.drawable.ic_fill);
                    imageTextSpace.setImageResource(R.drawable.ic_typeface_red);
                    imageTextBold.setImageResource(R.drawable.ic_bold);
                    imageTextCaps.setImageResource(R.drawable.ic_font);
                    imageTextOpacity.setImageResource(R.drawable.ic_opacity_icon);
                }
            }
        });

        // type_gallery is set to "pic" before the permission check, so if permission has to be
        // requested, onRequestPermissionsResult reopens the picker afterwards.
        txtGallary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type_gallery = "pic";
                if (isStoragePermissionGranted()) {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(intent, PICK_IMAGE_REQUEST);
                }
            }
        });

        // Color wheel for the background; the picked color replaces the picture.
        txtColorPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setColor("back_color");
            }
        });
        // Color wheel for the text of the selected view.
        siv_txtColorPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setColor("text_color");
            }
        });

        // Background seek bar. Alpha is progress / 30, so progress 15 gives 0.5 and progress 30
        // gives full opacity. Text size is progress + 14 in sp, so progress 0 gives 14 and
        // progress 10 gives 24. The selected view gets the bg_edittext frame as a marker.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (quoteType.equals("quote")){

                    edtWriteQuotes.setBackground(getResources().getDrawable(R.drawable.bg_edittext));
                    et_edit_author.setBackground(null);
                    if (type.equals("text_color")) {
                        edtWriteQuotes.setAlpha(progress / 30.0f);
                    } else if (type.equals("text_space")) {
                        edtWriteQuotes.setTextSize(progress + 14);
                    }
                }else {
                    et_edit_author.setBackground(getResources().getDrawable(R.drawable.bg_edittext));
                    edtWriteQuotes.setBackground(null);
                    if (type.equals("text_color")) {
                        et_edit_author.setAlpha(progress / 30.0f);
                    } else if (type.equals("text_space")) {
                        et_edit_author.setTextSize(progress + 14);
                    }
                }
                // back_color is tested after the text branch, so in that mode the frame just drawn
                // is cleared again and only the background layer layoutOpacity fades.
                if (type.equals("back_color")) {
                    et_edit_author.setBackground(null);
                    edtWriteQuotes.setBackground(null);
                    layoutOpacity.setAlpha(progress / 30.0f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Text seek bar used by the opacity and size tools. "text_color" and "text_opacity" both
        // set alpha to progress / 30, and "text_space" sets size to progress + 14; in "back_color"
        // mode only the frame changes.
        s_text_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if (quoteType.equals("quote")){

                    edtWriteQuotes.setBackground(getResources().getDrawable(R.drawable.bg_edittext));
                    et_edit_author.setBackground(null);
                    if (type.equals("text_color")) {
                        edtWriteQuotes.setAlpha(progress / 30.0f);
                    } else if (type.equals("text_space")) {
                        edtWriteQuotes.setTextSize(progress + 14);
                    } else if (type.equals("text_opacity")) {
                        edtWriteQuotes.setAlpha(progress / 30.0f);
                    }
                }else {
                    et_edit_author.setBackground(getResources().getDrawable(R.drawable.bg_edittext));
                    edtWriteQuotes.setBackground(null);
                    if (type.equals("text_color")) {
                        et_edit_author.setAlpha(progress / 30.0f);
                    } else if (type.equals("text_space")) {
                        et_edit_author.setTextSize(progress + 14);
                    } else if (type.equals("text_opacity")) {
                        et_edit_author.setAlpha(progress / 30.0f);
                    }
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Typeface.create with NORMAL derives a plain variant of the current typeface, removing
        // bold or italic. Empty target text shows a toast and leaves the style unchanged.
        txtSimple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quoteType.equals("quote")){
                    edtWriteQuotes.setBackground(getResources().getDrawable(R.drawable.bg_edittext));
                    et_edit_author.setBackground(null);
                    if (TextUtils.isEmpty(edtWriteQuotes.getText().toString())) {
                        Toast.makeText(getApplicationContext(), "Please enter some text", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        edtWriteQuotes.setTypeface(Typeface.create(edtWriteQuotes.getTypeface(), Typeface.NORMAL));
                    }
                }else {
                    et_edit_author.setBackground(getResources().getDrawable(R.drawable.bg_edittext));
                    edtWriteQuotes.setBackground(null);
                    if (TextUtils.isEmpty(et_edit_author.getText().toString())) {
                        Toast.makeText(getApplicationContext(), "Please enter some text", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        et_edit_author.setTypeface(Typeface.create(et_edit_author.getTypeface(), Typeface.NORMAL));
                    }
                }
            }
        });


        // setTypeface(typeface, style) keeps the current font family and requests bold. When the
        // family has no bold face, the platform draws a synthetic bold instead.
        txtBold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quoteType.equals("quote")){
                    edtWriteQuotes.setBackground(getResources().getDrawable(R.drawable.bg_edittext));
                    et_edit_author.setBackground(null);
                    if (TextUtils.isEmpty(edtWriteQuotes.getText().toString())) {
                        Toast.makeText(getApplicationContext(), "Please enter some text", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        edtWriteQuotes.setTypeface(edtWriteQuotes.getTypeface(), Typeface.BOLD);
                    }
                }else {
                    et_edit_author.setBackground(getResources().getDrawable(R.drawable.bg_edittext));
                    edtWriteQuotes.setBackground(null);
                    if (TextUtils.isEmpty(et_edit_author.getText().toString())) {
                        Toast.makeText(getApplicationContext(), "Please enter some text", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        et_edit_author.setTypeface(et_edit_author.getTypeface(), Typeface.BOLD);
                    }
                }
            }
        });


        // Same as bold, requesting italic; a family with no italic face is drawn with a synthetic
        // slant.
        txtItalic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quoteType.equals("quote")){
                    edtWriteQuotes.setBackground(getResources().getDrawable(R.drawable.bg_edittext));
                    et_edit_author.setBackground(null);
                    if (TextUtils.isEmpty(edtWriteQuotes.getText().toString())) {
                        Toast.makeText(getApplicationContext(), "Please enter some text", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        edtWriteQuotes.setTypeface(edtWriteQuotes.getTypeface(), Typeface.ITALIC);
                    }
                }else {
                    et_edit_author.setBackground(getResources().getDrawable(R.drawable.bg_edittext));
                    edtWriteQuotes.setBackground(null);
                    if (TextUtils.isEmpty(et_edit_author.getText().toString())) {
                        Toast.makeText(getApplicationContext(), "Please enter some text", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        et_edit_author.setTypeface(et_edit_author.getTypeface(), Typeface.ITALIC);
                    }
                }
            }
        });


        // Requests bold and italic together, with the same empty-text toast as the other style
        // buttons.
        txtboth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quoteType.equals("quote")){
                    edtWriteQuotes.setBackground(getResources().getDrawable(R.drawable.bg_edittext));
                    et_edit_author.setBackground(null);
                    if (TextUtils.isEmpty(edtWriteQuotes.getText().toString())) {
                        Toast.makeText(getApplicationContext(), "Please enter some text", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        edtWriteQuotes.setTypeface(edtWriteQuotes.getTypeface(), Typeface.BOLD_ITALIC);
                    }
                }else {
                    et_edit_author.setBackground(getResources().getDrawable(R.drawable.bg_edittext));
                    edtWriteQuotes.setBackground(null);
                    if (TextUtils.isEmpty(et_edit_author.getText().toString())) {
                        Toast.makeText(getApplicationContext(), "Please enter some text", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        et_edit_author.setTypeface(et_edit_author.getTypeface(), Typeface.BOLD_ITALIC);
                    }
                }
            }
        });

        // Toggles the case of the selected text. Text that differs from its upper-case form is
        // upper-cased; otherwise it is lower-cased. "Hello" becomes "HELLO", "HELLO" becomes
        // "hello", and "123" equals its upper-case form, so it goes through toLowerCase unchanged.
        imageTextCaps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quoteType.equals("")){
                    edtWriteQuotes.setBackground(null);
                    et_edit_author.setBackground(null);
                    AlertDialogBox.AlertMessage(context, "please select Quote or Author");
                    cardViewColor.setVisibility(View.GONE);
                    ll_text_layout.setVisibility(View.GONE);
                    cardTypeFace.setVisibility(View.GONE);
                    cardBold.setVisibility(View.GONE);
                    ll_text_Color.setVisibility(View.GONE);
                    ll_text_seekbar.setVisibility(View.GONE);
                    recyclerViewTypeFace.setVisibility(View.GONE);
                    rv_text_Color.setVisibility(View.GONE);
                    cardTextAlign.setVisibility(View.GONE);
                } else {
                    // This tool acts immediately and has no panel of its own, so every text panel,
                    // ll_text_layout included, is closed.
                    ll_text_seekbar.setVisibility(View.GONE);
                    rv_text_Color.setVisibility(View.GONE);
                    ll_text_Color.setVisibility(View.GONE);
                    recyclerViewTypeFace.setVisibility(View.GONE);
                    ll_text_layout.setVisibility(View.GONE);
                    cardTextAlign.setVisibility(View.GONE);
                    imageTextAlign.setImageResource(R.drawable.ic_text_align);
                    String text = "";
                    if (quoteType.equals("quote")){
                        edtWriteQuotes.setBackground(getResources().getDrawable(R.drawable.bg_edittext));
                        et_edit_author.setBackground(null);
                        text = edtWriteQuotes.getText().toString(); //Read the text
                        if (!text.equals(text.toUpperCase())){
                            text = text.toUpperCase();
                        }else {
                            text = text.toLowerCase();
                        }
                        edtWriteQuotes.setText(text);
                    }else {
                        et_edit_author.setBackground(getResources().getDrawable(R.drawable.bg_edittext));
                        edtWriteQuotes.setBackground(null);
                        text = et_edit_author.getText().toString(); //Read the text
                        if (!text.equals(text.toUpperCase())){
                            text = text.toUpperCase();
                        }else {
                            text = text.toLowerCase();
                        }
                        et_edit_author.setText(text);
                    }

                    imageTypeface.setImageResource(R.drawable.ic_text);
                    imageTextColor.setImageResource(R.drawable.ic_fill);
                    imageTextSpace.setImageResource(R.drawable.ic_typeface);
                    imageTextBold.setImageResource(R.drawable.ic_bold);
                    imageTextCaps.setImageResource(R.drawable.ic_font_red);
                    imageTextOpacity.setImageResource(R.drawable.ic_opacity_icon);
                }
            }
        });


        // The store's online-images button goes through showInterstitial; either way
        // ImagesActivity opens, straight away or after the ad is closed.
        txtPixaBay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterstitial();
            }
        });

        // Reset centers both lines and clears both frames; it changes neither color, font nor
        // position.
        txtReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtWriteQuotes.setBackground(null);
                et_edit_author.setBackground(null);
                edtWriteQuotes.setGravity(Gravity.CENTER);
                et_edit_author.setGravity(Gravity.CENTER);
            }
        });

        // Closing the alignment card resets only its own icon.
        imageTextAlignClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardTextAlign.setVisibility(View.GONE);
                imageTextAlign.setImageResource(R.drawable.ic_text_align);
            }
        });

        // Center alignment is applied even when the text is empty, while the left and right
        // buttons show a toast for empty text instead.
        imgTxtCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quoteType.equals("quote")){
                    edtWriteQuotes.setBackground(getResources().getDrawable(R.drawable.bg_edittext));
                    et_edit_author.setBackground(null);
                    edtWriteQuotes.setGravity(Gravity.CENTER);
                }else {
                    et_edit_author.setBackground(getResources().getDrawable(R.drawable.bg_edittext));
                    edtWriteQuotes.setBackground(null);
                    et_edit_author.setGravity(Gravity.CENTER);
                }
            }
        });
        // Left alignment, applied only when the selected text is non-empty.
        imgTxtLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quoteType.equals("quote")){
                    edtWriteQuotes.setBackground(getResources().getDrawable(R.drawable.bg_edittext));
                    et_edit_author.setBackground(null);
                    if (TextUtils.isEmpty(edtWriteQuotes.getText().toString())) {
                        Toast.makeText(getApplicationContext(), "Please enter some text", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        edtWriteQuotes.setGravity(Gravity.LEFT);
                    }
                }else {
                    et_edit_author.setBackground(getResources().getDrawable(R.drawable.bg_edittext));
                    edtWriteQuotes.setBackground(null);
                    if (TextUtils.isEmpty(et_edit_author.getText().toString())) {
                        Toast.makeText(getApplicationContext(), "Please enter some text", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        et_edit_author.setGravity(Gravity.LEFT);
                    }
                }
            }
        });

        // Right alignment, with the same empty-text toast as the left button.
        imgTxtRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quoteType.equals("quote")){
                    edtWriteQuotes.setBackground(getResources().getDrawable(R.drawable.bg_edittext));
                    et_edit_author.setBackground(null);
                    if (TextUtils.isEmpty(edtWriteQuotes.getText().toString())) {
                        Toast.makeText(getApplicationContext(), "Please enter some text", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        edtWriteQuotes.setGravity(Gravity.RIGHT);
                    }
                }else {
                    et_edit_author.setBackground(getResources().getDrawable(R.drawable.bg_edittext));
                    edtWriteQuotes.setBackground(null);
                    if (TextUtils.isEmpty(et_edit_author.getText().toString())) {
                        Toast.makeText(getApplicationContext(), "Please enter some text", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        et_edit_author.setGravity(Gravity.RIGHT);
                    }
                }
            }
        });

        // Opens the alignment card and closes the other text panels, marking this icon red.
        imageTextAlign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (quoteType.equals("")){
                    edtWriteQuotes.setBackground(null);
                    et_edit_author.setBackground(null);
                    AlertDialogBox.AlertMessage(context, "please select Quote or Author");
                    cardViewColor.setVisibility(View.GONE);
                    ll_text_layout.setVisibility(View.GONE);
                    cardTypeFace.setVisibility(View.GONE);
                    cardBold.setVisibility(View.GONE);
                    ll_text_Color.setVisibility(View.GONE);
                    ll_text_seekbar.setVisibility(View.GONE);
                    recyclerViewTypeFace.setVisibility(View.GONE);
                    rv_text_Color.setVisibility(View.GONE);
                }else {
                    cardTextAlign.setVisibility(View.VISIBLE);
                    ll_text_seekbar.setVisibility(View.GONE);
                    rv_text_Color.setVisibility(View.GONE);
                    ll_text_Color.setVisibility(View.GONE);
                    recyclerViewTypeFace.setVisibility(View.GONE);
                    ll_text_layout.setVisibility(View.GONE);
                    imageTypeface.setImageResource(R.drawable.ic_text);
                    imageTextColor.setImageResource(R.drawable.ic_fill);
                    imageTextSpace.setImageResource(R.drawable.ic_typeface);
                    imageTextBold.setImageResource(R.drawable.ic_bold);
                    imageTextCaps.setImageResource(R.drawable.ic_font);
                    imageTextOpacity.setImageResource(R.drawable.ic_opacity_icon);
                    imageTextAlign.setImageResource(R.drawable.ic_text_align_red);
                }
            }
        });

    }

    /**
     * Edits the selected line in a dialog. The EditText starts with the view's current text, Ok
     * writes the result back, and Cancel discards it. setCancelable(false) means only the buttons
     * close the dialog. The parameter is fixed when the dialog opens, so Ok writes to that view
     * even if the quoteType field changes meanwhile; any value other than "quote" edits the
     * author.
     */
    private void showdialogEdit(final String quoteType) {

        final EditText etComments;
        View view = LayoutInflater.from(this).inflate(R.layout.raw_edittext, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Edit quote");
        builder.setCancelable(false);

        etComments = view.findViewById(R.id.etComments);
        if (quoteType.equals("quote")){
            etComments.setText(edtWriteQuotes.getText().toString());
        }else {
            etComments.setText(et_edit_author.getText().toString());
        }

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (quoteType.equals("quote")){
                    edtWriteQuotes.setText(etComments.getText().toString());
                }else {
                    et_edit_author.setText(etComments.getText().toString());
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setView(view);
        builder.show();
    }

    /**
     * Shows a flower-style color wheel. The selection listener is empty, so nothing changes until
     * Ok. For "back_color" the picture view is hidden and cv_bg_color shows the color; for
     * "text_color" the quote or author view takes it, according to quoteType. The parameter
     * shadows the type field and does not change it.
     */
    private void setColor(final String type) {
        ColorPickerDialogBuilder
                .with(this)
                .setTitle("Choose color")
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {

                    }
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        if (type.equals("back_color")) {
                            imageViewCreateQuote.setVisibility(View.GONE);
                            cv_bg_color.setVisibility(View.VISIBLE);
                            cv_bg_color.setBackgroundColor(selectedColor);
                        } else if (type.equals("text_color")) {
                            if (quoteType.equals("quote")){
                                edtWriteQuotes.setBackground(getResources().getDrawable(R.drawable.bg_edittext));
                                et_edit_author.setBackground(null);
                                edtWriteQuotes.setTextColor(selectedColor);
                            }else {
                                et_edit_author.setBackground(getResources().getDrawable(R.drawable.bg_edittext));
                                edtWriteQuotes.setBackground(null);
                                et_edit_author.setTextColor(selectedColor);
                            }
                        }
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .build()
                .show();
    }

    /**
     * Does not call super, so back never closes the screen directly. It first resets the tool
     * icons and panels, leaving the background tool bar visible, then asks for confirmation in a
     * dialog that may carry the native ad. Only Yes calls finish().
     */
    @Override
    public void onBackPressed() {
        imageTextSpace.setImageDrawable(getResources().getDrawable(R.drawable.ic_typeface));
        imageTextCaps.setImageDrawable(getResources().getDrawable(R.drawable.ic_font));
        imageTextBold.setImageDrawable(getResources().getDrawable(R.drawable.ic_bold));
        imageTextColor.setImageDrawable(getResources().getDrawable(R.drawable.ic_fill));
        imageTypeface.setImageDrawable(getResources().getDrawable(R.drawable.ic_text));
        imageColor.setImageDrawable(getResources().getDrawable(R.drawable.ic_fill));
        imageGallary.setImageDrawable(getResources().getDrawable(R.drawable.ic_picture));
        imageText.setImageDrawable(getResources().getDrawable(R.drawable.ic_text));
        imageTextOpacity.setImageResource(R.drawable.ic_opacity_icon);

        cardViewStore.setVisibility(View.GONE);
        cardViewColor.setVisibility(View.GONE);
        layoutText.setVisibility(View.GONE);
        cardBold.setVisibility(View.GONE);
        cardTypeFace.setVisibility(View.GONE);
        layoutOpacity.setVisibility(View.GONE);
        layoutSeekbar.setVisibility(View.GONE);
        cardTextAlign.setVisibility(View.GONE);
        layoutBackground.setVisibility(View.VISIBLE);

        // setupSaveDialog runs first so the view check below sees a freshly built ad view when ads
        // are on; with ads off, it sees whatever viewSaveDialog already held.
        setupSaveDialog();
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        if (viewSaveDialog != null) {
            alertDialog.setView(viewSaveDialog);
        }
        alertDialog.setTitle("Discard Changes?");
        alertDialog.setMessage("Are you sure want to go back?\nYour unsaved changes will be lost.");
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();

            }
        });
        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        alertDialog.create();
        alertDialog.show();
    }

    /**
     * Runs for every touch on the screen before any view receives it. Both cursors are hidden, the
     * soft keyboard is dismissed from whichever view has focus, and a touch inside the editing
     * area closes the store, color, seek bar and font panels and resets the tool icons. The event
     * is then dispatched normally, so the view listeners still get it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Rect hitRect = new Rect();
        edtWriteQuotes.setCursorVisible(false);
        et_edit_author.setCursorVisible(false);
        // getHitRect gives the editing area's bounds in its parent's coordinates, and these are
        // tested against the event's x and y.
        ll_main_layout.getHitRect(hitRect);
        View v = getCurrentFocus();
        if (v != null)
            ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
        if (hitRect.contains((int)ev.getX(), (int) ev.getY())) {
            cardViewStore.setVisibility(View.GONE);
            cardViewColor.setVisibility(View.GONE);
            layoutSeekbar.setVisibility(View.GONE);
            cardTypeFace.setVisibility(View.GONE);
            cardTypeFace.setVisibility(View.GONE);

            imageTextSpace.setImageDrawable(getResources().getDrawable(R.drawable.ic_typeface));
            imageTextCaps.setImageDrawable(getResources().getDrawable(R.drawable.ic_font));
            imageTextBold.setImageDrawable(getResources().getDrawable(R.drawable.ic_bold));
            imageTextColor.setImageDrawable(getResources().getDrawable(R.drawable.ic_fill));
            imageTypeface.setImageDrawable(getResources().getDrawable(R.drawable.ic_text));
            imageColor.setImageDrawable(getResources().getDrawable(R.drawable.ic_fill));
            imageGallary.setImageDrawable(getResources().getDrawable(R.drawable.ic_picture));
            imageText.setImageDrawable(getResources().getDrawable(R.drawable.ic_text));
            imageTextOpacity.setImageResource(R.drawable.ic_opacity_icon);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The up arrow goes through onBackPressed, so it shows the same discard dialog. Both save
     * actions clear frames and cursors first so they do not appear in the saved picture, record
     * the action in type_gallery, then save at once if permission is held; otherwise the
     * permission callback carries out the save.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        if (item.getItemId() ==android.R.id.home){
            onBackPressed();
        }

        switch (item.getItemId()) {
            case R.id.menu_copy:
                edtWriteQuotes.setBackground(null);
                et_edit_author.setBackground(null);
                et_edit_author.setCursorVisible(false);
                edtWriteQuotes.setCursorVisible(false);
                type_gallery = "download";
                if (isStoragePermissionGranted()) {
                    savePhoto();
                }
                break;
            case R.id.menu_share:
                type_gallery = "share";
                et_edit_author.setCursorVisible(false);
                edtWriteQuotes.setCursorVisible(false);
                edtWriteQuotes.setBackground(null);
                et_edit_author.setBackground(null);

                if (isStoragePermissionGranted()) {
                    savePhoto();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Queues a system download of uri into the public Downloads folder under fontFileName, which
     * is also the notification's title and description. The transfer happens in DownloadManager;
     * this method returns right after enqueue.
     */
    private void downloadData(Uri uri,String fontFileName){

        DownloadManager manager = (DownloadManager) context.getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(fontFileName);
        request.setDescription(fontFileName);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fontFileName);
        manager.enqueue(request);
    }

    /**
     * Shares the JPEG written by the last savePhoto, so imageFile must already be set. The
     * authority must match a FileProvider configured for the app that covers the file's folder, or
     * getUriForFile throws IllegalArgumentException. The content URI travels as EXTRA_STREAM
     * through a chooser.
     */
    private void shareImage() {
        Uri imageUri = FileProvider.getUriForFile(
                getApplicationContext(),
                "com.sollelia.provider",
                imageFile);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        startActivity(Intent.createChooser(shareIntent, "Share GIF"));
    }

    /**
     * Refreshes the shared Constants.IS_INTERNET flag on every resume. Store images are fetched
     * only while arrayImages is empty, so once any URL has arrived, later resumes keep the list;
     * with no connection a toast appears and nothing is fetched. The color list follows the same
     * rule.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Constants.IS_INTERNET = new ConnectionDetector(getApplicationContext()).isConnectingToInternet();

        if (arrayImages.size() == 0) {
            if (Constants.IS_INTERNET) {
                loadImages();
            } else {
                Toast.makeText(this, "Can't Connect to server. Please check your internet connection", Toast.LENGTH_SHORT).show();
            }
        }

        if (arrayColors.size() == 0) {
            if (Constants.IS_INTERNET) {
                loadColors(type);
            } else {
                Toast.makeText(this, "Can't Connect to server. Please check your internet connection", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows MainActivity's shared interstitial if it is loaded, then hides the watermark label and
     * marker. If the ad is not loaded, a toast reports it and the watermark stays; if it is null,
     * nothing happens.
     */
    public void displayAdMob() {
        if (MainActivity.getInstance().qInterstitialAd != null){
            if (MainActivity.getInstance().qInterstitialAd.isLoaded()) {
                MainActivity.getInstance().qInterstitialAd.show();
                tv_show_ad.setVisibility(View.GONE);
                iv_quote_marker.setVisibility(View.GONE);
            } else {
                Toast.makeText(getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Same check and display as displayAdMob, but the watermark views are left as they are.
     */
    public void displayTempAdMob() {
        if (MainActivity.getInstance().qInterstitialAd != null){
            if (MainActivity.getInstance().qInterstitialAd.isLoaded()) {
                MainActivity.getInstance().qInterstitialAd.show();
            } else {
                Toast.makeText(getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Binds the preset colors to the background list with the given type and an empty quoteType.
     * adapterColorback is shared with setTextColors, so it refers to whichever list was built
     * last.
     */
    private void loadColors(final String type) {

        adapterColorback = new adapterColor(this, R.layout.raw_back_color, arrayColors, type, "");
        recyclerViewColor.setAdapter(adapterColorback);
    }

    /**
     * Binds the preset colors to the text color list. The quoteType passed is the one current at
     * this call, so changing the selected view later needs this method to run again.
     */
    private void setTextColors(final String type) {

        adapterColorback = new adapterColor(EditQuotesActivity.this, R.layout.raw_back_color, arrayColors, type, quoteType);
        rv_text_Color.setAdapter(adapterColorback);
    }

    /**
     * This resolves a download URL for every subcategory background and adds each URL to
     * arrayImages as it arrives, telling the store list each time. The order depends on when each
     * request completes.
     */
    private void loadImages() {

        for (int i = 0; i < Cont.quoteSubCats.size(); i++) {

            StorageReference reference = storageRef.child(Cont.quoteSubCats.get(i).getBgImg());
            reference.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                @Override
                public void onSuccess(Uri uri) {
                    arrayImages.add(new beanRecentImages(uri.toString()));
                    adapterlocalImages.notifyDataSetChanged();
                }
            });
        }

        // Firebase delivers the success callbacks above on the main thread after this method
        // returns, so adapterlocalImages is already set when the first URL arrives.
        adapterlocalImages = new adapterLocalImages(getApplicationContext(), R.layout.raw_back_images, arrayImages);
        recyclerViewStore.setAdapter(adapterlocalImages);
    }

    /**
     * Returns true when storage may be used without asking. On API 23 and above, if either
     * permission is held it returns true; otherwise it requests both under request code 1 and
     * returns false, and the caller's action continues in onRequestPermissionsResult.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // asks only when neither storage permission is granted
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG, "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            } else {
                Log.v(TAG, "Permission is granted");
                return true;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v(TAG, "Permission is granted");
            return true;
        }
    }

    /**
     * Only the first result, the read permission, decides. On grant, type_gallery chooses what
     * resumes: "pic" reopens the picker, and any other value saves through savePhoto. On denial,
     * or an empty result array such as an interrupted request, a dialog offers the app's settings
     * page. The request code is not examined.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.v(TAG, "Permission: " + permissions[0] + "was " + grantResults[0]);
            if (type_gallery.equals("pic")) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE_REQUEST);
            } else {
                savePhoto();
            }
        } else {

            new AlertDialog.Builder(this)
                    .setTitle("Accept Permission")
                    .setMessage("App need to access storage permission for browse for gallery. Please go to settings and allow storage permission")
                    .setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens this app's own details page in system settings, where storage
                            // permission can be granted by hand; NEW_TASK starts it as a separate
                            // task.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("Cancel", null)
                    .show();
        }
    }

    /**
     * Acts only on a successful pick from this screen's picker that carries data; a cancelled pick
     * leaves the current picture unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            setImage(uri);
        }
    }

    private void setImage(Uri uri) {
        // This reads the file-system path from the MediaStore DATA column and decodes the bitmap
        // from that path. A cursor with no row or no DATA column is closed, and the URI's own path
        // is used as for no cursor.
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(projection[0]) >= 0) {
            int ColumnIndex = cursor.getColumnIndex(projection[0]);
            String picturePath = cursor.getString(cursor.getColumnIndex(projection[1]));
            String imagePath = cursor.getString(ColumnIndex);
            imagefile = new File(imagePath);
            System.out.println("file image path:" + imagefile.getAbsolutePath());
            cursor.close();
            // BitmapFactory.decodeFile returns null when the path cannot be read or decoded, and
            // setting a null bitmap leaves the picture view empty.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            imageViewCreateQuote.setImageBitmap(bitmap);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            imagefile = new File(uri.getPath());
            Bitmap bitmap = BitmapFactory.decodeFile(imagefile.getAbsolutePath());
            imageViewCreateQuote.setImageBitmap(bitmap);
        }
    }

    /**
     * Renders layoutMain to a JPEG in the "main" storage directory, then shares it when
     * type_gallery is "share" and otherwise reports the saved path. The name is the current time
     * as yyyyMMdd_HHmmss plus .jpg, so names sort by time and differ only at one-second
     * resolution.
     */
    private void savePhoto() {
        // The watermark label is hidden and both hints become a single space before the drawing
        // cache is built, so an empty text view shows no placeholder; both are restored right
        // after.
        tv_show_ad.setVisibility(View.GONE);
        et_edit_author.setHint(" ");
        edtWriteQuotes.setHint(" ");
        // Directories are created before the storage folder is looked up, so the folder exists
        // when the new file is created.
        Constants.createDirectories();
        File directory = Constants.getStorageDir("main");
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        imageFile = new File(directory + "/" + timeStamp + ".jpg");
        layoutMain.buildDrawingCache();

        if (!Prefs.getPreferanceBoolean(context, Cont.quoteAd, true)) {
            tv_show_ad.setVisibility(View.GONE);
        } else {
            tv_show_ad.setVisibility(View.VISIBLE);
        }

        et_edit_author.setHint("Enter your second text");
        edtWriteQuotes.setHint("Enter your text");
        // If the cache could not be built, getDrawingCache returns null, and the compress call
        // throws inside the try, which reaches the failure toast.
        Bitmap bitmap = layoutMain.getDrawingCache();
        Log.d("path", String.valueOf(imageFile));

        try {
            imageFile.createNewFile();
            FileOutputStream ostream = new FileOutputStream(imageFile);
            // Quality 100 asks JPEG for the least compression loss the encoder supports.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
            // The media scan broadcast makes gallery apps index the new file.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile));
            sendBroadcast(mediaScanIntent);
            ostream.close();

            if (type_gallery.equals("share")) {
                shareImage();
            } else {
                showSavedDialog(imageFile);
            }
        } catch (Exception e) {
            System.out.println("error : " + e.getMessage());
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Failed to Save image", Toast.LENGTH_LONG).show();
        }
        // The cache is released on both paths, so the next save builds a fresh one from the
        // current layout.
        layoutMain.destroyDrawingCache();
    }

    /**
     * Moves, scales and rotates a text view by touch. One finger drags; a second finger more than
     * 10 px away starts zoom and rotate. The view's position, scale and rotation are changed
     * directly, and the state it needs between events lives in the mode, offset and lastEvent
     * fields.
     */
    private void viewTransformation(View view, MotionEvent event) {
        // ACTION_MASK removes the pointer index bits, so POINTER_DOWN and POINTER_UP match
        // whichever finger caused them.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // The offset from the finger to the view is fixed here. With the view at x = 100
                // and the finger at raw x = 250, the offset is -150; when the finger later reaches
                // 300, the view moves to x = 150.
                xCoOrdinate = view.getX() - event.getRawX();
                yCoOrdinate = view.getY() - event.getRawY();

                start.set(event.getX(), event.getY());
                isOutSide = false;
                mode = DRAG;
                lastEvent = null;
                break;

            // The second finger starts zoom only when it lands more than 10 px from the first;
            // closer fingers stay in drag mode, so the scale divisor is never near zero.
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                if (oldDist > 10f) {
                    midPoint(mid, event);
                    mode = ZOOM;
                }

                lastEvent = new float[4];
                lastEvent[0] = event.getX(0);
                lastEvent[1] = event.getX(1);
                lastEvent[2] = event.getY(0);
                lastEvent[3] = event.getY(1);
                // The starting angle is recorded even when the fingers are too close for ZOOM;
                // rotation still needs mode ZOOM to be applied.
                d = rotation(event);
                break;

            // ACTION_UP has no break, so it runs the next two cases as well: the drag ends and
            // isOutSide blocks later moves until the next ACTION_DOWN. ACTION_POINTER_UP resets
            // only mode and lastEvent, so lifting one of two fingers ends zoom and rotate, and the
            // remaining finger no longer drags.
            case MotionEvent.ACTION_UP:
                isZoomAndRotate = false;
            case MotionEvent.ACTION_OUTSIDE:
                isOutSide = true;
                mode = NONE;
                lastEvent = null;
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                lastEvent = null;
                break;

            case MotionEvent.ACTION_MOVE:
                if (!isOutSide) {
                    if (mode == DRAG) {
                        isZoomAndRotate = false;
                        // A zero-duration animation moves the view at once to the raw finger
                        // position plus the offset taken at ACTION_DOWN.
                        view.animate().x(event.getRawX() + xCoOrdinate).y(event.getRawY() + yCoOrdinate).setDuration(0).start();
                    }
                    if (mode == ZOOM && event.getPointerCount() == 2) {
                        float newDist = spacing(event);
                        if (newDist > 10f) {
                            // Scale is the ratio of current to starting spacing times the current
                            // scale. With a starting spacing of 100, a new spacing of 120 and
                            // scale 1, the view becomes 1.2; both axes get the same value, so the
                            // view keeps its shape.
                            float scale = (newDist / oldDist) * view.getScaleX();
                            view.setScaleX(scale);
                            view.setScaleY(scale);
                        }
                        if (lastEvent != null) {
                            newRot = rotation(event);
                            // The angle change since the second finger went down is added to the
                            // current rotation, in degrees.
                            view.setRotation(view.getRotation() + (newRot - d));
                        }
                    }
                }
                break;
        }
    }

    /**
     * Midpoint of the first two pointers: fingers at (100, 200) and (300, 400) give (200, 300).
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Straight-line distance between the first two pointers: (0, 0) and (30, 40) give 50.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Angle in degrees of the line from the second pointer to the first, between -180 and 180: a
     * difference of (10, 10) gives 45, and (-10, 0) gives 180.
     */
    private float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Requests one native ad. When it arrives it is kept for the save and back dialogs; a failure
     * sets it to null so setupSaveDialog hides the ad view. The request registers a test device
     * id.
     */
    private void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_ad_unit_id));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                unifiedNativeAd = ad;
            }
        });
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("MainActivity", "The previous native ad failed to load. Attempting to load another.");
                unifiedNativeAd = null;
            }
        }).build();

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B21FFD3EDA7DBF9BAB924985B1AE8779")
                .build();
        adLoader.loadAds(adRequest, 1);
    }

    /**
     * Builds the ad view for the save and back dialogs, but only when the session has ads on. Each
     * call inflates a new view, so every dialog gets its own. With an ad available, the asset
     * views are registered and filled; without one, the view is inflated but hidden.
     */
    private void setupSaveDialog() {
        if (sessionManager.isAds()) {
            inflater = LayoutInflater.from(this);
            viewSaveDialog = inflater.inflate(R.layout.ad_unified, null);
            if (viewSaveDialog != null) {
                if (unifiedNativeAd != null) {
                    UnifiedNativeAdView adView = viewSaveDialog.findViewById(R.id.ad_view);
                    adView.setMediaView(adView.findViewById(R.id.ad_media));
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.ad_icon));
                    adView.setPriceView(adView.findViewById(R.id.ad_price));
                    adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                    adView.setStoreView(adView.findViewById(R.id.ad_store));
                    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                    populateNativeAdView(unifiedNativeAd, adView);
                } else {
                    viewSaveDialog.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Fills the ad view from the loaded ad. Headline, body and call to action are always set. Each
     * optional asset is shown only when the ad provides it; a missing icon becomes INVISIBLE and
     * keeps its space, while a missing price, store, rating or advertiser becomes GONE.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setVisibility(View.VISIBLE);
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // setNativeAd runs last, after every asset view has been registered and filled, binding
        // the ad to the finished view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Loads this screen's interstitial with a test device id. Closing the ad always opens
     * ImagesActivity, so the ad serves only as the gate before that screen.
     */
    private void loadPopupAd() {
        mInterstitialAd = new InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B21FFD3EDA7DBF9BAB924985B1AE8779")
                .build();
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                super.onAdClosed();
                startNewActivity();
            }
        });
    }

    /**
     * Opens ImagesActivity on top of the editor, leaving the editor in the back stack.
     */
    private void startNewActivity() {
        Intent i = new Intent(EditQuotesActivity.this, ImagesActivity.class);
        startActivity(i);
    }

    /**
     * Shows the interstitial if it is ready; otherwise it opens ImagesActivity straight away, so
     * the user reaches that screen either way.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            startNewActivity();
        }
    }

    /**
     * Reports where the image was saved, with the native ad view when one was built. Yes closes
     * the editor; dismissing the dialog by other means keeps the editor open, since the builder
     * stays cancelable.
     */
    private void showSavedDialog(final File path) {
        setupSaveDialog();
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        if (viewSaveDialog != null) {
            alertDialog.setView(viewSaveDialog);
        }
        alertDialog.setTitle("Downloaded");
        alertDialog.setMessage("Your image successfully saved to " + path.getAbsolutePath());
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();

            }
        });

        alertDialog.create();
        alertDialog.show();
    }

}
