/*
 * Holds the state behind the mileage screen: the item being edited and three collections of photos
 * keyed by slot. loadIntent reads the item and flags, and in detail mode copies the current,
 * original and already deleted pictures. The view then edits photo slots through putBeforePic and
 * removeBeforePic. saveMileage writes the numbers and current photos into the item and hands it
 * back through the view.
 */
package com.dranevo.taxi.activity.datareport.carmileage;

import android.content.Context;
import android.content.Intent;

import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.model.datareport.BeforePic;
import com.dranevo.taxi.model.datareport.MiliageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarMileagePresenter extends CarMileageContract.Presenter {

    private CarMileageContract.View view;
    private Context context;
    private MiliageItem miliageItem;
    private boolean isDetail;
    private boolean isFillCarMileage;//是否来自补充车公里

    /**
     * Current picture per slot. oldPics keeps the pictures the item had when opened, and
     * deletePics collects originals that were removed or replaced.
     */
    private HashMap<Integer, BeforePic> beforePics = new HashMap<>();
    private HashMap<Integer, BeforePic> oldPics = new HashMap<>();
    private List<BeforePic> deletePics = new ArrayList<>();

    CarMileagePresenter(Context context, CarMileageContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    protected void releaseResource() {
    }

    @Override
    void onActivityResult(int code, int result, Intent data) {
    }

    @Override
    void loadIntent(Intent intent) {
        miliageItem = (MiliageItem) intent.getSerializableExtra("mileageitem");
        isFillCarMileage = intent.getBooleanExtra("isfillcarmileage", false);
        isDetail = intent.getBooleanExtra("isdetail", false);

        // In detail mode each picture list is indexed by its sn, so slots can be compared with the
        // originals later.
        if (isDetail && miliageItem.getBeforePics() != null && miliageItem.getBeforePics().size() > 0) {
            for (BeforePic before : miliageItem.getBeforePics()) {
                beforePics.put(before.getSn(), before);
            }
        }
        if (isDetail && miliageItem.getOldPics() != null && miliageItem.getOldPics().size() > 0) {
            for (BeforePic before : miliageItem.getOldPics()) {
                oldPics.put(before.getSn(), before);
            }
        }

        if (isDetail && miliageItem.getDeletePics() != null) {
            deletePics.addAll(miliageItem.getDeletePics());
        }

        // showData is called back only in detail or fill mode; a new entry starts with an empty
        // form.
        if (isDetail || isFillCarMileage) {
            view.showData(miliageItem);
        }
    }

    @Override
    void removeBeforePic(int slot) {
        if (beforePics.containsKey(slot)) {
            // An original picture, meaning one whose key still matches oldPics, is queued for
            // deletion. For example, if slot 2 opened with key K and is removed, the K picture is
            // added, while a freshly uploaded picture is simply dropped.
            if (isDetail && oldPics.containsKey(slot) && beforePics.get(slot).getKey().equals(oldPics.get(slot).getKey())) {
                deletePics.add(beforePics.get(slot));
            }
            beforePics.remove(slot);
        }
    }

    @Override
    void putBeforePic(int slot, BeforePic before) {
        // Replacing an original picture in place queues that original for deletion, the same rule
        // as removal.
        if (isDetail && beforePics.containsKey(slot) && oldPics.containsKey(slot) && beforePics.get(slot).getKey().equals(oldPics.get(slot).getKey())) {
            deletePics.add(beforePics.get(slot));
        }
        beforePics.put(slot, before);
    }

    @Override
    void saveMileage(boolean isPickCar, int pickCar, int putCar) {
        // At least one picture is required before saving.
        if (beforePics.size() == 0) {
            ToastUtil.showToast(context, "请先上传截图或拍照");
            return;
        }

        if (miliageItem == null) {
            miliageItem = new MiliageItem();
        }

        if (isPickCar) {
            miliageItem.setChangeVehicle(1);
        } else {
            miliageItem.setChangeVehicle(0);
        }

        miliageItem.setStartMileage(pickCar);
        miliageItem.setEndMileage(putCar);
        // The item's picture list is replaced by the current slot pictures, not appended to.
        miliageItem.getBeforePics().clear();
        miliageItem.getBeforePics().addAll(beforePics.values());

        // Deleted originals are attached only in detail mode.
        if (isDetail && deletePics.size() > 0) {
            miliageItem.setDeletePics(deletePics);
        }

        view.finish(miliageItem);
    }

    public MiliageItem getMiliageItem() {
        if (miliageItem == null) {
            miliageItem = new MiliageItem();
        }
        return miliageItem;
    }

    public HashMap<Integer, BeforePic> getmBeforePic() {
        return beforePics;
    }
}
