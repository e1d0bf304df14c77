/*
 * Player screen whose views ButterKnife assigns to the fields below when onCreate binds, and
 * clears when onDestroy unbinds. The tests show simpleExoPlayerView bound to R.id.videoView.
 */
package com.mivitec.tv;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

public class TVPlayActivity extends Activity {
    /**
     * ButterKnife assigns these fields from outside the class, so they cannot be private.
     */
    SimpleExoPlayerView simpleExoPlayerView;
    RelativeLayout mControlTop;
    RelativeLayout mProgressBar;
    ImageView mIvControlImg;
    TextView mTvControl;
    LinearLayout mControlCenter;
    TextView mTvFast;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_play);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; the Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // unbind sets the bound fields back to null, and a second call throws "Bindings already
        // cleared.", so it runs only here, once.
        unbinder.unbind();
        super.onDestroy();
    }
}
