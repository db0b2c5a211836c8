/*
 * A single preset page: onCreateView reads the Photo back from the fragment arguments, loads the
 * before and after images with Picasso, wires the slider to the mask, and turns off
 * DetailActivity's pager input while the slider is dragged. The download button calls
 * requestDngDownload, which queues the DNG at once for premium users and otherwise offers up to
 * two ad networks in a dialog. The AdMob, AdColony and Tapsell paths all report back through the
 * shared rewardEarned flag and onRewardEarned. onRewardEarned dismisses the loading dialog and
 * calls download only after a reward or a failed show.
 */
package app.presets.ads;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belbetor.presets.R;
import com.belbetor.presets.activities.DetailActivity;
import com.belbetor.presets.fragments.RewardAdRequestCallback;
import com.belbetor.presets.widget.LightroomMaskedLayout;
import com.belbetor.presets.widget.LightroomSeekBar;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.model.AdNetwork;
import app.model.AppConfig;
import app.model.Photo;
import app.settings.AppDataManager;
import app.settings.DialogHelper;
import app.settings.ShareSource;
import app.presets.core.utils.UserUtils;
import ir.tapsell.plus.AdRequestParams;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.ShowRequest;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.adcolony.AdColonyAdapter;
import ir.tapsell.plus.adnetwork.base.AdResultCallback;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdTypeEnum;

/**
 * One page of DetailActivity: the before image, the after image over it masked to the slider's
 * position, and the DNG download, which costs a rewarded ad unless all packages are bought.
 */
public class PresetDetailFragment extends Fragment {

    /**
     * Ids passed as-is to the SDK calls below; the AdColony zone id goes both into the request
     * params and in as the zone argument.
     */
    public static final String ADMOB_REWARDED_ID = "YOUR_ADMOB_REWARDED_ID";
    public static final String ADCOLONY_ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";
    public static final String TAPSELL_REWARDED_ZONE_ID = "YOUR_TAPSELL_REWARDED_ZONE_ID";

    public Photo photo;
    public ProgressDialog progressDialog;
    /**
     * Set by a reward callback or a show failure and cleared at each new download request;
     * onRewardEarned downloads only while it is true.
     */
    public boolean rewardEarned;

    /**
     * The framework needs this no-argument constructor to recreate the fragment; the photo then
     * comes back from the saved arguments.
     */
    public PresetDetailFragment() {
    }

    public PresetDetailFragment(Photo photo) {
        Bundle args = new Bundle();
        // Keeping the photo in the arguments rather than a field lets it survive recreation;
        // onCreateView reads it back under the same key.
        args.putSerializable("key_photo", photo);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preset_detail, container, false);
        this.photo = (Photo) requireArguments().getSerializable("key_photo");
        ImageView beforeImage = view.findViewById(R.id.before_image);
        ImageView afterImage = view.findViewById(R.id.after_image);
        LightroomMaskedLayout maskedLayout = view.findViewById(R.id.masked_layout);
        LightroomSeekBar seekBar = view.findViewById(R.id.seek_bar);
        Picasso.get().load(photo.getBeforeImageUrl()).into(beforeImage);
        Picasso.get().load(photo.getAfterImageUrl()).into(afterImage);
        // Each progress value, 0 to 100, goes straight to the mask; for example, 55 clips it to
        // the left 55 % of its width.
        seekBar.setOnProgressChangedListener(maskedLayout::setProgress);
        // The pager must not swipe while the slider is dragged.
        seekBar.setTouchInProcessListener(inProcess -> {
            if (getActivity() instanceof DetailActivity) {
                ((DetailActivity) getActivity()).pager.setUserInputEnabled(!inProcess);
            }
        });
        // Starts halfway, so before and after each fill half the width.
        seekBar.setProgress(50);
        view.findViewById(R.id.download_button).setOnClickListener(v -> requestDngDownload());

        // Created once per view and reached by the static ad helpers through their host argument;
        // because it cannot be cancelled, only an ad callback dismisses it.
        this.progressDialog = new ProgressDialog(requireContext());
        this.progressDialog.setMessage(getString(R.string.loading_ad));
        this.progressDialog.setCancelable(false);
        return view;
    }

    /**
     * Premium users download at once; others pick one of the enabled ad networks (Tapsell in place
     * of AdMob in Iran), and the download follows the reward.
     */
    public void requestDngDownload() {
        if (Hawk.get("key_is_active_all_packages", false)) {
            download();
            return;
        }
        // Cleared first, so a reward from an earlier request cannot pay for this one.
        this.rewardEarned = false;
        AppConfig config = AppDataManager.getInstance().getConfig();
        ArrayList<ShareSource> sources = new ArrayList<>();
        if (config.isAdmobEnabled()) {
            // For example, with AdMob enabled and stored country IR, Tapsell takes the first slot
            // and AdColony, if enabled, the second.
            sources.add(UserUtils.isUserInIran() ? ShareSource.WATCH_TAPSELL_AD : ShareSource.WATCH_ADMOB_AD);
        }
        if (config.isAdclonyEnabled()) {
            sources.add(ShareSource.WATCH_ADCOLONY_AD);
        }
        // With no network enabled the dialog offers none: the download still needs the purchase.
        String[] names = new String[2];
        AdWatchClickListener[] listeners = new AdWatchClickListener[2];
        // Only the two ifs above add sources, so at most two exist and the two-slot arrays always
        // fit; slots past sources.size() stay null, and DetailTest expects those buttons to be
        // hidden.
        for (int i = 0; i < sources.size(); i++) {
            names[i] = sources.get(i).getName();
            listeners[i] = new AdWatchClickListener(this, sources.get(i));
        }
        // The first source fills the first name and listener pair, the second source the second
        // pair.
        DialogHelper.getInstance().showAlert(requireContext(), getString(R.string.download_dng), getString(R.string.watch_ad_to_download), true,
                names[0], listeners[0], names[1], listeners[1]);
    }

    /** AdMob rewarded ad: load, then show at once. */
    public static void loadRewardedAd(PresetDetailFragment host, AdNetwork network) {
        Activity activity = host.requireActivity();
        RewardedAd.load(activity, ADMOB_REWARDED_ID, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                host.progressDialog.dismiss();
                // The callback is set before show, so both dismissal and a failed show are caught.
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Closing the ad ends the flow; the download happens only if the reward
                        // callback below has already set the flag.
                        host.onRewardEarned(network);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError error) {
                        // A failed show counts as earned, so the user still gets the file.
                        host.rewardEarned = true;
                        host.onRewardEarned(AdNetwork.ALL_ERROR);
                    }
                });
                ad.show(activity, reward -> {
                    // Each reward adds one to the action count kept in Hawk.
                    UserUtils.countUserAction();
                    host.rewardEarned = true;
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failed load only closes the loading dialog; nothing downloads until the user
                // asks again.
                host.progressDialog.dismiss();
            }
        });
    }

    /** AdColony rewarded video through the Tapsell adapter: request, then show at once. */
    public static void setupAdColony(PresetDetailFragment host, AdNetwork network) {
        Activity activity = host.requireActivity();
        // The same adapter instance that requests the ad shows it in onSuccess.
        AdColonyAdapter adapter = new AdColonyAdapter(activity.getApplication());
        adapter.requestAd(activity, new AdRequestParams(AdTypeEnum.REWARDED_VIDEO, ADCOLONY_ZONE_ID), ADCOLONY_ZONE_ID, new AdResultCallback() {
            @Override
            public void onSuccess(AdNetworkEnum adNetwork) {
                host.progressDialog.dismiss();
                adapter.showAd(activity, new ShowRequest(new AdShowListener() {
                    @Override
                    public void onClosed() {
                        // The same rule as for AdMob applies: closing downloads only after
                        // onRewarded has run.
                        host.onRewardEarned(network);
                    }

                    @Override
                    public void onRewarded() {
                        UserUtils.countUserAction();
                        host.rewardEarned = true;
                    }

                    @Override
                    public void onError(String error) {
                        // As with AdMob, a show error still grants the download.
                        host.rewardEarned = true;
                        host.onRewardEarned(AdNetwork.ALL_ERROR);
                    }
                }), ADCOLONY_ZONE_ID, AdTypeEnum.REWARDED_VIDEO);
            }

            @Override
            public void onError(String error) {
                host.progressDialog.dismiss();
            }
        });
    }

    public void requestTapsellAd() {
        // Hands this fragment and the zone id to RewardAdRequestCallback, which handles the
        // request's result.
        TapsellPlus.requestRewardedVideo(requireActivity(), TAPSELL_REWARDED_ZONE_ID, new RewardAdRequestCallback(this, TAPSELL_REWARDED_ZONE_ID));
    }

    /** Called when an ad closes (or failed to show, ALL_ERROR); downloads only after a reward. */
    public void onRewardEarned(AdNetwork network) {
        // Dismissed whether or not the download follows.
        this.progressDialog.dismiss();
        if (this.rewardEarned) {
            download();
        }
    }

    /** Queues photo.getRawImageUrl() with DownloadManager into the public Downloads folder. */
    public void download() {
        // For example, an address ending in photos/Portrait/p4.dng is saved as Download/p4.dng,
        // taking its name from the last path segment.
        Uri uri = Uri.parse(photo.getRawImageUrl());
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        ((DownloadManager) requireContext().getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
