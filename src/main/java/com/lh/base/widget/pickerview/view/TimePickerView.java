package com.lh.base.widget.pickerview.view;

import com.lh.base.widget.builder.TimePickerBuilder;

/**
 * The date/time picker dialog built by TimePickerBuilder (the picker of
 * com.dranevo.taxi.pickerview.view.TimePickerView); confirm hands the picked time to the
 * builder's OnTimePickerSelectListener.
 */
public class TimePickerView extends com.dranevo.taxi.pickerview.view.TimePickerView {
    public TimePickerView(TimePickerBuilder builder) {
        super(builder);
    }
}
