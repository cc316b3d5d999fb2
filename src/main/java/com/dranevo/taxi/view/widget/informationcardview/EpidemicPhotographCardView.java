/*
 * Card for one epidemic-photo item. It shows an example image and a type name, and lets the user
 * tap the image or the camera icon to ask the host, through OnTakePictureListener, to take a
 * photo. The host drives the flow: set the listener and card type, handle takePicture, pass the
 * photo path to setFilePath, show and dismiss the loading dialog around the upload, then report
 * the outcome with setStatus. The loading dialog is created lazily on its first show. The
 * logged-in user is fetched from BaseSDK once, in the constructor.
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

public class EpidemicPhotographCardView extends LinearLayout implements View.OnClickListener {

    private CardView cardView;
    private RoundedImageView roundImage;
    private ImageView takePictureView;
    private LinearLayout resultLayout;

    private TextView statusText;
    private TextView typeNameText;
    private TextView typeDescribeText;

    private Context context;

    private LoadingDialog loadingDialog;

    int cardType;
    Login user;
    /**
     * 拍照回调
     */
    private OnTakePictureListener takePictureListener;

    public EpidemicPhotographCardView(Context context) {
        this(context, null);
    }

    public EpidemicPhotographCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EpidemicPhotographCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
        user = BaseSDK.getUser(context);
    }

    private void initView() {
        // Inflating with this as root attaches the layout's children directly to the card, so the
        // findViewById calls below search the inflated views.
        LayoutInflater.from(context).inflate(R.layout.epidemic_photograph_cardview, this);
        roundImage = findViewById(R.id.round_img_card);
        takePictureView = findViewById(R.id.img_take_picture);
        resultLayout = findViewById(R.id.lin_id_card_result);
        statusText = findViewById(R.id.img_recogntion_status_txt);
        typeNameText = findViewById(R.id.tv_card_type_name);
        typeDescribeText = findViewById(R.id.tv_card_describe);
        takePictureView.setOnClickListener(this);
        resultLayout.setOnClickListener(this);
        roundImage.setOnClickListener(this);
        cardView=findViewById(R.id.cardview);

    }

    /**
     * 创建loading
     */
    private void createLoadingDialog() {
        loadingDialog = new LoadingDialog(context, false);
        loadingDialog.setTextMsg(context.getString(com.pelrovik.taxi.R.string.loading));
    }

    /**
     * 清除loading
     */
    public void disLoadingDialog() {
        // Any exception from dismiss is printed and swallowed, and a null dialog is skipped, so
        // this can be called even if showLoadingDialog never ran.
        try {
            if (loadingDialog != null) loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the camera icon and the image start a photo; with no listener set the tap does
            // nothing.
            case R.id.img_take_picture:
            case R.id.round_img_card:
                if(takePictureListener!=null)takePictureListener.takePicture();
                break;
        }
    }

    /**
     * 设置界面类型
     *
     * @param cardType
     */
    public void setCardType(int cardType) {
        this.cardType = cardType;
        // Only the two epidemic types change the text and example image. Any other CardType value
        // is stored but leaves the view as it was.
        switch (cardType) {
            case CardType.EPIDEMIC_CAR:{
                typeNameText.setText("车辆消毒");
                roundImage.setImageResource(R.mipmap.example_car);
                break;
            }
            case CardType.EPIDEMIC_PERSON:{
                typeNameText.setText("个人防护");
                roundImage.setImageResource(R.mipmap.example_person_face);
                break;
            }
        }
    }

    public void setCardViewVisible(boolean isVisibility){
       if(cardView!=null){
          if(isVisibility){
              cardView.setVisibility(View.VISIBLE);
          }else{
              cardView.setVisibility(View.GONE);
          }
       }
    }

    /**
     * 拍照返回设置图片
     *
     * @param path
     */
    public void setFilePath(String path) {
        if (roundImage != null) {
            // BitmapFactory.decodeFile returns null for a path it cannot decode, and that clears
            // the image rather than keeping the example.
            roundImage.setImageBitmap(BitmapFactory.decodeFile(path));
        }
    }

    /**
     * 点击拍照
     *
     * @param takePictureListener
     */
    public void setOnTakePictureListener(OnTakePictureListener takePictureListener) {
        this.takePictureListener = takePictureListener;
    }

    /**
     * 显示loading
     */
    public void showLoadingDialog() {
        // The second check stops a dialog that is already showing from being shown again on
        // repeated calls.
        if (loadingDialog == null) {
            createLoadingDialog();
        }
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 设置拍照结果成功或失败
     *
     * @param isSuccess
     */
    public void setStatus(boolean isSuccess) {
        // The result row appears for either outcome. On success the camera icon is hidden, but the
        // image stays clickable and can still start a retake.
        resultLayout.setVisibility(View.VISIBLE);
        resultLayout.setEnabled(true);
        if (isSuccess) {
            statusText.setText("上传成功");
            statusText.setTextColor(context.getResources().getColor(R.color.green_09bb07));
            takePictureView.setVisibility(View.GONE);
        } else {
            statusText.setText("上传失败,请重新操作");
            takePictureView.setVisibility(View.VISIBLE);
            statusText.setTextColor(context.getResources().getColor(R.color.red_f76260));
        }
    }

    /**
     * 设置类型说明
     *
     * @param typeDescribe
     */
    public void setTypeDescribe(String typeDescribe) {
        // Null or empty input is ignored, so the layout's default description stays in place.
        if (typeDescribeText != null && !TextUtils.isEmpty(typeDescribe))
            typeDescribeText.setText(typeDescribe);
    }

    /**
     * 设置类型名称
     *
     * @param typeName
     */
    public void setTypeName(String typeName) {
        // A non-empty name replaces the text set by setCardType, so the order of the two calls
        // decides which name is shown.
        if (typeNameText != null && !TextUtils.isEmpty(typeName))
            typeNameText.setText(typeName);
    }

    /**
     * 界面回调监听
     */
    public interface OnTakePictureListener {
        /**
         * 点击拍照
         */
        void takePicture();
    }

}
