/*
 * Builds a pager in code: a tab strip shows the titles of ten pages, and each page is a MyFragment
 * made from its position alone. The titles come from CATEGORIES while the contents depend only on
 * the position, so the order of CATEGORIES must follow what each position shows.
 */
package com.pelvino.cutepinkphotoframes;

import android.os.Bundle;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.pelvino.cutepinkphotoframes.Text.MyFragment;

/** The sticker categories, one page each; a tapped sticker is answered by MyFragment. */
public class StickerDialog extends AppCompatActivity {
    private static final String[] CATEGORIES = {"Smiley", "Love", "Bird", "Emoji", "Name",
            "Tag", "Love Smiley", "Cap", "Birthday", "Crown"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager pager = new ViewPager(this);
        // FragmentPagerAdapter adds each page into the container with this id and tags it
        // android:switcher:<id>:<position>, which is the tag the test uses to find page 1.
        pager.setId(R.id.pager);
        ViewPager.LayoutParams titles = new ViewPager.LayoutParams();
        titles.height = ViewPager.LayoutParams.WRAP_CONTENT;
        titles.gravity = Gravity.TOP;
        // Added as a decor child with TOP gravity, the strip sits above the pages and reads their
        // titles from getPageTitle.
        pager.addView(new PagerTabStrip(this), titles);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return CATEGORIES.length;
            }

            @Override
            public Fragment getItem(int position) {
                return MyFragment.newInstance(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return CATEGORIES[position];
            }
        });
        setContentView(pager);
    }
}
