/*
 * Drives the app from MainActivity through its browsing paths and checks what each screen shows
 * against the sample JSON files. Each test starts the app fresh, follows the intents one screen
 * fires into the next, and compares titles, quote texts, item counts and visibility with values
 * read straight from the files. Several checks rest on a parse rule: the Category tab skips the
 * first two categories of DemoApi.json, the Author tab keeps every author in Author.json, and the
 * quotes of each category are reversed. Other tests close screens while picture loads are still
 * pending, rebind rows, rewrite a sample file or change system properties. Shared helpers read the
 * files and describe Cont's lists as comparable strings.
 */
package com.sollelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sollelia.Utils.Cont;
import com.sollelia.Utils.Prefs;
import com.sollelia.parsing.Constants;
import com.sollelia.pojo.CategoryModel;
import com.sollelia.pojo.QuoteSubCat;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The start and browse jobs: start, home, categories, popular quotes, authors, favourites, saved cards,
 * going back and exiting, connectivity and the modify screen, each from the app's start, and the rules
 * they rest on.
 */
public class BrowseJobsTest extends AppTestBase {
    @Test
    public void job1_startShowsHomeWithTodaysQuoteAndNoUpdateDialogAtEqualVersion() throws Exception {
        MainActivity main = startMain();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frameContainer) instanceof HomeFragment);
        // Today's quote is the first quote of category 0 in file order.
        assertEquals(texts("DemoApi.json", 0).get(0), text(main, R.id.tv_today_quote));
        assertNull("sample database holds version 1 = versionCode", ShadowDialog.getLatestDialog());

        // created again in the same process, as on rotation
        MainActivity rotated = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        // Recreating in the same process must still land on the home tab.
        idle();
        assertTrue(rotated.getSupportFragmentManager().findFragmentById(R.id.frameContainer) instanceof HomeFragment);
    }

    @Test
    public void job1_storedVersionAboveAppShowsUndismissableUpdateDialogOpeningStore() throws Exception {
        File db = File.createTempFile("database", ".json");
        // A stored version of 2 is above the app's, which should trigger the update dialog.
        Files.write(db.toPath(), "{\"Detail\":{\"Version\":\"2\",\"jsonfile\":\"DemoApi.json\"}}".getBytes(StandardCharsets.UTF_8));
        // The previous value is kept so the finally block can put it back for later tests.
        String old = System.getProperty("firebase.database.file");
        System.setProperty("firebase.database.file", db.getPath());
        try {
            MainActivity main = startMain();
            assertEquals("one dialog for the two children of Detail", 1, ShadowDialog.getShownDialogs().size());
            AlertDialog dialog = latestDialog();
            assertEquals("Please Update App", dialogMessage(dialog));
            // Not cancelable, so back or a touch outside cannot skip the update.
            assertFalse(shadowOf(dialog).isCancelable());
            click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            Intent store = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=com.sollelia", store.getDataString());

            ShadowDialog.reset(); // a screen closed before the version arrives shows nothing
            // create() and then destroy() run with no idle between them, so any posted version
            // answer can only arrive after the screen has gone.
            Robolectric.buildActivity(MainActivity.class).create().destroy();
            idle();
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            if (old == null) System.clearProperty("firebase.database.file");
            else System.setProperty("firebase.database.file", old);
            db.delete();
        }
    }

    @Test
    public void job2_homeListsPopularLastFirstAndYourQuotesOnlyWhenSaved() throws Exception {
        MainActivity main = startMain();
        RecyclerView grid = main.findViewById(R.id.rv_home_inspiration);
        // Popular quotes are category 1 of the file, listed last first.
        assertEquals(reversed(texts("DemoApi.json", 1)), texts(Cont.quoteSubCats));
        assertEquals(texts("DemoApi.json", 1).size(), grid.getAdapter().getItemCount());
        // Without a QuoteMaker folder the recent strip stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.layoutRecent).getVisibility());
        quoteMaker().mkdirs();
        click(main.findViewById(R.id.ll_home));
        // An empty folder is not enough; the strip needs at least one saved card.
        assertEquals(View.GONE, main.findViewById(R.id.layoutRecent).getVisibility());
        File card = saveCard();
        // Tapping the home tab reloads the saved cards, so the card written after start now
        // appears.
        click(main.findViewById(R.id.ll_home));
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutRecent).getVisibility());
        RecyclerView strip = main.findViewById(R.id.recyclerViewRecent);
        assertEquals(1, strip.getAdapter().getItemCount());
        assertEquals(card.getPath(), Cont.downloadedImageModelArrayList.get(0).getImage_path());
    }

    @Test
    public void job4_categoryToListToPreviewToEditor() throws Exception {
        MainActivity main = startMain();
        click(main.findViewById(R.id.ll_category));
        // Row 1 of the Category tab is file category 3, because the first two categories of
        // DemoApi.json are not listed.
        clickRow(main.findViewById(R.id.recyclerViewHome), 1, 0);
        CategoryListActivity list = next(main, CategoryListActivity.class);
        assertEquals(catName("DemoApi.json", 3), text(list, R.id.toolbar_title));
        // The list and Cont.quoteSubCats both hold the category's quotes last first.
        List<String> quotes = reversed(texts("DemoApi.json", 3));
        assertEquals(quotes, texts(Cont.quoteSubCats));
        RecyclerView rows = list.findViewById(R.id.recyclerViewCategoryList);
        assertEquals(quotes.size(), rows.getAdapter().getItemCount());
        clickRow(rows, 1, R.id.cardView);
        ImagePreviewActivity preview = next(list, ImagePreviewActivity.class);
        // Clicking the page in view opens the editor with that quote, here index 1 of the reversed
        // list.
        click(page(preview, 1));
        EditQuotesActivity editor = next(preview, EditQuotesActivity.class);
        assertEquals(quotes.get(1), text(editor, R.id.edtWriteQuotes));
    }

    @Test
    public void job5_popularQuoteToPreviewToEditor() throws Exception {
        MainActivity main = startMain();
        // Row 0 of the popular grid shows the quote that is last in the file, because the list is
        // reversed.
        clickRow(main.findViewById(R.id.rv_home_inspiration), 0, 0);
        ImagePreviewActivity preview = next(main, ImagePreviewActivity.class);
        click(page(preview, 0));
        EditQuotesActivity editor = next(preview, EditQuotesActivity.class);
        List<String> popular = texts("DemoApi.json", 1);
        assertEquals(popular.get(popular.size() - 1), text(editor, R.id.edtWriteQuotes));
    }

    @Test
    public void job6_authorTabListsThatAuthorsQuotes() throws Exception {
        MainActivity main = startMain();
        click(main.findViewById(R.id.ll_author));
        // The Author tab skips nothing, so row 1 is author 1 of Author.json.
        clickRow(main.findViewById(R.id.recyclerViewHome), 1, 0);
        CategoryListActivity list = next(main, CategoryListActivity.class);
        assertEquals(catName("Author.json", 1), text(list, R.id.toolbar_title));
        List<String> quotes = reversed(texts("Author.json", 1));
        assertEquals(quotes, texts(Cont.quoteSubCats));
        assertEquals(quotes.size(), ((RecyclerView) list.findViewById(R.id.recyclerViewCategoryList)).getAdapter().getItemCount());
    }

    @Test
    public void job7_favouriteAddedListedPreviewedAndEdited() throws Exception {
        MainActivity main = startMain();
        clickRow(main.findViewById(R.id.rv_home_inspiration), 1, 0);
        ImagePreviewActivity preview = next(main, ImagePreviewActivity.class);
        // The quote is captured from the preview's source list before any other screen is opened.
        String quote = Cont.quoteSubCats.get(1).getQuoteText().getQuoteText();
        click(preview.findViewById(R.id.btnFavourite));
        assertEquals("Added to favourites", latestToast());
        // MainActivity is still open under the preview, so its tab bar can switch to the favourite
        // list, which is read from Realm.
        click(main.findViewById(R.id.ll_favorite));
        RecyclerView favs = main.findViewById(R.id.recyclerViewFavourite);
        assertEquals(1, favs.getAdapter().getItemCount());
        clickRow(favs, 0, R.id.cardView);
        ImagePreviewActivity favPreview = next(main, ImagePreviewActivity.class);
        // A preview opened from favourites offers no favourite button.
        assertEquals(View.GONE, favPreview.findViewById(R.id.btnFavourite).getVisibility());
        click(page(favPreview, 0));
        EditQuotesActivity editor = next(favPreview, EditQuotesActivity.class);
        assertEquals("favoritelist", editor.getIntent().getStringExtra("comefrom"));
        assertEquals(quote, text(editor, R.id.edtWriteQuotes));
    }

    @Test
    public void job8_savedCardFromHomeStripOpensInEditor() throws Exception {
        // The card is written before the app starts, so the first home load already lists it.
        saveCard();
        MainActivity main = startMain();
        clickRow(main.findViewById(R.id.recyclerViewRecent), 0, 0);
        ImagePreviewActivity preview = next(main, ImagePreviewActivity.class);
        assertEquals(1, ((ViewPager) preview.findViewById(R.id.viewPagerPreview)).getAdapter().getCount());
        // The edit button is the only way into the editor from a saved card.
        click(preview.findViewById(R.id.btnEdit));
        EditQuotesActivity editor = next(preview, EditQuotesActivity.class);
        assertEquals("yourquote", editor.getIntent().getStringExtra("comefrom"));
        assertEquals(0, editor.getIntent().getIntExtra("position", -1));
        // The editor hides the quote text box for a saved card.
        assertEquals(View.GONE, editor.findViewById(R.id.edtWriteQuotes).getVisibility());
    }

    @Test
    public void job16_backGoesHomeThenRateDialogThenTwiceToExit() {
        MainActivity main = startMain();
        click(main.findViewById(R.id.ll_category));
        // Back from any tab other than home returns to home instead of leaving.
        main.onBackPressed();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frameContainer) instanceof HomeFragment);
        // On home, while isRate is still unset, back asks for a rating.
        main.onBackPressed();
        AlertDialog rate = latestDialog();
        assertTrue(dialogMessage(rate).contains("rate it"));
        assertEquals("No,Thanks", rate.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        click(rate.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(main.isFinishing());
        // "No,Thanks" stores isRate as false, which is why the next start's back press shows the
        // exit toast instead of the rate dialog.
        assertFalse(Prefs.getPreferanceBoolean(main, "isRate", true));

        MainActivity again = startMain(); // the same process: home again, not the tab left before
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.frameContainer) instanceof HomeFragment);
        again.onBackPressed();
        assertEquals("Press once again to exit!", latestToast());
        assertFalse(again.isFinishing());
        // A second back press after the toast finishes the activity.
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void job17_connectivityBroadcastSetsInternetFlag() {
        // Starting from true proves the broadcast itself turns the flag off.
        Constants.IS_INTERNET = true;
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        // The broadcast is delivered on the main looper only when it is idled.
        idle();
        assertFalse(Constants.IS_INTERNET);
        // Without EXTRA_NO_CONNECTIVITY the broadcast counts as connected.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertTrue(Constants.IS_INTERNET);
    }

    @Test
    public void job18_modifyQuotesActivityShowsItsLayout() {
        ModifyQuotesActivity activity = Robolectric.buildActivity(ModifyQuotesActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Only the layout's root FrameLayout sits in the content view, and it is shown.
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof FrameLayout);
        assertTrue(content.getChildAt(0).isShown());
    }

    /** Storage answers that arrive after the user has left: no tab or preview loads them into the closed screen. */
    @Test
    public void picturesArrivingAfterLeavingAreDropped() {
        MainActivity first = startMain();
        clickRow(first.findViewById(R.id.rv_home_inspiration), 0, 0);
        // One favourite is stored so the favourite tab has a row 0 to open.
        click(next(first, ImagePreviewActivity.class).findViewById(R.id.btnFavourite)); // one favourite to list

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        List<ActivityController<?>> open = new ArrayList<>();
        open.add(main);
        // Each entry holds the tab button, its list, and the view to click in row 0, where 0 means
        // the row itself.
        int[][] tabs = {{R.id.ll_category, R.id.recyclerViewHome, 0}, {R.id.ll_author, R.id.recyclerViewHome, 0},
                {R.id.ll_favorite, R.id.recyclerViewFavourite, R.id.cardView}, {R.id.ll_home, R.id.rv_home_inspiration, 0}};
        for (int[] tab : tabs) {
            main.get().findViewById(tab[0]).performClick();
            // Commits the tab's fragment at once without idling the looper, so picture answers
            // stay queued.
            main.get().getSupportFragmentManager().executePendingTransactions();
            View row = row(main.get().findViewById(tab[1]), 0); // drawn: its pictures are asked for
            // The Category and Author rows open a list, not a preview, so they are only drawn.
            if (tab[1] != R.id.recyclerViewHome) { // a preview opened and drawn too
                (tab[2] == 0 ? row : row.findViewById(tab[2])).performClick();
                Intent intent = shadowOf(main.get()).getNextStartedActivity();
                // Resumed without idling or laying out, so the pager's page is built by asking the
                // adapter directly.
                ActivityController<ImagePreviewActivity> preview = Robolectric.buildActivity(ImagePreviewActivity.class, intent).create().start().resume();
                ViewPager pager = preview.get().findViewById(R.id.viewPagerPreview);
                pager.getAdapter().instantiateItem(pager, pager.getCurrentItem()); // its page, as the pager asks for it
                open.add(preview);
            }
        }
        for (ActivityController<?> screen : open) {
            screen.pause().stop().destroy();
        }
        // Queued answers now arrive after every screen is destroyed; the test passes if none of
        // them throws.
        idle();
    }

    /** A row rebound to another item, as scrolling does, spins until that item's picture is asked for. */
    @Test
    public void reboundRowsSpinAgain() throws Exception {
        MainActivity main = startMain();
        RecyclerView grid = main.findViewById(R.id.rv_home_inspiration);
        // Two favourites give the favourite list a second item for row 0 to be rebound to.
        for (int i = 0; i < 2; i++) { // two favourites to list
            clickRow(grid, i, 0);
            click(next(main, ImagePreviewActivity.class).findViewById(R.id.btnFavourite));
        }
        assertRowSpinsWhenRebound(grid, R.id.rawProgressQuote);
        click(main.findViewById(R.id.ll_category));
        RecyclerView categories = main.findViewById(R.id.recyclerViewHome);
        assertRowSpinsWhenRebound(categories, R.id.pr_cat);
        clickRow(categories, 0, 0);
        CategoryListActivity list = next(main, CategoryListActivity.class);
        assertRowSpinsWhenRebound(list.findViewById(R.id.recyclerViewCategoryList), R.id.rawProgressQuote);
        // MainActivity is still open beneath the list screen, so its tabs can be clicked directly.
        click(main.findViewById(R.id.ll_author));
        assertRowSpinsWhenRebound(main.findViewById(R.id.recyclerViewHome), R.id.pr_cat);
        click(main.findViewById(R.id.ll_favorite));
        assertRowSpinsWhenRebound(main.findViewById(R.id.recyclerViewFavourite), R.id.rawProgressQuote);
    }

    private static void assertRowSpinsWhenRebound(RecyclerView list, int spinnerId) throws InterruptedException {
        View spinner = row(list, 0).findViewById(spinnerId);
        // Picasso answers off the main thread and posts in batches, so the spinner is polled
        // instead of checked once.
        waitFor("picture of row 0 not arrived", () -> spinner.getVisibility() == View.GONE); // Picasso's answer too
        // Rebinding holder 0 to item 1 imitates a recycled row after scrolling.
        list.getAdapter().bindViewHolder(list.findViewHolderForAdapterPosition(0), 1);
        assertEquals(View.VISIBLE, spinner.getVisibility());
    }

    @Test
    public void quoteParseSkipsTodayAndPopularAndReversesEachCategoryAuthorsFromFirst() throws Exception {
        MainActivity main = startMain();
        click(main.findViewById(R.id.ll_category));
        // Category models are categories 2 onwards of DemoApi.json, each with its quotes reversed.
        assertEquals(expected("DemoApi.json", 2), describe(Cont.categoryModels));
        click(main.findViewById(R.id.ll_author));
        // The same Cont.categoryModels list is refilled for authors, starting at author 0.
        assertEquals(expected("Author.json", 0), describe(Cont.categoryModels));
    }

    @Test
    public void missingKeyLeavesPreviousListsAsTheyWere() throws Exception {
        MainActivity main = startMain();
        List<String> before = describeAll();
        File demo = new File(download(), "DemoApi.json");
        String json = new String(Files.readAllBytes(demo.toPath()), StandardCharsets.UTF_8);
        // String.replace renames every quote_lock key, so no quote in the file can be parsed.
        Files.write(demo.toPath(), json.replace("\"quote_lock\"", "\"quote_lok\"").getBytes(StandardCharsets.UTF_8));
        // Tapping the home tab parses the file again.
        click(main.findViewById(R.id.ll_home));
        assertEquals(before, describeAll());
        // Today's label still comes from the first today quote of the lists kept from before.
        assertEquals(texts(Cont.todayQuoteModels.get(0).getQuoteSubCat()).get(0), text(main, R.id.tv_today_quote));
    }

    @Test
    public void storageDirsAreMadeAndNamed() {
        File root = quoteMaker();
        // Under QuoteMaker this makes at least Wishes and .Thumbnail.
        Constants.createDirectories();
        assertTrue(new File(root, "Wishes").isDirectory());
        assertTrue(new File(root, ".Thumbnail").isDirectory());
        new File(root, "Wishes").delete();
        // A deleted subfolder is made again even though the root already exists.
        Constants.createDirectories();
        assertTrue("made again under an existing root", new File(root, "Wishes").isDirectory());
        // "main" maps to the root, "sticker" to .Stickers, and "other" to .Thumbnail.
        assertEquals(root, Constants.getStorageDir("main"));
        assertEquals(new File(root, ".Stickers"), Constants.getStorageDir("sticker"));
        assertEquals(new File(root, ".Thumbnail"), Constants.getStorageDir("other"));
    }

    // ---- helpers ----

    static File download() {
        return new File(Environment.getExternalStorageDirectory(), "Download");
    }

    static File quoteMaker() {
        return new File(Environment.getExternalStorageDirectory(), "QuoteMaker");
    }

    static File saveCard() throws IOException {
        quoteMaker().mkdirs();
        // Always card1.jpg, so a second call replaces the first card instead of adding another.
        File card = new File(quoteMaker(), "card1.jpg");
        // An 8 x 8 all-black JPEG is enough for the app to list it as a saved card.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", card);
        return card;
    }

    /** The page at {@code position} of the preview's pager, after checking it is the current one. */
    static View page(ImagePreviewActivity preview, int position) {
        ViewPager pager = preview.findViewById(R.id.viewPagerPreview);
        assertEquals(position, pager.getCurrentItem());
        draw(pager);
        // Each page is tagged "view" plus its position, so page 1 is found by the tag "view1".
        View page = pager.findViewWithTag("view" + position);
        assertNotNull("no page " + position, page);
        return page;
    }

    static JSONArray categories(String file) throws Exception {
        // Reads the whole file and returns its top-level "category" array.
        return new JSONObject(new String(Files.readAllBytes(new File(download(), file).toPath()),
                StandardCharsets.UTF_8)).getJSONArray("category");
    }

    static String catName(String file, int cat) throws Exception {
        return categories(file).getJSONObject(cat).getString("quote_cat_name");
    }

    /** The quote texts of category {@code cat} in file order. */
    static List<String> texts(String file, int cat) throws Exception {
        JSONObject category = categories(file).getJSONObject(cat);
        JSONArray subs = category.optJSONArray("quote_sub_cat");
        // A category with a single quote holds quote_sub_cat as an object, not an array, so it is
        // wrapped in a one-item array.
        if (subs == null) {
            subs = new JSONArray().put(category.getJSONObject("quote_sub_cat"));
        }
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < subs.length(); i++) {
            texts.add(subs.getJSONObject(i).getJSONObject("quote_text").getString("quote_text"));
        }
        return texts;
    }

    static List<String> texts(List<QuoteSubCat> quotes) {
        List<String> texts = new ArrayList<>();
        for (QuoteSubCat quote : quotes) {
            texts.add(quote.getQuoteText().getQuoteText());
        }
        return texts;
    }

    static List<String> reversed(List<String> list) {
        // Reverses a copy so the file-order list the caller passed stays as it was.
        List<String> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    /** "name=[quote texts]" for categories {@code from}.. of the file, each category's quotes last first. */
    static List<String> expected(String file, int from) throws Exception {
        List<String> expected = new ArrayList<>();
        for (int i = from; i < categories(file).length(); i++) {
            // Gives entries such as "name=[last, ..., first]", matching describe's format for
            // parsed models.
            expected.add(catName(file, i) + "=" + reversed(texts(file, i)));
        }
        return expected;
    }

    static List<String> describe(List<CategoryModel> models) {
        List<String> described = new ArrayList<>();
        for (CategoryModel model : models) {
            // Parsed models already hold their quotes in list order, so no reversing is needed
            // here.
            described.add(model.getQuoteCatName() + "=" + texts(model.getQuoteSubCat()));
        }
        return described;
    }

    static List<String> describeAll() {
        // The order is categories, then today's quotes, then popular quotes, so one comparison
        // covers all three lists.
        List<String> all = new ArrayList<>(describe(Cont.categoryModels));
        all.addAll(describe(Cont.todayQuoteModels));
        all.addAll(describe(Cont.popularQuoteModels));
        return all;
    }
}
