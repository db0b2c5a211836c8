/*
 * Robolectric tests of DetailActivity and its PresetDetailFragment pages. Each test fetches the
 * presets payload from the test server, opens DetailActivity at a position and waits for that
 * page's view. Helpers send touch events through the window to drag the slider or swipe the pager,
 * and read queued requests from Robolectric's DownloadManager shadow. The tests cover paging, the
 * slider driving the mask, the premium download, the ad dialog per country and per enabled
 * network, reward and failure paths, and activity results after a recreate.
 */
package com.belbetor.presets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.belbetor.presets.activities.DetailActivity;
import com.belbetor.presets.fragments.RewardAdRequestCallback;
import com.belbetor.presets.widget.LightroomMaskedLayout;
import com.belbetor.presets.widget.LightroomSeekBar;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;

import app.model.AdNetwork;
import app.presets.ads.PresetDetailFragment;
import app.presets.core.data.response.PresetData;
import app.settings.AppDataManager;

/** Paging and slider, the DNG download behind the premium flag or a rewarded ad, and the slider widgets. */
public class DetailTest extends AppTest {

    DetailActivity detail;
    ActivityController<DetailActivity> controller;

    /** Opens DetailActivity at a position over the presets the stand-in server serves. */
    void detail(int position) throws Exception {
        // Reads the payload over HTTP, so the config and photos match what the server serves; the
        // config goes straight into AppDataManager because no splash runs here.
        try (InputStream in = new URL(server.address() + "presets").openStream()) {
            PresetData data = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), PresetData.class);
            AppDataManager.getInstance().config = data.getConfig();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                    .putExtra("key_preset_list", data.getPhotos()).putExtra("key_position", position);
            controller = Robolectric.buildActivity(DetailActivity.class, intent).setup();
            detail = controller.get();
        }
        // The pager attaches its page fragments after setup, so the current page's view may not
        // exist yet.
        runUntil(() -> page().getView() != null);
    }

    PresetDetailFragment page() {
        return detail.presetItems.get(detail.pager.getCurrentItem());
    }

    LightroomSeekBar bar() {
        return page().requireView().findViewById(R.id.seek_bar);
    }

    LightroomMaskedLayout mask() {
        return page().requireView().findViewById(R.id.masked_layout);
    }

    /**
     * Window coordinates of the slider, captured at press time and reused by move and lift, plus
     * the down time that every event of one gesture shares.
     */
    float left, y, width;
    long down;

    /** Presses the slider through the window at x (a fraction of its width), at mid height. */
    void press(float x) {
        View bar = bar();
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        left = at[0];
        // The vertical centre keeps every event inside the bar; x becomes left + fraction × width,
        // so 0.55 on a 1000 px bar at left 0 gives 550.
        y = at[1] + bar.getHeight() / 2f;
        width = bar.getWidth();
        down = SystemClock.uptimeMillis();
        send(MotionEvent.ACTION_DOWN, x);
    }

    /** Ten moves from x0 to x1. */
    void move(float x0, float x1) {
        // Steps i = 1 to 10 end exactly on x1; for example, 0.55 to 0.205 passes 0.5155, 0.481 and
        // so on, so the drag arrives as a series of moves rather than one jump.
        for (int i = 1; i <= 10; i++) {
            send(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10);
        }
    }

    void lift(float x) throws Exception {
        send(MotionEvent.ACTION_UP, x);
        // Waits for any swipe to settle (scroll state 0 is idle), then for the page now current to
        // have its view.
        runUntil(() -> detail.pager.getScrollState() == 0);
        runUntil(() -> page().getView() != null);
    }

    void drag(float x0, float x1) throws Exception {
        press(x0);
        move(x0, x1);
        lift(x1);
    }

    void send(int action, float x) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        // Dispatching through the decor view lets the pager see the touch as well, which the
        // pager-lock check depends on.
        detail.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, left + x * width, y, 0));
    }

    /** Touches the slider itself at x px. */
    boolean touch(float x) {
        // Unlike send, this calls the bar's onTouchEvent directly with a bar-local x and returns
        // whether the bar took the press.
        return bar().onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
    }

    ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) detail.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /** Checks the count of queued downloads and the address of the last one, the photo's .dng. */
    void downloaded(int count, String folder, String id) {
        assertEquals(count, downloads().getRequestCount());
        // Index count − 1 is the newest request; for example, folder food and id p6 must give
        // server + photos/food/p6.dng.
        Uri uri = shadowOf(downloads().getRequest(count - 1)).getUri();
        assertEquals(server.address() + "photos/" + folder + "/" + id + ".dng", uri.toString());
    }

    AlertDialog choice() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void opensAtTappedPresetSwipesAndSliderDragMovesMaskNotPager() throws Exception {
        detail(2);
        assertEquals(6, detail.adapter.getItemCount());
        assertEquals("p3", page().photo.getPhotoId());
        // The press at 90 % is away from the thumb at 50 %, so the drag swipes the pager one page
        // forward, from p3 to p4.
        drag(0.9f, 0.1f);
        assertEquals("p4", page().photo.getPhotoId());
        // A press on the thumb, then the slider and the mask follow the finger (to whole percents,
        // truncated); the page stays.
        press(0.55f);
        move(0.55f, 0.205f);
        assertEquals(20, bar().progress);
        assertEquals(20, mask().progress);
        move(0.205f, 0.855f);
        // While the finger is still down the pager's input stays off; the lift below turns it back
        // on.
        assertFalse(detail.pager.isUserInputEnabled());
        lift(0.855f);
        assertEquals("p4", page().photo.getPhotoId());
        assertEquals(85, bar().progress);
        assertEquals(85, mask().progress);
        assertTrue(detail.pager.isUserInputEnabled());
    }

    @Test
    public void sliderTouchOnThumbClampsAndMaskClipsToPercent() throws Exception {
        detail(0);
        LightroomSeekBar bar = bar();
        int w = bar.getWidth();
        // A touch just beyond touchRadius from the thumb at 50 % is refused and leaves progress at
        // 50; the extra 2 px keeps it clear of the edge.
        assertFalse(touch(w * 0.5f + bar.touchRadius + 2));
        assertEquals(50, bar.progress);
        assertTrue(touch(w * 0.55f));
        assertEquals(55, mask().progress);
        runUntil(() -> !mask().isLayoutRequested());
        RectF clip = new RectF();
        mask().maskPath.computeBounds(clip, true);
        // The mask path clips to the left 55 % of the layout at full height.
        assertEquals(new RectF(0, 0, mask().getWidth() * 0.55f, mask().getHeight()), clip);
        bar.setProgress(100);
        // Half a radius past the right end still grabs the thumb at 100 and clamps to 100; the
        // same on the left end at 0 clamps to 0.
        assertTrue(touch(w + bar.touchRadius / 2));
        assertEquals(100, mask().progress);
        bar.setProgress(0);
        assertTrue(touch(-bar.touchRadius / 2));
        assertEquals(0, mask().progress);
    }

    @Test
    public void premiumDownloadsAtOnce() throws Exception {
        Hawk.put("key_is_active_all_packages", true);
        detail(3);
        page().requireView().findViewById(R.id.download_button).performClick();
        // No dialog appears; the file is queued at once as Download/p4.dng, the last path segment
        // of its address.
        assertNull(ShadowDialog.getLatestDialog());
        downloaded(1, "Portrait", "p4");
        assertTrue(shadowOf(downloads().getRequest(0)).getDestination().getPath().endsWith("/Download/p4.dng"));
    }

    @Test
    public void eachOfferedAdRewardsWithTheDownload() throws Exception {
        detail(0);
        // AdMob, then AdColony; in Iran Tapsell takes AdMob's place.
        String[][] cases = {{"", "watch Admob", "watch AdColony"}, {"IR", "watch tapsell", "watch AdColony"}};
        int n = 0;
        for (String[] c : cases) {
            Hawk.put("key_local_country_code", c[0]);
            // Each button is clicked once per country, four ad runs in all; after one idle, both
            // dialogs must be closed and one more download and one more counted action must
            // follow.
            for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
                page().requireView().findViewById(R.id.download_button).performClick();
                AlertDialog dialog = choice();
                assertEquals(c[1], dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
                assertEquals(c[2], dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
                dialog.getButton(button).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertFalse(dialog.isShowing());
                assertFalse(page().progressDialog.isShowing());
                // n counts across both loops, so downloads 1 to 4 are each checked, all of p1 in
                // folder nature.
                downloaded(++n, "nature", "p1");
                assertEquals(n, (int) Hawk.get("key_count_of_action", 0));
            }
        }
        // Only the enabled networks are offered.
        AppDataManager.getInstance().config.setAdmobPositionMultiplier(-1);
        page().requestDngDownload();
        assertEquals("watch AdColony", choice().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(View.GONE, choice().getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // With none enabled none is offered, and nothing downloads without the purchase.
        AppDataManager.getInstance().config.setAdclonyPositionMultiplier(-1);
        page().requestDngDownload();
        assertEquals(View.GONE, choice().getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        // Still 4: neither request in this block queued anything.
        assertEquals(4, downloads().getRequestCount());
    }

    @Test
    public void showErrorStillDownloadsClosingWithoutRewardDoesNot() throws Exception {
        detail(5);
        page().requestDngDownload();
        page().progressDialog.show();
        // requestDngDownload has just cleared rewardEarned, so closing without a reward downloads
        // nothing.
        page().onRewardEarned(AdNetwork.ADMOB);
        assertFalse(page().progressDialog.isShowing());
        assertEquals(0, downloads().getRequestCount());
        // Showing an ad that was never requested fails.
        new RewardAdRequestCallback(page(), "unrequested zone").response();
        // The failure path still queues p6, the only request so far.
        downloaded(1, "food", "p6");
        // The next request asks for a new reward.
        page().requestDngDownload();
        // The request above cleared the flag again, so this close queues no second file.
        page().onRewardEarned(AdNetwork.ADCOLONY);
        assertEquals(1, downloads().getRequestCount());
    }

    @Test
    public void results587And8585CountAndAskAgain() throws Exception {
        detail(1);
        // A result with request code 1 opens no dialog; codes 587 and 8585 each count one action
        // and reopen the ad choice, and none of them downloads.
        detail.onActivityResult(1, -1, null);
        assertNull(ShadowDialog.getLatestDialog());
        int n = 0;
        for (int code : new int[]{587, 8585}) {
            detail.onActivityResult(code, -1, null);
            assertEquals(++n, (int) Hawk.get("key_count_of_action", 0));
            assertTrue(choice().isShowing());
            assertEquals("watch Admob", choice().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            choice().dismiss();
        }
        assertEquals(0, downloads().getRequestCount());
    }

    /** After a recreate the result reaches the page on screen, not a page the pager never showed. */
    @Test
    public void resultAfterRecreateDownloadsShownPreset() throws Exception {
        Hawk.put("key_is_active_all_packages", true);
        detail(3);
        // recreate rebuilds the activity and its fragments from saved state, so the new instance
        // must be fetched again from the controller.
        controller.recreate();
        detail = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // Premium is set, so this result must download p4, the preset on screen, directly.
        detail.onActivityResult(587, -1, null);
        downloaded(1, "Portrait", "p4");
    }
}
