// Stand-in for pagerbottomtabstrip (me.majiajie.pagerbottomtabstrip): one tab of the bottom bar.
// Subclasses implement:
//     public abstract void setChecked(boolean checked);   // NavigationController calls it when the tab (de)selects
//     public abstract String getTitle();                   // returned by NavigationController.getItemTitle(int)
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    public BaseTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void setChecked(boolean checked);

    public abstract String getTitle();
}
