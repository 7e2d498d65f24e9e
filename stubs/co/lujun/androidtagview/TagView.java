// Stand-in for AndroidTagView (co.lujun.androidtagview): one tag, a rounded TextView.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Extends TextView with fixed grey styling, whereas the library's TagView is a plain View that
 * draws its own tag.
 */
public class TagView extends TextView {

    public TagView(Context context, String text) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFF2F2F2);
        bg.setStroke((int) density, 0xFFDDDDDD);
        bg.setCornerRadius(15 * density);
        setBackground(bg);
        setPadding((int) (12 * density), (int) (5 * density), (int) (12 * density), (int) (5 * density));
        setGravity(Gravity.CENTER);
        setSingleLine();
        setTextSize(14);
        setTextColor(0xFF666666);
        setText(text);
    }

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }
}
