/*
 * Robolectric tests that drive the app end to end against the Backend HTTP server on the port of
 * Constant.SERVER_URL. launch follows Splash into MainActivity, and waitFor lets the real
 * background threads finish while it runs the main looper. row and names read list contents by
 * binding rows directly. Each test starts its own server through home(), and tearDown stops it and
 * resets the static AD_COUNT, so taps do not carry over between tests.
 */
package com.mivitec.tv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.content.*;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import backend.Backend;
import com.example.adapter.CategoryAdapter.ItemRowHolder;
import com.example.util.Constant;
import com.google.android.gms.ads.*;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * A path relative to the working directory the tests run in.
     */
    static final String SAMPLE = "stubs/backend/data.json";
    HttpServer server;
    MainActivity main;

    static MainActivity launch() throws InterruptedException {
        // setupActivity runs onCreate, where Splash starts MainActivity and finishes itself.
        Splash splash = Robolectric.setupActivity(Splash.class);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing() && next.getComponent().getClassName().equals(MainActivity.class.getName()));
        // MainActivity is built from the intent Splash sent, as the real launch would do.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The home screen hides its progress bar once data has arrived; this waits for that.
        waitFor(() -> main.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return main;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 s. It returns without failing when time runs out
        // and leaves the caller's asserts to catch that. The sleep gives the real background
        // thread time to work, and idleFor runs posted main-thread tasks such as onPostExecute.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    static ItemRowHolder row(RecyclerView list, int position) {
        // Creates and binds a fresh holder instead of reading laid-out children, so rows that are
        // off screen can still be read; viewType 0 is passed because the adapters ignore it.
        ItemRowHolder holder = (ItemRowHolder) list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder;
    }

    List<String> names(int listId) {
        RecyclerView list = (RecyclerView) main.findViewById(listId);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(row(list, i).text.getText().toString());
        }
        return names;
    }

    @After
    public void tearDown() {
        Constant.AD_COUNT = 0;
        // server is null when a test never called home; stop(0) closes at once so the next test
        // can bind the same port.
        if (server != null) server.stop(0);
    }

    void home(String dataFile) throws Exception {
        server = Backend.start(dataFile);
        main = launch();
    }

    // Taps the first featured channel; null while an ad shows.
    private Intent tap() {
        row((RecyclerView) main.findViewById(R.id.rv_featured), 0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Whenever an intent is started, it must carry id "4", the first featured channel in the
        // sample data.
        if (intent != null) assertEquals("4", intent.getStringExtra("Id"));
        return intent;
    }

    private void closeAd() {
        // Runs the close callback the ad posted, which must open the channel and reset the
        // counter.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4", shadowOf(main).getNextStartedActivity().getStringExtra("Id"));
        assertEquals(0, Constant.AD_COUNT);
    }

    @Test
    public void homeKeepsTheCategoriesReadBeforeABrokenOne() throws Exception {
        File data = File.createTempFile("data", ".json");
        // org.json accepts single-quoted strings. The second category has no category_name, and
        // the test expects News kept and no featured channels, so reading stops at the broken
        // entry.
        Files.write(data.toPath(), ("{'category':[{'cid':1,'category_name':'News','category_image':'n'},{'cid':2,'category_image':'n'}],"
                + "'channels':[{'id':1,'channel_title':'A','channel_thumbnail':'a','featured':true}]}").getBytes());
        home(data.getPath());
        assertEquals(Collections.singletonList("News"), names(R.id.rv_category));
        assertEquals(0, names(R.id.rv_featured).size());
    }

    @Test
    public void withoutAnswerOrOfflineOnlyAToastShows() throws Exception {
        // No backend: an empty answer, also for a home screen left before it came.
        Robolectric.buildActivity(MainActivity.class).create().start().destroy();
        Activity screen = null;
        // With no server, getJSONString gets an IOException and returns null. Both screens then
        // end at the "No data found" toast.
        for (Class<? extends Activity> type : Arrays.asList(MainActivity.class, SingleChannelActivity.class)) {
            // Clears the toast of the previous screen so waitFor waits for this screen's own
            // toast.
            ShadowToast.reset();
            screen = Robolectric.buildActivity(type, new Intent().putExtra("Id", "1")).setup().get();
            waitFor(() -> getTextOfLatestToast() != null);
            assertEquals("No data found", getTextOfLatestToast());
        }
        // With no active network, isNetworkAvailable returns false for the next screen.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main = Robolectric.setupActivity(MainActivity.class);
        // That toast is shown inside onCreate, so no waiting is needed.
        assertEquals("No internet connection", getTextOfLatestToast());
        assertTrue(main.findViewById(R.id.scrollView).isShown());
    }

    @Test
    public void homeShowsTheDataAndATapOpensTheChannelOrAtAdCountShowTheFacebookAdFirst() throws Exception {
        home(SAMPLE);
        assertEquals(Arrays.asList("News", "Sports", "Movies"), names(R.id.rv_category));
        assertEquals(Arrays.asList("Weather Now", "Sport Live", "World News"), names(R.id.rv_featured));
        // Counting this tap, taps one and two open the channel. With AD_COUNT_SHOW 3, the loop
        // below adds one more tap (i = 2), and the third tap returns null because the ad shows.
        Intent intent = tap();
        assertEquals(SingleChannelActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the tap's intent, so its "Id" extra drives the channel request.
        SingleChannelActivity channel = Robolectric.buildActivity(SingleChannelActivity.class, intent).setup().get();
        TextView title = (TextView) channel.findViewById(R.id.text_title);
        waitFor(() -> title.length() > 0);
        assertEquals("Weather Now", title.getText().toString());
        assertEquals("Forecasts.", ((TextView) channel.findViewById(R.id.text_desc)).getText().toString());
        channel.findViewById(R.id.button_play).performClick();
        TVPlayActivity player = Robolectric.buildActivity(TVPlayActivity.class, shadowOf(channel).getNextStartedActivity()).setup().get();
        // Checks that ButterKnife bound the player field to the videoView in the layout.
        assertSame(player.findViewById(R.id.videoView), player.simpleExoPlayerView);

        for (int i = 2; i < Constant.AD_COUNT_SHOW; i++) assertNotNull(tap());
        assertNull(tap());
        closeAd();
        // The stub's show() cleared loaded, so true here means the ad was loaded again after it
        // closed.
        assertTrue(Splash.interstitialFb.isAdLoaded());
        // No ad loaded: the channel opens at once, and the count restarts.
        Splash.interstitialFb = new com.facebook.ads.InterstitialAd(main, Splash.ads_inter);
        // With AD_COUNT_SHOW 3, all three taps return an intent, and the third one reaches the
        // threshold.
        for (int i = 0; i < Constant.AD_COUNT_SHOW; i++) assertNotNull(tap());
        assertEquals(0, Constant.AD_COUNT);
    }

    @Test
    public void googleAdShowsAtAdCountShowAtSomeOfTheTries() throws Exception {
        home(SAMPLE);
        // Switches the shared static state to the Google path, replacing what Splash set.
        Splash.active = "admob";
        Splash.interstitialAd = new InterstitialAd(main);
        Splash.interstitialAd.loadAd(new AdRequest.Builder().build());
        int shown = 0;
        // Each round makes AD_COUNT_SHOW taps. The earlier taps always open the channel; the last
        // either opens it or shows the ad. Either way the count ends at 0 and the ad is loaded.
        for (int round = 0; round < 30; round++) {
            for (int i = 1; i < Constant.AD_COUNT_SHOW; i++) assertNotNull(tap());
            if (tap() == null) {
                shown++;
                closeAd();
            }
            assertEquals(0, Constant.AD_COUNT);
            assertTrue(Splash.interstitialAd.isLoaded());
        }
        // Requires that at least one round, but not every round, showed the ad.
        assertTrue(shown > 0 && shown < 30);
    }

    private static List<Object> views(TVPlayActivity p) {
        // Lists the seven bound fields, so the test can check them all at once before and after
        // unbinding.
        return Arrays.asList(p.simpleExoPlayerView, p.mControlTop, p.mProgressBar, p.mIvControlImg, p.mTvControl, p.mControlCenter, p.mTvFast);
    }

    @Test
    public void playerUnbindsItsViewsOnceAndNamesTheFieldOfAMissingView() {
        ActivityController<TVPlayActivity> controller = Robolectric.buildActivity(TVPlayActivity.class).setup();
        TVPlayActivity p = controller.get();
        assertFalse(views(p).contains(null));
        controller.destroy();
        // After destroy, all seven fields are null again.
        assertEquals(Collections.nCopies(7, null), views(p));
        assertEquals("Bindings already cleared.", assertThrows(IllegalStateException.class, p.unbinder::unbind).getMessage());
        // An empty FrameLayout holds none of the required views, so binding fails, and the message
        // names the field it could not fill.
        String missing = assertThrows(IllegalStateException.class, () -> new TVPlayActivity_ViewBinding(p, new FrameLayout(p))).getMessage();
        assertTrue(missing.contains("field 'simpleExoPlayerView'"));
    }
}
