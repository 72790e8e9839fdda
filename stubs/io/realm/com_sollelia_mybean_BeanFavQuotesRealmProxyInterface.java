// Stand-in for Realm: the accessor interface Realm's annotation processor generates for
// com.sollelia.mybean.BeanFavQuotes.
package io.realm;

/**
 * Declares a realmGet$ and realmSet$ pair for each field: one int id, then String fields for quote
 * text, author, background image, category id, and the placement and styling of the quote and
 * author text.
 */
public interface com_sollelia_mybean_BeanFavQuotesRealmProxyInterface {
    int realmGet$id();

    void realmSet$id(int value);

    String realmGet$quotes();

    void realmSet$quotes(String value);

    String realmGet$author();

    void realmSet$author(String value);

    String realmGet$quoteBgImg();

    void realmSet$quoteBgImg(String value);

    String realmGet$quoteX();

    void realmSet$quoteX(String value);

    String realmGet$quoteY();

    void realmSet$quoteY(String value);

    String realmGet$quoteWidth();

    void realmSet$quoteWidth(String value);

    String realmGet$quoteFont();

    void realmSet$quoteFont(String value);

    String realmGet$quoteFontSize();

    void realmSet$quoteFontSize(String value);

    String realmGet$quoteColor();

    void realmSet$quoteColor(String value);

    String realmGet$quoteAlign();

    void realmSet$quoteAlign(String value);

    String realmGet$quoteCharacterSpacing();

    void realmSet$quoteCharacterSpacing(String value);

    String realmGet$quoteLineSpacing();

    void realmSet$quoteLineSpacing(String value);

    String realmGet$authorName();

    void realmSet$authorName(String value);

    String realmGet$quoteAthorFont();

    void realmSet$quoteAthorFont(String value);

    String realmGet$quoteAthorAlign();

    void realmSet$quoteAthorAlign(String value);

    String realmGet$quoteAthorCharacterSpacing();

    void realmSet$quoteAthorCharacterSpacing(String value);

    String realmGet$quoteAthorColor();

    void realmSet$quoteAthorColor(String value);

    String realmGet$quoteAthorWidth();

    void realmSet$quoteAthorWidth(String value);

    String realmGet$quoteAthorFontSize();

    void realmSet$quoteAthorFontSize(String value);

    String realmGet$quoteAthorX();

    void realmSet$quoteAthorX(String value);

    String realmGet$quoteAthorY();

    void realmSet$quoteAthorY(String value);

    String realmGet$quoteAthorLineSpacing();

    void realmSet$quoteAthorLineSpacing(String value);

    String realmGet$categoryId();

    void realmSet$categoryId(String value);
}
