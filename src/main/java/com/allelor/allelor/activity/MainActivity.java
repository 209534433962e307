/*
 * An AppCompatActivity subclass with no members, so all its behaviour is inherited.
 */
package com.allelor.allelor.activity;

import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
}
