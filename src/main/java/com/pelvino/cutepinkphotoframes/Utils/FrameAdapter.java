/*
 * Adapts a list of FrameModel entries to rows inflated from row_image, each showing its entry's
 * thumbnail resource in imgFrame. The adapter keeps a reference to the list it was given, so
 * getCount and getView read that same list.
 */
package com.pelvino.cutepinkphotoframes.Utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pelvino.cutepinkphotoframes.R;

import java.util.ArrayList;

/** Shows one frame thumbnail a row. */
public class FrameAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<FrameModel> frameList;

    public FrameAdapter(Context c, ArrayList<FrameModel> frameList) {
        mContext = c;
        this.frameList = frameList;
    }

    @Override
    public int getCount() {
        return frameList.size();
    }

    @Override
    public FrameModel getItem(int position) {
        return frameList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id changes when entries move in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, and only its image is reset.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.row_image, parent, false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.imgFrame);
        imageView.setImageResource(frameList.get(position).getThumbId());
        return convertView;
    }
}
