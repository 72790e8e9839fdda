package com.sollelia.Utils;

import com.sollelia.mybean.BeanFavQuotes;
import com.sollelia.mybean.DownloadedImageModel;
import com.sollelia.pojo.CategoryModel;
import com.sollelia.pojo.QuoteSubCat;

import java.util.ArrayList;

/**
 * State shared by the screens: the parsed quote data, the list a preview pages through, the
 * visible tab and the watermark preference key.
 */
public class Cont {
    public static ArrayList<CategoryModel> categoryModels = new ArrayList<>();
    public static ArrayList<CategoryModel> todayQuoteModels = new ArrayList<>();
    public static ArrayList<CategoryModel> popularQuoteModels = new ArrayList<>();
    public static ArrayList<QuoteSubCat> quoteSubCats = new ArrayList<>();
    public static ArrayList<BeanFavQuotes> favoriteList = new ArrayList<>();
    public static ArrayList<DownloadedImageModel> downloadedImageModelArrayList = new ArrayList<>();
    public static ArrayList<String> fontTypeface = new ArrayList<>();

    /** The tab MainActivity shows on resume: "home", "category", "author" or "favorite". */
    public static String fragmentname = "home";

    /** Preference key: true while the watermark is shown on the card. */
    public static final String quoteAd = "quoteAd";
    public static boolean isAdClose;
    public static String categoryId;
}
