/*
 * Holds one parsed image-search response. Gson maps each JSON key named in @SerializedName onto
 * the public field below, and the "hits" array becomes a list of Hit objects, one per image.
 * Integer and String fields stay null when their key is missing, so readers must check them before
 * unboxing.
 */
package com.sollelia.mybean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BeanBackgroundImages {





    /**
     * These are counts carried in the response itself. Neither is computed from the size of hits
     * here.
     */
    @SerializedName("total")
    @Expose
    public Integer total;
    @SerializedName("totalHits")
    @Expose
    public Integer totalHits;
    /**
     * This stays null, not an empty list, when the JSON has no "hits" key, so check it for null
     * before iterating.
     */
    @SerializedName("hits")
    @Expose
    public ArrayList<Hit> hits = null;


    /**
     * Hit is a non-static inner class, so each Hit belongs to an enclosing BeanBackgroundImages
     * instance. Its fields mirror one image entry key for key, including the snake_case user_id.
     */
    public class Hit {

        @SerializedName("largeImageURL")
        @Expose
        public String largeImageURL;
        @SerializedName("previewHeight")
        @Expose
        public Integer previewHeight;
        @SerializedName("likes")
        @Expose
        public Integer likes;
        @SerializedName("favorites")
        @Expose
        public Integer favorites;
        @SerializedName("tags")
        @Expose
        public String tags;
        @SerializedName("webformatHeight")
        @Expose
        public Integer webformatHeight;
        @SerializedName("views")
        @Expose
        public Integer views;
        @SerializedName("webformatWidth")
        @Expose
        public Integer webformatWidth;
        @SerializedName("previewWidth")
        @Expose
        public Integer previewWidth;
        @SerializedName("comments")
        @Expose
        public Integer comments;
        @SerializedName("downloads")
        @Expose
        public Integer downloads;
        @SerializedName("pageURL")
        @Expose
        public String pageURL;
        @SerializedName("id")
        @Expose
        public Integer id;
        @SerializedName("user_id")
        @Expose
        public Integer user_id;
        @SerializedName("type")
        @Expose
        public String type;
        @SerializedName("imageHeight")
        @Expose
        public Integer imageHeight;
        @SerializedName("imageWidth")
        @Expose
        public Integer imageWidth;
        @SerializedName("previewURL")
        @Expose
        public String previewURL;
        @SerializedName("imageSize")
        @Expose
        public Integer imageSize;
        @SerializedName("user")
        @Expose
        public String user;
        @SerializedName("userImageURL")
        @Expose
        public String userImageURL;
        @SerializedName("webformatURL")
        @Expose
        public String webformatURL;

    }
}
