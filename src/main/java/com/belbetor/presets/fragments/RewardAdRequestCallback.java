/*
 * Handles the result of a Tapsell rewarded-ad request for a preset detail screen. Both outcomes
 * first dismiss the fragment's progress dialog. On success, the ad is shown, and its events set
 * the fragment's reward flag and report the outcome back through onRewardEarned.
 */
package com.belbetor.presets.fragments;

import app.presets.ads.PresetDetailFragment;
import app.model.AdNetwork;

import app.presets.core.utils.UserUtils;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.TapsellPlus;

public class RewardAdRequestCallback extends AdRequestCallback {

    private final PresetDetailFragment fragment;
    private final String rewardId;

    public RewardAdRequestCallback(PresetDetailFragment fragment, String rewardId) {
        this.fragment = fragment;
        this.rewardId = rewardId;
    }

    @Override
    public void response() {
        fragment.progressDialog.dismiss();

        TapsellPlus.showAd(fragment.requireActivity(), rewardId, new AdShowListener() {
            @Override
            public void onOpened() {
            }

            @Override
            public void onClosed() {
                // Closing reports TAPSELL whether or not onRewarded fired first.
                fragment.onRewardEarned(AdNetwork.TAPSELL);
            }

            @Override
            public void onRewarded() {
                UserUtils.countUserAction();
                fragment.rewardEarned = true;
            }

            @Override
            public void onError(String error) {
                // A show error also sets the flag, and then reports ALL_ERROR to the fragment.
                fragment.rewardEarned = true;
                fragment.onRewardEarned(AdNetwork.ALL_ERROR);
            }
        });
    }

    @Override
    public void error(String error) {
        // A failed request only closes the dialog and reports nothing to the fragment.
        fragment.progressDialog.dismiss();
    }
}
