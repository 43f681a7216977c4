package com.pelvino.cutepinkphotoframes.Text;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/** A sticker whose main view is a picture. */
public class StickerImageView extends StickerView {
    private ImageView iv_main;

    public StickerImageView(Context context, StickerClickListner listener) {
        super(context, listener);
    }

    @Override
    public View getMainView() {
        if (this.iv_main == null) {
            this.iv_main = new ImageView(getContext());
            this.iv_main.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        return this.iv_main;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.iv_main.setImageBitmap(bitmap);
    }

    /** A sticker out of edit hides its border and controls. */
    public void setInEdit(boolean isInEdit) {
        setControlItemsHidden(!isInEdit);
    }
}
