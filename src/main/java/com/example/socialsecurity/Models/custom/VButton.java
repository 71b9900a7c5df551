/*
 * Passes the layout's attributes straight to AppCompatButton, so it looks and behaves as that
 * widget does.
 */
package com.example.socialsecurity.Models.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's Button for layouts; no font of its own.
 */
public class VButton extends AppCompatButton {
    public VButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
