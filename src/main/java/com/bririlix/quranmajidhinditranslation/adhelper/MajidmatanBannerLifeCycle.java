/*
 * Passes a screen's pause, resume and destroy on to the banner inside a layout. Each method looks
 * only at the layout's last child, where the banner loader leaves the banner view. A null or empty
 * layout is ignored.
 */
package com.bririlix.quranmajidhinditranslation.adhelper;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

public class MajidmatanBannerLifeCycle {

    public static void onPause(RelativeLayout layout) {
        if (layout == null) {
            return;
        }
        if (layout.getChildCount() == 0) return;
        // The last child is used because loaders append the banner after any views already in the
        // layout.
        View lastChild = layout.getChildAt(layout.getChildCount() - 1);
        // Only a Google Mobile Ads view is paused; any other view type is left as is.
        if (lastChild instanceof AdView) {
            ((AdView) lastChild).pause();
        }

    }

    public static void onResume(RelativeLayout layout) {
        if (layout == null) {
            return;
        }
        if (layout.getChildCount() == 0) return;
        View lastChild = layout.getChildAt(layout.getChildCount() - 1);
        // As with pause, only a Google Mobile Ads view is resumed.
        if (lastChild instanceof AdView) {
            ((AdView) lastChild).resume();
        }

    }

    public static void onDestroy(RelativeLayout layout) {
        if (layout == null) {
            return;
        }
        if (layout.getChildCount() == 0) return;
        View lastChild = layout.getChildAt(layout.getChildCount() - 1);

        // Destroy also releases an Audience Network banner, which pause and resume do not touch.
        if (lastChild instanceof AdView) {
            ((AdView) lastChild).destroy();
        } else if (lastChild instanceof com.facebook.ads.AdView) {
            ((com.facebook.ads.AdView) lastChild).destroy();
        }

    }
}
