/*
 * Receives the trimmed text PictureDialog's confirm button hands on.
 */
package com.selvivia.mydkfqhnew.event;

public interface PicDialogDismiss {
    void onInput(String text);
}
