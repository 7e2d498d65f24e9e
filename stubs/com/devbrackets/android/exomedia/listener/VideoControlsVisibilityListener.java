// Stand-in for ExoMedia 4.x (com.devbrackets.android.exomedia.listener).
package com.devbrackets.android.exomedia.listener;

public interface VideoControlsVisibilityListener {
    void onControlsShown();

    void onControlsHidden();
}
