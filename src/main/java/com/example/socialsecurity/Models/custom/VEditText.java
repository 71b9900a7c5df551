/*
 * Passes the layout's attributes straight to AppCompatEditText, so it looks and behaves as that
 * widget does.
 */
package com.example.socialsecurity.Models.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's EditText for layouts; no font of its own.
 */
public class VEditText extends AppCompatEditText {
    public VEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
