/*
 * Shows a two-column grid of remote image URLs, with a navigation drawer, an options menu and ad
 * SDK setup. onCreate applies the style held in Constant.theme, sets up the toolbar and ads, and
 * records the network state once into info. It then fills list with Custom_Item URLs and calls
 * getdata to attach an AdapterCustom over that list. Drawer and menu choices rebuild the adapter
 * through getdata, open SettingActivity, launch store or share intents, or confirm and then finish
 * the activity. getdata relies on recyclerView and list both being assigned in onCreate first.
 */
package com.ralviza.ikhodalmatanaphoto.newphota;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.startapp.sdk.adsbase.AutoInterstitialPreferences;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener
        {
    /**
     * Filled once in onCreate and handed to each new AdapterCustom that getdata builds, so
     * rebuilding the adapter never changes the set of URLs.
     */
    private List<Custom_Item> list;
    private TextView textView;
    private Toolbar toolbar;
    /**
     * Replaced on every getdata call; only the latest instance is attached to recyclerView.
     */
    public AdapterCustom adapter;
    private RecyclerView recyclerView;

    ProgressDialog dialog;
    /**
     * Network snapshot taken once in onCreate, where null means no active network at that moment;
     * onOptionsItemSelected reads this same stored value rather than checking again.
     */
    NetworkInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate and setContentView so the views inflate with the style
        // stored in Constant.theme, which Method.setColorTheme writes; this activity never
        // reapplies it afterwards.
        setTheme(Constant.theme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        StartAppSDK.setTestAdsEnabled(false);
        StartAppAd.disableSplash();

        // This local variable, not the toolbar field, is what the action bar and the drawer toggle
        // below receive.
        Toolbar toolbar = findViewById(R.id.toolbars);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);



        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // setDisplayOptions with a single flag replaces the whole option set, so after this call
        // only the custom-view flag is set, and the header from main_header is what the bar shows.
        getSupportActionBar().setDisplayOptions(androidx.appcompat.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.main_header);


        // Initializes the ad SDK with the app id from string resources, after test ads and the
        // splash ad were turned off above.
        StartAppSDK.init(this, getApplication().getString(R.string.startAppId), false);

        StartAppAd.enableAutoInterstitial();
        // Auto interstitials are enabled with a preference of 1 activity between ads.
        StartAppAd.setAutoInterstitialPreferences(
                new AutoInterstitialPreferences()
                        .setActivitiesBetweenAds(1)

        );


        dialog = new ProgressDialog(this);

        ConnectivityManager cm = (ConnectivityManager)getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active; the branch below tests only
        // for null, not whether the network is actually connected.
        info = cm.getActiveNetworkInfo();


        if (info != null)
        {
            Toast.makeText(MainActivity.this, "Loading..", Toast.LENGTH_SHORT).show();
        }
        else
        {

            Toast.makeText(MainActivity.this, "No Internet Connection!", Toast.LENGTH_LONG).show();
        }
        recyclerView = findViewById(R.id.recycler_vw);
        // With a fixed size, the RecyclerView can skip measuring itself again when the adapter's
        // contents change; the layout manager gives the grid 2 columns.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(MainActivity.this, 2));
        // 32 entries are added below, each wrapping one image URL string; nothing here checks for
        // duplicates or malformed URLs.
        list = new ArrayList<>();

        list.add(new Custom_Item("https://i.pinimg.com/564x/be/17/ed/be17ed1bb1c148e78f391a84a8316752.jpg"));
        list.add(new Custom_Item("https://i.pinimg.com/564x/43/94/e2/4394e289954f4345a8f503261c948652.jpg"));
        list.add(new Custom_Item("https://i.pinimg.com/564x/8c/99/b7/8c99b7e1c3a5c4b1b0a650bbb29ac164.jpg"));
        list.add(new Custom_Item("https://i.pinimg.com/564x/87/4b/9e/874b9e181922ab5df60a454c4f2e11b2.jpg"));
        list.add(new Custom_Item("https://i.pinimg.com/564x/7a/ca/2c/7aca2cc564a136b60933233c03a49c83.jpg"));
        list.add(new Custom_Item("https://i.pinimg.com/564x/07/d7/61/07d7615fe4e0dba06086071651754462.jpg"));
        list.add(new Custom_Item("https://i.pinimg.com/564x/11/d4/2b/11d42bc222c670867cec241a30dc8f8f.jpg"));
        list.add(new Custom_Item("https://i.pinimg.com/564x/c5/9b/3d/c59b3d8bc43d1a0ab6c0f44da56bfbaa.jpg"));
        list.add(new Custom_Item("https://i.pinimg.com/564x/d6/94/ea/d694ea11134d98e4b9fbc3c2a417b767.jpg"));
        list.add(new Custom_Item("https://i.pinimg.com/564x/19/db/76/19db76afa80afe07a75f3758258646fe.jpg"));
        list.add(new Custom_Item("https://i.pinimg.com/564x/30/fa/c4/30fac4d7546256efb0abc327e7c9f3c4.jpg"));
        list.add(new Custom_Item("https://i.pinimg.com/564x/2c/a2/96/2ca2961de4b8bf8c95bb531133d46638.jpg"));
        list.add(new Custom_Item("https://i.pinimg.com/564x/b7/5f/82/b75f823c5b6a50cf929cc12e2d8527d1.jpg"));
        list.add(new Custom_Item("https://i.pinimg.com/564x/b1/d8/b9/b1d8b989bec9f8045a15c60c91f35d6f.jpg"));
        list.add(new Custom_Item("https://i.pinimg.com/564x/c5/7f/f6/c57ff6d33fe43ff2d875c02371750ae0.jpg"));
        list.add(new Custom_Item("https://i.pinimg.com/564x/99/1b/6c/991b6c836951922392186fc6118893ef.jpg"));
        list.add(new Custom_Item("https://i.pinimg.com/564x/9f/54/02/9f54022616289d796d39431150a09186.jpg"));
        list.add(new Custom_Item("https://i.pinimg.com/564x/76/33/c8/7633c8c4ed1aea6256eebb08eebd6dcb.jpg"));
        list.add(new Custom_Item("https://i.pinimg.com/564x/e3/91/94/e391943740711d1e2054c40e55420035.jpg"));
        list.add(new Custom_Item("https://i.pinimg.com/564x/ed/de/37/edde370827b554c7bf7d44d52ea6b0d6.jpg"));
        list.add(new Custom_Item("https://i.pinimg.com/564x/dc/66/0b/dc660ba99b45c0924c77cd1b06e9dab0.jpg"));
        list.add(new Custom_Item("https://i.pinimg.com/564x/21/50/0b/21500b3e727fe6f32e4e3235ffaefe9e.jpg"));
        list.add(new Custom_Item("https://i.pinimg.com/564x/53/39/2e/53392e791f1c8d20d7e6741e024c7aaa.jpg"));
        list.add(new Custom_Item("https://i.pinimg.com/564x/a2/1c/53/a21c530b1f5f264fcd6b77dc32e5fe40.jpg"));
        list.add(new Custom_Item("https://i.pinimg.com/564x/de/db/8d/dedb8df3153fed7c7d0a7f2f30772318.jpg"));
        list.add(new Custom_Item("https://i.pinimg.com/564x/d3/a8/cc/d3a8cc05160f59520208524848e189b0.jpg"));
        list.add(new Custom_Item("https://i.pinimg.com/564x/db/cf/1c/dbcf1c2836cbf1544d49e48b271b5349.jpg"));
        list.add(new Custom_Item("https://scontent-maa2-1.xx.fbcdn.net/v/t1.6435-9/56737232_2434342270128742_7229502111854100480_n.jpg?_nc_cat=104&ccb=1-3&_nc_sid=8bfeb9&_nc_ohc=oJ1K8mEQ_gIAX9cxrzs&_nc_ht=scontent-maa2-1.xx&oh=59bda60464640ec58fca6da6575e4d0a&oe=60E55932"));
        list.add(new Custom_Item("https://scontent-maa2-1.xx.fbcdn.net/v/t1.6435-9/198464595_1956153791218358_583718571839068303_n.jpg?_nc_cat=108&ccb=1-3&_nc_sid=825194&_nc_ohc=HFGHGAjHpl4AX-hUKEn&_nc_ht=scontent-maa2-1.xx&oh=5dc7fba63aa7ba659ac4e48b90db0152&oe=60E4648B"));
        list.add(new Custom_Item("https://scontent-maa2-1.xx.fbcdn.net/v/t1.6435-9/185588867_1933938180106586_1002359153043866014_n.jpg?_nc_cat=111&ccb=1-3&_nc_sid=825194&_nc_ohc=rsiyvO3UXNoAX9aDedy&_nc_ht=scontent-maa2-1.xx&oh=23e93d022ce6b6083091fb2b1dc6a014&oe=60E53363"));
        list.add(new Custom_Item("https://scontent-maa2-1.xx.fbcdn.net/v/t1.6435-9/175603168_1915483445285393_1844945902143288894_n.jpg?_nc_cat=105&ccb=1-3&_nc_sid=b9115d&_nc_ohc=x2-gsgUcc8sAX-sy0lM&_nc_ht=scontent-maa2-1.xx&oh=ed8c9f7efe09b0ae82040dd6fb456f33&oe=60E447BF"));
        list.add(new Custom_Item("https://scontent-maa2-1.xx.fbcdn.net/v/t1.6435-9/176015017_1915477888619282_3393237620681086882_n.jpg?_nc_cat=104&ccb=1-3&_nc_sid=825194&_nc_ohc=GV08PXaB-FYAX8HWd4Z&_nc_ht=scontent-maa2-1.xx&oh=0badd55bdb7949d978179ee63dcad36e&oe=60E5EBDD"));

        // Must run after list is filled and recyclerView is found, since getdata reads both
        // fields.
        getdata();

        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // Passing the toolbar lets the toggle drive its navigation icon; the two string resources
        // serve as the open and close accessibility descriptions.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout,toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // syncState matches the indicator to whether the drawer is currently open, which is needed
        // once the toggle is attached during creation.
        actionBarDrawerToggle.syncState();
        NavigationView navigationView = findViewById(R.id.navigation_view);

        // Routes drawer item taps to onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);


    }
    /**
     * Builds a fresh AdapterCustom over the same list and swaps it into recyclerView; calling it
     * again re-binds the items but still shows the same 32 URLs.
     */
    private void getdata() {
            adapter=new AdapterCustom(list,this);

            recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // An open start-side drawer is closed first; only when it is already closed does Back fall
        // through to the default behavior.
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the menu inflated from R.menu.main be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // The three ids are checked with separate ifs; since an item has one id, at most one
        // branch runs, and every path ends in the super call.
        if (id == R.id.action_settings) {
            startActivity(new Intent(MainActivity.this, SettingActivity.class));

        }
        if (id == R.id.action_exit) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setMessage("Are you sure you want to Exit?");

            builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // finish closes only this activity; the No button just dismisses the dialog
                    // and leaves the activity running.
                    MainActivity.this.finish();
                }
            })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            builder.create().show();
        }
        if (id == R.id.action_search) {
            // Restart the activity to reload the wallpapers
            finish();
            // finish followed by startActivity(getIntent()) launches a new instance with the same
            // intent, whose onCreate rebuilds everything; the getdata call below still runs on
            // this finishing instance, using the info value from its own onCreate.
            startActivity(getIntent());
            if (info != null) {
                getdata();
            } else {
                Toast.makeText(MainActivity.this, "Internet Not Connected!", Toast.LENGTH_SHORT).show();
            }

        }
        return super.onOptionsItemSelected(item);
    }



    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        // The wallpaper and favorites items both just rebuild the adapter over the same list, so
        // the grid looks the same after either one.
        if (id == R.id.wallpaper) {
            getdata();
        }else if (id == R.id.favorites) {
            getdata();
        }  else if (id == R.id.Settings)
        {
            startActivity(new Intent(MainActivity.this, SettingActivity.class));
        }

        else if (id == R.id.rate_us) {
            rateme();
        }
        else if (id == R.id.more_app) {
            MoreApp();
        }

            else if (id == R.id.share)
        {

            // The shared text is the store URL for this app's package. createChooser shows the app
            // picker every time.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareBodyText = "http://play.google.com/store/apps/details?id=" + getPackageName();
            shareIntent.putExtra(Intent.EXTRA_SUBJECT,"Your Body Here");
            shareIntent.putExtra(Intent.EXTRA_TEXT,shareBodyText);
            startActivity(Intent.createChooser(shareIntent, "share Using"));
        }
        else if (id == R.id.exit)
        {
            AlertDialog.Builder builder= new AlertDialog.Builder(MainActivity.this);
            builder.setMessage("Are you sure you want to Exit?");

            builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    MainActivity.this.finish();
                }
            })
                    .setNegativeButton("No", new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int id)
                        {
                            dialog.cancel();
                        }
                    });
            builder.create().show();
        }

        // Every branch ends here, including those that start another activity or show a dialog:
        // the drawer closes, and returning true marks the item as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    public void MoreApp()
    {
        try {
            // The market: URI needs an installed store app to handle it; if none can,
            // ActivityNotFoundException triggers the https fallback, which opens in any app that
            // handles web links.
            MainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=Account Name!")));
        } catch (ActivityNotFoundException anfe) {
            MainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Account Name!")));
        }
    }
    /**
     * Same fallback as MoreApp; here both URLs are built from getPackageName().
     */
    public void rateme()
    {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }

    }

}
