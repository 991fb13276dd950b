/*
 * Robolectric tests of MainActivity, each started from the manifest's launcher intent, optionally
 * with no active network. Tests drive the options menu through clickMenuItem and the navigation
 * drawer through performIdentifierAction. They then read the next started intent, the latest toast
 * or the latest alert dialog, all of which are static Robolectric state. The grid test serves PNGs
 * from a local HTTP server and polls the looper until Picasso's bitmaps arrive.
 */
package com.ralviza.ikhodalmatanaphoto.newphota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Its package manager and connectivity shadows are changed by individual tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the app as the launcher does, from the launcher intent of the manifest. */
    private MainActivity start(boolean online) throws Exception {
        // Clearing the active network is the only offline switch. Online runs rely on the default
        // shadow connectivity state.
        if (!online) {
            shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        }
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Resolving the class from the manifest makes the cast below fail unless the launcher
        // activity is MainActivity. setup() then drives the activity through create, start and
        // resume.
        Class<? extends Activity> start = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return (MainActivity) Robolectric.buildActivity(start, launcher).setup().get();
    }

    /**
     * This calls the drawer's selection listener as a tap would, without opening the drawer. The
     * flags argument is 0.
     */
    private static void drawer(MainActivity activity, int id) {
        ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(id, 0);
    }

    private static Intent started(Activity activity) {
        // Each call removes one intent from the queue, so successive calls see successive starts.
        // It returns null if nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startsWithToolbarHeaderAndNetworkToast() throws Exception {
        MainActivity activity = start(true);
        TextView header = (TextView) activity.getSupportActionBar().getCustomView();
        Toolbar toolbar = activity.findViewById(R.id.toolbars);
        assertSame(toolbar, header.getParent());
        assertNotNull(toolbar.getNavigationIcon());
        assertEquals(activity.getString(R.string.app_name), header.getText().toString());
        // The online start shows this toast. The offline start below overwrites it, because only
        // the latest toast is read.
        assertEquals("Loading..", ShadowToast.getTextOfLatestToast());

        start(false);
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gridShowsTheListInTwoColumnsWithImagesFromTheirUrls() throws Exception {
        MainActivity activity = start(true);
        RecyclerView grid = activity.findViewById(R.id.recycler_vw);
        assertEquals(32, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // each served image is as wide as the number in its path
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A path such as "/3" becomes the string "3" after substring(1), which gives a 3×1
            // image.
            int width = Integer.parseInt(exchange.getRequestURI().getPath().substring(1));
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(width, 1, BufferedImage.TYPE_INT_RGB), "png", png);
            // The exact body length is sent, so the client reads a fixed-length response.
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream body = exchange.getResponseBody()) {
                png.writeTo(body);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            // Replacing the adapter makes the grid bind these two items instead of the activity's
            // 32.
            grid.setAdapter(new AdapterCustom(Arrays.asList(new Custom_Item(url + 3), new Custom_Item(url + 5)), activity));
            for (int position = 0; position < 2; position++) {
                // Position 0 must load the 3-pixel-wide image and position 1 the 5-pixel-wide one.
                assertEquals(position == 0 ? 3 : 5, loadedWidth(grid, position));
            }
        } finally {
            // A delay of 0 stops the server at once, even when an assertion failed.
            server.stop(0);
        }
    }

    /**
     * Polls up to 200 times. Each round advances the main looper 50 ms so that Picasso's
     * main-thread delivery can run, then sleeps 50 real ms while the download proceeds on another
     * thread. The cast assumes the item layout's root is the ImageView, and a drawable that is not
     * a BitmapDrawable is treated as not yet loaded. A return of -1 means nothing arrived and
     * makes the assertion fail.
     */
    private static int loadedWidth(RecyclerView grid, int position) throws InterruptedException {
        for (int tries = 0; tries < 200; tries++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            RecyclerView.ViewHolder cell = grid.findViewHolderForAdapterPosition(position);
            if (cell != null && ((ImageView) cell.itemView).getDrawable() instanceof BitmapDrawable) {
                return ((BitmapDrawable) ((ImageView) cell.itemView).getDrawable()).getBitmap().getWidth();
            }
            Thread.sleep(50);
        }
        return -1;
    }

    @Test
    public void settingsOpenFromMenuAndDrawer() throws Exception {
        MainActivity activity = start(true);
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(SettingActivity.class.getName(), started(activity).getComponent().getClassName());
        // The menu and drawer paths must each start SettingActivity. Because started() consumed
        // the first intent, this check sees only the drawer's start.
        drawer(activity, R.id.Settings);
        assertEquals(SettingActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void exitAsksFirstFromMenuAndDrawer() throws Exception {
        // Two sources times two buttons gives four runs, each with a fresh activity, since a
        // positive answer finishes the one it ran on.
        for (int from = 0; from < 2; from++) {
            for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
                MainActivity activity = start(true);
                if (from == 0) {
                    shadowOf(activity).clickMenuItem(R.id.action_exit);
                } else {
                    drawer(activity, R.id.exit);
                }
                AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
                assertEquals("Are you sure you want to Exit?", shadowOf(dialog).getMessage().toString());
                dialog.getButton(button).performClick();
                // Runs work that the button click posted to the main looper before finishing is
                // checked.
                shadowOf(Looper.getMainLooper()).idle();
                // Only the positive button may finish the activity. The negative one must leave it
                // running.
                assertEquals(button == DialogInterface.BUTTON_POSITIVE, activity.isFinishing());
            }
        }
    }

    @Test
    public void refreshRestartsFromItsIntentAndWarnsWhenOffline() throws Exception {
        MainActivity activity = start(true);
        // The refresh item must finish this activity and start its very own Intent object again,
        // and assertSame checks that object identity.
        shadowOf(activity).clickMenuItem(R.id.action_search);
        assertTrue(activity.isFinishing());
        assertSame(activity.getIntent(), started(activity));
        assertEquals("Loading..", ShadowToast.getTextOfLatestToast());

        // The offline refresh shows a different toast from the start-up one.
        shadowOf(start(false)).clickMenuItem(R.id.action_search);
        assertEquals("Internet Not Connected!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wallpaperAndFavoritesSetANewAdapterOverTheList() throws Exception {
        MainActivity activity = start(true);
        RecyclerView grid = activity.findViewById(R.id.recycler_vw);
        for (int id : new int[] {R.id.wallpaper, R.id.favorites}) {
            RecyclerView.Adapter<?> before = grid.getAdapter();
            drawer(activity, id);
            // Each entry must install a new adapter, yet the count stays 32.
            assertNotSame(before, grid.getAdapter());
            assertEquals(32, grid.getAdapter().getItemCount());
        }
    }

    @Test
    public void shareOffersTheStoreUrlAsPlainText() throws Exception {
        MainActivity activity = start(true);
        drawer(activity, R.id.share);
        Intent chooser = started(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("share Using", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("http://play.google.com/store/apps/details?id=" + app.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateUsAndMoreAppsOpenTheMarketElseTheWeb() throws Exception {
        // Each row holds the market URI tried first, then the web URL expected when no market app
        // resolves.
        String[][] entries = {
            {"market://details?id=" + app.getPackageName(), "http://play.google.com/store/apps/details?id=" + app.getPackageName()},
            {"market://developer?id=Account Name!", "https://play.google.com/store/apps/developer?id=Account Name!"},
        };
        int[] ids = {R.id.rate_us, R.id.more_app};
        for (int i = 0; i < 2; i++) {
            MainActivity activity = start(true);
            drawer(activity, ids[i]);
            // With activity checks off, the market intent is recorded even though nothing handles
            // it.
            assertEquals(Uri.parse(entries[i][0]), started(activity).getData());

            // with no market app, only a browser resolves
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(entries[i][1]));
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "browser";
            browser.activityInfo.name = "Browser";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
            // With checks on, startActivity throws for intents that resolve to nothing. Only the
            // web intent has a handler, so the activity must catch the failure and start the web
            // URL.
            shadowOf(app).checkActivities(true);
            drawer(activity, ids[i]);
            assertEquals(web.getData(), started(activity).getData());
            // Turning checks off again keeps the next row's market start from being rejected.
            shadowOf(app).checkActivities(false);
        }
    }

    /** Runs the drawer's slide to its end: Robolectric draws no frames by itself. */
    private static void settle(DrawerLayout drawerLayout) {
        // Each of the two rounds lets a second of looper time pass, then draws the whole view tree
        // into a 1×1 bitmap. The draw runs the drawer's scroll steps that a real frame would.
        for (int frame = 0; frame < 2; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            drawerLayout.getRootView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        }
    }

    @Test
    public void drawerClosesAfterAnEntryAndOnBack() throws Exception {
        MainActivity activity = start(true);
        DrawerLayout drawerLayout = activity.findViewById(R.id.drawer_layout);
        // Opening without animation makes the drawer open at once, so the entry below starts from
        // an open drawer.
        drawerLayout.openDrawer(GravityCompat.START, false);
        drawer(activity, R.id.wallpaper);
        settle(drawerLayout);
        assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START));

        drawerLayout.openDrawer(GravityCompat.START, false);
        // With the drawer open, back must only close it. The second back press, with the drawer
        // closed, finishes the activity.
        activity.onBackPressed();
        settle(drawerLayout);
        assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
