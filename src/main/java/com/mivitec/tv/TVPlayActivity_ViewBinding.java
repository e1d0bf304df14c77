/*
 * Binds a TVPlayActivity's view fields to the views in its layout, and later clears them. Either
 * constructor fills every field at once by looking up each view by its id and type. Calling unbind
 * nulls those fields, and it may be called only once per binding object.
 */
package com.mivitec.tv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

public class TVPlayActivity_ViewBinding implements Unbinder {
    private TVPlayActivity target;

    @UiThread
    public TVPlayActivity_ViewBinding(TVPlayActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's whole
        // window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TVPlayActivity_ViewBinding(TVPlayActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field when the id is absent or the
        // view has another type.
        target.simpleExoPlayerView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'simpleExoPlayerView'", SimpleExoPlayerView.class);
        target.mControlTop = Utils.findRequiredViewAsType(source, R.id.control_top, "field 'mControlTop'", RelativeLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", RelativeLayout.class);
        target.mIvControlImg = Utils.findRequiredViewAsType(source, R.id.iv_control_img, "field 'mIvControlImg'", ImageView.class);
        target.mTvControl = Utils.findRequiredViewAsType(source, R.id.tv_control, "field 'mTvControl'", TextView.class);
        target.mControlCenter = Utils.findRequiredViewAsType(source, R.id.control_center, "field 'mControlCenter'", LinearLayout.class);
        target.mTvFast = Utils.findRequiredViewAsType(source, R.id.tv_fast, "field 'mTvFast'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TVPlayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any second unbind call hit the check above and
        // throw.
        this.target = null;

        target.simpleExoPlayerView = null;
        target.mControlTop = null;
        target.mProgressBar = null;
        target.mIvControlImg = null;
        target.mTvControl = null;
        target.mControlCenter = null;
        target.mTvFast = null;
    }
}
