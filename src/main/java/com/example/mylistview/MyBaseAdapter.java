/*
 * Shows list items by wrapping one shared content view, stored through setViewHolder, in a freshly
 * inflated row that also holds an expandable section. setViewHolder must run before getView,
 * because getView moves the stored view into each new row. getView also points the view's tagged
 * BaseViewHolder at the new row's ExpandableLinearLayout. In that holder, a click on the expand
 * view toggles its focus, and the focus change expands or collapses the layout.
 */
package com.example.mylistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.dranevo.taxi.R;
import com.example.mylistview.expandable.ExpandableLinearLayout;

import java.util.List;

public class MyBaseAdapter extends BaseAdapter {
    private Context context;
    /**
     * Zero means no layout was chosen, and getView then substitutes R.layout.expand_default.
     */
    private int expand_layout;
    private List<?> list;
    private View convertView;


    public MyBaseAdapter(Context context, List<?> list) {
        this.context = context;
        this.list = list;
    }

    public void addExpand(int expand_layout) {
        this.expand_layout = expand_layout;
    }

    public View getConvertView() {
        return convertView;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the id.
        return i;
    }

    @Override
    public View getView(int i, View initView, ViewGroup viewGroup) {
        // A new row is inflated on every call, and the recycled initView is not used.
        View inflate = LayoutInflater.from(context).inflate(R.layout.list_base, viewGroup, false);
        ViewGroup frameLayout = (ViewGroup) inflate.findViewById(R.id.layout_swipelayout);

        // A view can have only one parent, so the shared view is first detached from the row it
        // was last added to, and that earlier row loses it.
        if (getConvertView().getParent() != null) {
            ((ViewGroup) getConvertView().getParent()).removeView(getConvertView());
        }
        frameLayout.addView(getConvertView());
        //动态添加展开项
        if (expand_layout == 0) {
            expand_layout = R.layout.expand_default;
        }
        ViewGroup relativeLayout = (RelativeLayout) inflate.findViewById(R.id.layout_expandable);
        ViewGroup expandView = (ViewGroup) LayoutInflater.from(context).inflate(expand_layout, viewGroup, false);
        relativeLayout.addView(expandView);
        // The single holder keeps only the expandable layout of the row built most recently.
        getViewHolder().expandableLayout=(ExpandableLinearLayout)inflate.findViewById(R.id.expandable_layout);



        return inflate;
    }

    public BaseViewHolder getViewHolder() {
        return (BaseViewHolder) convertView.getTag();
    }

    public void setViewHolder(View convertView, BaseViewHolder viewHolder) {
        this.convertView = convertView;
        convertView.setTag(viewHolder);
    }

    public class BaseViewHolder implements View.OnFocusChangeListener {
        View expand;
        ExpandableLinearLayout expandableLayout;

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Stays null until getView has run, and focus changes do nothing before then.
            if (expandableLayout != null) {

                if (hasFocus) {
                    expandableLayout.expand();
                } else {
                    expandableLayout.collapse();
                }
            }
        }
        public void setExpandView(View expand) {
            this.expand = expand;
            expand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BaseViewHolder.this.expand != null)
                        if (BaseViewHolder.this.expand.isFocused()) {
                            BaseViewHolder.this.expand.clearFocus();
                        } else {
                            BaseViewHolder.this.expand.requestFocus();

                        }
                }
            });
            // Without focusable-in-touch-mode, requestFocus fails on a touch screen, so the click
            // could never expand the section.
            this.expand.setFocusableInTouchMode(true);
            this.expand.setOnFocusChangeListener(this);
        }
    }
}
