/*
 * The constructor sets the layout and wires the confirm button; setData shows a picture and
 * setOnDialogDismiss sets who gets the text, both callable any time after construction.
 */
package com.selvivia.mydkfqhnew.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ImageView;

import com.selvivia.mydkfqhnew.R;
import com.selvivia.mydkfqhnew.event.PicDialogDismiss;

/**
 * Shows the captcha picture; its confirm hands the typed text on and closes the dialog.
 */
public class PictureDialog extends Dialog {
    private PicDialogDismiss onDialogDismiss;

    public PictureDialog(Context context) {
        super(context);
        setContentView(R.layout.picture_dialog);
        EditText input = findViewById(R.id.et_picture_code);
        findViewById(R.id.tv_picture_ok).setOnClickListener(v -> {
            dismiss();
            // Without a listener the typed text is dropped.
            if (onDialogDismiss != null) onDialogDismiss.onInput(input.getText().toString().trim());
        });
    }

    /** imgCode: the PNG picture in Base64. */
    public void setData(String imgCode) {
        // Base64.decode throws IllegalArgumentException on malformed input.
        byte[] png = Base64.decode(imgCode, Base64.DEFAULT);
        ImageView picture = findViewById(R.id.iv_picture_code);
        // decodeByteArray returns null for bytes that are no image, which leaves the view empty.
        picture.setImageBitmap(BitmapFactory.decodeByteArray(png, 0, png.length));
    }

    public void setOnDialogDismiss(PicDialogDismiss onDialogDismiss) {
        this.onDialogDismiss = onDialogDismiss;
    }
}
