/*
 * Shows two trip lists in one container and switches between them by hiding and showing fragments,
 * not by replacing them, so each list keeps its state. initView finds or creates both fragments by
 * their class-name tags, keeps them and the fragment manager on the view model, and shows the
 * first. Afterwards each change of the view model's isSelectorFree flag restyles the two tab
 * labels and calls switchFragment, which stores the chosen index on the view model and asks it to
 * refresh fragment data.
 */
package com.pelrovik.taxi.ui.personal.trip;

import android.graphics.Typeface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityTripListBinding;
import com.pelrovik.taxi.ui.personal.trip.fragment.FreeTripFragment;
import com.pelrovik.taxi.ui.personal.trip.fragment.NetTripFragment;
import com.pelrovik.taxi.ui.personal.trip.viewmodel.TripListViewmodel;

public class TripListActivity extends BaseActivity<ActivityTripListBinding,TripListViewmodel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_trip_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }

    @Override
    public void initView() {
        // Stored on the view model before any transaction, since switchFragment returns early
        // while it is still null.
        viewModel.fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = viewModel.fragmentManager.beginTransaction();
        boolean isNew = false;
        // Fragments are looked up by tag first, so when the activity is recreated the existing
        // instances are reused instead of stacking new ones in fl_content.
        Fragment freeTripFm = viewModel.fragmentManager.findFragmentByTag(FreeTripFragment.class.getSimpleName());
        if (freeTripFm == null) {
            viewModel.freeTripFragment = new FreeTripFragment();
            transaction.add(R.id.fl_content, viewModel.freeTripFragment, FreeTripFragment.class.getSimpleName());
            isNew = true;
        } else {
            viewModel.freeTripFragment = (FreeTripFragment) viewModel.fragmentManager.findFragmentByTag(FreeTripFragment.class.getSimpleName());
        }
        Fragment netTripFm = viewModel.fragmentManager.findFragmentByTag(NetTripFragment.class.getSimpleName());
        if (netTripFm == null) {
            viewModel.netTripFragment = new NetTripFragment();
            transaction.add(R.id.fl_content, viewModel.netTripFragment, NetTripFragment.class.getSimpleName());
            isNew = true;
        } else {
            viewModel.netTripFragment = (NetTripFragment) viewModel.fragmentManager.findFragmentByTag(NetTripFragment.class.getSimpleName());
        }
        // Committed only when at least one fragment was added; the synchronous commit means the
        // show and hide calls in switchFragment already find both fragments attached.
        if (isNew) {
            transaction.commitNowAllowingStateLoss();
        }
        switchFragment(0);
    }

    @Override
    public void initViewObservable() {
        viewModel.isSelectorFree.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSelectorFree) {
                // The selected tab's label is bold: true bolds tvFree and maps to index 0, false
                // bolds tvNetcar and maps to index 1.
                binding.tvFree.setTypeface(isSelectorFree ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                binding.tvNetcar.setTypeface(isSelectorFree ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
                switchFragment(isSelectorFree ? 0 : 1);
            }
        });

    }

    /**
     * Index 0 shows the free-trip fragment and 1 the net-car one; any other index commits nothing
     * but is still stored and still triggers refreshFragmentData.
     */
    public void switchFragment(int current_fragment) {
        if (viewModel.fragmentManager == null) return;
        FragmentTransaction transaction = viewModel.fragmentManager.beginTransaction();
        viewModel.current_fragment = current_fragment;
        if (current_fragment == 0) {
            hideOtherFragments(transaction, viewModel.freeTripFragment);
            if (viewModel.freeTripFragment != null) {
                transaction.show(viewModel.freeTripFragment);
            }
            transaction.commitNowAllowingStateLoss();
        } else if (current_fragment == 1) {
            hideOtherFragments(transaction, viewModel.netTripFragment);
            if (viewModel.netTripFragment != null) {
                transaction.show(viewModel.netTripFragment);
            }
            transaction.commitNowAllowingStateLoss();
        }
        viewModel.refreshFragmentData();
    }

    /**
     * Hides each held fragment whose class differs from the given one, so a null argument hides
     * both. Example: passing the net-car fragment hides only the free-trip fragment.
     */
    private void hideOtherFragments(FragmentTransaction transaction, Fragment fragment) {
        if (viewModel.freeTripFragment != null && !(fragment instanceof FreeTripFragment)) {
            transaction.hide(viewModel.freeTripFragment);
        }
        if (viewModel.netTripFragment != null && !(fragment instanceof NetTripFragment)) {
            transaction.hide(viewModel.netTripFragment);
        }
    }
}
