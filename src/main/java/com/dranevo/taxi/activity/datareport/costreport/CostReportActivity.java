/*
 * Drives a stepped cost report: the presenter reads the intent and calls showData, which picks a
 * one-, two- or three-step indicator from the expenditure details and adds up to three fragments
 * (energy, high-speed, other) to one container. Navigation moves currentStep, and refreshFragments
 * hides every fragment and shows the one mapped to that step, skipping fragments that were never
 * created. A fragment requests a photo through selectPhoto; the picker result arrives in
 * onActivityResult, a background thread uploads it to OBS, and uiHandler gives the stored key and
 * path to the current step's fragment. Save collects each fragment's list for the presenter, which
 * ends the screen through finishReport.
 */
package com.dranevo.taxi.activity.datareport.costreport;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.api.sdk.Config;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.model.datareport.BeforePic;
import com.dranevo.taxi.model.datareport.EnergyDailyData;
import com.dranevo.taxi.model.datareport.EnergyType;
import com.dranevo.taxi.model.response.DataInitResponse;
import com.dranevo.taxi.util.Base64Utils;
import com.dranevo.taxi.util.KeyBoardUtil;
import com.dranevo.taxi.util.SelectPhotoUtlis;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obs.services.ObsClient;

import com.obs.services.model.ObjectMetadata;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Screen that holds the step indicator, the shared fragment container and the before/next/save
 * buttons; the bound view fields below are filled by CostReportActivity_ViewBinding.
 */
public class CostReportActivity extends BaseAppCompatActivity implements CostReportContract.View {
    /**
     * Root layout that reports keyboard show/hide states to the listener registered in initView.
     */
    @BindView(R.id.listenerLinearLayout)
    IMMListenerLinearLayout listenerLinearLayout;

    /**
     * Indicator used when there are exactly three steps; showData makes only one of the three
     * indicator layouts visible.
     */
    @BindView(R.id.constraintlayout3)
    ConstraintLayout constraintlayout3;
    @BindView(R.id.tv_type_one_3)
    TextView tv_type_one3;
    @BindView(R.id.tv_type_two_3)
    TextView tv_type_two3;
    @BindView(R.id.tv_type_three_3)
    TextView tv_type_three3;
    @BindView(R.id.constraintlayout2)
    ConstraintLayout constraintlayout2;
    @BindView(R.id.tv_type_one_2)
    TextView tv_type_one2;
    @BindView(R.id.tv_type_two_2)
    TextView tv_type_two2;
    @BindView(R.id.constraintlayout1)
    ConstraintLayout constraintlayout1;
    @BindView(R.id.tv_type_one_1)
    TextView tv_type_one1;

    /**
     * Bottom bar that is hidden while the soft keyboard is up, both by the keyboard listener and
     * by the guards in setViewVISIBLE and setViewGONE.
     */
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.tv_before)
    TextView tv_before;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_save)
    TextView tv_save;

    /**
     * Set from the size of the expenditure detail list in showData; it stays 0 when that list is
     * null or empty.
     */
    private int stepCount;//费用分类个数
    /**
     * Runs from 1 up to stepCount, and is never moved below 1 or above stepCount by the button
     * handlers.
     */
    private int currentStep = 1;//当前步骤
    /**
     * Each of the three fragments is null when showData found no data for it; refreshFragments and
     * uiHandler branch on which of them are null.
     */
    private EnergyFragment energyFragment;
    private HighSpeedFragment highSpeedFragment;
    private OtherFragment otherFragment;
    private FragmentManager fragmentManager;
    private CostReportPresenter presenter;

    /**
     * True between the keyboard-shown and keyboard-hidden callbacks; it stops fragments from
     * toggling the bottom bar while the keyboard covers it.
     */
    private boolean keyboardShown;

    /**
     * Upload state shared between uploadPhoto, the worker thread and uiHandler. It is written
     * before the thread starts and read again when the result message is handled.
     */
    private String remoteKey;
    private String localPicPath;
    private boolean picFlag;
    private int picRow;
    private int picColumn;

    /**
     * Runs off the main thread because the OBS calls block. It reports through uiHandler with what
     * = 0 on success or 1 when a RuntimeException is thrown, and the client is closed in either
     * case.
     */
    private Runnable uploadTask = new Runnable() {
        @Override
        public void run() {
            // 配置obs参数
            Config config = Config.getInstance();
            // A new client is built from the shared Config credentials for each upload and closed
            // in the finally block.
            ObsClient obsClient = new ObsClient(config.accessKey, config.secretKey, config.endPoint);
            try {
                ObjectMetadata metadata = new ObjectMetadata();
                metadata.setContentType("image/jpeg");
                obsClient.putObject(config.bucketName, "temp/", new ByteArrayInputStream(new byte[0]));
                obsClient.putObject(config.bucketName, remoteKey, new File(localPicPath), metadata);
                // Sent only after both puts return without throwing, so the handler attaches the
                // photo only when the upload finished.
                uiHandler.sendEmptyMessage(0);
            } catch (RuntimeException e) {
                e.printStackTrace();
                uiHandler.sendEmptyMessage(1);
            } finally {
                try {
                    obsClient.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Created while the activity is constructed, so with no looper argument it is bound to the
     * main thread's looper and handleMessage runs where views and fragments can be touched.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The loading dialog opened in uploadPhoto is dismissed for every message, so a failed
            // upload (what = 1) just ends the wait with no photo attached.
            dismissLoadingDialog();
            switch (msg.what) {
                case 0:
                    // The picture carries the remote key for the report and the local path so the
                    // fragment can show it without downloading.
                    BeforePic pic = new BeforePic();
                    pic.setKey(remoteKey);
                    pic.setUrl(localPicPath);
                    // Uses the same step-to-fragment mapping as refreshFragments, so the photo
                    // goes to the fragment being shown. For example, with stepCount 2 and no
                    // energy fragment, step 1 is the high-speed fragment. picFlag is passed only
                    // to the energy fragment.
                    switch (currentStep) {
                        case 1:
                            if (stepCount == 3) {
                                energyFragment.setPic(picFlag, picRow, picColumn, pic);
                            } else if (stepCount == 2) {
                                if (energyFragment != null) {
                                    energyFragment.setPic(picFlag, picRow, picColumn, pic);
                                } else {
                                    highSpeedFragment.setPic(picRow, picColumn, pic);
                                }
                            } else if (stepCount == 1) {
                                if (energyFragment != null) {
                                    energyFragment.setPic(picFlag, picRow, picColumn, pic);
                                } else if (highSpeedFragment != null) {
                                    highSpeedFragment.setPic(picRow, picColumn, pic);
                                } else {
                                    otherFragment.setPic(picRow, picColumn, pic);
                                }
                            }
                            break;
                        case 2:
                            if (stepCount == 3) {
                                highSpeedFragment.setPic(picRow, picColumn, pic);
                            } else if (stepCount == 2) {
                                if (otherFragment != null) {
                                    otherFragment.setPic(picRow, picColumn, pic);
                                } else {
                                    highSpeedFragment.setPic(picRow, picColumn, pic);
                                }
                            }
                            break;
                        case 3:
                            otherFragment.setPic(picRow, picColumn, pic);
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void finishReport(Intent data) {
        // Hands the presenter-built intent back to the screen that started this one, then closes.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected BasePresenter getmPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so it already exists when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_cost_report);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
        // The presenter is created here, so getmPresenter returns null if called before initData.
        presenter = new CostReportPresenter(this, this);
        // Reading the intent leads the presenter back into showData through the View contract.
        presenter.loadArguments(getIntent());
    }

    @Override
    protected void initView() {
        setTopBgColor(R.color.online_car_top_bg_color);

        tv_before.setEnabled(true);
        tv_next.setEnabled(true);
        tv_save.setEnabled(true);

        listenerLinearLayout.setListener(new IMMListenerLinearLayout.onKeyboaddsChangeListener() {
            @Override
            public void onKeyBoardStateChange(int state) {
                switch (state) {
                    // Hiding the bar while the keyboard is up keeps the buttons from riding above
                    // it; the flag is kept so setViewVISIBLE and setViewGONE leave the bar alone
                    // meanwhile.
                    case -3://软键盘弹出


                        keyboardShown = true;
                        linearLayout.setVisibility(View.GONE);
                        break;
                    case -2://软键盘收起
                        keyboardShown = false;
                        linearLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @Override
    public void showData(DataInitResponse.ExpenditureItem expenditureItem) {

        // A null item leaves the screen with no steps and no fragments.
        if (expenditureItem == null) {
            return;
        }
        // Falls back to the generic report title when the item has no name.
        setTopTitle(TextUtils.isEmpty(expenditureItem.getName()) ? getString(R.string.cost_data_report) : expenditureItem.getName());

        if (expenditureItem.getExpenditureDetails() != null
                && expenditureItem.getExpenditureDetails().size() > 0) {//基础信息
            // The number of steps comes from the detail list, not from how many fragments are
            // created below; the step mapping relies on the two matching.
            stepCount = expenditureItem.getExpenditureDetails().size();

            // Counts other than 1 to 3 show no indicator but still keep stepCount.
            switch (stepCount) {
                case 3://3个步骤
                    constraintlayout3.setVisibility(View.VISIBLE);
                    for (int i = 0; i < stepCount; i++) {
                        DataInitResponse.ExpenditureDetail expenditureDetail = expenditureItem.getExpenditureDetails().get(i);

                        switch (i) {
                            case 0://第一步
                                tv_type_one3.setText(getString(R.string.type_one, expenditureDetail.getName()));
                                tv_type_one3.setVisibility(View.VISIBLE);
                                break;
                            case 1://第二步
                                tv_type_two3.setText(getString(R.string.type_two, expenditureDetail.getName()));
                                tv_type_two3.setVisibility(View.VISIBLE);
                                break;
                            case 2://第三步
                                tv_type_three3.setText(getString(R.string.type_three, expenditureDetail.getName()));
                                tv_type_three3.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                    break;
                case 2://2个步骤
                    constraintlayout2.setVisibility(View.VISIBLE);
                    for (int i = 0; i < stepCount; i++) {
                        DataInitResponse.ExpenditureDetail expenditureDetail = expenditureItem.getExpenditureDetails().get(i);
                        switch (i) {
                            case 0://第一步
                                tv_type_one2.setText(getString(R.string.type_one, expenditureDetail.getName()));
                                tv_type_one2.setVisibility(View.VISIBLE);
                                break;
                            case 1://第二步
                                tv_type_two2.setText(getString(R.string.type_two, expenditureDetail.getName()));
                                tv_type_two2.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                    break;
                case 1://1个步骤
                    DataInitResponse.ExpenditureDetail expenditureDetail = expenditureItem.getExpenditureDetails().get(0);

                    tv_type_one1.setText(getString(R.string.type_one, expenditureDetail.getName()));
                    tv_type_one1.setVisibility(View.VISIBLE);
                    constraintlayout1.setVisibility(View.VISIBLE);
                    break;
            }

            // With one step there is nowhere to move, so only Save is offered. For larger counts
            // the initial button visibility comes from the layout.
            if (stepCount == 1) {//一个步骤直接显示保存.
                tv_before.setVisibility(View.GONE);
                tv_next.setVisibility(View.GONE);
                tv_save.setVisibility(View.VISIBLE);
            }
        }

        //如果有填写的数据， 或者能耗消费模块被拉取出来了，则创建fragment
        if ((presenter.isDetail() && expenditureItem.getEnergyItem() != null &&
                expenditureItem.getEnergyItem().getCurrentEnergyDailyData() != null
                && expenditureItem.getEnergyItem().getCurrentEnergyDailyData().getValues() != null
                && expenditureItem.getEnergyItem().getCurrentEnergyDailyData().getValues().size() > 0)
                || expenditureItem.getEnergyItem() != null) {
            // The whole condition reduces to the energy item being present, since the first clause
            // also requires it. The type argument is read from the current daily data only when
            // the presenter says the report is in fill mode, and 0 otherwise.
            energyFragment = EnergyFragment.getInstance(expenditureItem.getEnergyItem(), presenter.getDate(),
                    presenter.isFill() ? expenditureItem.getEnergyItem().getCurrentEnergyDailyData().getType() : 0);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment_container, energyFragment).commit();
        }

        // As with the energy fragment, this is created whenever the high-speed item is present.
        if ((presenter.isDetail() && expenditureItem.getHighSpeedExpensesItem() != null &&
                expenditureItem.getHighSpeedExpensesItem().getValues() != null
                && expenditureItem.getHighSpeedExpensesItem().getValues().size() > 0)
                || expenditureItem.getHighSpeedExpensesItem() != null) {
            highSpeedFragment = HighSpeedFragment.getInstance(expenditureItem.getHighSpeedExpensesItem());
            getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment_container, highSpeedFragment).commit();
        }

        // The other-costs fragment needs a non-empty list, unlike the two above.
        if (expenditureItem.getOtherItems() != null && expenditureItem.getOtherItems().size() > 0) {
            otherFragment = OtherFragment.getInstance(expenditureItem.getOtherItems());
            getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment_container, otherFragment).commit();
        }
        // All fragments are added to the same container, so this hide-all-then-show-one pass is
        // what leaves only the first step's fragment visible.
        refreshFragments();
    }

    /**
     * One handler for all three buttons, dispatched on the clicked view's id.
     */
    @OnClick({R.id.tv_before, R.id.tv_next, R.id.tv_save})
    public void onClock(View v) {
        switch (v.getId()) {
            case R.id.tv_before://上一步
                // Already at the first step; nothing to go back to.
                if (currentStep == 1) {
                    return;
                }

                // The keyboard is closed before switching so it does not stay over the next
                // fragment's fields.
                KeyBoardUtil.closeKeyBoard(this);
                currentStep--;
                // Going back always leaves at least one later step, so Next becomes visible again.
                tv_next.setVisibility(View.VISIBLE);
                switch (currentStep) {
                    case 1:
                        if (stepCount == 3) {
                            tv_type_one3.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
                            tv_type_one3.setBackgroundResource(R.mipmap.icon_select_one);
                            tv_type_two3.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
                            tv_type_two3.setBackgroundResource(R.mipmap.icon_default_two);
                        } else if (stepCount == 2) {
                            tv_type_one2.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
                            tv_type_one2.setBackgroundResource(R.mipmap.icon_select_one);
                            tv_type_two2.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
                            tv_type_two2.setBackgroundResource(R.mipmap.icon_default_three);
                        }
                        tv_before.setVisibility(View.GONE);
                        // With two steps, returning to step 1 means Save, shown on step 2, must be
                        // hidden again.
                        if (stepCount == 2) {//如果两个步奏，上一步则不显示提交
                            tv_save.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        // Reached only from step 3 of three, so Save gives way to Next.
                        tv_next.setVisibility(View.VISIBLE);
                        tv_save.setVisibility(View.GONE);
                        if (stepCount == 3) {
                            tv_type_three3.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
                            tv_type_three3.setBackgroundResource(R.mipmap.icon_default_three);
                            tv_type_two3.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
                            tv_type_two3.setBackgroundResource(R.mipmap.icon_select_two);
                        }
                        break;
                }

                refreshFragments();
                break;
            case R.id.tv_next://下一步
                KeyBoardUtil.closeKeyBoard(this);
                // Already at the last step; Save takes over from here.
                if (currentStep == stepCount) {
                    return;
                }
                currentStep++;
                switch (currentStep) {
                    case 2:
                        if (stepCount == 3) {
                            tv_type_one3.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
                            tv_type_one3.setBackgroundResource(R.mipmap.icon_default_one);
                            tv_type_two3.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
                            tv_type_two3.setBackgroundResource(R.mipmap.icon_select_two);
                        } else {
                            tv_type_one2.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
                            tv_type_one2.setBackgroundResource(R.mipmap.icon_default_one);
                            tv_type_two2.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
                            tv_type_two2.setBackgroundResource(R.mipmap.icon_select_three);
                        }

                        // True only when stepCount is 2, which makes step 2 the last one.
                        if (currentStep == stepCount) {
                            tv_next.setVisibility(View.GONE);
                            tv_save.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 3:
                        tv_next.setVisibility(View.GONE);
                        tv_save.setVisibility(View.VISIBLE);
                        if (stepCount == 3) {
                            tv_type_three3.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
                            tv_type_three3.setBackgroundResource(R.mipmap.icon_select_three);
                            tv_type_two3.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
                            tv_type_two3.setBackgroundResource(R.mipmap.icon_default_two);
                        }
                        break;
                }
                refreshFragments();
                // After any forward move there is a step behind, so Back is always shown.
                tv_before.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_save://提交
                // Absent fragments leave their list null and energyType 0 when passed to the
                // presenter.
                List<EnergyDailyData> energy = null;
                int energyType = 0;
                if (energyFragment != null) {
                    energy = energyFragment.getmList();
                    // Numbers the energy rows 1..n in list order in place before sending, so three
                    // rows get sn 1, 2 and 3 regardless of earlier values.
                    for (int i = 0; i < energyFragment.getmList().size(); i++) {
                        EnergyDailyData dailyData = energy.get(i);
                        dailyData.setSn(i + 1);
                    }
                    energyType = energyFragment.getType();
                }

                List highSpeedExpensesDataList = null;
                if (highSpeedFragment != null) {
                    highSpeedExpensesDataList = highSpeedFragment.getmList();
                }

                List otherItemsList = null;
                if (otherFragment != null) {
                    otherItemsList = otherFragment.getmList();
                }

                presenter.reportResult(energy, highSpeedExpensesDataList, otherItemsList, energyType);
                break;
        }
    }

    /**
     * Hides every fragment that exists and then shows the one for currentStep. Step order is
     * energy, high-speed, other, skipping absent ones: with stepCount 1 the first non-null
     * fragment is shown, with 2 step 1 prefers energy and step 2 prefers other, with 3 each step
     * has its fixed fragment.
     */
    private void refreshFragments() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        if (energyFragment != null) {
            fragmentTransaction.hide(energyFragment);
        }
        if (highSpeedFragment != null) {
            fragmentTransaction.hide(highSpeedFragment);
        }
        if (otherFragment != null) {
            fragmentTransaction.hide(otherFragment);
        }
        switch (currentStep) {
            case 1:
                if (stepCount == 3) {
                    fragmentTransaction.show(energyFragment);
                } else if (stepCount == 2) {
                    if (energyFragment != null) {
                        fragmentTransaction.show(energyFragment);
                    } else {
                        fragmentTransaction.show(highSpeedFragment);
                    }
                } else {
                    if (energyFragment != null) {
                        fragmentTransaction.show(energyFragment);
                    } else if (highSpeedFragment != null) {
                        fragmentTransaction.show(highSpeedFragment);
                    } else {
                        fragmentTransaction.show(otherFragment);
                    }
                }
                break;
            case 2:
                if (stepCount == 3) {
                    fragmentTransaction.show(highSpeedFragment);
                } else if (stepCount == 2) {
                    if (otherFragment != null) {
                        fragmentTransaction.show(otherFragment);
                    } else {
                        fragmentTransaction.show(highSpeedFragment);
                    }
                }
                break;
            case 3:
                fragmentTransaction.show(otherFragment);
                break;
        }
        // Allows state loss so a step change committed after the activity state is saved does not
        // throw.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188: 图片选择器的请求码
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                // Only the first picked item is used; its real path is preferred and the plain
                // path is the fallback when the real path is empty.
                if (!TextUtils.isEmpty(selectList.get(0).getRealPath())) {
                    uploadPhoto(selectList.get(0).getRealPath());
                } else {
                    uploadPhoto(selectList.get(0).getPath());
                }
            }
        }
    }

    private void uploadPhoto(String path) {
        String dataType;
        // The label depends on currentStep alone: 2 and 3 get their own labels, and step 1 or any
        // other value gets the default.
        switch (currentStep) {
            case 2:
                dataType = "高速费用" + "+gaosufeiyong";
                break;
            case 3:
                dataType = "其他费用" + "+qitafeiyong";
                break;
            default:
                dataType = "能耗费用" + "+nenghaofeiyong";
                break;
        }
        // Key layout: "temp/" + user uid + Base64 of the label + current millis + ".jpg", e.g. uid
        // 42 gives "temp/42<base64 label><millis>.jpg", so the millis keep repeated uploads by the
        // same user apart.
        remoteKey = "temp/" + BaseSDK.getUser(this).uid + Base64Utils.getBase64(dataType) + System.currentTimeMillis() + ".jpg";
        // Stored in the shared fields read by the worker thread and uiHandler, so both must be set
        // before the thread starts.
        localPicPath = path;
        showLoadingDialog();
        new Thread(uploadTask).start();
    }

    /**
     * Called by a fragment before it asks for a photo. The arguments are kept as picFlag, picRow
     * and picColumn in that order, and uiHandler returns them to the same fragment when the upload
     * succeeds.
     */
    public void selectPhoto(boolean b, int position, int row) {
        picFlag = b;
        picRow = position;
        picColumn = row;
        SelectPhotoUtlis.getPic(this, 1, 1, 3);
    }

    /**
     * No effect while the keyboard is up, so the keyboard listener keeps control of the bar.
     */
    public void setViewVISIBLE() {
        if (!keyboardShown) {
            linearLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setViewGONE() {
        if (!keyboardShown) {
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Forwards to the energy fragment, which must exist when this is called.
     */
    public void onClickMix(int position, List<EnergyType> energyTypes) {
        energyFragment.setData(position, energyTypes);
    }
}
