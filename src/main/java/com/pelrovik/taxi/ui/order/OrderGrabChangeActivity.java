/*
 * Edits the filters used for grabbing orders: three seek bars for on-way similarity, start
 * distance and end distance, and three horizontal choice lists for car type, seat count and other
 * passengers. Each user change goes to the view model, either through showSeekbarProgress with the
 * current values or through showDataChange. Stored values flow back through the seekBarEvent
 * LiveData, which sets each bar's position. The intent is read first, then listeners and adapters
 * are attached, and loadData runs last.
 */
package com.pelrovik.taxi.ui.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.SeekBar;

import androidx.lifecycle.Observer;

import com.lh.base.utils.StringListUtils;
import com.lh.base.widget.dialog.adapter.GrabAdapter;
import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.utils.StatusBarUtil;
import com.lh.baseutil.utils.WidgetListenerUtils;
import com.lh.baseutil.utils.listener.OnSeekBarChangeListener;
import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityOrderGrabChangeBinding;
import com.pelrovik.taxi.ui.order.viewmodel.OrderGrabChangeViewModel;

public class OrderGrabChangeActivity extends BaseActivity<ActivityOrderGrabChangeBinding, OrderGrabChangeViewModel> {


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_grab_change;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }


    @Override
    protected boolean isEnableImmerBar() {
        return false;
    }

    @Override
    public void initView() {
        viewModel.initIntentData(getIntent());
        StatusBarUtil.setStatusBarTranslucent(getWindow());
        WidgetListenerUtils.setSeekBarChangeListener(binding.seekbarOnWay, new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The on-way bar sends its own progress together with the stored start and end
                // distances, so the view model always gets all three values.
                viewModel.showSeekbarProgress(progress, viewModel.getStart_distance(), viewModel.getEnd_distance(), fromUser);
            }
        });
        WidgetListenerUtils.setSeekBarChangeListener(binding.seekbarStart, new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The start and end bars send -1 in place of the on-way progress, plus their own
                // progress and the other stored distance.
                viewModel.showSeekbarProgress(-1, progress, viewModel.getEnd_distance(), fromUser);
            }
        });
        WidgetListenerUtils.setSeekBarChangeListener(binding.seekbarEnd, new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                viewModel.showSeekbarProgress(-1, viewModel.getStart_distance(), progress, fromUser);
            }
        });
        binding.rvOrderType.setLayoutManager(viewModel.getLinearLayoutManagerHorizontal());
        binding.rvOrderType.setAdapter(viewModel.getOrderTypeAdapter());
        viewModel.getOrderTypeAdapter().setNewData(StringListUtils.getCarTypeList(this));
        viewModel.getOrderTypeAdapter().setItemClickListener(new GrabAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                viewModel.showDataChange();
            }
        });
        binding.rvSeat.setLayoutManager(viewModel.getLinearLayoutManagerHorizontal());
        binding.rvSeat.setAdapter(viewModel.getSeatCountAdapter());
        viewModel.getSeatCountAdapter().setNewData(StringListUtils.getCarSeatList(this));
        viewModel.getSeatCountAdapter().setItemClickListener(new GrabAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                viewModel.showDataChange();
            }
        });
        binding.rvHasOther.setLayoutManager(viewModel.getLinearLayoutManagerHorizontal());
        binding.rvHasOther.setAdapter(viewModel.getOtherPeopleAdapter());
        viewModel.getOtherPeopleAdapter().setNewData(StringListUtils.getCarOthers(this));
        viewModel.getOtherPeopleAdapter().setItemClickListener(new GrabAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                viewModel.showDataChange();
                // Position 0 passes true to hasOtherPeople, along with the vehicle's maximum seat
                // count from UserDb, so the seat list can adjust.
                viewModel.getSeatCountAdapter().hasOtherPeople(position == 0, UserDb.getDriverVehicleMaxSeats());
            }
        });
        viewModel.loadData();
    }


    @Override
    public void initViewObservable() {
        viewModel.seekBarEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Each code restores one bar from stored data; any code other than 1 to 3 is
                // ignored.
                switch (integer) {
                    case 1:
                        if (TextUtils.isEmpty(viewModel.similar)) {
                            binding.seekbarOnWay.setProgress(10);
                        } else {
                            // The similarity string maps to bar progress minus 70, so "85" sets
                            // 15. An empty value sets 10, the same as "80", and a non-numeric
                            // string makes parseInt throw.
                            binding.seekbarOnWay.setProgress(Integer.parseInt(viewModel.similar) - 70);
                        }
                        break;
                    case 2:
                        // A stored distance of 0 sets progress 7, the same as a distance of 10;
                        // otherwise the progress is the distance minus 3, so 5 sets 2. The end bar
                        // follows the same rule.
                        binding.seekbarStart.setProgress(viewModel.start_distance == 0 ? 7 : (viewModel.start_distance - 3));
                        break;
                    case 3:
                        binding.seekbarEnd.setProgress(viewModel.end_distance == 0 ? 7 : (viewModel.end_distance - 3));
                        break;
                }
            }
        });
        viewModel.showTimeData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String time) {

            }
        });
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so leaving the screen depends entirely on
        // viewModel.onClickBack.
        viewModel.onClickBack();
    }

}
