/*
 * Two-step picker that returns a car brand and one of its models. Brands are copied from
 * CarBrandModelManager into mDatas, which feeds the brand list, its sticky section headers and the
 * side index bar. All three share one layout manager, so tapping an index letter scrolls the list.
 * Tapping a brand records its position, shows its name and fills the model list, opening the end
 * drawer if that brand has models. Tapping a model returns the brand and model with RESULT_OK and
 * finishes the screen. When the manager holds no brands, nothing is set up.
 */
package com.pelrovik.taxi.ui.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lh.base.decoration.SuspensionDecoration;
import com.lh.baseutil.entity.bean.auth.BrandBean;
import com.lh.baseutil.utils.manager.CarBrandModelManager;
import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityCarCategoryBinding;
import com.pelrovik.taxi.ui.viewmodel.authentication.CarCategoryViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     ui: 车系
 * </pre>
 */
public class CarCategoryActivity extends BaseActivity<ActivityCarCategoryBinding, CarCategoryViewModel> {
    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_car_category;
    }
    /**
     * The decoration, the index bar and the brand adapter all receive this same list, so their
     * positions line up.
     */
    public List<BrandBean> mDatas = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private SuspensionDecoration suspensionDecoration;
    /**
     * Stays -1 until a brand is tapped; model clicks read the brand at this index.
     */
    int selectedBrandIndex=-1;
    @Override
    public void initView() {
        super.initView();
        // All list setup depends on brand data; with none, the lists stay without adapters.
        if(CarBrandModelManager.getInstance().getAllBrandModel().size()>0){
            mDatas.addAll(CarBrandModelManager.getInstance().getAllBrandModel());

            layoutManager = new LinearLayoutManager(this);
            binding.recyclerView.setLayoutManager(layoutManager);
            // The decoration draws section headers from mDatas; the index bar gets the same
            // decoration below.
            binding.recyclerView.addItemDecoration(suspensionDecoration = new SuspensionDecoration(this, mDatas));
            binding.recyclerView.setAdapter(viewModel.initBrandAdapter());
            // The index bar scrolls through the shared layout manager and shows the pressed letter
            // in tvSideBarHint.
            binding.indexBar.setPressedShowTextView(binding.tvSideBarHint)//设置HintTextView
                    .setNeedRealIndex(true)
                    .setLayoutManager(layoutManager);//设置RecyclerView的LayoutManager
            binding.listCarType.setLayoutManager(new LinearLayoutManager(this));
            binding.listCarType.setAdapter(viewModel.initBrandTypeAdapter());
            //侧边栏
            binding.indexBar.setSuspensionDecoration(suspensionDecoration).setNeedRealIndex(true)//是否需要根据实际的索引序列显示索引集合
                    .setSourceDatas(mDatas).invalidate();
            viewModel.initBrandAdapter().setNewData(mDatas);
            viewModel.initBrandAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    selectedBrandIndex=position;
                    binding.tvBrand.setText(mDatas.get(position).getBrand());
                    // Models are cleared first, so a brand without models never shows the previous
                    // brand's list; the drawer then stays closed.
                    viewModel.initBrandTypeAdapter().setNewData(null);
                    if(mDatas.get(position).getModel()!=null&&mDatas.get(position).getModel().size()>0){
                        binding.dlChild.openDrawer(Gravity.END);
                        viewModel.initBrandTypeAdapter().setNewData(mDatas.get(position).getModel());
                    }
                }
            });
            viewModel.initBrandTypeAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //点击车型
                    Intent intent = new Intent();
                    // The model is taken by position from the selected brand's own list, the same
                    // list given to the model adapter, so the indices match.
                    intent.putExtra("brand",mDatas.get(selectedBrandIndex).getBrand());
                    intent.putExtra("model",mDatas.get(selectedBrandIndex).getModel().get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

}
