/*
 * Screen opened after Splash; it hosts HomeFragment in its container view.
 */
package com.mivitec.tv;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.example.fragment.HomeFragment;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On recreation, the fragment manager restores the fragment that is already there, so
        // adding it again would stack a second HomeFragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new HomeFragment()).commit();
        }
    }
}
