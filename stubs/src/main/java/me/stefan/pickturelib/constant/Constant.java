/*
 * Stand-in for me.stefan.pickturelib's Constant (the picture picker library is not served): the
 * extras ViewPagerActivity reads: the list of picture paths and the position to open at.
 */
package me.stefan.pickturelib.constant;

public class Constant {

    /** int: position in VIEW_PAGER_PATH to show first. */
    public static final String VIEW_PAGER_POS = "pickture_view_pager_pos";
    /** ArrayList<String>: the picture paths to page through. */
    public static final String VIEW_PAGER_PATH = "pickture_view_pager_path";
}
