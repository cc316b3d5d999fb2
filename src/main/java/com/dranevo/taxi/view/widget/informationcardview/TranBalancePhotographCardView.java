/*
 * Photo card for prevention records such as vehicle disinfection or personal protection. It shows
 * a sample image and title, and passes taps on the image or the take-picture button to the host.
 * The card uploads nothing itself: the host sets the photo with setFilePath and reports the
 * outcome through setStatus, which shows green success text or red retry text. The photo is
 * decoded downsampled to about the image view's size, which keeps the bitmap small.
 */
package com.dranevo.taxi.view.widget.informationcardview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.util.LoadingDialog;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.view.widget.roundedimageview.RoundedImageView;

/**
 * 个人/车辆证件功能CardView
 */
public class TranBalancePhotographCardView extends LinearLayout implements View.OnClickListener {
    private Context          context;
    private OnTakePictureListener takePictureListener;      //拍摄照片对外状态监听
    private LoadingDialog loadingDialog;

    //布局
    private RoundedImageView cardImage;             //圆角ImageView(样例或当前证件图片)
    private ImageView        takePictureImage;            //拍摄照片或重新拍照图片按钮
    private LinearLayout     resultLayout;
    private TextView cardTypeNameText;            //证件种类
    private TextView cardDescribeText;
    private TextView recognitionStatusText;       //证件认证进度文字
    private CardView cardView;
    /**
     * setCardType recognises only 6 and 7.
     */
    int cardType;
    Login user;

    public TranBalancePhotographCardView(Context context) {
        this(context, null);
    }

    public TranBalancePhotographCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TranBalancePhotographCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        user = BaseSDK.getUser(this.context);
    }

    //初始化界面
    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.epidemic_photograph_cardview, this);
        cardImage = findViewById(R.id.round_img_card);
        takePictureImage = findViewById(R.id.img_take_picture);
        resultLayout = findViewById(R.id.lin_id_card_result);
        recognitionStatusText = findViewById(R.id.img_recogntion_status_txt);

        cardTypeNameText = findViewById(R.id.tv_card_type_name);
        cardDescribeText = findViewById(R.id.tv_card_describe);
        takePictureImage.setOnClickListener(this);
        resultLayout.setOnClickListener(this);
        // The sample or photo image is tappable as well, so tapping it asks for a picture just as
        // the button does.
        cardImage.setOnClickListener(this);
        cardView = (CardView) findViewById(R.id.cardview);
    }

    private void initLoadingDialog() {
        loadingDialog = new LoadingDialog(context, false);
        loadingDialog.setTextMsg(context.getString(com.pelrovik.taxi.R.string.loading));
    }

    public void disLoadingDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the image and the button reach the listener; clicks from any other view fall
        // through and do nothing.
        switch (view.getId()) {
            case R.id.round_img_card:
            case R.id.img_take_picture:
                if (takePictureListener != null) {
                    takePictureListener.takePicture();
                }
                break;
        }
    }

    //设置证件类型 7 车辆消毒 6 个人防护
    public void setCardType(int type) {
        cardType = type;

        // Any other value leaves the inflated title and image in place. setTypeName and
        // setTypeDescribe can replace the text afterwards.
        switch (cardType) {
            case 7:
                cardTypeNameText.setText("车辆消毒");
                cardImage.setImageResource(R.mipmap.example_car);
                break;
            case 6:
                cardTypeNameText.setText("个人防护");
                cardImage.setImageResource(R.mipmap.example_person_face);
                break;

        }
    }


    //拍摄照片
    public interface OnTakePictureListener {
        void takePicture();
    }

    public void setOnTakePictureListener(OnTakePictureListener listener) {
        this.takePictureListener = listener;
    }


    public void showLoadingDialog() {
        if (loadingDialog == null) {
            initLoadingDialog();
        }

        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden card takes up no layout space.
     */
    public void setCardViewVisible(boolean isVisible) {
        if (cardView != null) {
            if (isVisible) {
                cardView.setVisibility(VISIBLE);
            } else {
                cardView.setVisibility(GONE);
            }
        }
    }

    public void setTypeName(String name) {
        // Null or empty text is ignored, so the current title stays.
        if (cardTypeNameText != null && !TextUtils.isEmpty(name)) {
            cardTypeNameText.setText(name);
        }
    }

    public void setTypeDescribe(String describe) {
        if (cardDescribeText != null && !TextUtils.isEmpty(describe)) {
            cardDescribeText.setText(describe);
        }
    }

    /**
     * Decodes in two passes. The first pass uses inJustDecodeBounds to read only the image size
     * into outWidth and outHeight. The second pass decodes pixels with the computed sample size,
     * so a large camera photo is never loaded at full size.
     */
    public void setFilePath(String filePath) {
        if (cardImage != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            // Before layout the view reports a size of 0, so the screen size is used as the target
            // instead.
            int reqWidth = cardImage.getWidth() > 0 ? cardImage.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
            int reqHeight = cardImage.getHeight() > 0 ? cardImage.getHeight() : context.getResources().getDisplayMetrics().heightPixels;
            options.inSampleSize = calculateSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            cardImage.setImageBitmap(BitmapFactory.decodeFile(filePath, options));
        }
    }

    /**
     * Doubles the sample size while halving again still covers both requested sides. For a
     * 4000x3000 image and a 1000x800 target, 2 gives 2000x1500, which fits, and 4 gives 1000x750,
     * which is too short, so the result is 2. A failed bounds read gives negative sizes, which
     * fail the first check, so the result is 1.
     */
    private static int calculateSampleSize(int width, int height, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        while (width / (sampleSize * 2) >= reqWidth && height / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /**
     * Shows the result area either way. Success hides the retake button; failure shows it again so
     * the user can take another photo.
     */
    public void setStatus(boolean success) {

        resultLayout.setVisibility(VISIBLE);
        resultLayout.setEnabled(true);
        if (success) {
            recognitionStatusText.setText("上传成功");
            recognitionStatusText.setTextColor(context.getResources().getColor(R.color.green_09bb07));
            takePictureImage.setVisibility(View.GONE);
        } else {
            recognitionStatusText.setText("上传失败,请重新操作");
            takePictureImage.setVisibility(VISIBLE);
            recognitionStatusText.setTextColor(context.getResources().getColor(R.color.red_f76260));
        }
    }


}
