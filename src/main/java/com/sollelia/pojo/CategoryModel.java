/*
 * Holds one category's name, priority, id and image together with its list of QuoteSubCat entries.
 */
package com.sollelia.pojo;

import java.util.ArrayList;

public class CategoryModel {


    /**
     * Package-private, unlike the other fields, so code in the same package can read or set it
     * directly.
     */
    String catImg;
    private String quoteCatName, quotePriority,  quoteId;
    /**
     * Starts as an empty list, so a default-constructed model returns an empty list rather than
     * null. The full constructor and the setter store the caller's list reference, which may be
     * null.
     */
    private ArrayList<QuoteSubCat> quoteSubCat = new ArrayList<QuoteSubCat>();

    public CategoryModel() {

    }

    /**
     * Argument order is name, priority, id, image, then subcategories, which differs from the
     * field declaration order.
     */
    public CategoryModel(String quoteCatName, String quotePriority, String quoteId, String catImg,
    ArrayList< QuoteSubCat > quoteSubCat) {
        this.quoteCatName = quoteCatName;
        this.quotePriority = quotePriority;
        this.quoteId = quoteId;
        this.catImg=catImg;
        this.quoteSubCat = quoteSubCat;
    }


    public String getQuoteCatName() {
        return quoteCatName;
    }

    public void setQuoteCatName(String cat_name) {
        this.quoteCatName = cat_name;
    }

    public String getQuotePriority() {
        return quotePriority;
    }

    public void setQuotePriority(String priority) {
        this.quotePriority = priority;
    }

    public String getQuoteId() {
        return quoteId;
    }

    public void setQuoteId(String id) {
        this.quoteId = id;
    }



    public ArrayList<QuoteSubCat> getQuoteSubCat() {
        return quoteSubCat;
    }

    public void setQuoteSubCat(ArrayList<QuoteSubCat> quoteSubCat) {
        this.quoteSubCat = quoteSubCat;
    }

    public String getCatImg() {
        return catImg;
    }

    public void setCatImg(String catImg) {
        this.catImg = catImg;
    }
}
