/*
 * Holds the state of a two-tab trip screen: which tab is selected, the two tab fragments and the
 * fragment manager, all as public fields assigned from outside. The two binding commands switch
 * isSelectorFree, and refreshFragmentData asks whichever fragment current_fragment points at to
 * reload.
 */
package com.pelrovik.taxi.ui.personal.trip.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.binding.command.BindingAction;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.pelrovik.taxi.model.OrderRepository;
import com.pelrovik.taxi.ui.personal.trip.fragment.FreeTripFragment;
import com.pelrovik.taxi.ui.personal.trip.fragment.NetTripFragment;

public class TripListViewmodel extends BaseViewModel<OrderRepository> {
    /**
     * Starts true, so the free-trip tab stays selected until onClickNetcar fires.
     */
    public MutableLiveData<Boolean> isSelectorFree = new MutableLiveData<>(true);
    public FreeTripFragment freeTripFragment = null;
    public NetTripFragment netTripFragment = null;
    //Fragment管理器
    public FragmentManager fragmentManager = null;
    /**
     * In refreshFragmentData, 0 selects the free-trip fragment and 1 the network-car fragment; any
     * other value makes it do nothing.
     */
    public int current_fragment = 0;

    public TripListViewmodel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand onClickFree = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            isSelectorFree.setValue(true);

        }
    });
    public BindingCommand onClickNetcar = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            isSelectorFree.setValue(false);
        }
    });

    public void refreshFragmentData() {
        // The null checks skip the refresh when the selected fragment has not been assigned yet.
        if (current_fragment == 0 && freeTripFragment != null) {
            freeTripFragment.getData();
        } else if (current_fragment == 1 && netTripFragment != null) {
            netTripFragment.getData();
        }
    }
}
