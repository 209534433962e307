package com.allelor.allelor.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Main screen that the splash screen opens; its action bar shows the app's name.
 */
public class MainActivity extends AppCompatActivity {
}
