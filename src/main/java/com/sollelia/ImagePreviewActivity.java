/*
 * Shows one of three shared lists as full-screen swipeable pages and offers an action on the page
 * in view. onCreate reads the source name, binds the matching adapter, reveals only the button
 * that source needs and then jumps to the requested page. The favourite button copies the current
 * quote into Realm through a RealmController that is opened on the first add and closed in
 * onDestroy. The edit button passes the index of the page in view to EditQuotesActivity.
 */
package com.sollelia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.sollelia.Utils.Cont;
import com.sollelia.myAdapter.AdapterFavoritePreview;
import com.sollelia.myAdapter.AdapterImagesPreview;
import com.sollelia.myAdapter.AdapterYourImagesPreview;
import com.sollelia.mybean.BeanFavQuotes;
import com.sollelia.pojo.AuthorText;
import com.sollelia.pojo.QuoteSubCat;
import com.sollelia.pojo.QuoteText;
import com.sollelia.realm.RealmController;

import io.realm.Realm;

/**
 * Full-screen pager over the list named by the "activityName" extra, opened at "quotePosition":
 * "categoryList" pages Cont.quoteSubCats and can add the current quote to the favourites,
 * "favoriteList" pages Cont.favoriteList, and "your_quote" pages Cont.downloadedImageModelArrayList
 * and can open the current card in the editor.
 */
public class ImagePreviewActivity extends AppCompatActivity {
    private ViewPager viewPagerPreview;
    private Button btnFavourite, btnEdit;
    /**
     * Null until the first favourite is added in this screen; onDestroy closes its Realm only when
     * it has been opened.
     */
    private RealmController realmController;
    int quotePosition;
    String activityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);

        viewPagerPreview = findViewById(R.id.viewPagerPreview);
        btnFavourite = findViewById(R.id.btnFavourite);
        btnEdit = findViewById(R.id.btnEdit);
        // Both buttons start hidden, so a source that matches no branch shows neither and each
        // branch reveals only its own.
        btnFavourite.setVisibility(View.GONE);
        btnEdit.setVisibility(View.GONE);

        // Without the extra the pager opens at page 0.
        quotePosition = getIntent().getIntExtra("quotePosition", 0);
        activityName = getIntent().getStringExtra("activityName");

        // Putting the constant first keeps a missing activityName from throwing; it then matches
        // no branch and the pager gets no adapter.
        if ("categoryList".equals(activityName)) {
            viewPagerPreview.setAdapter(new AdapterImagesPreview(this, R.layout.raw_preview, Cont.quoteSubCats));
            btnFavourite.setVisibility(View.VISIBLE);
            btnFavourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the page shown at click time, so after swiping from page 2 to page 4
                    // the quote at index 4 is added, not the starting quotePosition.
                    addToFavourites(Cont.quoteSubCats.get(viewPagerPreview.getCurrentItem()));
                }
            });
        } else if ("favoriteList".equals(activityName)) {
            viewPagerPreview.setAdapter(new AdapterFavoritePreview(this, R.layout.raw_preview, Cont.favoriteList));
        } else if ("your_quote".equals(activityName)) {
            viewPagerPreview.setAdapter(new AdapterYourImagesPreview(this, R.layout.raw_preview, Cont.downloadedImageModelArrayList));
            btnEdit.setVisibility(View.VISIBLE);
            btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ImagePreviewActivity.this, EditQuotesActivity.class);
                    intent.putExtra("comefrom", "yourquote");
                    // Only the index of the page in view is passed, e.g. 0 for the single saved
                    // card in job8.
                    intent.putExtra("position", viewPagerPreview.getCurrentItem());
                    startActivity(intent);
                }
            });
        }

        // Must follow setAdapter, because ViewPager ignores setCurrentItem while it has no adapter
        // or no pages, and it clamps an index past the end to the last page.
        viewPagerPreview.setCurrentItem(quotePosition);
    }

    /**
     * Stores the quote in Realm as a BeanFavQuotes keyed by its quote_id, replacing a favourite
     * with the same id. The picture path goes in "author", which the favourite list and preview
     * read.
     */
    private void addToFavourites(QuoteSubCat quote) {
        // Both text and author must be present. quote_id must parse as a decimal int because it
        // becomes the Realm key, or Integer.parseInt throws before anything is stored.
        QuoteText text = quote.getQuoteText();
        AuthorText author = quote.getAuthorText();
        // Cont.categoryId is taken as it stands at click time. The quote text styling fills the
        // constructor first and the author styling after it, in the same field order.
        BeanFavQuotes favQuote = new BeanFavQuotes(
                Integer.parseInt(quote.getQuoteId()),
                Cont.categoryId,
                text.getQuoteText(),
                quote.getQuoteImg(),
                quote.getBgImg(),
                text.getQuoteFont(),
                text.getQuoteAlign(),
                text.getQuoteCharacterSpacing(),
                text.getQuoteColor(),
                text.getQuoteFontSize(),
                text.getQuoteWidth(),
                text.getQuoteX(),
                text.getQuoteY(),
                text.getQuoteLineSpacing(),
                author.getQuote_author(),
                author.getQuoteFont(),
                author.getQuoteAlign(),
                author.getQuoteCharacterSpacing(),
                author.getQuoteColor(),
                author.getQuoteFontSize(),
                author.getQuoteWidth(),
                author.getQuoteX(),
                author.getQuoteY(),
                author.getQuoteLineSpacing());

        // Realm.init must run before RealmController.with asks for the default instance. Keeping
        // the controller lets repeated taps reuse one open Realm.
        if (realmController == null) {
            Realm.init(this);
            realmController = RealmController.with(this);
        }
        // A second tap on the same quote replaces the stored favourite instead of adding a
        // duplicate, yet the toast shows each time.
        realmController.addFavQuote(favQuote);
        Toast.makeText(this, "Added to favourites", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realmController != null) {
            // Closes the Realm opened in addToFavourites.
            realmController.getRealm().close();
        }
    }
}
