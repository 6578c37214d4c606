// Stand-in for Android-PickerView 3.x (com.contrarywind:Android-PickerView, TimePickerView with its
// nested Builder): a small working replacement with only the members this app uses (no registry serves
// the 3.x API). Not the original library. show() opens an android.app.Dialog with a DatePicker
// (year / month / day; the hour-minute-second columns of setType are not offered) and the
// cancel / submit buttons.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.Date;

/**
 * Builder settings take effect only in show(), which builds a fresh dialog on each call; unlike
 * the library, setType is kept but never read, so the DatePicker shows year, month and day even
 * when some of them are switched off.
 */
public class TimePickerView {

    /** Told the picked date when the submit button is pressed. */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = new boolean[]{true, true, true, true, true, true};
        private String cancelText = "取消";
        private String submitText = "确定";
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private boolean centerLabel = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second are shown. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        /** The date selected when the picker opens. */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /** The earliest and latest selectable dates. */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /**
         * Stored but never read here, whereas the library uses this flag to decide whether unit
         * labels appear only on the centre row.
         */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final Builder builder;

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        final Context context = builder.context;
        final Calendar initial = Calendar.getInstance();
        if (builder.date != null) {
            initial.setTimeInMillis(builder.date.getTimeInMillis());
        }
        clamp(initial);

        final DatePicker picker = new DatePicker(context);
        if (builder.startDate != null) {
            picker.setMinDate(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null) {
            picker.setMaxDate(builder.endDate.getTimeInMillis());
        }
        picker.updateDate(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH),
                initial.get(Calendar.DAY_OF_MONTH));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText(builder.cancelText);
        Button submit = new Button(context);
        submit.setText(builder.submitText);
        buttons.addView(cancel);
        buttons.addView(submit);
        root.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(picker, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(root);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar picked = (Calendar) initial.clone();
                picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                clamp(picked);
                d.dismiss();
                if (builder.listener != null) {
                    builder.listener.onTimeSelect(picked.getTime(), null);
                }
            }
        });
        d.show();
    }

    private void clamp(Calendar c) {
        if (builder.startDate != null && c.before(builder.startDate)) {
            c.setTimeInMillis(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null && c.after(builder.endDate)) {
            c.setTimeInMillis(builder.endDate.getTimeInMillis());
        }
    }
}
