// Stand-in for Android-PickerView (com.bigkoo.pickerview): three linked NumberPickers in a bottom Dialog;
// "确定" reports the three indexes, "取消" closes. Items show IPickerViewData.getPickerViewText() or toString().
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String titleText;
    private final int textColor;
    private final int textSize;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private int option1, option2, option3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String titleText, int textColor, int textSize) {
        this.context = context;
        this.listener = listener;
        this.titleText = titleText;
        this.textColor = textColor;
        this.textSize = textSize;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
    }

    public void show() {
        // Shows the wheels in a bottom Dialog, whereas the library by default adds its picker view
        // to the activity's decor view.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = text("取消", Gravity.START);
        TextView title = text(titleText, Gravity.CENTER);
        TextView confirm = text("确定", Gravity.END);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        NumberPicker picker1 = picker(wheels);
        NumberPicker picker2 = picker(wheels);
        NumberPicker picker3 = picker(wheels);
        root.addView(wheels);

        fill(picker1, options1Items, option1);
        fill(picker2, level2(picker1.getValue()), option2);
        fill(picker3, level3(picker1.getValue(), picker2.getValue()), option3);
        picker1.setOnValueChangedListener((p, oldVal, newVal) -> {
            fill(picker2, level2(newVal), 0);
            fill(picker3, level3(newVal, picker2.getValue()), 0);
        });
        picker2.setOnValueChangedListener((p, oldVal, newVal) -> fill(picker3, level3(picker1.getValue(), newVal), 0));

        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onOptionsSelect(picker1.getValue(), picker2.getValue(), picker3.getValue(), v);
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private List<T> level2(int index1) {
        return options2Items != null && index1 < options2Items.size() ? options2Items.get(index1) : Collections.emptyList();
    }

    private List<T> level3(int index1, int index2) {
        if (options3Items == null || index1 >= options3Items.size() || index2 >= options3Items.get(index1).size()) {
            return Collections.emptyList();
        }
        return options3Items.get(index1).get(index2);
    }

    /** Shows the items (an empty level keeps value 0 and is hidden) and selects index value. */
    private void fill(NumberPicker picker, List<T> items, int value) {
        int size = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(size, 1)];
        texts[0] = "";
        for (int i = 0; i < size; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(Math.min(value, texts.length - 1));
        picker.setVisibility(size == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    private NumberPicker picker(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setTextColor(textColor);
        picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, context.getResources().getDisplayMetrics()));
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private TextView text(String text, int gravity) {
        TextView view = new TextView(context);
        int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(gravity);
        view.setTextSize(16);
        view.setText(text);
        return view;
    }
}
