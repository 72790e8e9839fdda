/*
 * Holds one quote entry: its id, quote image, background image and lock value, plus the QuoteText
 * and AuthorText objects that carry the text and author line with their layout settings.
 */
package com.sollelia.pojo;

public class QuoteSubCat {
    /**
     * The explicit null matches the default. Under the empty constructor, quoteText and authorText
     * both stay null until their setters run.
     */
    private QuoteText quoteText = null;

    private String quoteId, quoteImg,bgImg;
    /**
     * The lock state is a String, and nothing here interprets its value.
     */
    private String quoteLock;
    /**
     * Package-private, so code in the same package can reach it without the accessors.
     */
    AuthorText authorText;

    public QuoteSubCat() {
    }

    /**
     * Arguments follow the field order except that quoteText comes after the strings and
     * authorText last.
     */
    public QuoteSubCat(String quoteId, String quoteImg, String bgImg, String quoteLock, QuoteText quoteText, AuthorText authorText) {
        this.quoteId = quoteId;
        this.quoteImg = quoteImg;
        this.bgImg = bgImg;
        this.quoteLock = quoteLock;
        this.quoteText = quoteText;
        this.authorText=authorText;
    }


    public String getQuoteId() {
        return quoteId;
    }

    public void setQuoteId(String quoteId) {
        this.quoteId = quoteId;
    }

    public String getQuoteImg() {
        return quoteImg;
    }

    public void setQuoteImg(String quoteImg) {
        this.quoteImg = quoteImg;
    }

    public String getQuoteLock() {
        return quoteLock;
    }

    public void setQuoteLock(String quoteLock) {
        this.quoteLock = quoteLock;
    }

    public QuoteText getQuoteText() {
        return quoteText;
    }

    public void setQuoteText(QuoteText quoteText) {
        this.quoteText = quoteText;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public AuthorText getAuthorText() {
        return authorText;
    }

    public void setAuthorText(AuthorText authorText) {
        this.authorText = authorText;
    }
}
