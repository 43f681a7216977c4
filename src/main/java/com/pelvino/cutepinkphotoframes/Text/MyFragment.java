/*
 * Shows one category of sticker images in a grid and sends the tapped sticker back to the hosting
 * activity. newInstance stores a category index in the fragment arguments. onCreateView reads that
 * index, fills stickerList from the matching Utils array through prepareStickerList, and binds the
 * list to a StickerGridAdapter. Each cell loads its drawable resource id with Picasso. A tap puts
 * the id into a result intent under "PATH", sets RESULT_OK and finishes the activity.
 */
package com.pelvino.cutepinkphotoframes.Text;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvino.cutepinkphotoframes.R;
import com.pelvino.cutepinkphotoframes.Utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MyFragment extends Fragment {

    private int view_id;
    /**
     * Key under which the category index is kept in the fragment arguments.
     */
    public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
    public GridView imageGrid;
    public StickerImageView sticker;
    /**
     * Holds the resource ids for the current category. The adapter reads this same list object, so
     * prepareStickerList must fill it before the adapter is set.
     */
    ArrayList<Integer> stickerList = new ArrayList<>();

    /**
     * The index goes into the arguments Bundle rather than a field, so the framework can restore
     * it when it recreates the fragment.
     */
    public static final MyFragment newInstance(int pos) {
        MyFragment myFragment = new MyFragment();
        Bundle bundle = new Bundle(1);
        bundle.putInt(EXTRA_MESSAGE, pos);
        myFragment.setArguments(bundle);
        return myFragment;
    }

    /**
     * Maps index 0 to 9 onto one Utils sticker array and copies its ids in order. For example, i =
     * 2 copies every id in Utils.Bird. Any other index leaves the list empty, so the grid shows no
     * cells.
     */
    private void prepareStickerList(int i) {
        // Clearing first stops a repeated call from appending to the ids of an earlier category.
        stickerList.clear();
        switch (i) {
            case 0:
                for (int i2 = 0; i2 < Utils.Smiley.length; i2++) {
                    stickerList.add(Utils.Smiley[i2]);
                }
                break;
            case 1:
                for (int i2 = 0; i2 < Utils.Love.length; i2++) {
                    stickerList.add(Utils.Love[i2]);
                }

                break;
            case 2:
                for (int i2 = 0; i2 < Utils.Bird.length; i2++) {
                    stickerList.add(Utils.Bird[i2]);
                }

                break;
            case 3:
                for (int i2 = 0; i2 < Utils.Emoji.length; i2++) {
                    stickerList.add(Utils.Emoji[i2]);
                }
                break;
            case 4:
                for (int i2 = 0; i2 < Utils.NameStick.length; i2++) {
                    stickerList.add(Utils.NameStick[i2]);
                }
                break;
            case 5:
                for (int i2 = 0; i2 < Utils.TagSticker.length; i2++) {
                    stickerList.add(Utils.TagSticker[i2]);
                }
                break;
            case 6:
                for (int i2 = 0; i2 < Utils.LoveSmily.length; i2++) {
                    stickerList.add(Utils.LoveSmily[i2]);
                }
                break;
            case 7:
                for (int i2 = 0; i2 < Utils.Cap.length; i2++) {
                    stickerList.add(Utils.Cap[i2]);
                }
                break;
            case 8:
                for (int i2 = 0; i2 < Utils.Birthday.length; i2++) {
                    stickerList.add(Utils.Birthday[i2]);
                }
                break;
            case 9:
                for (int i2 = 0; i2 < Utils.Crown.length; i2++) {
                    stickerList.add(Utils.Crown[i2]);
                }
                break;
        }
    }
    /**
     * Declared as an inner class so its click handler can reach MyFragment.this.getActivity().
     */
    class StickerGridAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private ArrayList<Integer> list;
        private Activity context;

        public StickerGridAdapter(ArrayList<Integer> list, Activity context) {
            this.list = list;
            this.inflater = LayoutInflater.from(context);
            this.context = context;
        }

        public int getCount() {
            return this.list.size();
        }

        public Object getItem(int i) {
            return this.list.get(i);
        }

        public long getItemId(int i) {
            return i;
        }

        /**
         * Gives the last cell type 1 and all other cells type 0. With three items, positions 0 and
         * 1 are type 0 and position 2 is type 1.
         */
        public int getItemViewType(int i) {
            return i != getCount() - 1 ? 0 : 1;
        }

        public View getView(final int i, View view, ViewGroup viewGroup) {
            // A fresh holder is built on every call, but it is swapped for the tagged holder when
            // a view is recycled.
            ViewHolder viewHolder = new ViewHolder();
            if (view == null) {
                view = this.inflater.inflate(R.layout.row_image, null);
                viewHolder.image = (ImageView) view.findViewById(R.id.imgFrame);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            // Return the chosen sticker resource id to the calling activity
            view.setOnClickListener(new View.OnClickListener() {
                // The listener is set again on each getView, so a recycled view always reports the
                // id for its current position i.
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("PATH", list.get(i));
                    MyFragment.this.getActivity().setResult(Activity.RESULT_OK, intent);
                    MyFragment.this.getActivity().finish();
                }
            });
            // Images are decoded at 85x85 and skip Picasso's memory cache. The placeholder
            // drawable shows until loading finishes.
            Picasso.with(context).load(list.get(i)).resize(85, 85).
                    skipMemoryCache().
                    placeholder(R.drawable.placeholder).into(viewHolder.image);
            return view;
        }
    }

    static class ViewHolder {
        ImageView image;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires the arguments set by newInstance. The stored index chooses which sticker
        // category fills the grid.
        int i = getArguments().getInt(EXTRA_MESSAGE);
        View inflate = inflater.inflate(R.layout.myfragment_layout, container, false);
        imageGrid = (GridView) inflate.findViewById(R.id.gridImage);
        prepareStickerList(i);
        // The hosting activity serves as the adapter's context for inflating rows and for Picasso.
        imageGrid.setAdapter(new StickerGridAdapter(this.stickerList, getActivity()));
        return inflate;
    }
}
