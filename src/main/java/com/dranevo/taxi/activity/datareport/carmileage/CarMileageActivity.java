/*
 * Screen where a driver enters the pick-up and return mileage and attaches up to three photos.
 * Tapping a thumbnail opens the picture selector, and onActivityResult starts an upload on a
 * worker thread. uploadHandler was created on the main thread, so it runs there; it records the
 * uploaded key and local path in the presenter and shows the image. The picSlot field is shared by
 * the click handler, the upload and the handler, so one pick must finish before another slot is
 * chosen. On save the typed numbers are checked and handed to the presenter, which calls
 * finish(MiliageItem) to return the result.
 */
package com.dranevo.taxi.activity.datareport.carmileage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.api.sdk.Config;
import com.dranevo.api.util.LogUtils;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.datareport.BeforeTextWatcher;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.model.datareport.BeforePic;
import com.dranevo.taxi.model.datareport.MiliageItem;
import com.dranevo.taxi.util.Base64Utils;
import com.dranevo.taxi.util.SelectPhotoUtlis;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.obs.services.ObsClient;
import com.obs.services.model.AccessControlList;
import com.obs.services.model.ObjectMetadata;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class CarMileageActivity extends BaseAppCompatActivity implements CarMileageContract.View {
    @BindView(R.id.cb_yes)
    CheckBox cbYes;
    @BindView(R.id.cb_no)
    CheckBox cbNo;
    @BindView(R.id.tv_pick_car_txt)
    TextView tvPickCarTxt;
    @BindView(R.id.tv_pick_car_sign)
    TextView tvPickCarSign;
    @BindView(R.id.et_pick_car)
    EditText etPickCar;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.et_put_car)
    EditText etPutCar;
    @BindView(R.id.iv_pic_one)
    ImageView ivPicOne;
    @BindView(R.id.iv_delete_one)
    ImageView ivDeleteOne;
    @BindView(R.id.iv_pic_two)
    ImageView ivPicTwo;
    @BindView(R.id.iv_delete_two)
    ImageView ivDeleteTwo;
    @BindView(R.id.iv_pic_three)
    ImageView ivPicThree;
    @BindView(R.id.iv_delete_three)
    ImageView ivDeleteThree;
    /**
     * Last selection list per slot (1 to 3). It is handed back to the picker so reopening a slot
     * shows what was picked before, and it is stored as soon as a choice is made, before the
     * upload result is known.
     */
    private HashMap<Integer, List<LocalMedia>> selectedMedia = new HashMap<>();
    //当前选择的图片位置
    private int picSlot;


    private CarMileagePresenter presenter;
    //用于上传时的图片地址绑定
    private String picKey;
    /**
     * Local file path of the photo being uploaded; on success it is stored as the picture's url
     * and loaded into the thumbnail.
     */
    private String picPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_car_mileage);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BasePresenter getmPresenter() {
        return presenter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter is created here, so getmPresenter returns null until initData has run.
        presenter = new CarMileagePresenter(this, this);
        if (getIntent() != null)
            presenter.loadIntent(getIntent());
    }

    @Override
    protected void initView() {
        setTopBgColor(R.color.online_car_top_bg_color);
        setTopTitle(getString(R.string.car_mileage_number));
        etPickCar.addTextChangedListener(new BeforeTextWatcher(7, null));
        etPutCar.addTextChangedListener(new BeforeTextWatcher(7, null));
    }

    //上传图片到OBS
    private void startUpload(String realPath) {
        // The object key is the "temp/" prefix, the user's uid, a Base64 text, the millisecond
        // timestamp and ".jpg"; the timestamp keeps repeated uploads by the same user apart.
        picKey = "temp/" + BaseSDK.getUser(this).uid + Base64Utils.getBase64("收车公里"
                + "+" + "shouchegongli") + System.currentTimeMillis() +
                ".jpg";
        picPath = realPath;
    showLoadingDialog();
        // The upload makes network calls, so it runs on a plain thread and reports its outcome
        // through uploadHandler.
        new Thread(uploadTask).start();

    }

    private Runnable uploadTask = new Runnable() {

        @Override
        public void run() {
            Config config = Config.getInstance();
            // A new client is built from the shared Config for every upload and closed in the
            // finally block.
            ObsClient obsClient = new ObsClient(config.accessKey, config.secretKey, config.endPoint);
            try {
                obsClient.setBucketAcl(config.bucketName, AccessControlList.REST_CANNED_PRIVATE);
                ObjectMetadata metadata = new ObjectMetadata();
                metadata.setContentType("image/jpeg");

                // A zero-byte object named "temp/" is written before the real file, so the prefix
                // exists as its own object in the bucket.
                obsClient.putObject(config.bucketName, "temp/", new ByteArrayInputStream(new byte[0]));
                // Uploads the file at picPath under picKey with a JPEG content type; both fields
                // were set by startUpload just before the thread started.
                obsClient.putObject(config.bucketName, picKey, new File(picPath), metadata);
                uploadHandler.sendEmptyMessage(0);
            } catch (RuntimeException e) {
                e.printStackTrace();
                uploadHandler.sendEmptyMessage(1);
            } finally {
                try {
                    obsClient.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissLoadingDialog();
            // Every message closes the dialog, but only what == 0 records the picture in the
            // presenter and draws it in its slot.
            switch (msg.what) {
                //0是成功后需要处理的逻辑
                case 0:
                    // sn holds the slot number, which showData later passes to getPicView to put
                    // the picture back in the same place.
                    BeforePic beforePics = new BeforePic();
                    beforePics.setKey(picKey);
                    beforePics.setUrl(picPath);
                    beforePics.setSn(picSlot);
                    presenter.putBeforePic(picSlot, beforePics);
                    showPic(picSlot, picPath);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList;
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is uploaded; its real path is used when it is
                    // not empty, and the plain path otherwise.
                    if (selectList != null && selectList.size() > 0) {
                        selectedMedia.put(picSlot, selectList);
                        if (!TextUtils.isEmpty(selectList.get(0).getRealPath())) {
                            startUpload(selectList.get(0).getRealPath());
                        } else {
                            startUpload(selectList.get(0).getPath());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Maps a stored slot number to its thumbnail and makes the matching delete icon visible; any
     * number other than 1, 2 or 3 falls back to the first slot.
     */
    private ImageView getPicView(int PicSlot) {
        switch (PicSlot) {
            case 1:
                ivDeleteOne.setVisibility(View.VISIBLE);
                return ivPicOne;
            case 2:
                ivDeleteTwo.setVisibility(View.VISIBLE);
                return ivPicTwo;
            case 3:
                ivDeleteThree.setVisibility(View.VISIBLE);
                return ivPicThree;
        }
        ivDeleteOne.setVisibility(View.VISIBLE);
        return ivPicOne;
    }

    /**
     * Resets a slot to the add-picture icon after its photo is removed.
     */
    private void showAddIcon(ImageView imageView) {
        Glide.with(this)
                .load(R.mipmap.icon_add_pic)
                .centerCrop()
                .placeholder(R.color.gray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    private void loadImage(String url, ImageView iv) {
        Glide.with(this)
                .load(url)
                .centerCrop()
                .placeholder(R.color.set_service_line_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }

    /**
     * 是否接车公里
     *
     * @param isPickCar
     */
    private void setPickCarVisible(boolean isPickCar) {
        // Shows or hides the pick-up label, required mark, input and divider together.
        if (isPickCar) {
            tvPickCarTxt.setVisibility(View.VISIBLE);
            tvPickCarSign.setVisibility(View.VISIBLE);
            etPickCar.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
        } else {
            tvPickCarTxt.setVisibility(View.GONE);
            tvPickCarSign.setVisibility(View.GONE);
            etPickCar.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
        }
    }

    /**
     * 上传成功后显示图片
     */
    private void showPic(int slot, String path) {
        // Posted through runOnUiThread so it can be called from any thread; slots other than 1 to
        // 3 draw nothing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (slot == 1) {
                    loadImage(path, ivPicOne);
                    ivDeleteOne.setVisibility(View.VISIBLE);
                } else if (slot == 2) {
                    loadImage(path, ivPicTwo);
                    ivDeleteTwo.setVisibility(View.VISIBLE);
                } else if (slot == 3) {
                    loadImage(path, ivPicThree);
                    ivDeleteThree.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void showMedia(LocalMedia media, ImageView iv) {
        media.getChooseModel();
        String imgSource;
        // Source choice: a cut but uncompressed image uses the cut path, any compressed image uses
        // the compressed path, and anything else uses the original path. For example, an image
        // that is both cut and compressed takes the compressed path.
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            imgSource = media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            imgSource = media.getCompressPath();
        } else {
            // 原图
            imgSource = media.getPath();
        }
        LogUtils.i("原图地址::" + media.getPath());
        if (media.isCut()) {
            LogUtils.i("裁剪地址::" + media.getCutPath());
        }
        if (media.isCompressed()) {
            LogUtils.i("压缩地址::" + media.getCompressPath());
            LogUtils.i("压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024 + "k");
        }
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            LogUtils.i("Android Q特有地址::" + media.getAndroidQToPath());
        }
        if (media.isOriginal()) {
            LogUtils.i("是否开启原图功能::" + true);
            LogUtils.i("开启原图功能后地址::" + media.getOriginalPath());
        }
        // A content address is parsed into a Uri only when the original path is used; cut and
        // compressed paths are loaded as plain strings.
        boolean flag = PictureMimeType.isContent(imgSource);
        Glide.with(this)
                .load(flag && !media.isCut() && !media.isCompressed() ? Uri.parse(imgSource) : imgSource)
                .centerCrop()
                .placeholder(R.color.set_service_line_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }

    @OnClick({R.id.cb_yes, R.id.cb_no, R.id.tv_save, R.id.iv_pic_one, R.id.iv_delete_one,
            R.id.iv_pic_two, R.id.iv_delete_two, R.id.iv_pic_three, R.id.iv_delete_three})
    public void onCLick(View view) {
        // The two checkboxes are kept mutually exclusive by hand. Each thumbnail click sets
        // picSlot before opening the selector, so the result lands in that slot.
        switch (view.getId()) {
            case R.id.cb_yes:
                cbYes.setChecked(true);
                cbNo.setChecked(false);
                setPickCarVisible(true);
                break;
            case R.id.cb_no:
                cbYes.setChecked(false);
                cbNo.setChecked(true);
                setPickCarVisible(false);
                break;
            case R.id.iv_pic_one:
                picSlot = 1;
                // If the slot already has a selection, it is handed to the picker as the
                // preselected list.
                if (selectedMedia.containsKey(1))
                    SelectPhotoUtlis.getPic(this, 1,
                            1,
                            3,
                            selectedMedia.get(picSlot));
                else
                    SelectPhotoUtlis.getPic(this, 1,
                            1,
                            3);

                break;
            case R.id.iv_delete_one:
                // The presenter is told first, so a picture that came with the item is queued for
                // deletion; then the add icon is restored and the delete icon hidden.
                presenter.removeBeforePic(1);
                showAddIcon(ivPicOne);
                ivDeleteOne.setVisibility(View.GONE);
                break;
            case R.id.iv_pic_two:
                picSlot = 2;
                if (selectedMedia.containsKey(2))
                    SelectPhotoUtlis.getPic(this, 1,
                            1,
                            3,
                            selectedMedia.get(picSlot));
                else
                    SelectPhotoUtlis.getPic(this, 1,
                            1,
                            3);
                break;
            case R.id.iv_delete_two:
                presenter.removeBeforePic(2);
                showAddIcon(ivPicTwo);
                ivDeleteTwo.setVisibility(View.GONE);
                break;
            case R.id.iv_pic_three:
                picSlot = 3;
                if (selectedMedia.containsKey(3))
                    SelectPhotoUtlis.getPic(this, 1,
                            1,
                            3,
                            selectedMedia.get(picSlot));
                else
                    SelectPhotoUtlis.getPic(this, 1,
                            1,
                            3);
                break;
            case R.id.iv_delete_three:
                presenter.removeBeforePic(3);
                showAddIcon(ivPicThree);
                ivDeleteThree.setVisibility(View.GONE);
                break;
            case R.id.tv_save:
                // The pick-up mileage is required only while cbYes is checked, and the return
                // mileage is always required.
                if (cbYes.isChecked() && TextUtils.isEmpty(etPickCar.getText().toString())) {
                    ToastUtil.showToast(this, "请输入今日接车公里数");
                    return;
                }
                if (TextUtils.isEmpty(etPutCar.getText().toString())) {
                    ToastUtil.showToast(this, "请输入收车公里数");
                    return;
                }
                // Only emptiness is checked, and the text goes straight to Integer.parseInt; when
                // cbYes is unchecked the pick-up mileage is sent as 0.
                presenter.saveMileage(
                        cbYes.isChecked(),
                        cbYes.isChecked() ? Integer.parseInt(etPickCar.getText().toString()) : 0,
                        Integer.parseInt(etPutCar.getText().toString()));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        selectedMedia.clear();
    }

    @Override
    public void finish(MiliageItem v) {
        Intent intent = new Intent();
        intent.putExtra("miliageitem", v);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showData(MiliageItem v) {
        // A null item leaves the form at its defaults.
        if (v == null)
            return;
        // changeVehicle 1 means a pick-up mileage was recorded, matching what saveMileage writes,
        // so only then is the pick-up field filled.
        if (v.getChangeVehicle() == 1) {
            cbYes.setChecked(true);
            cbNo.setChecked(false);
            setPickCarVisible(true);
            etPickCar.setText(String.valueOf(v.getStartMileage()));
        } else {
            cbYes.setChecked(false);
            cbNo.setChecked(true);
            setPickCarVisible(false);
        }
        etPutCar.setText(String.valueOf(v.getEndMileage()));
        //图片初始化
        if (v.getBeforePics() != null)
            for (int i = 0; i < v.getBeforePics().size(); i++) {
                // Each stored picture is drawn in the slot named by its sn and also put into the
                // presenter's map. A later save therefore keeps it even when loadIntent did not
                // fill the map, as in the fill-mileage case.
                loadImage(v.getBeforePics().get(i).getUrl(), getPicView(v.getBeforePics().get(i).getSn()));
                presenter.getmBeforePic().put(v.getBeforePics().get(i).getSn(), v.getBeforePics().get(i));
            }
    }
}
