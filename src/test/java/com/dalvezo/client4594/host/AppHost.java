/*
 * Sets up and drives the app under Robolectric for the tests. reset gives a new BookServer and
 * clears the app's files and static state. startApp walks from WelcomeActivity to the book screen,
 * and waitUntil polls a condition while running the main looper and any started services.
 * Robolectric only records started service intents, so runServices delivers each to a
 * ServiceController kept per service class in services. player and streams read MusicService's
 * MediaPlayer from that map, and restartProcess empties it so services are built again.
 */
package com.dalvezo.client4594.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import com.dalvezo.client4594.book.BookInfoActivity;
import com.dalvezo.client4594.common.activity.BaseActivity;
import com.dalvezo.client4594.common.constant.AppData;
import com.dalvezo.client4594.common.constant.SettingInfo;
import com.dalvezo.client4594.common.constant.StaticConstant;
import com.dalvezo.client4594.common.db.DBConnectManager;
import com.dalvezo.client4594.download.HttpDownloader;
import com.dalvezo.client4594.main.ParentActivity;
import com.dalvezo.client4594.main.WelcomeActivity;
import com.dalvezo.client4594.service.MusicService;
import com.dalvezo.client4594.uitl.UtilFileManage;
import com.dalvezo.client4594.uitl.UtilNetStatus;
import com.dalvezo.client4594.uitl.UtilSPutil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import bookserver.BookServer;

/** The host's part (ANDROID.md 1-7) shared by the tests and StartApp. */
public final class AppHost {

    /**
     * The current server; each reset stops the previous one and replaces it.
     */
    public static BookServer server;
    /**
     * One controller per service class, so later intents reach the same instance, as they would a
     * running service.
     */
    private static final Map<Class<?>, ServiceController<?>> services = new HashMap<>();
    /**
     * Counter that gives each delivered start command a new start id.
     */
    private static int startId;

    /** A fresh server and a freshly installed app: no files, static state cleared, Wi-Fi on. */
    public static void reset() throws Exception {
        if (server != null) {
            server.stop();
        }
        server = new BookServer();
        // Points the app's request base URL at the new server.
        AppData.URL_MAP_WEB = server.mapUrl();
        // A fixed ANDROID_ID so the device id the app reads stays the same across tests.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "device-4594");
        // Deletes the whole AppData.path tree, leaving no files from earlier tests.
        UtilFileManage.delete(new File(AppData.path));
        restartProcess();
        network(ConnectivityManager.TYPE_WIFI);
        // Default media info: 600000 ms duration and no prepare delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    /** What a new process of the app starts with: its static state cleared (files and preferences stay). */
    public static void restartProcess() throws Exception {
        // These statics are reset by hand because the loop below skips primitive fields.
        AppData.time_arrive_close = false;
        AppData.time_close_type = 0;
        AppData.COLSE_TYPE_VALUE = 0;
        AppData.close_sections_played = 0;
        for (Class<?> c : new Class<?>[] {StaticConstant.class, SettingInfo.class, DBConnectManager.class,
                HttpDownloader.class, BaseActivity.class, UtilSPutil.class, UtilNetStatus.class}) {
            for (Field f : c.getDeclaredFields()) {
                // Only static, non-final, reference-typed fields are nulled; setting null on a
                // primitive field would throw.
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && !f.getType().isPrimitive()) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        // listPosition is an int, so the loop skips it and it is set to 0 here.
        ReflectionHelpers.setStaticField(MusicService.class, "listPosition", 0);
        // Dropping the controllers makes the next started intent create each service afresh.
        services.clear();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** TYPE_WIFI, TYPE_MOBILE, or -1 for no network. */
    public static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A negative type leaves no active network; otherwise a connected network of that type is
        // reported.
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Hands each started service intent to its service, as the system would. */
    @SuppressWarnings("unchecked")
    public static void runServices() throws Exception {
        Intent intent;
        // Loops until the queue is empty, so intents started during a start command are run in the
        // same call.
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            ServiceController<?> controller = services.get(cls);
            // The first intent for a class builds the service and runs its onCreate.
            if (controller == null) {
                controller = Robolectric.buildService(cls).create();
                services.put(cls, controller);
            }
            // Delivers the intent with flags 0 and the next start id.
            controller.withIntent(intent).startCommand(0, ++startId);
        }
    }

    /** The user installs the full client cn.com.kuting.activity (only a test's own call does this). */
    public static void installClient() {
        // Adds a PackageInfo to Robolectric's package manager, so lookups for that package name
        // find it with this versionName.
        PackageInfo client = new PackageInfo();
        client.packageName = "cn.com.kuting.activity";
        client.versionName = "3.2.0";
        shadowOf(app().getPackageManager()).installPackage(client);
    }

    /** MusicService's player, once the service runs. */
    public static MediaPlayer player() {
        ServiceController<?> controller = services.get(MusicService.class);
        // Reads MusicService's private mediaPlayer; null until the service has been created.
        return controller == null ? null : ReflectionHelpers.getField(controller.get(), "mediaPlayer");
    }

    /** MusicService's player plays the chapter's audio from the server stand-in. */
    public static boolean streams(int chapterId) {
        MediaPlayer p = player();
        // True only while the player plays and its data source is this chapter's audio URL on the
        // server.
        return p != null && p.isPlaying()
                && DataSource.toDataSource(server.audioUrl(chapterId)).equals(shadowOf(p).getDataSource());
    }

    /** Runs the main looper, the services and the clock until cond holds. */
    public static void waitUntil(BooleanSupplier cond) throws Exception {
        // A 15-second deadline by wall clock, after which the wait fails with an AssertionError.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Advances the main looper's clock by 100 ms per round, so delayed messages come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            runServices();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // A short real sleep lets background threads move on between rounds.
            Thread.sleep(20);
        }
    }

    /** Starts the app from its launcher activity to the book screen with the book shown. */
    public static ParentActivity startApp() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).setClassName(app(), WelcomeActivity.class.getName());
        // Launches WelcomeActivity with a launcher intent and waits for the activity it starts
        // next.
        Robolectric.buildActivity(WelcomeActivity.class, launcher).setup();
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        // Builds that started intent as a ParentActivity, then waits until the book screen's
        // section adapter exists.
        ParentActivity parent = Robolectric.buildActivity(ParentActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        waitUntil(() -> book(parent).sectionList.sectionAdapter != null);
        return parent;
    }

    public static BookInfoActivity book(ParentActivity parent) {
        // ParentActivity's LocalActivityManager holds the book screen under BookInfoActivity's
        // class name as its id.
        return (BookInfoActivity) parent.getLocalActivityManager().getActivity(BookInfoActivity.class.getName());
    }

    /** The screen ParentActivity shows now. */
    public static Activity current(ParentActivity parent) {
        return parent.getLocalActivityManager().getCurrentActivity();
    }
}
