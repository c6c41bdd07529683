package com.rd.zdbao.child;

import android.view.View;

import com.rd.zdbao.jinshangdai.AppTestBase;

import java.util.Arrays;

/** What the child module's tests share: checking a screen whose parts come with separate answers. */
abstract class ChildTestBase extends AppTestBase {

    /** Waits until the view shows all the texts (a screen's parts may come with separate answers); fails with what it shows. */
    protected void waitForTexts(final View view, final String... expected) {
        try {
            waitUntil(Arrays.toString(expected), () -> texts(view).containsAll(Arrays.asList(expected)));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ", shown: " + texts(view), e);
        }
    }
}
