package com.pelvino.cutepinkphotoframes.Text;

import android.view.View;

public interface StickerClickListner {
    /**
     * Receives the sticker view that was tapped together with its view id.
     */
    void onStickerClick(View view, int id);
}
