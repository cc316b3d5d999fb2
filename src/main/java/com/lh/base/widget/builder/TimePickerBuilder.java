/*
 * Adapts the parent picker builder so callers work with this module's listener and view types. The
 * constructor wraps the OnTimePickerSelectListener in the parent's OnTimeSelectListener, so a
 * confirmed date passes through the parent's callback into the caller's listener. Each setter
 * stores its value through super and returns this with the narrowed return type. A chain of
 * settings therefore stays typed as this class and ends at build(), which hands the builder,
 * holding every forwarded setting, to this module's TimePickerView.
 */
package com.lh.base.widget.builder;

import android.content.Context;
import android.view.View;

import com.dranevo.taxi.pickerview.listener.OnTimeSelectListener;
import com.lh.base.widget.pickerview.listener.OnTimePickerSelectListener;
import com.lh.base.widget.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * Builder of this module's TimePickerView: the settings of
 * com.dranevo.taxi.pickerview.builder.TimePickerBuilder, answering an OnTimePickerSelectListener.
 */
public class TimePickerBuilder extends com.dranevo.taxi.pickerview.builder.TimePickerBuilder {

    /**
     * A null listener is accepted: the wrapper checks for it at selection time, and a confirmed
     * pick is then dropped without effect.
     */
    public TimePickerBuilder(Context context, final OnTimePickerSelectListener listener) {
        super(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The null check runs on every selection rather than once here, because the
                // anonymous class captures the listener as given.
                if (listener != null) {
                    listener.onTimeSelect(date, v);
                }
            }
        });
    }

    /**
     * Every override below calls super first so the parent keeps the setting, then returns this.
     * Only the static type changes: setType(...).build() is then declared to yield this module's
     * TimePickerView instead of the parent's.
     */
    @Override
    public TimePickerBuilder setType(boolean[] type) {
        super.setType(type);
        return this;
    }

    @Override
    public TimePickerBuilder setDate(Calendar date) {
        super.setDate(date);
        return this;
    }

    @Override
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        super.setRangDate(startDate, endDate);
        return this;
    }

    @Override
    public TimePickerBuilder setTitleText(String titleText) {
        super.setTitleText(titleText);
        return this;
    }

    @Override
    public TimePickerBuilder setTitleBgColor(int color) {
        super.setTitleBgColor(color);
        return this;
    }

    @Override
    public TimePickerBuilder setTitleColor(int color) {
        super.setTitleColor(color);
        return this;
    }

    @Override
    public TimePickerBuilder setSubmitColor(int color) {
        super.setSubmitColor(color);
        return this;
    }

    @Override
    public TimePickerBuilder setDividerColor(int color) {
        super.setDividerColor(color);
        return this;
    }

    @Override
    public TimePickerBuilder setTextColorCenter(int color) {
        super.setTextColorCenter(color);
        return this;
    }

    @Override
    public TimePickerBuilder setTextColorOut(int color) {
        super.setTextColorOut(color);
        return this;
    }

    @Override
    public TimePickerBuilder setBgSelectColor(int color) {
        super.setBgSelectColor(color);
        return this;
    }

    @Override
    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        super.setLineSpacingMultiplier(multiplier);
        return this;
    }

    @Override
    public TimePickerBuilder setSignShow(boolean signShow) {
        super.setSignShow(signShow);
        return this;
    }

    @Override
    public TimePickerBuilder isDialog(boolean isDialog) {
        super.isDialog(isDialog);
        return this;
    }

    /**
     * Call the setters before this: the view is constructed from this builder, which carries the
     * listener wrapper and every setting stored so far.
     */
    @Override
    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
