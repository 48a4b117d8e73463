/** Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview), written for this project: a dialog with a date and a time picker. */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context mContext;
        private final OnTimeSelectListener mListener;
        private String mSubmitText = "确定";
        private String mCancelText = "取消";
        private int mSubmitColor = Color.BLACK;
        private int mCancelColor = Color.BLACK;
        private boolean mOutSideCancelable = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        /** Both pickers are always shown. */
        public Builder setType(boolean[] type) {
            return this;
        }

        public Builder setCancelText(String text) {
            mCancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            mSubmitText = text;
            return this;
        }

        public Builder setSubmitColor(int color) {
            mSubmitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            mCancelColor = color;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            mOutSideCancelable = cancelable;
            return this;
        }

        /** Always shown as a dialog. */
        public Builder isDialog(boolean dialog) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final Builder mBuilder;
    private final AlertDialog mDialog;

    private TimePickerView(final Builder b) {
        mBuilder = b;
        final DatePicker datePicker = new DatePicker(b.mContext);
        final TimePicker timePicker = new TimePicker(b.mContext);
        timePicker.setIs24HourView(true);
        final LinearLayout layout = new LinearLayout(b.mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(datePicker);
        layout.addView(timePicker);
        ScrollView scroll = new ScrollView(b.mContext);
        scroll.addView(layout);
        // The library draws its own wheels and top bar, but this stub puts the platform DatePicker
        // and TimePicker in an AlertDialog; the submit and cancel texts become the dialog's
        // positive and negative buttons.
        mDialog = new AlertDialog.Builder(b.mContext)
                .setView(scroll)
                .setPositiveButton(b.mSubmitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar calendar = Calendar.getInstance();
                        // Seconds are fixed at 0 here, whatever type array was given, rather than
                        // read from a seconds wheel.
                        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
                        b.mListener.onTimeSelect(calendar.getTime(), layout);
                    }
                })
                .setNegativeButton(b.mCancelText, null)
                .create();
        mDialog.setCanceledOnTouchOutside(b.mOutSideCancelable);
    }

    /** Shows the dialog, its buttons in the chosen colours. */
    public void show() {
        mDialog.show();
        mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mBuilder.mSubmitColor);
        mDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mBuilder.mCancelColor);
    }
}
