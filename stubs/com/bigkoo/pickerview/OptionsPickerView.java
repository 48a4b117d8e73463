/** Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview), written for this project: a dialog with a single-choice list. */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.List;

public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    public static class Builder {
        private final Context mContext;
        private final OnOptionsSelectListener mListener;
        private int mLayoutRes;
        private CustomListener mCustomListener;
        private int mDividerColor;

        public Builder(Context context, OnOptionsSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        public Builder setLayoutRes(int layoutRes, CustomListener listener) {
            mLayoutRes = layoutRes;
            mCustomListener = listener;
            return this;
        }

        public Builder setDividerColor(int color) {
            mDividerColor = color;
            return this;
        }

        /** Always shown as a dialog. */
        public Builder isDialog(boolean dialog) {
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final OnOptionsSelectListener mListener;
    private final View mView;
    private final ListView mList;
    private final Dialog mDialog;

    private OptionsPickerView(Builder b) {
        Context context = b.mContext;
        mListener = b.mListener;
        mView = LayoutInflater.from(context).inflate(b.mLayoutRes, null);
        b.mCustomListener.customLayout(mView);
        mList = new ListView(context);
        mList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mList.setDivider(new ColorDrawable(b.mDividerColor));
        mList.setDividerHeight(1);
        // The library fills this optionspicker container with its own wheel views, but this stub
        // looks the id up by name and adds one single-choice ListView, so only a single level of
        // options can be shown.
        int id = context.getResources().getIdentifier("optionspicker", "id", context.getPackageName());
        ((ViewGroup) mView.findViewById(id)).addView(mList);
        mDialog = new Dialog(context);
        mDialog.setContentView(mView);
    }

    /** Lists the options, the first one chosen. */
    public void setPicker(List<?> items) {
        mList.setAdapter(new ArrayAdapter<>(mList.getContext(),
                android.R.layout.simple_list_item_single_choice, items));
        mList.setItemChecked(0, true);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /** Hands the chosen index to the listener. */
    public void returnData() {
        // Only one level exists here, so the second and third indices are always 0.
        mListener.onOptionsSelect(mList.getCheckedItemPosition(), 0, 0, mView);
    }
}
