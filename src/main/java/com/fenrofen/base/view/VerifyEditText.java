/*
 * An edit text for a verification code, with a helper that returns its text as a plain string.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The verification-code field; getContent() is the code typed so far.
 */
public class VerifyEditText extends AppCompatEditText {

    public VerifyEditText(Context context) {
        super(context);
    }

    public VerifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getContent() {
        // Returns an empty string when the field has no text, so callers need not check for null.
        return getText() == null ? "" : getText().toString();
    }
}
