/*
 * Robolectric tests that boot the game activity against a loopback config server, then drive its
 * billing, interstitial ads and consent, alarm-based reminders and cloud config through their
 * async paths, checking the results in static game state. Each game test begins with startGame,
 * which builds the activity, points CloudConfig.baseUrl at a new ConfigServer, draws one frame and
 * waits for the config to load. The helpers either idle the main looper or poll
 * AsyncRequestManager.runPending, doing the frame loop's part. Static fields such as
 * StoreBackend.buyResult and e3.f_2.status outlive a test, so tearDown resets them. The last three
 * tests call SDK-side classes directly: one through a pair of in-process binders, the others by
 * reflection and a fake looper clock.
 */
package com.game.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.c10;
import com.google.android.gms.internal.ads.n00;
import com.google.android.gms.internal.ads.nl;
import com.google.android.gms.internal.ads.o00;
import com.google.android.gms.internal.ads.s10;
import com.google.android.gms.internal.ads.t10;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import ads.rewarded.RewardedAdLoadCallback;
import ads.rewarded.RewardedAdLoadTask;
import ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import ads.rewardedinterstitial.RewardedInterstitialAdLoadTask;
import binder.BinderStub;
import binder.ParcelHelper;
import signin.internal.ResolveAccountRequest;
import signin.internal.SignInCallbacksStub;
import signin.internal.SignInRequest;
import signin.internal.SignInServiceClient;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /**
     * Product id the tests expect to be bought: the first test expects a tap on backButton cell 0
     * to buy it, and the third buys it by name and expects coins to grow by its score.
     */
    private static final String SOME = "com.sgg.search.some";

    /** Starts the game as the start runner does: the activity, the config server, the first frame. */
    private static void startGame() throws IOException {
        Robolectric.buildActivity(MonkeyGame.class).setup();
        // Set after the activity is built but before the first frame, so requests made from that
        // frame on reach the loopback server; each call starts a new server on a fresh port.
        CloudConfig.baseUrl = ConfigServer.start();
        ((GLSurfaceView.Renderer) GameContext.instance()).onDrawFrame(null);
        // Runs the main-looper tasks that setup and the frame posted.
        idle();
        // The boot's config reply sets the start coins: it lands here, not within a test's step.
        pumpUntil(() -> GameSettings.cloudConfig.loaded);
    }

    private static void idle() {
        // Runs every task that is due now but does not advance the looper clock, so delayed tasks
        // need idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Plays the frame loop's part: polls the async sources until the condition holds. */
    private static void pumpUntil(java.util.function.BooleanSupplier done) {
        // Up to 300 rounds with a 10 ms sleep each gives about 3 s of wall time. The condition is
        // checked before each round, so a condition that already holds costs no round.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            AsyncRequestManager.runPending();
            try {
                // The HTTP server answers on its own threads in real time, outside the looper, so
                // the loop must sleep rather than only idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // If the condition still fails after the last round, this assertion fails with the 3 s
        // message.
        assertTrue("async answer within 3 s", done.getAsBoolean());
    }

    /** The store the boot opened, once its answer has been delivered. */
    private static void openStore() {
        // Needs startGame to have run; one round delivers the store's pending answer before
        // readiness is checked.
        AsyncRequestManager.runPending();
        assertTrue(Stage.billing.store.isReady());
    }

    /** English chosen and a level open, as the player has it when the coin store shows. */
    private static GameScreen openLevel() {
        GameProgress.selectLanguage(0);
        ((SearchApp) GameState.app).loadFonts();
        // The layout is built after a language is chosen and fonts are loaded; the returned screen
        // supplies the backButton that the billing tests tap.
        GameScreen screen = new GameScreen().buildLayout();
        GameState.setScreen(screen, true, true);
        screen.loadLevel(0, false);
        return screen;
    }

    @After
    public void tearDown() {
        // Both statics outlive a test, so a paid result or a changed consent status would
        // otherwise carry into the next test; 1 means cancelled for buyResult.
        StoreBackend.buyResult = 1;
        e3.f_2.status = 1;
    }

    // --- billing ------------------------------------------------------------------------------

    @Test
    public void tappedCoinPackIsAnsweredUnpaid() throws IOException {
        startGame();
        openStore();
        GameScreen screen = openLevel();
        // Every product name the game lists must already be known to the store once openStore has
        // run.
        for (String id : GameProgress.getNames()) {
            assertNotNull("store knows " + id, Stage.billing.getProduct(id));
        }
        int coins = GameProgress.getCoins();

        // Cell 0 of backButton is the tap the test expects to start the purchase of SOME.
        screen.onCellChanged(screen.backButton, 0);
        // Delivers the store's answer to the purchase.
        AsyncRequestManager.runPending();

        assertSame("the tap bought the pack", Stage.billing.getProduct(SOME), Stage.billing.store.buying);
        // buyResult is still 1 (cancelled), so the coins, GameSettings.ready and the store's
        // readiness must all be unchanged.
        assertEquals(coins, GameProgress.getCoins());
        assertFalse(GameSettings.ready);
        assertTrue(Stage.billing.store.isReady());
    }

    @Test
    public void paidCoinPackAddsCoinsAndTurnsAdsOff() throws IOException {
        startGame();
        openStore();
        GameScreen screen = openLevel();
        int coins = GameProgress.getCoins();
        // 0 makes the backend answer this test's purchase as paid.
        StoreBackend.buyResult = 0;

        screen.onCellChanged(screen.backButton, 1);
        AsyncRequestManager.runPending();

        // The coins must grow by exactly the score of product 1; for example, 150 coins and a pack
        // scoring 500 would give 650.
        assertEquals(coins + GameProgress.getScore(GameProgress.getName(1)), GameProgress.getCoins());
        assertTrue(GameSettings.ready);
        assertTrue(GameState.saveData.getBool("hadIAP", false));
    }

    @Test
    public void tapBeforeStoreOpensBuysOnceItOpens() throws IOException {
        startGame();
        // Replaces the store that boot opened with a new handler that has not opened yet, so the
        // purchase below is made before the store is ready.
        Stage.billing = new BillingHandler().withListener(new PurchaseListener().chain());
        Stage.billing.requestProducts(GameProgress.getNames(), 1);
        int coins = GameProgress.getCoins();
        StoreBackend.buyResult = 0;

        Stage.billing.purchase(SOME);
        // The test relies on two rounds being enough for the store to open and then carry out the
        // queued purchase.
        AsyncRequestManager.runPending();
        AsyncRequestManager.runPending();

        assertEquals(coins + GameProgress.getScore(SOME), GameProgress.getCoins());
    }

    // --- interstitials and consent ------------------------------------------------------------

    @Test
    public void interstitialIsRequestedAfterFirstAdInBoardsAndShownOnTheNext() throws IOException {
        startGame();
        GameScreen screen = openLevel();
        // A new AdManager replaces the shared instance, so no ad state left by boot or earlier
        // tests counts.
        AdManagerHolder.instance = new AdManager();
        AdManagerHolder.instance.initializeAds("app", "unit", null);
        idle();
        // These match the values the loopback config delivers (see the cloud config test); they
        // are set again so the test holds whatever boot left. ready false means no paid purchase
        // has turned ads off.
        GameSettings.debugMode = true;
        GameSettings.ready = false;
        GameSettings.maxSlots = 3;
        GameSettings.rowCount = 2;

        // Three board loads, each idled, after which the interstitial must be loaded.
        for (int board = 0; board < 3; board++) {
            screen.loadLevel(0, false);
            idle();
        }
        assertTrue("requested on the third board", AdManagerHolder.instance.isAdLoaded());

        // The fourth board must show the loaded ad and dismiss it; the test also expects rowCount
        // to have gone from 2 to 3 by then.
        screen.loadLevel(0, false);
        idle();
        assertFalse("shown and dismissed", AdManagerHolder.instance.isAdLoaded());
        assertEquals(3, GameSettings.rowCount);
    }

    @Test
    public void requiredConsentShowsTheFormThenLoadsTheAd() throws IOException {
        startGame();
        // With status 2 the test expects the consent form to run during requestAd, leaving consent
        // status 3 and a loaded ad.
        e3.f_2.status = 2;
        AdManager ads = new AdManager();
        ads.initializeAds("app", "unit", null);
        idle();

        ads.requestAd();
        idle();

        assertEquals(3, ConsentManager.instance.getConsentStatus());
        assertTrue(ads.isAdLoaded());
    }

    @Test
    public void unknownConsentRequestsNoAd() throws IOException {
        startGame();
        // Status 0: no ad may load, even after idling.
        e3.f_2.status = 0;
        AdManager ads = new AdManager();
        ads.initializeAds("app", "unit", null);
        ads.requestAd();
        idle();

        assertFalse(ads.isAdLoaded());
    }

    // --- reminders ----------------------------------------------------------------------------

    @Test
    public void scheduledReminderFiresAndPostsItsNotification() throws IOException {
        startGame();
        Context context = RuntimeEnvironment.getApplication();
        // Fixed reminder inputs, so the schedule does not depend on the loaded config.
        GameProgress.bonusHours = 24;
        GameProgress.periodicBonus = 25;
        GameState.textIndex = 0;
        long now = System.currentTimeMillis();

        GameProgress.scheduleNotifications();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        // Five alarms are expected, the earliest 24 h (86,400,000 ms) after now, within a minute
        // of slack.
        assertEquals(5, scheduled.size());
        ShadowAlarmManager.ScheduledAlarm first = alarms.peekNextScheduledAlarm();
        assertEquals(24 * 3600000L, first.getTriggerAtMs() - now, 60000L);

        // The shadow alarm manager never fires alarms, so the saved intent is taken from the
        // alarm's PendingIntent and handed to the receiver by hand.
        Intent fired = shadowOf(first.operation).getSavedIntent();
        new MonkeyGame.NotificationPublisher().onReceive(context, fired);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        // textIndex 0 selects the first title and subtitle.
        assertEquals(GameText.titles[0], posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(GameText.subtitles[0], posted.get(0).extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(posted.get(0).contentIntent);
    }

    @Test
    public void reminderPast596HoursIsNotScheduledInThePast() throws IOException {
        startGame();
        Context context = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();

        GameSettings.notifications.scheduleNotification(4, 0, 600, 0, 0, "t", "x", true);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // 596 h is 2,145,600,000 ms, the last whole hour below Integer.MAX_VALUE (2,147,483,647).
        // 600 h is 2,160,000,000 ms, which does not fit in an int, so this checks that the alarm
        // still lands 600 h ahead.
        assertEquals(600 * 3600000L, alarms.peekNextScheduledAlarm().getTriggerAtMs() - now, 60000L);
    }

    // --- cloud config -------------------------------------------------------------------------

    @Test
    public void cloudConfigFromLoopbackServerSetsSettingsAndAds() throws Exception {
        startGame();
        GameState.textIndex = 0;
        final CloudConfig session = GameSettings.cloudConfig;

        // startGame already waited for this, so the loop ends at once.
        pumpUntil(() -> session.loaded);

        // The expected values are those in stubs/cloud_config.json, served by ConfigServer.
        assertEquals(1, GameSettings.ratingMode);
        assertEquals(3, GameSettings.maxSlots);
        assertEquals(2, GameSettings.rowCount);
        assertTrue(GameSettings.debugMode);
        assertEquals(150, GameProgress.startCoins);
        assertEquals(30, GameProgress.periodicBonus);
        assertEquals(12, GameProgress.bonusHours);
        assertTrue(session.pickAd());
        assertEquals("Word Garden", session.getTitle());
        // The icon URL is resolved against baseUrl.
        assertEquals(CloudConfig.baseUrl + "promo_icon.png", session.getIconUrl());

        // the menu's promotion panel: the icon that arrives after an ad without one is not shown
        ((SearchApp) GameState.app).loadFonts();
        PromoPanel panel = new PromoPanel().setup(400, 180);
        // The panel shows the ad from the boot's config.
        assertTrue(panel.refreshAd());
        // Replaces the ads with a single ad that has no icon entry.
        session.parseConfig("{\"ads\":[{\"adId\":\"b2\",\"appId\":\"com.other.app\",\"priority\":1,"
                + "\"title_0\":\"Other\",\"text_0\":\"Play it\"}]}");
        assertTrue(panel.refreshAd());
        // Drains the queue so that any icon download started for the earlier ad has finished
        // before the check.
        pumpUntil(() -> AsyncRequestManager.requestQueue.size() == 0);
        // An icon arriving late for the earlier ad must not be shown with the iconless one.
        assertNull(panel.iconImage);
    }

    @Test
    public void failedConfigRequestKeepsSettings() throws Exception {
        startGame();
        pumpUntil(() -> GameSettings.cloudConfig.loaded);
        GameProgress.bonusHours = 24;
        // ConfigServer serves only the config and the promo icon, so this endpoint gets a 404.
        final CloudConfig session = new CloudConfig().setEndpoint("missing");

        session.requestConfig();
        // The first pending slot going null is taken as the request being finished.
        pumpUntil(() -> session.pending.get(0) == null);

        // The failed reply must leave bonusHours at 24 (the loaded config gave 12) and offer no
        // ad.
        assertEquals(24, GameProgress.bonusHours);
        assertFalse(session.pickAd());
    }

    // --- SDK leftovers, once each through their stand-ins --------------------------------------

    @Test
    public void rewardedLoadTasksReportNoFillAndSwallowRequestErrors() {
        Context context = RuntimeEnvironment.getApplication();
        final int[] failures = new int[1];
        // Each task given a plain Object as its request is expected to report one failure through
        // a.
        new RewardedAdLoadTask(context, "unit", () -> new Object(), new RewardedAdLoadCallback() {
            @Override
            public void a(j1.l_2 error) {
                failures[0]++;
            }
        }).run();
        new RewardedInterstitialAdLoadTask(context, "unit", () -> new Object(), new RewardedInterstitialAdLoadCallback() {
            @Override
            public void a(j1.l_2 error) {
                failures[0]++;
            }
        }).run();
        // A supplier that throws, with a null callback: run must return normally and count no
        // failure.
        new RewardedAdLoadTask(context, "unit", () -> {
            throw new IllegalStateException("no request");
        }, null).run();

        assertEquals(2, failures[0]);
    }

    @Test
    public void signInClientReachesTheCallbacksStubThroughBinders() throws Exception {
        final ResolveAccountRequest[] resolved = new ResolveAccountRequest[1];
        final SignInCallbacksStub callbacks = new SignInCallbacksStub() {
            @Override
            public void onResolveAccount(ResolveAccountRequest request) {
                resolved[0] = request;
            }
        };
        // The sign-in service side: reads the request and the callbacks binder, then answers
        // through transaction 8.
        BinderStub service = new BinderStub("com.google.android.gms.signin.internal.ISignInService") {
            @Override
            protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
                // The client's signIn must use transaction 12, sending a typed request followed by
                // the callbacks binder.
                assertEquals(12, code);
                assertNotNull(ParcelHelper.readTyped(data, SignInRequest.CREATOR));
                IBinder back = data.readStrongBinder();
                Parcel out = Parcel.obtain();
                Parcel answer = Parcel.obtain();
                // The callbacks binder is a BinderStub, whose onTransact enforces this token
                // before dispatching.
                out.writeInterfaceToken("com.google.android.gms.signin.internal.ISignInCallbacks");
                ParcelHelper.writeTyped(out, new ResolveAccountRequest());
                try {
                    // In-process, the transaction calls the callbacks stub's onTransact
                    // synchronously, so onResolveAccount has run before signIn returns.
                    back.transact(8, out, answer, 0);
                    answer.readException();
                } catch (RemoteException e) {
                    throw new AssertionError(e);
                }
                // An empty exception header for a caller that reads one, as
                // BinderProxy.transactAndReadException does.
                reply.writeNoException();
                return true;
            }
        };
        // getDeclaredConstructor with setAccessible reaches the IBinder constructor whatever its
        // access.
        Constructor<SignInServiceClient> make = SignInServiceClient.class.getDeclaredConstructor(IBinder.class);
        make.setAccessible(true);

        make.newInstance(service).signIn(new SignInRequest(), callbacks);

        assertNotNull(resolved[0]);
    }

    @Test
    public void adCacheCallbacksSetAndClearTheServiceAndDelayedCallRunsAfterTenSeconds() throws Exception {
        nl cache = new nl();
        Class<?> llClass = Class.forName("com.google.android.gms.internal.ads.ll");
        Constructor<?> make = llClass.getDeclaredConstructor(nl.class);
        make.setAccessible(true);
        // The test expects this instance to set cache.service on G0 and clear it on a(1).
        client.BaseClient.ConnectionCallbacks callbacks = (client.BaseClient.ConnectionCallbacks) make.newInstance(cache);
        callbacks.G0(null);
        assertNotNull(cache.service);
        callbacks.a(1);
        assertNull(cache.service);

        final Object[] args = new Object[2];
        c10 holder = new c10();
        holder.a = new t10() {
            @Override
            public void i(s10 b, n00 c) {
                args[0] = b;
                args[1] = c;
            }
        };
        holder.b = new s10();
        holder.c = new n00();
        new o00(holder, null).a();
        // idleFor advances the looper's fake clock; at 9,999 ms the delayed call must not have run
        // yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9999));
        assertNull(args[0]);
        // One more millisecond makes 10,000 ms, when i must receive holder's b and c.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertSame(holder.b, args[0]);
        assertSame(holder.c, args[1]);
    }
}
