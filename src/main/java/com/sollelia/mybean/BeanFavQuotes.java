/*
 * Stores one favourite quote as a Realm row: the quote text, its author, a category id and a
 * background image, plus separate layout settings for the quote text and the author line. Every
 * styling value, including positions, sizes and spacings, is kept as a String, so callers parse
 * numbers themselves. The public getters and setters never touch the fields directly; they call
 * the realmGet$/realmSet$ pair. A Realm proxy subclass overrides that pair to read and write the
 * stored row, while on a plain instance the pair just reads or writes the field.
 */
package com.sollelia.mybean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_sollelia_mybean_BeanFavQuotesRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Implementing the proxy interface declares a realmGet$/realmSet$ accessor for every persisted
 * field. Adding a field means adding its pair here, plus a getter and setter that route through
 * it.
 */
public class BeanFavQuotes extends RealmObject implements com_sollelia_mybean_BeanFavQuotesRealmProxyInterface {

    /**
     * This is the primary key. Storing a second object with the same id through copyToRealm fails,
     * while copyToRealmOrUpdate replaces the existing row.
     */
    @PrimaryKey
    private int id;

    /**
     * On a managed instance the field itself is not filled, so code in this package should read it
     * through getQuoteBgImg rather than directly.
     */
    String quoteBgImg;

    /**
     * These hold the layout of the quote text as text, not numbers, so a null or unparsable value
     * passes through untouched to whoever converts it.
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
     * This is kept apart from author below. The constructor fills the two from different
     * arguments, so they can hold different values.
     */
    private String authorName;

    /**
     * This is the same set of layout settings as the quote fields, applied to the author line, so
     * the two blocks can be placed and styled independently.
     */
    private String quoteAthorFont ;
    private String quoteAthorAlign ;
    private String quoteAthorCharacterSpacing ;
    private String quoteAthorColor ;
    private String quoteAthorWidth ;
    private String quoteAthorFontSize ;
    private String quoteAthorX ;
    private String quoteAthorY ;
    private String quoteAthorLineSpacing ;
    
    
    /**
     * categoryId is stored as text rather than a number, and quotes holds the quote text itself.
     */
    private String categoryId;
    private String quotes;
    private String author;

    /**
     * Realm needs a no-argument constructor to create instances. The instanceof check is true only
     * for Realm's proxy subclass; injectObjectContext then attaches the object to its Realm before
     * any accessor runs.
     */
    public BeanFavQuotes() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Calling new yields an unmanaged object with every column set, stored only once it is copied
     * into a Realm. The parameter order differs from the field order, with categoryId second and
     * quoteFont before quoteAlign. Every argument after id is a String, so a swapped argument
     * still compiles and lands in the wrong column.
     */
    public BeanFavQuotes(int id, String categoryId, String quotes, String author, String quoteBgImg, String quoteFont,
                         String quoteAlign, String quoteCharacterSpacing, String quoteColor, String quoteFontSize,
                         String quoteWidth, String quoteX, String quoteY, String quoteLineSpacing,
                         String authorName, String quoteAthorFont, String quoteAthorAlign, String quoteAthorCharacterSpacing, String quoteAthorColor,
                         String quoteAthorFontSize, String quoteAthorWidth, String quoteAthorX, String quoteAthorY, String quoteAthorLineSpacing) {
        // This is the same context injection as the no-argument constructor, done before the
        // setters so a proxy instance writes through to its row.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        // Setting through realmSet$ rather than the fields keeps one write path for plain and
        // proxy instances.
        realmSet$id(id);
        realmSet$categoryId(categoryId);

        realmSet$quotes(quotes);
        realmSet$author(author);
        realmSet$quoteBgImg(quoteBgImg);

        // The quote text layout is set here in the order the parameters arrive, not the field
        // order.
        realmSet$quoteFont(quoteFont);
        realmSet$quoteAlign(quoteAlign);
        realmSet$quoteCharacterSpacing(quoteCharacterSpacing);
        realmSet$quoteColor(quoteColor);
        realmSet$quoteFontSize(quoteFontSize);
        realmSet$quoteWidth(quoteWidth);
        realmSet$quoteX(quoteX);
        realmSet$quoteY(quoteY);
        realmSet$quoteLineSpacing(quoteLineSpacing);
        realmSet$authorName(authorName);
        realmSet$authorName(authorName);
        // The author-line layout is taken from the last nine arguments.
        realmSet$quoteAthorFont(quoteAthorFont);
        realmSet$quoteAthorAlign(quoteAthorAlign);
        realmSet$quoteAthorCharacterSpacing(quoteAthorCharacterSpacing);
        realmSet$quoteAthorColor(quoteAthorColor);
        realmSet$quoteAthorWidth(quoteAthorWidth);
        realmSet$quoteAthorFontSize(quoteAthorFontSize);
        realmSet$quoteAthorX(quoteAthorX);
        realmSet$quoteAthorY(quoteAthorY);
        realmSet$quoteAthorLineSpacing(quoteAthorLineSpacing);

    }

    /**
     * Each public accessor below delegates to its realm$ method, so on a managed object the value
     * is read from and written to the stored row. On a managed object, the setters throw outside a
     * write transaction, since Realm requires writes to happen inside one.
     */
    public int getId() {
        return realmGet$id();
    }

    /**
     * Realm does not allow a primary key to change on a managed object, so use this only before
     * the object is stored.
     */
    public void setId(int id) {
        realmSet$id(id);
    }

    public String getAuthor() {
        return realmGet$author();
    }

    public String getQuotes() {
        return realmGet$quotes();
    }

    public void setAuthor(String author) {
        realmSet$author(author);
    }

    public void setQuotes(String quotes) {
        realmSet$quotes(quotes);
    }

    public String getQuoteBgImg() {
        return realmGet$quoteBgImg();
    }

    public void setQuoteBgImg(String quoteBgImg) {
        realmSet$quoteBgImg(quoteBgImg);
    }

    public String getQuoteX() {
        return realmGet$quoteX();
    }

    public void setQuoteX(String quoteX) {
        realmSet$quoteX(quoteX);
    }

    public String getQuoteY() {
        return realmGet$quoteY();
    }

    public void setQuoteY(String quoteY) {
        realmSet$quoteY(quoteY);
    }

    public String getQuoteWidth() {
        return realmGet$quoteWidth();
    }

    public void setQuoteWidth(String quoteWidth) {
        realmSet$quoteWidth(quoteWidth);
    }

    public String getQuoteFont() {
        return realmGet$quoteFont();
    }

    public void setQuoteFont(String quoteFont) {
        realmSet$quoteFont(quoteFont);
    }

    public String getQuoteFontSize() {
        return realmGet$quoteFontSize();
    }

    public void setQuoteFontSize(String quoteFontSize) {
        realmSet$quoteFontSize(quoteFontSize);
    }

    public String getQuoteColor() {
        return realmGet$quoteColor();
    }

    public void setQuoteColor(String quoteColor) {
        realmSet$quoteColor(quoteColor);
    }

    public String getQuoteAlign() {
        return realmGet$quoteAlign();
    }

    public void setQuoteAlign(String quoteAlign) {
        realmSet$quoteAlign(quoteAlign);
    }

    public String getQuoteCharacterSpacing() {
        return realmGet$quoteCharacterSpacing();
    }

    public void setQuoteCharacterSpacing(String quoteCharacterSpacing) {
        realmSet$quoteCharacterSpacing(quoteCharacterSpacing);
    }

    public String getQuoteLineSpacing() {
        return realmGet$quoteLineSpacing();
    }

    public void setQuoteLineSpacing(String quoteLineSpacing) {
        realmSet$quoteLineSpacing(quoteLineSpacing);
    }

    public String getAuthorName() {
        return realmGet$authorName();
    }

    public void setAuthorName(String authorName) {
        realmSet$authorName(authorName);
    }

    /**
     * These are the author-line accessors. The quoteAthor spelling matches the field, and the
     * field name is the stored column name, so renaming it changes the schema and needs a
     * migration.
     */
    public String getQuoteAthorFont() {
        return realmGet$quoteAthorFont() ;
    }

    public void setQuoteAthorFont(String quoteAthorFont) {
        realmSet$quoteAthorFont(quoteAthorFont) ;
    }

    public String getQuoteAthorAlign() {
        return realmGet$quoteAthorAlign() ;
    }

    public void setQuoteAthorAlign(String quoteAthorAlign) {
        realmSet$quoteAthorAlign(quoteAthorAlign) ;
    }

    public String getQuoteAthorCharacterSpacing() {
        return realmGet$quoteAthorCharacterSpacing() ;
    }

    public void setQuoteAthorCharacterSpacing(String quoteAthorCharacterSpacing) {
        realmSet$quoteAthorCharacterSpacing(quoteAthorCharacterSpacing) ;
    }

    public String getQuoteAthorColor() {
        return realmGet$quoteAthorColor() ;
    }

    public void setQuoteAthorColor(String quoteAthorColor) {
        realmSet$quoteAthorColor(quoteAthorColor) ;
    }

    public String getQuoteAthorFontSize() {
        return realmGet$quoteAthorFontSize() ;
    }

    public void setQuoteAthorFontSize(String quoteAthorFontSize) {
        realmSet$quoteAthorFontSize(quoteAthorFontSize) ;
    }

    public String getQuoteAthorWidth() {
        return realmGet$quoteAthorWidth() ;
    }

    public void setQuoteAthorWidth(String quoteAthorWidth) {
        realmSet$quoteAthorWidth(quoteAthorWidth) ;
    }

    public String getQuoteAthorX() {
        return realmGet$quoteAthorX() ;
    }

    public void setQuoteAthorX(String quoteAthorX) {
        realmSet$quoteAthorX(quoteAthorX) ;
    }

    public String getQuoteAthorY() {
        return realmGet$quoteAthorY() ;
    }

    public void setQuoteAthorY(String quoteAthorY) {
        realmSet$quoteAthorY(quoteAthorY) ;
    }

    public String getQuoteAthorLineSpacing() {
        return realmGet$quoteAthorLineSpacing() ;
    }

    public void setQuoteAthorLineSpacing(String quoteAthorLineSpacing) {
        realmSet$quoteAthorLineSpacing(quoteAthorLineSpacing) ;
    }

    /**
     * categoryId is text, so comparing it against a numeric id needs a conversion by the caller.
     */
    public String getCategoryId() {
        return realmGet$categoryId();
    }

    public void setCategoryId(String categoryId) {
        realmSet$categoryId(categoryId);
    }

    /**
     * The realm$ pairs are the plain-field implementation of the proxy interface. A proxy subclass
     * overrides them, so they must stay public and non-final and do nothing but read or assign.
     */
    public int realmGet$id() {
        return id;
    }

    public void realmSet$id(int id) {
        this.id = id;
    }

    public String realmGet$quotes() {
        return quotes;
    }

    public void realmSet$quotes(String quotes) {
        this.quotes = quotes;
    }

    public String realmGet$author() {
        return author;
    }

    public void realmSet$author(String author) {
        this.author = author;
    }

    public String realmGet$quoteBgImg() {
        return quoteBgImg;
    }

    public void realmSet$quoteBgImg(String quoteBgImg) {
        this.quoteBgImg = quoteBgImg;
    }

    public String realmGet$quoteX() {
        return quoteX;
    }

    public void realmSet$quoteX(String quoteX) {
        this.quoteX = quoteX;
    }

    public String realmGet$quoteY() {
        return quoteY;
    }

    public void realmSet$quoteY(String quoteY) {
        this.quoteY = quoteY;
    }

    public String realmGet$quoteWidth() {
        return quoteWidth;
    }

    public void realmSet$quoteWidth(String quoteWidth) {
        this.quoteWidth = quoteWidth;
    }

    public String realmGet$quoteFont() {
        return quoteFont;
    }

    public void realmSet$quoteFont(String quoteFont) {
        this.quoteFont = quoteFont;
    }

    public String realmGet$quoteFontSize() {
        return quoteFontSize;
    }

    public void realmSet$quoteFontSize(String quoteFontSize) {
        this.quoteFontSize = quoteFontSize;
    }

    public String realmGet$quoteColor() {
        return quoteColor;
    }

    public void realmSet$quoteColor(String quoteColor) {
        this.quoteColor = quoteColor;
    }

    public String realmGet$quoteAlign() {
        return quoteAlign;
    }

    public void realmSet$quoteAlign(String quoteAlign) {
        this.quoteAlign = quoteAlign;
    }

    public String realmGet$quoteCharacterSpacing() {
        return quoteCharacterSpacing;
    }

    public void realmSet$quoteCharacterSpacing(String quoteCharacterSpacing) {
        this.quoteCharacterSpacing = quoteCharacterSpacing;
    }

    public String realmGet$quoteLineSpacing() {
        return quoteLineSpacing;
    }

    public void realmSet$quoteLineSpacing(String quoteLineSpacing) {
        this.quoteLineSpacing = quoteLineSpacing;
    }

    public String realmGet$authorName() {
        return authorName;
    }

    public void realmSet$authorName(String authorName) {
        this.authorName = authorName;
    }

    public String realmGet$quoteAthorFont() {
        return quoteAthorFont;
    }

    public void realmSet$quoteAthorFont(String quoteAthorFont) {
        this.quoteAthorFont = quoteAthorFont;
    }

    public String realmGet$quoteAthorAlign() {
        return quoteAthorAlign;
    }

    public void realmSet$quoteAthorAlign(String quoteAthorAlign) {
        this.quoteAthorAlign = quoteAthorAlign;
    }

    public String realmGet$quoteAthorCharacterSpacing() {
        return quoteAthorCharacterSpacing;
    }

    public void realmSet$quoteAthorCharacterSpacing(String quoteAthorCharacterSpacing) {
        this.quoteAthorCharacterSpacing = quoteAthorCharacterSpacing;
    }

    public String realmGet$quoteAthorColor() {
        return quoteAthorColor;
    }

    public void realmSet$quoteAthorColor(String quoteAthorColor) {
        this.quoteAthorColor = quoteAthorColor;
    }

    public String realmGet$quoteAthorWidth() {
        return quoteAthorWidth;
    }

    public void realmSet$quoteAthorWidth(String quoteAthorWidth) {
        this.quoteAthorWidth = quoteAthorWidth;
    }

    public String realmGet$quoteAthorFontSize() {
        return quoteAthorFontSize;
    }

    public void realmSet$quoteAthorFontSize(String quoteAthorFontSize) {
        this.quoteAthorFontSize = quoteAthorFontSize;
    }

    public String realmGet$quoteAthorX() {
        return quoteAthorX;
    }

    public void realmSet$quoteAthorX(String quoteAthorX) {
        this.quoteAthorX = quoteAthorX;
    }

    public String realmGet$quoteAthorY() {
        return quoteAthorY;
    }

    public void realmSet$quoteAthorY(String quoteAthorY) {
        this.quoteAthorY = quoteAthorY;
    }

    public String realmGet$quoteAthorLineSpacing() {
        return quoteAthorLineSpacing;
    }

    public void realmSet$quoteAthorLineSpacing(String quoteAthorLineSpacing) {
        this.quoteAthorLineSpacing = quoteAthorLineSpacing;
    }

    /**
     * As with the other pairs, no check happens here, so null or empty strings are stored exactly
     * as given.
     */
    public String realmGet$categoryId() {
        return categoryId;
    }

    public void realmSet$categoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
