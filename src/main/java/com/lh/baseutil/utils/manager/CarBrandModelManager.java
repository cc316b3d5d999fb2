/*
 * Keeps one process-wide cached list of car brand beans, filled from key-value storage when the
 * instance is first built and replaced, in memory and in storage, by saveAllBrandModel.
 */
package com.lh.baseutil.utils.manager;

import com.lh.baseutil.entity.bean.auth.BrandBean;
import com.lh.baseutil.utils.MMkvUtils;

import java.util.ArrayList;
import java.util.List;

public class CarBrandModelManager {

    private static CarBrandModelManager mInstance;

    /**
     * Final and never reassigned, so callers holding the list from getAllBrandModel see the
     * contents of every later save.
     */
    private final List<BrandBean> mList = new ArrayList<>();

    private CarBrandModelManager() {
        loadAllBrandModel();
    }

    public static CarBrandModelManager getInstance() {
        if (mInstance == null) {
            mInstance = new CarBrandModelManager();
        }
        return mInstance;
    }

    private void loadAllBrandModel() {
        List<BrandBean> list = MMkvUtils.loadList("bbx_car_brand_model_list", BrandBean[].class);
        updateCachedList(list);
    }

    private void updateCachedList(List<BrandBean> list) {
        // Passing the cached list itself would otherwise clear it before copying from it, leaving
        // it empty.
        if (list == mList) {
            return;
        }
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
    }

    public List<BrandBean> getAllBrandModel() {
        return mList;
    }

    public void saveAllBrandModel(List<BrandBean> list) {
        updateCachedList(list);
        MMkvUtils.saveList("bbx_car_brand_model_list", list);
    }
}
