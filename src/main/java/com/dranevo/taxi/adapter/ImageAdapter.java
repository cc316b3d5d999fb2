/*
 * Backs a list widget with a fixed sequence of seven drawable images, decoding each one into a
 * bitmap as its row is shown. Only the last row shows an extra container with two buttons that
 * call back to a listener. One button asks for list position 0; the other picks one of three
 * service-line codes from the stored orders and the stored driver lines. The bitmap list behind
 * getImages and setImages is separate from the images shown, and within this class only getItem
 * reads it.
 */
package com.dranevo.taxi.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.db.manager.OrderListManager;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseAdapter {

    private Context context;
    private OnImageItemClickListener listener;
    private List<Bitmap> images = new  ArrayList<Bitmap>();

    /**
     * Leaves the listener null, so both buttons in the last row do nothing.
     */
    public ImageAdapter(Context context)
    {
        this.context = context;
    }

    @Override
    public int getCount()
    {
        // The row count comes from imageIds, not from images, so it is always seven.
        return imageIds.length;
    }

    public List<Bitmap> getImages() {
        return images;
    }

    @Override
    public Object getItem(int position)
    {
        return images.get(position);
    }

    @Override

    public long getItemId(int position)
    {
        return 0;
    }

    int[] imageIds = new int[]
            {
                    R.drawable.top1,
                    R.drawable.top2,
                    R.drawable.top3,
                    R.drawable.top4,
                    R.drawable.top5,
                    R.drawable.top6,
                    R.drawable.top7
            };

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        final ImageHolder holder;
        // Views are looked up once per inflated row and cached in its tag, so recycled rows skip
        // findViewById.
        if (convertView == null) {
            holder = new ImageHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.tcimage, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv);
            holder.reviewView = (ImageView) convertView.findViewById(R.id.review);
            holder.goView = (ImageView) convertView.findViewById(R.id.btn_go);
            holder.container = (LinearLayout) convertView.findViewById(R.id.ly);
            convertView.setTag(holder);
        } else {
            holder = (ImageHolder) convertView.getTag();

        }

        // With seven rows, only position 6 shows the container. Every other position hides it,
        // which also resets recycled rows that last showed it.
        if(position==getCount()-1){
            holder.container.setVisibility(View.VISIBLE);
        }else{
            holder.container.setVisibility(View.GONE);
        }

        // The listeners are replaced on every bind, so a recycled row never keeps an earlier
        // handler.
        holder.reviewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(null!=listener){
                    listener.setListSelection(0);
                }

            }
        });
        holder.goView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both sources are read when the button is clicked, not when the row is bound, so
                // the choice reflects the data at click time.
                List were = (List) BaseApplication.getmInstance().get("key_driver_lines");
                List<Order> list = OrderListManager.getInstance(context).getOrders();

                // Priority order: any stored order gives 1; otherwise any driver line gives 2;
                // otherwise 3. For example, no orders and two lines yields goServiceLine(2).
                if(null != list && list.size()>0){
                    //都有订单安排哪条线
                    if(null!=listener){
                        listener.goServiceLine(1);
                    }
                }else if(null!= were && were.size()>0){
                    //线路为空,有线可以抢
                    if(null!=listener){
                        listener.goServiceLine(2);
                    }
                }else{
                    //安排线路
                    if(null!=listener){
                        listener.goServiceLine(3);
                    }
                }



            }
        });

        // A new bitmap is decoded on every bind, including rebinds of the same position; nothing
        // here caches it.
        final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), imageIds[position]);

        holder.iconView.setImageBitmap(bitmap);

        return convertView;
    }

    static class ImageHolder
    {

        public ImageView iconView;
        public ImageView reviewView;
        public ImageView goView;
        public LinearLayout container;


    }

    public void setImages(List<Bitmap> images) {
        this.images = images;
    }

    /**
     * Same as the one-argument constructor, but also sets the listener that the last row's buttons
     * call.
     */
    public ImageAdapter(Context context, OnImageItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public interface  OnImageItemClickListener{
        public void setListSelection(int postion);

        public void goServiceLine(int postion);
    }
}
