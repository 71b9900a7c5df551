/*
 * Passes the layout's attributes straight to AppCompatTextView, so it looks and behaves as that
 * widget does.
 */
package com.example.socialsecurity.Models.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's TextView for layouts; no font of its own.
 */
public class VTextView extends AppCompatTextView {
    public VTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
