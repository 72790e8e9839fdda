/*
 * Robolectric base for the app's screen tests. Before each test it grants storage permissions,
 * copies the sample JSON files from the stubs folder into Download on emulated external storage,
 * and resets the shared start tab. Its helpers start activities, follow the intents they fire,
 * drain the main looper so posted work runs, and lay out lists so rows are bound before they are
 * clicked or read.
 */
package com.sollelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.Utils.Cont;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The device as the app's users have it: the sample files in Download, storage access granted.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Taken from the stubs.dir system property, or "stubs" under the working directory. It must
     * hold Download/DemoApi.json and Author.json.
     */
    static final File STUBS = new File(System.getProperty("stubs.dir", "stubs"));

    @Before
    public void setUpDevice() throws IOException {
        // Granted before any activity starts, so the app's storage reads are allowed from its
        // first screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File download = new File(Environment.getExternalStorageDirectory(), "Download");
        download.mkdirs();
        // REPLACE_EXISTING restores a file an earlier test changed, such as the DemoApi.json that
        // missingKeyLeavesPreviousListsAsTheyWere rewrites.
        for (String name : new String[]{"DemoApi.json", "Author.json"}) {
            Files.copy(new File(STUBS, "Download/" + name).toPath(), new File(download, name).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        }
        // Cont's fields are static and can outlive one test, so a tab left open earlier would
        // otherwise be the next start tab.
        Cont.fragmentname = "home";
    }

    static MainActivity startMain() {
        // setup() takes the activity through create, start, resume and visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that {@code from} asked for, with its intent, after checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Robolectric removes the intent from its queue, so each call returns the next activity
        // started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built with the started intent so its extras reach the new activity.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms and fails the test once 5 s have passed without done becoming true.
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue(what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // delayed posts too (Picasso batches)
        }
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    /** Lays out the list and clicks the view with {@code id} in row {@code position}. */
    static void clickRow(RecyclerView list, int position, int id) {
        View row = row(list, position);
        // An id of 0 clicks the whole row instead of a child view.
        click(id == 0 ? row : row.findViewById(id));
    }

    static View row(RecyclerView list, int position) {
        draw(list);
        // A position that was not laid out has no holder, which the assertion reports.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Measures and lays out the view as a 1080 x 4000 screen would, binding the rows or pages it shows. */
    static void draw(View view) {
        // EXACTLY specs force a full 1080 x 4000 layout whatever the view asks for, so a tall grid
        // binds several rows at once.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    static AlertDialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        // Only dialogs built with the androidx AlertDialog pass this cast; any other dialog throws
        // ClassCastException.
        return (AlertDialog) dialog;
    }

    static String dialogMessage(AlertDialog dialog) {
        // android.R.id.message is the TextView that holds an AlertDialog's message.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
