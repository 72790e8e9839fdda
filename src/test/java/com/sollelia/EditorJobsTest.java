/*
 * Robolectric tests that drive the quote editor from the app's main screen. Every test starts
 * MainActivity and taps a button that opens EditQuotesActivity, then taps editor views and checks
 * the resulting views, dialogs, toasts, saved files and intents. The private helpers open the
 * editor, read colours and boldness off views, run toolbar menu items and list saved cards. Some
 * tests set global state before acting: the DemoApi.json file, the quoteAd preference,
 * Cont.isAdClose, Constants.IS_INTERNET and the imagesearch.url system property. The image search
 * test starts a local ImageSearchServer and stops it in a finally block. PathlessGallery is a
 * content provider that answers a gallery pick with a display name and no file path.
 */
package com.sollelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.flask.colorpicker.ColorPickerView;
import com.sollelia.Utils.Cont;
import com.sollelia.Utils.Prefs;
import com.sollelia.parsing.Constants;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import imagesearch.ImageSearchServer;

/**
 * The editor's jobs: opening today's quote, creating a card, its background (store, swatches, picker,
 * image search), its text tools, saving and sharing, removing the watermark and discarding changes,
 * each from the app's start as a user goes.
 */
public class EditorJobsTest extends AppTestBase {

    /**
     * Starts MainActivity, taps the given button and returns the editor it launched; the tests
     * pass tv_today_quote_open for today's quote or fb_create_quote for a blank card.
     */
    private static EditQuotesActivity openEditor(int buttonId) {
        MainActivity main = startMain();
        click(main.findViewById(buttonId));
        return next(main, EditQuotesActivity.class);
    }

    /** Picks the quote with a single tap and opens the text tools. */
    private static EditQuotesActivity todayWithQuotePicked() {
        EditQuotesActivity ed = openEditor(R.id.tv_today_quote_open);
        // The text tools open first; job12_textToolsAskForATargetAndText shows that a tool tapped
        // with nothing picked asks for a target.
        click(ed.findViewById(R.id.imageText));
        // Only one tap here, because two quick taps on the quote open the edit dialog instead of
        // picking it (see job12_doubleTapEditsTheQuote).
        click(ed.findViewById(R.id.edtWriteQuotes));
        return ed;
    }

    /** Waits until the picture of that size shows (the sample pictures each have their own size). */
    private static void waitForPicture(ImageView view, int width, int height) throws InterruptedException {
        // A null drawable counts as not yet shown. The store pictures are 40 by 60 and the search
        // pictures 60 by 40, so a picture from one source never passes the check for the other.
        waitFor("picture not shown", () -> {
            Drawable d = view.getDrawable();
            return d != null && d.getIntrinsicWidth() == width && d.getIntrinsicHeight() == height;
        });
    }

    /** Taps the third swatch and returns its colour. */
    private static int clickSwatch(RecyclerView swatches) {
        // Position 2 is the third row; its imageRaw view carries the swatch colour as its
        // background.
        View swatch = row(swatches, 2).findViewById(R.id.imageRaw);
        click(swatch);
        return background(swatch);
    }

    private static int background(View view) {
        // The cast throws ClassCastException unless the background is a plain ColorDrawable, so
        // this is used only on swatches and on cv_bg_color.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** Bold from the font or drawn bold (a font with no bold style). */
    private static boolean bold(TextView view) {
        // Checks the style bit, so a BOLD_ITALIC typeface (style 3, and 3 & BOLD = 1) also counts
        // as bold.
        return (view.getTypeface().getStyle() & Typeface.BOLD) != 0 || view.getPaint().isFakeBoldText();
    }

    private static String title(AlertDialog dialog) {
        // Reads appcompat's title view; a dialog with no title gives null here and a
        // NullPointerException.
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    private static void menu(EditQuotesActivity ed, int id) {
        // Asserting the item exists makes a missing menu entry fail here rather than being
        // silently ignored by performIdentifierAction; idle() then lets the item's work run before
        // the caller checks it.
        Menu menu = ((Toolbar) ed.findViewById(R.id.toolbar)).getMenu();
        assertNotNull(menu.findItem(id));
        menu.performIdentifierAction(id, 0);
        idle();
    }

    private static File[] savedCards() {
        // Only .jpg files in the QuoteMaker folder count. listFiles returns null when the folder
        // does not exist yet, which becomes an empty array.
        File[] files = new File(Environment.getExternalStorageDirectory(), "QuoteMaker")
                .listFiles((dir, name) -> name.endsWith(".jpg"));
        return files == null ? new File[0] : files;
    }

    @Test
    public void job3_todaysQuoteOpensInTheEditorInItsColour() throws Exception {
        // the device's file with a colour the layout does not have, so a dropped colour shows
        File file = new File(Environment.getExternalStorageDirectory(), "Download/DemoApi.json");
        JSONObject data = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // put returns the same nested object, so quote is the quote_text object whose own
        // quote_text string is checked below.
        JSONObject quote = data.getJSONArray("category").getJSONObject(0).getJSONObject("quote_sub_cat")
                .getJSONObject("quote_text").put("quote_Color", "#E91E63");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));

        EditQuotesActivity ed = openEditor(R.id.tv_today_quote_open);
        TextView text = ed.findViewById(R.id.edtWriteQuotes);
        assertEquals(quote.getString("quote_text"), text.getText().toString());
        assertEquals(Color.parseColor("#E91E63"), text.getCurrentTextColor());
    }

    @Test
    public void job9_createOpensAnEmptyCardWithTheWatermark() {
        // Marks the watermark as already removed, to show that a new card still brings it back.
        Prefs.setPreferanceboolean(RuntimeEnvironment.getApplication(), Cont.quoteAd, false); // removed before
        EditQuotesActivity ed = openEditor(R.id.fb_create_quote);
        assertEquals("", text(ed, R.id.edtWriteQuotes));
        assertEquals("", text(ed, R.id.et_edit_author));
        assertTrue(ed.findViewById(R.id.tv_show_ad).isShown());
        assertTrue(ed.findViewById(R.id.iv_quote_marker).isShown());
    }

    @Test
    public void job10_swatchPickerAndStoreSetTheBackground() throws Exception {
        EditQuotesActivity ed = openEditor(R.id.fb_create_quote);
        View colour = ed.findViewById(R.id.cv_bg_color);
        ImageView picture = ed.findViewById(R.id.imageViewCreateQuote);

        // Picking a swatch hides the picture background (GONE) and shows the colour card with the
        // swatch's colour.
        click(ed.findViewById(R.id.imageColor));
        int swatch = clickSwatch(ed.findViewById(R.id.recyclerViewColor));
        assertTrue(colour.isShown());
        assertEquals(View.GONE, picture.getVisibility());
        assertEquals(swatch, background(colour));

        click(ed.findViewById(R.id.txtColorPicker));
        AlertDialog dialog = latestDialog();
        // The picker sits somewhere in the dialog's view tree, so findPicker walks it to find the
        // picker.
        ColorPickerView grid = findPicker(dialog.getWindow().getDecorView());
        // Takes child 5 of the picker's child 3 and reads the expected colour from its
        // GradientDrawable before tapping it.
        View cell = ((ViewGroup) grid.getChildAt(3)).getChildAt(5);
        int picked = ((GradientDrawable) cell.getBackground()).getColor().getDefaultColor();
        click(cell);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(colour.isShown());
        assertEquals(picked, background(colour));

        // The gallery button shows the store, which lists one row per entry in Cont.quoteSubCats;
        // tapping row 0 swaps the colour card for the picture.
        click(ed.findViewById(R.id.imageGallary));
        RecyclerView store = ed.findViewById(R.id.recyclerViewStore);
        assertTrue(store.isShown());
        assertFalse(Cont.quoteSubCats.isEmpty());
        assertEquals(Cont.quoteSubCats.size(), store.getAdapter().getItemCount());
        clickRow(store, 0, R.id.layoutRawFrames);
        assertEquals(View.GONE, colour.getVisibility());
        assertTrue(picture.isShown());
        waitForPicture(picture, 40, 60); // the store's backgrounds are 40 x 60
    }

    @Test
    public void job10_storePicturesArrivingAfterTheListIsDrawnAreListed() {
        MainActivity main = startMain();
        click(main.findViewById(R.id.fb_create_quote));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Builds the editor straight from the started intent, so the store can be drawn before the
        // queued work that fills it runs.
        EditQuotesActivity ed = Robolectric.buildActivity(EditQuotesActivity.class, intent).create().start().resume().get();
        RecyclerView store = ed.findViewById(R.id.recyclerViewStore);
        draw(store); // before Storage answers
        // The list drawn before Storage answers has no rows yet.
        assertEquals(0, store.getChildCount());
        // After idle the adapter count matches the loaded sub-categories, and row(store, 0) shows
        // the new rows can be laid out.
        idle();
        assertEquals(Cont.quoteSubCats.size(), store.getAdapter().getItemCount());
        row(store, 0);
    }

    /** A gallery whose answer has no file path, as many have now. */
    public static class PathlessGallery extends ContentProvider {
        /**
         * Kept static so the test can check, after the app's query, whether the app closed it;
         * each query replaces it.
         */
        static MatrixCursor cursor;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The only column is DISPLAY_NAME, with no file path column, so code that looks up a
            // path finds none.
            cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DISPLAY_NAME});
            cursor.addRow(new Object[]{"picked.png"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void job10_galleryPickWithoutAFilePathClosesItsCursorAndKeepsTheEditor() {
        Robolectric.setupContentProvider(PathlessGallery.class, "gallery.test");
        EditQuotesActivity ed = openEditor(R.id.fb_create_quote);
        click(ed.findViewById(R.id.imageGallary));
        click(ed.findViewById(R.id.txtGallary));
        Intent pick = shadowOf(ed).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Hands the pick result back to the editor as the gallery app would.
        shadowOf(ed).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery.test/images/1")));
        idle();
        assertTrue(PathlessGallery.cursor.isClosed());
        assertFalse(ed.isFinishing());
    }

    private static ColorPickerView findPicker(View view) {
        // Depth-first search: returns the first ColorPickerView found in child order, or null when
        // the tree has none.
        if (view instanceof ColorPickerView) {
            return (ColorPickerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ColorPickerView found = findPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void job11_imageSearchPickSetsTheBackground() throws Exception {
        // Port 0 lets the server take any free port; its address reaches the app through the
        // imagesearch.url property, which is cleared in finally.
        ImageSearchServer server = ImageSearchServer.start(new File(STUBS, "imagesearch"), 0);
        System.setProperty("imagesearch.url", server.baseUrl());
        try {
            EditQuotesActivity ed = openEditor(R.id.fb_create_quote);
            click(ed.findViewById(R.id.imageGallary));
            click(ed.findViewById(R.id.txtPixaBay));
            ImagesActivity images = next(ed, ImagesActivity.class);
            RecyclerView grid = images.findViewById(R.id.recyclerViewBgImage);
            waitFor("no hits listed", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
            // The expected hit count is the number of stub files whose names contain "nature".
            File[] nature = new File(STUBS, "imagesearch").listFiles((dir, name) -> name.contains("nature"));
            assertEquals(nature.length, grid.getAdapter().getItemCount());

            clickRow(grid, 0, R.id.layoutRawFrames);
            assertTrue(images.isFinishing());
            // The editor's background views are static fields, read here without the editor
            // instance.
            assertTrue(EditQuotesActivity.imageViewCreateQuote.isShown());
            assertEquals(View.GONE, EditQuotesActivity.cv_bg_color.getVisibility());
            waitForPicture(EditQuotesActivity.imageViewCreateQuote, 60, 40); // the search's pictures are 60 x 40

            // offline, a pull to refresh fetches nothing
            click(ed.findViewById(R.id.txtPixaBay));
            // Set after the tap but before next() returns the new ImagesActivity, so the refresh
            // below runs offline.
            Constants.IS_INTERNET = false;
            ImagesActivity offline = next(ed, ImagesActivity.class);
            SwipeRefreshLayout swipe = offline.findViewById(R.id.swipeRefreshLayout);
            // the pull gesture ends in the layout's refresh listener; call it as the gesture would
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
            // About 25 × 20 ms = 500 ms for the refresh's work to finish, with idle() running
            // whatever it posts to the main thread.
            for (int i = 0; i < 25; i++) {
                Thread.sleep(20);
                idle();
            }
            // A null adapter means nothing was fetched; the spinner must also be stopped.
            assertNull(((RecyclerView) offline.findViewById(R.id.recyclerViewBgImage)).getAdapter());
            assertFalse(swipe.isRefreshing());
        } finally {
            server.stop();
            System.clearProperty("imagesearch.url");
        }
    }

    @Test
    public void job12_textToolsAskForATargetAndText() {
        EditQuotesActivity ed = openEditor(R.id.fb_create_quote);
        click(ed.findViewById(R.id.imageText));
        // With nothing picked, Bold shows a dialog and keeps its card hidden.
        click(ed.findViewById(R.id.imageTextBold));
        assertEquals("please select Quote or Author", dialogMessage(latestDialog()));
        assertFalse(ed.findViewById(R.id.cardBold).isShown());

        click(ed.findViewById(R.id.edtWriteQuotes));
        click(ed.findViewById(R.id.imageTextBold));
        click(ed.findViewById(R.id.txtBold));
        // With the empty quote picked, Bold warns with a toast and leaves the text unchanged.
        assertEquals("Please enter some text", latestToast());
        assertFalse(bold(ed.findViewById(R.id.edtWriteQuotes)));
    }

    @Test
    public void job12_textToolsChangeThePickedQuote() {
        EditQuotesActivity ed = todayWithQuotePicked();
        TextView quote = ed.findViewById(R.id.edtWriteQuotes);
        String original = quote.getText().toString();
        // Kept so the final assertSame proves no tool opened a new dialog.
        Dialog before = ShadowDialog.getLatestDialog();

        click(ed.findViewById(R.id.imageTextBold));
        click(ed.findViewById(R.id.txtBold));
        assertTrue(bold(quote));

        click(ed.findViewById(R.id.imageTextCaps));
        // Caps toggles: the first tap gives the upper case of the original text, the second the
        // lower case.
        assertEquals(original.toUpperCase(), quote.getText().toString());
        click(ed.findViewById(R.id.imageTextCaps));
        assertEquals(original.toLowerCase(), quote.getText().toString());

        click(ed.findViewById(R.id.imageTextAlign));
        click(ed.findViewById(R.id.imgTxtRight));
        // The mask drops the vertical bits, which the quote's gravity also holds.
        assertEquals(Gravity.RIGHT, quote.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);

        SeekBar bar = ed.findViewById(R.id.s_text_seekBar);
        click(ed.findViewById(R.id.imageTextSpace));
        assertTrue(bar.isShown());
        // Spacing and opacity share one seek bar; the tool tapped last decides what it changes.
        bar.setProgress(10);
        // Progress 10 must give 24 sp, i.e. 24 px when scaledDensity is 1.0.
        assertEquals(24 * ed.getResources().getDisplayMetrics().scaledDensity, quote.getTextSize(), 0.01f);
        click(ed.findViewById(R.id.imageTextOpacity));
        bar.setProgress(15);
        // Progress 15 on the opacity tool must give alpha 0.5.
        assertEquals(0.5f, quote.getAlpha(), 0.001f);

        Typeface typeface = quote.getTypeface();
        click(ed.findViewById(R.id.imageTypeface));
        // Row 1 is the second listed font; any typeface other than the current one passes.
        clickRow(ed.findViewById(R.id.recyclerViewTypeFace), 1, R.id.txtTextTypeface);
        assertNotSame(typeface, quote.getTypeface());

        click(ed.findViewById(R.id.imageTextColor));
        assertEquals(clickSwatch(ed.findViewById(R.id.rv_text_Color)), quote.getCurrentTextColor());
        assertSame("no tool asked for a target", before, ShadowDialog.getLatestDialog());
    }

    /** Editor text: DoubleClickListener tells a single tap (picks) from a double tap (edits). */
    @Test
    public void job12_doubleTapEditsTheQuote() {
        EditQuotesActivity ed = openEditor(R.id.tv_today_quote_open);
        TextView quote = ed.findViewById(R.id.edtWriteQuotes);
        Dialog before = ShadowDialog.getLatestDialog();
        // A single tap only picks the quote and opens no dialog.
        click(quote);
        assertSame(before, ShadowDialog.getLatestDialog());

        // Advancing the clock one second keeps the earlier tap from pairing with the two below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the next taps are a new pair
        // Two performClick calls with no idle between them count as a double tap.
        quote.performClick();
        quote.performClick();
        idle();
        AlertDialog dialog = latestDialog();
        assertEquals("Edit quote", title(dialog));
        EditText edit = dialog.findViewById(R.id.etComments);
        edit.setText("Edited words");
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Edited words", quote.getText().toString());
    }

    /** Editor text: every listed font is an asset (a missing one throws on bind). */
    @Test
    public void job12_everyListedFontIsAnAsset() {
        EditQuotesActivity ed = todayWithQuotePicked();
        click(ed.findViewById(R.id.imageTypeface));
        RecyclerView fonts = ed.findViewById(R.id.recyclerViewTypeFace);
        int count = fonts.getAdapter().getItemCount();
        // The list must have 42 fonts. Each is scrolled into view because the RecyclerView binds
        // only visible rows, and every row shows "AAA" in its font.
        assertEquals(42, count);
        for (int i = 0; i < count; i++) {
            fonts.scrollToPosition(i);
            TextView row = row(fonts, i).findViewById(R.id.txtTextTypeface);
            assertEquals("AAA", row.getText().toString());
            assertNotNull(row.getTypeface());
        }
    }

    @Test
    public void job13_saveWritesAJpegAndShareSendsAProviderUri() throws Exception {
        EditQuotesActivity ed = openEditor(R.id.tv_today_quote_open);
        menu(ed, R.id.menu_copy);
        File[] saved = savedCards();
        assertEquals(1, saved.length);
        // Every JPEG file begins with the bytes FF D8.
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(saved[0])) {
            assertEquals(2, in.read(head));
        }
        assertEquals((byte) 0xFF, head[0]);
        assertEquals((byte) 0xD8, head[1]);
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Reads only the size, so the file's dimensions can be compared with the on-screen card
        // without decoding the whole image.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved[0].getPath(), size);
        View card = ed.findViewById(R.id.layoutMain);
        assertEquals(card.getWidth(), size.outWidth);
        assertEquals(card.getHeight(), size.outHeight);
        AlertDialog dialog = latestDialog();
        assertEquals("Downloaded", title(dialog));
        // The "Downloaded" dialog's message ends with the saved file's absolute path.
        assertTrue(dialogMessage(dialog).endsWith(saved[0].getAbsolutePath()));

        menu(ed, R.id.menu_share);
        Intent chooser = shadowOf(ed).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent, whose EXTRA_STREAM must be a content URI from the
        // app's own provider, not a file path.
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.sollelia.provider", stream.getAuthority());
    }

    @Test
    public void job14_watchingTheAdRemovesTheWatermark() {
        MainActivity main = startMain();
        click(main.findViewById(R.id.tv_today_quote_open));
        EditQuotesActivity ed = next(main, EditQuotesActivity.class);
        // The interstitial must already be loaded. isAdClose is reset so that the assertion below
        // shows the watermark tap is what set it.
        assertTrue(main.qInterstitialAd.isLoaded());
        Cont.isAdClose = false;

        click(ed.findViewById(R.id.tv_show_ad));
        AlertDialog dialog = latestDialog();
        assertEquals("do you want to remove Water Mark", dialogMessage(dialog));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue("MainActivity's interstitial not shown", Cont.isAdClose);
        assertEquals(View.GONE, ed.findViewById(R.id.tv_show_ad).getVisibility());
        assertEquals(View.GONE, ed.findViewById(R.id.iv_quote_marker).getVisibility());

        // Saving must not bring the watermark back. The preference is read with a default of true,
        // so a missing value fails the check.
        menu(ed, R.id.menu_copy);
        assertFalse(Prefs.getPreferanceBoolean(ed, Cont.quoteAd, true));
        assertEquals(View.GONE, ed.findViewById(R.id.tv_show_ad).getVisibility());
    }

    @Test
    public void job15_backAsksToDiscardChanges() {
        EditQuotesActivity ed = openEditor(R.id.fb_create_quote);
        // Back only asks; the editor keeps running until the positive button is tapped.
        ed.onBackPressed();
        idle();
        AlertDialog dialog = latestDialog();
        assertEquals("Discard Changes?", title(dialog));
        assertFalse(ed.isFinishing());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(ed.isFinishing());
    }
}
