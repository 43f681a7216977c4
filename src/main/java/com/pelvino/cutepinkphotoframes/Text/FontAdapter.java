/*
 * Lists the font choices for a dropdown and previews each one. The constructor loads a string
 * array from resources into a static array. getView loads the entry at each position as a Typeface
 * from the app's assets and shows "Aa" in that font.
 */
package com.pelvino.cutepinkphotoframes.Text;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvino.cutepinkphotoframes.R;

public class FontAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * This is static, so each new adapter's constructor replaces the array for every instance and
     * for any code that reads FontAdapter.fontArray.
     */
    public static String[] fontArray;

    public FontAdapter(Context c) {
        mContext = c;
        fontArray = mContext.getResources().getStringArray(R.array.FontFamily);
    }

    @Override
    public final int getCount() {
        return fontArray.length;
    }

    @Override
    public final String getItem(int position) {
        return fontArray[position];
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater lInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            convertView = lInflater.inflate(R.layout.dropdown_item, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.text_spinner);
        // Each entry is used as a path inside the assets folder. The typeface is created again on
        // every getView call, including for recycled rows.
        Typeface typeface = Typeface.createFromAsset(this.mContext.getAssets(), fontArray[position]);
        textView.setTypeface(typeface);
        textView.setText("Aa");
        return convertView;
    }

}
