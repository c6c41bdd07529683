/*
 * Stand-in for niftydialogeffects' Effectstype. The served niftydialogeffects 1.0.0 lacks the
 * builder members that the app calls (withCloseImage, withButtonLayout, withButtonDrawable(int,
 * int)), so the dialog builder and its effect type stand in here: the effect the app names.
 */
package com.gitonway.lee.niftymodaldialogeffects.lib;

public enum Effectstype {
    /** The dialog turns up from its bottom edge. */
    RotateBottom
}
