/*
 * Mutable holder for a quote's text and its layout and style settings: position, width, font, font
 * size, color, alignment, and character and line spacing. Every value is a String. Its fields
 * match AuthorText's except that the first holds the quote text instead of an author.
 */
package com.sollelia.pojo;

public class QuoteText {
    /**
     * The class and this field share the name "quoteText". On a QuoteSubCat, getQuoteText returns
     * this object, while here it returns the text string.
     */
    private String quoteText;
    /**
     * Coordinates, width and sizes stay unparsed strings, and nothing here checks their range.
     */
    private String quoteX;
    private String quoteY;
    private String quoteWidth;
    private String quoteFont;
    private String quoteFontSize;
    private String quoteColor;
    private String quoteAlign;
    private String quoteCharacterSpacing;
    private String quoteLineSpacing;

    /**
     * Leaves every field null until its setter is called.
     */
    public QuoteText() {
    }

    /**
     * Arguments are assigned in declaration order. Since all ten are Strings, swapping two of them
     * still compiles and silently misplaces values.
     */
    public QuoteText(String quoteText, String quoteX, String quoteY, String quoteWidth, String quoteFont, String quoteFontSize, String quoteColor, String quoteAlign, String quoteCharacterSpacing, String quoteLineSpacing) {
        this.quoteText = quoteText;
        this.quoteX = quoteX;
        this.quoteY = quoteY;
        this.quoteWidth = quoteWidth;
        this.quoteFont = quoteFont;
        this.quoteFontSize = quoteFontSize;
        this.quoteColor = quoteColor;
        this.quoteAlign = quoteAlign;
        this.quoteCharacterSpacing = quoteCharacterSpacing;
        this.quoteLineSpacing = quoteLineSpacing;
    }

    public String getQuoteText() {
        return quoteText;
    }

    public void setQuoteText(String quoteText) {
        this.quoteText = quoteText;
    }

    public String getQuoteX() {
        return quoteX;
    }

    public void setQuoteX(String quoteX) {
        this.quoteX = quoteX;
    }

    public String getQuoteY() {
        return quoteY;
    }

    public void setQuoteY(String quoteY) {
        this.quoteY = quoteY;
    }

    public String getQuoteWidth() {
        return quoteWidth;
    }

    public void setQuoteWidth(String quoteWidth) {
        this.quoteWidth = quoteWidth;
    }

    public String getQuoteFont() {
        return quoteFont;
    }

    public void setQuoteFont(String quoteFont) {
        this.quoteFont = quoteFont;
    }

    public String getQuoteFontSize() {
        return quoteFontSize;
    }

    public void setQuoteFontSize(String quoteFontSize) {
        this.quoteFontSize = quoteFontSize;
    }

    public String getQuoteColor() {
        return quoteColor;
    }

    public void setQuoteColor(String quoteColor) {
        this.quoteColor = quoteColor;
    }

    public String getQuoteAlign() {
        return quoteAlign;
    }

    public void setQuoteAlign(String quoteAlign) {
        this.quoteAlign = quoteAlign;
    }

    public String getQuoteCharacterSpacing() {
        return quoteCharacterSpacing;
    }

    public void setQuoteCharacterSpacing(String quoteCharacterSpacing) {
        this.quoteCharacterSpacing = quoteCharacterSpacing;
    }

    public String getQuoteLineSpacing() {
        return quoteLineSpacing;
    }

    public void setQuoteLineSpacing(String quoteLineSpacing) {
        this.quoteLineSpacing = quoteLineSpacing;
    }
}
