package com.velreren.video.ui.myaccount.util;

import android.text.method.PasswordTransformationMethod;

/** Shows a password field's text as dots. */
public class PasswordTransformation extends PasswordTransformationMethod {
}
