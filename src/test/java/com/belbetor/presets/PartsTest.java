/*
 * Checks several standalone pieces, each built directly on the Robolectric application: the
 * messaging test screen, MyWorker, the AdColony adapter with and without its SDK classes, the
 * custom-tabs binder proxy, UrlBuilder's query appending and ImageSource's decode options. The ad
 * and custom-tabs tests record every callback as a string in the shared events list, so one assert
 * checks both which calls happened and in what order. JUnit makes a new instance for each test, so
 * events starts empty in every test.
 */
package com.belbetor.presets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;


import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.belbetor.presets.activities.ZTestFirebaseNotificationActivity;
import com.belbetor.presets.notification.MyWorker;
import com.google.firebase.messaging.FirebaseMessaging;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import app.bitmap.ImageSource;
import app.url.UrlBuilder;
import ir.tapsell.plus.AdRequestParams;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.AdStatsTracker;
import ir.tapsell.plus.ShowRequest;
import ir.tapsell.plus.adcolony.AdColonyAdapter;
import ir.tapsell.plus.adnetwork.base.AdNetworkAdapter;
import ir.tapsell.plus.adnetwork.base.AdResultCallback;
import ir.tapsell.plus.model.AdTypeEnum;
import okio.Buffer;

/** The messaging test screen, MyWorker, the AdColony adapter, the custom-tabs proxy, UrlBuilder and ImageSource. */
public class PartsTest extends AppTest {

    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void messagingTestScreen() {
        // Opening the screen with no intent creates the "weather" notification channel.
        ZTestFirebaseNotificationActivity activity = open(ZTestFirebaseNotificationActivity.class, null);
        assertEquals("Weather", app.getSystemService(NotificationManager.class).getNotificationChannel("weather").getName());
        activity.findViewById(R.id.subscribe_weather_topic_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Subscribed to weather topic", ShadowToast.getTextOfLatestToast());
        // The topics set of the FirebaseMessaging instance records the subscription the button
        // made.
        assertTrue(FirebaseMessaging.getInstance().topics.contains("weather"));
        activity.findViewById(R.id.copy_token_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The copy button's toast shows the current token.
        assertEquals(FirebaseMessaging.getInstance().token, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void workerSucceeds() throws Exception {
        // Runnable::run as the background executor makes the work run inline, so the future from
        // startWork() is already complete when get() is called.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, List.of(), null, 0,
                Runnable::run, null, null, null, null);
        assertEquals(ListenableWorker.Result.success(), new MyWorker(app, parameters).startWork().get());
    }

    final List<String> events = new ArrayList<>();
    /**
     * Records each load result as "loaded NETWORK" or the error text, so requests answered from
     * the cache are counted too.
     */
    final AdResultCallback loaded = new AdResultCallback() {
        public void onSuccess(ir.tapsell.plus.model.AdNetworkEnum network) {
            events.add("loaded " + network);
        }

        public void onError(String error) {
            events.add(error);
        }
    };

    /**
     * Builds a fresh ShowRequest for each show, whose listener records opened, rewarded, closed or
     * the error message.
     */
    ShowRequest show() {
        return new ShowRequest(new AdShowListener() {
            public void onOpened() {
                events.add("opened");
            }

            public void onRewarded() {
                events.add("rewarded");
            }

            public void onClosed() {
                events.add("closed");
            }

            public void onError(String message) {
                events.add(message);
            }
        });
    }

    @Test
    public void adColonyAdapter() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).get();
        AdColonyAdapter adapter = new AdColonyAdapter(app);
        // Clears the singleton's log, because it may still hold entries from earlier tests.
        AdStatsTracker.getInstance().events.clear();
        adapter.requestAd(host, new AdRequestParams(AdTypeEnum.REWARDED_VIDEO, "zoneR"), "unitR", loaded);
        adapter.requestAd(host, new AdRequestParams(AdTypeEnum.INTERSTITIAL, "zoneI"), "unitI", loaded);
        // Kept per unit: a second request is answered from the cache, without a new load.
        adapter.requestAd(host, new AdRequestParams(AdTypeEnum.REWARDED_VIDEO, "zoneR"), "unitR", loaded);
        // Only the first two requests are logged as a request and response per zone. The cached
        // third one still calls loaded, which is why three "loaded" entries follow.
        assertEquals(List.of("request zoneR AD_COLONY", "response zoneR AD_COLONY", "request zoneI AD_COLONY",
                "response zoneI AD_COLONY"), AdStatsTracker.getInstance().events);
        adapter.showAd(host, show(), "unitI", AdTypeEnum.INTERSTITIAL);
        adapter.showAd(host, show(), "unitR", AdTypeEnum.REWARDED_VIDEO);
        adapter.showAd(host, show(), "unitR", AdTypeEnum.REWARDED_VIDEO);
        // The interstitial opens and closes, and the rewarded ad opens, rewards and closes. A
        // second show of unitR reports "Ad is not ready", so a shown ad is not offered again.
        assertEquals(List.of("loaded AD_COLONY", "loaded AD_COLONY", "loaded AD_COLONY", "opened", "closed",
                "opened", "rewarded", "closed", "Ad is not ready"), events);

        // The same adapter in a build without the AdColony SDK (its classes can't be loaded).
        ClassLoader withSdk = getClass().getClassLoader();
        // Refuses every com.adcolony class, and defines the adapter package and any
        // SdkPresenceChecker again from the parent's bytes, so those classes link against this
        // loader and can't see the SDK. Every other class is left to the parent, so
        // AdNetworkAdapter is the same type on both sides and the cast below works.
        ClassLoader noSdk = new ClassLoader(withSdk) {
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (name.startsWith("com.adcolony.")) throw new ClassNotFoundException(name);
                if (!name.startsWith("ir.tapsell.plus.adcolony.") && !name.endsWith(".SdkPresenceChecker")) {
                    return super.loadClass(name, resolve);
                }
                // findLoadedClass under the per-name lock stops the same class from being defined
                // twice, which would throw a LinkageError.
                synchronized (getClassLoadingLock(name)) {
                    Class<?> c = findLoadedClass(name);
                    if (c != null) return c;
                    try (InputStream in = withSdk.getResourceAsStream(name.replace('.', '/') + ".class")) {
                        byte[] b = in.readAllBytes();
                        return defineClass(name, b, 0, b.length);
                    } catch (java.io.IOException e) {
                        throw new ClassNotFoundException(name, e);
                    }
                }
            }
        };
        // Reflection is needed because the class must come from noSdk rather than from the test's
        // own loader.
        AdNetworkAdapter bare = (AdNetworkAdapter) noSdk.loadClass(AdColonyAdapter.class.getName())
                .getConstructor(Application.class).newInstance(app);
        events.clear();
        bare.requestAd(host, new AdRequestParams(AdTypeEnum.REWARDED_VIDEO, "zoneR"), "unitR", loaded);
        bare.showAd(host, show(), "unitR", AdTypeEnum.REWARDED_VIDEO);
        // Both the request and the show report "adcolony imp error" through their callbacks, and
        // nothing else is recorded.
        assertEquals(List.of("adcolony imp error", "adcolony imp error"), events);
    }

    @Test
    public void customTabsProxy() throws Exception {
        ICustomTabsCallback.Stub callback = new ICustomTabsCallback.Stub() {
        };
        // A local Binder stands in for the service, so the proxy's transact reaches onTransact
        // directly. Code 2 is warmup, 3 is newSession and 4 is mayLaunchUrl.
        Binder remote = new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("android.support.customtabs.ICustomTabsService");
                if (code == 2) {
                    events.add("warmup " + data.readLong());
                } else {
                    // Each call except warmup writes the callback binder first. mayLaunchUrl then
                    // writes a 1 flag before each non-null Uri and Bundle, and ends with a typed
                    // list.
                    assertSame(callback, data.readStrongBinder());
                    if (code == 4) {
                        assertEquals(1, data.readInt());
                        Uri url = Uri.CREATOR.createFromParcel(data);
                        assertEquals(1, data.readInt());
                        Bundle extras = Bundle.CREATOR.createFromParcel(data);
                        events.add("mayLaunchUrl " + url + " " + extras.getString("k")
                                + " " + data.createTypedArrayList(Bundle.CREATOR).size());
                    } else {
                        events.add("newSession " + code);
                    }
                }
                reply.writeNoException();
                // The reply holds no exception and then a boolean written as an int, so the proxy
                // returns false for mayLaunchUrl and true for the others.
                reply.writeInt(code == 4 ? 0 : 1);
                return true;
            }
        };
        ICustomTabsService proxy = new ICustomTabsService.Stub.Proxy(remote);
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        assertTrue(proxy.warmup(7));
        assertTrue(proxy.newSession(callback));
        assertFalse(proxy.mayLaunchUrl(callback, Uri.parse("https://a.example/p"), extras, List.of(new Bundle())));
        assertEquals(List.of("warmup 7", "newSession 3", "mayLaunchUrl https://a.example/p v 1"), events);
    }

    @Test
    public void urlBuilderQuery() {
        UrlBuilder builder = new UrlBuilder(app);
        StringBuilder url = new StringBuilder("https://a.example/p");
        // A null value and an empty set append nothing and return false, so no '?' or '&' is added
        // for them.
        assertFalse(builder.appendParam(url, "skip", null, false));
        assertFalse(builder.appendListParam(url, "none", Set.of(), false));
        // The first real parameter starts the query and returns true. That result is passed as
        // joined to the next call so it adds '&'.
        boolean joined = builder.appendParam(url, "q", "a b&c", false);
        assertTrue(builder.appendListParam(url, "acc", new LinkedHashSet<>(List.of("me+1@mail.example", "x y@z")), joined));
        // Values are percent-encoded (space as %20, & as %26, + as %2B), while '@' is left as it
        // is, and list items are joined with commas.
        assertEquals("https://a.example/p?q=a%20b%26c&acc=me%2B1@mail.example,x%20y@z", url.toString());
    }

    @Test
    public void imageSourceRules() {
        Uri uri = Uri.parse("https://a.example/p.png");
        // A request with no resize, config or purgeable flag needs no options, so the result is
        // null.
        assertNull(ImageSource.createBitmapOptions(new Request.Builder(uri).build()));
        Request sized = new Request.Builder(uri).resize(100, 50).build();
        // Resizing needs the source size first, so the options ask only for the bounds to be
        // decoded.
        assertTrue(ImageSource.createBitmapOptions(sized).inJustDecodeBounds);
        BitmapFactory.Options options = ImageSource.createBitmapOptions(
                new Request.Builder(uri).config(Bitmap.Config.RGB_565).purgeable().build());
        assertFalse(options.inJustDecodeBounds);
        assertTrue(options.inPurgeable && options.inInputShareable);
        assertEquals(Bitmap.Config.RGB_565, options.inPreferredConfig);

        // 400x100 into 100x50: ratios 4 (width) and 2 (height).
        Request inside = new Request.Builder(uri).resize(100, 50).centerInside().build();
        options.inJustDecodeBounds = true;
        options.outWidth = 400;
        options.outHeight = 100;
        // With centerInside, the larger ratio wins: max(400/100, 100/50) = 4, and
        // inJustDecodeBounds is cleared for the real decode.
        ImageSource.computeSampleSize(100, 50, options, inside);
        assertEquals(4, options.inSampleSize);
        assertFalse(options.inJustDecodeBounds);
        // Without centerInside, the smaller ratio is used: min(4, 2) = 2.
        ImageSource.calculateInSampleSize(100, 50, 400, 100, options, sized);
        assertEquals(2, options.inSampleSize);
        // A target height of 0 leaves only the width ratio, and 350/100 rounds down to 3.
        ImageSource.calculateInSampleSize(100, 0, 350, 100, options, sized);
        assertEquals(3, options.inSampleSize);
        // An image smaller than the target is not subsampled, so the size is 1.
        ImageSource.calculateInSampleSize(100, 50, 80, 40, options, sized);
        assertEquals(1, options.inSampleSize);

        // LoadResult holds exactly one of a bitmap and a source.
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        assertSame(bitmap, new ImageSource.LoadResult(bitmap, null, Picasso.LoadedFrom.DISK, 0).bitmap);
        // The source-only constructor leaves bitmap null.
        assertNull(new ImageSource.LoadResult(new Buffer(), Picasso.LoadedFrom.NETWORK).bitmap);
        assertThrows(AssertionError.class, () -> new ImageSource.LoadResult(bitmap, new Buffer(), Picasso.LoadedFrom.DISK, 0));
        assertThrows(AssertionError.class, () -> new ImageSource.LoadResult(null, null, Picasso.LoadedFrom.DISK, 0));
    }
}
