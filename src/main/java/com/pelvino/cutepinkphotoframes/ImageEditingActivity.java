/*
 * Lets the user put a photo from the gallery or camera into ivImg inside main_frm, lay a frame
 * drawable over it in ivFrm, add image stickers and text views, and apply one of the GPUImage
 * filters picked from a thumbnail strip. Saving captures main_frm, crops away fully transparent
 * margins, writes a JPEG and opens ShareActivity. The flags flagForFrame and flagForTheme track
 * which bottom panel is open, originalBitmap holds the photo each filter starts from, and
 * mStickerViewIds lists every overlay so removeBorder can hide their controls. Runtime permission
 * requests return through onRequestPermissionsResult, which then calls openGallery, openCamera or
 * create_Save_Image. Picked photos, stickers and text come back through onActivityResult.
 */
package com.pelvino.cutepinkphotoframes;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.pelvino.cutepinkphotoframes.Filter.IF1977Filter;
import com.pelvino.cutepinkphotoframes.Filter.IFAmaroFilter;
import com.pelvino.cutepinkphotoframes.Filter.IFBrannanFilter;
import com.pelvino.cutepinkphotoframes.Filter.IFEarlybirdFilter;
import com.pelvino.cutepinkphotoframes.Filter.IFHefeFilter;
import com.pelvino.cutepinkphotoframes.Filter.IFHudsonFilter;
import com.pelvino.cutepinkphotoframes.Filter.IFInkwellFilter;
import com.pelvino.cutepinkphotoframes.Filter.IFLomoFilter;
import com.pelvino.cutepinkphotoframes.Filter.IFLordKelvinFilter;
import com.pelvino.cutepinkphotoframes.Filter.IFNashvilleFilter;
import com.pelvino.cutepinkphotoframes.Filter.IFRiseFilter;
import com.pelvino.cutepinkphotoframes.Filter.IFSierraFilter;
import com.pelvino.cutepinkphotoframes.Filter.IFSutroFilter;
import com.pelvino.cutepinkphotoframes.Filter.IFToasterFilter;
import com.pelvino.cutepinkphotoframes.Filter.IFValenciaFilter;
import com.pelvino.cutepinkphotoframes.Filter.IFWaldenFilter;
import com.pelvino.cutepinkphotoframes.Filter.IFXprollFilter;
import com.pelvino.cutepinkphotoframes.Text.StickerClickListner;
import com.pelvino.cutepinkphotoframes.Text.StickerImageView;
import com.pelvino.cutepinkphotoframes.Text.StickerTextView;
import com.pelvino.cutepinkphotoframes.Utils.FrameAdapter;
import com.pelvino.cutepinkphotoframes.Utils.FrameModel;
import com.pelvino.cutepinkphotoframes.Utils.HorizontalListView;
import com.pelvino.cutepinkphotoframes.Utils.MultiTouchListener;
import com.pelvino.cutepinkphotoframes.Utils.Utils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.ads.banner.Banner;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * The activity is its own click listener for the toolbar buttons and main_frm, and its own
 * StickerClickListner for taps on overlays.
 */
public class ImageEditingActivity extends AppCompatActivity implements View.OnClickListener, StickerClickListner {

    /**
     * Request codes that onActivityResult and onRequestPermissionsResult switch on;
     * REQUEST_CODE_STICKER_IMAGE, 101, is declared below onClick.
     */
    private static final int RE_CAMERA = 1;
    private static final int RE_GALLERY = 2;
    private static final int SAVE_REQUEST_CODE = 3;
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 4;
    private static final int MY_REQUEST_CODE = 5;
    /**
     * A FINAL_SAVE result whose extras hold ToHome set to true finishes this activity.
     */
    private static final int FINAL_SAVE = 20;
    private static final int RE_TEXT = 6;
    /**
     * Static, so it outlives this activity instance; create_Save_Image sets it to the cropped
     * capture just before starting ShareActivity.
     */
    public static Bitmap lastBitmap;
    /**
     * Absolute path of the JPEG most recently written by saveImage.
     */
    public static String savedImagePath;
    public static String linkshareimage;
    FrameLayout main_frm;
    ImageView ivImg;
    ImageView ivFrm;
    LinearLayout llGallery, llCamera, llSticker, llText, llFrame, llFilter, llSave;
    LinearLayout llHsList;
    HorizontalScrollView HsList;
    InterstitialAd interstitialAd;
    Context context;
    /**
     * The image sticker added or tapped most recently; set in onStickerClick and in the sticker
     * result case.
     */
    public StickerImageView sticker;
    HorizontalListView grid_Frame;
    ArrayList<FrameModel> frameList;
    /**
     * Counts filter thumbnails as they arrive in thumbResponseListener, which uses it to index
     * thumbName and to set each row's tag.
     */
    int thumbIndex;
    /**
     * Rows of the filter strip in display order: index 0 is the Original row, and index i stands
     * for fList[i - 1].
     */
    ArrayList<LinearLayout> ivFilterEffect;
    String text_user;
    private FrameAdapter frameAdapter;
    private Bundle bundle;
    String[] myfont;
    private boolean isAlreadySave;
    private Uri mPhotoUri;
    private String mCurrentPhotoPath;
    /**
     * Set after a camera or gallery result; until then the Save button does nothing.
     */
    private Boolean isImgSelected = false;
    /**
     * True while the frame list is closed; the Frame button flips it.
     */
    private Boolean flagForFrame = true;
    String[] thumbName = {"1977", "Amaro", "Brannan", "Earlybird", "Hefe", "Hudson",
            "Inkwell", "Lomo", "Lord Kelvin", "Nashville", "Rise", "Sierra",
            "Sutro", "Toaster", "Valencia", "Walden", "Xp roll"};
    /**
     * The bitmap shown in ivImg when the filter strip was opened; both the thumbnails and every
     * applied filter start from it.
     */
    Bitmap originalBitmap;
    GPUImage mGpuImage;
    List<GPUImageFilter> fList = new ArrayList<>();
    /**
     * Gates thumbResponseListener: only while it is true are rendered thumbnails added to the
     * strip.
     */
    boolean addEffectThumbsAsync = true;
    /**
     * The FrameLayout parent of each thumbnail image, appended in the same order as
     * ivFilterEffect.
     */
    ArrayList<FrameLayout> hsViewsFilterList = new ArrayList<>();
    /**
     * True while the filter strip is closed; the Filter button flips it.
     */
    private Boolean flagForTheme = true;
    /**
     * Ids of every sticker and text view added to main_frm, so removeBorder can find them again.
     */
    private ArrayList<Integer> mStickerViewIds = new ArrayList<Integer>();
    private int view_id;
    /**
     * Builds a new interstitial on each call, using the ad unit id from a string resource, and
     * shows it as soon as it loads. Every other callback is empty, so a load error just leaves no
     * ad on screen. Called on each Save tap once a photo is picked.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.InterialFB));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Runs in the load callback, so the ad appears only after loadAd below has
                // completed.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Hides the controls of every overlay first, then shows them on the tapped view, so at most
     * one overlay shows controls at a time. Only an image sticker becomes the current sticker
     * field; a text view just gets its controls back.
     */
    @Override
    public void onStickerClick(View view, int id) {
        removeBorder();

        if (view instanceof StickerImageView) {
            StickerImageView st = (StickerImageView) view;
            st.setControlItemsHidden(false);
            sticker = st;
        }

        if (view instanceof StickerTextView) {
            StickerTextView st = (StickerTextView) view;
            st.setControlItemsHidden(false);
        }
    }
    
    /**
     * Fills fList in a fixed order that must match thumbName, because a thumbnail's position in
     * the strip picks the filter to apply. An exception keeps the filters added before it, and
     * thumbIndex then stays unset. Called once from bindViewID.
     */
    public void addFilters() {
        try {
            fList.add(new IF1977Filter(getApplicationContext()));
            fList.add(new IFAmaroFilter(getApplicationContext()));
            fList.add(new IFBrannanFilter(getApplicationContext()));
            fList.add(new IFEarlybirdFilter(getApplicationContext()));
            fList.add(new IFHefeFilter(getApplicationContext()));
            fList.add(new IFHudsonFilter(getApplicationContext()));
            fList.add(new IFInkwellFilter(getApplicationContext()));
            fList.add(new IFLomoFilter(getApplicationContext()));
            fList.add(new IFLordKelvinFilter(getApplicationContext()));
            fList.add(new IFNashvilleFilter(getApplicationContext()));
            fList.add(new IFRiseFilter(getApplicationContext()));
            fList.add(new IFSierraFilter(getApplicationContext()));
            fList.add(new IFSutroFilter(getApplicationContext()));
            fList.add(new IFToasterFilter(getApplicationContext()));
            fList.add(new IFValenciaFilter(getApplicationContext()));
            fList.add(new IFWaldenFilter(getApplicationContext()));
            fList.add(new IFXprollFilter(getApplicationContext()));
            thumbIndex = 0;

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Locks the editor to landscape before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_editing);
        // Hides the status bar for the whole editing screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        context = this;

        // bindViewID also builds fList and mGpuImage, and setFrameList assigns grid_Frame; onClick
        // reads both, so both must run before the first tap.
        bindViewID();
        setFrameList();

        // Font asset paths; the textTypeface extra from TextActivity is an index into this array.
        myfont = getResources().getStringArray(R.array.FontFamily);
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.appid));

        // A banner ad is added to the second_layout container, centred along its bottom edge.
        RelativeLayout lay_banner = (RelativeLayout) findViewById(R.id.second_layout);
        // banner
        Banner banner = new Banner(this);
        RelativeLayout.LayoutParams bannerParameters = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lay_banner.addView(banner, bannerParameters);

    }

    /**
     * Looks up the views, routes every toolbar click to onClick, then builds the filter list and
     * the GPUImage renderer used by onclickFilterApply.
     */
    private void bindViewID() {

        ivImg = (ImageView) findViewById(R.id.ivImg);
        ivFrm = (ImageView) findViewById(R.id.ivFrm);
        main_frm = (FrameLayout) findViewById(R.id.main_frm);
        // A tap on an empty part of the frame reaches onClick and hides all overlay controls
        // through removeBorder.
        main_frm.setOnClickListener(this);

        llGallery = (LinearLayout) findViewById(R.id.llGallery);
        llGallery.setOnClickListener(this);
        llCamera = (LinearLayout) findViewById(R.id.llCamera);
        llCamera.setOnClickListener(this);
        llSticker = (LinearLayout) findViewById(R.id.llSticker);
        llSticker.setOnClickListener(this);
        llText = (LinearLayout) findViewById(R.id.llText);
        llText.setOnClickListener(this);
        llFrame = (LinearLayout) findViewById(R.id.llFrame);
        llFrame.setOnClickListener(this);
        llFilter = (LinearLayout) findViewById(R.id.llFilter);
        llFilter.setOnClickListener(this);
        llSave = (LinearLayout) findViewById(R.id.llSave);
        llSave.setOnClickListener(this);

        llHsList = (LinearLayout) findViewById(R.id.llhsList);
        // HsList is the scroll view that wraps llHsList, the row the filter thumbnails are added
        // to.
        HsList = (HorizontalScrollView) findViewById(R.id.hsFilterList);

        addFilters();
        mGpuImage = new GPUImage(this);
    }

    /**
     * Each toolbar button first hides the panels it does not own, then does its own work. Frame
     * and Filter toggle their panels with their flags.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Opening the frame list hides the filter strip but leaves flagForTheme as it was;
            // closing the list resets both flags.
            case R.id.llFrame:
                if (flagForFrame) {
                    HsList.setVisibility(View.GONE);
                    grid_Frame.setVisibility(View.VISIBLE);
                    flagForFrame = false;
                } else {
                    HsList.setVisibility(View.GONE);
                    grid_Frame.setVisibility(View.GONE);
                    flagForFrame = true;
                    flagForTheme = true;
                }

                break;

            // From API 23 on, READ_EXTERNAL_STORAGE must be granted at runtime. When it is
            // missing, the request uses MY_REQUEST_CODE, and onRequestPermissionsResult opens the
            // gallery once it is granted. Below API 23 the permission is granted at install time.
            case R.id.llGallery:
                HsList.setVisibility(View.GONE);
                grid_Frame.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) ==
                            PackageManager.PERMISSION_GRANTED) {

                        openGallery();

                    } else {
                        requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                                MY_REQUEST_CODE);
                    }
                } else {
                    openGallery();
                }

                break;


            // checkAndRequestPermissions returns true only when CAMERA and WRITE_EXTERNAL_STORAGE
            // are both granted. Otherwise it requests the missing ones, and the
            // REQUEST_ID_MULTIPLE_PERMISSIONS case opens the camera later.
            case R.id.llCamera:
                HsList.setVisibility(View.GONE);
                grid_Frame.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkAndRequestPermissions()) {
                        openCamera();
                    }
                } else {
                    openCamera();
                }

                break;

            // TextActivity returns the text, its colour and a font index, which the RE_TEXT case
            // turns into a StickerTextView.
            case R.id.llText:
                HsList.setVisibility(View.GONE);
                grid_Frame.setVisibility(View.GONE);
                Intent text = new Intent(getApplicationContext(),
                        TextActivity.class);
                startActivityForResult(text, RE_TEXT);
                break;

            case R.id.main_frm:
                removeBorder();
                break;

            // Opening the strip needs a picked photo. The bitmap is read from ivImg's drawable,
            // which must be a BitmapDrawable for the cast to hold. ivImg stays empty while Glide
            // is still loading, so a tap at that point only shows the toast.
            case R.id.llFilter:
                if (flagForTheme) {
                    if (ivImg.getDrawable() != null) {
                        originalBitmap = ((BitmapDrawable) ivImg.getDrawable()).getBitmap();
                        if (flagForTheme) {
                            // Thumbnails are rendered only the first time the strip opens. Later
                            // openings reuse them, even if originalBitmap has since changed.
                            if (llHsList.getChildCount() < 1) {
                                new AddThumbsToHsList().execute();
                            }
                            HsList.setVisibility(View.VISIBLE);
                            grid_Frame.setVisibility(View.GONE);
                            flagForTheme = false;
                        }
                    } else {
                        Toast.makeText(this, "Image is not selected ", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    HsList.setVisibility(View.GONE);
                    grid_Frame.setVisibility(View.GONE);
                    flagForTheme = true;
                    flagForFrame = true;
                }

                break;

            // The steps run in order: the ad load starts, removeBorder hides overlay controls, and
            // then the capture runs directly or after the storage permission is granted.
            case R.id.llSave:
                if (isImgSelected) {
                    loadInterstitialAd();
                    // The controls must be hidden before getMainFrameBitmap; otherwise they would
                    // be drawn into the saved image.
                    removeBorder();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            create_Save_Image();
                        } else {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, SAVE_REQUEST_CODE);
                        }
                    } else {
                        create_Save_Image();

                    }
                }
                break;

            // StickerDialog returns a drawable resource id in the PATH extra, handled by the
            // REQUEST_CODE_STICKER_IMAGE case.
            case R.id.llSticker:
                HsList.setVisibility(View.GONE);
                grid_Frame.setVisibility(View.GONE);
                Intent sticker = new Intent(ImageEditingActivity.this,
                        StickerDialog.class);
                startActivityForResult(sticker, REQUEST_CODE_STICKER_IMAGE);
                break;
        }
    }

    final int REQUEST_CODE_STICKER_IMAGE = 101;

    /**
     * The picked image's content URI comes back in the RE_GALLERY case as data.getData().
     */
    private void openGallery() {
        Intent in = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(in, RE_GALLERY);
    }

    /**
     * Inserts an empty MediaStore row first and passes its URI as EXTRA_OUTPUT, so the camera
     * writes the photo into that row. The RE_CAMERA case then reads the file path back from the
     * same URI.
     */
    private void openCamera() {
        mPhotoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new ContentValues());
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
        startActivityForResult(takePictureIntent, RE_CAMERA);
    }


    /**
     * Only RESULT_OK results are handled; a cancelled pick, photo, sticker or text changes
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int stickerResId;
        Bitmap bitmap;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_STICKER_IMAGE:
                    // PATH holds a drawable resource id and falls back to 0 when the extra is
                    // absent.
                    stickerResId = data.getIntExtra("PATH", 0);
                    bitmap = BitmapFactory.decodeResource(ImageEditingActivity.this.getApplicationContext().getResources(), stickerResId);
                    Log.d("path ", "image" + stickerResId);
                    sticker = new StickerImageView(this, this);

                    removeBorder();
                    sticker.setImageBitmap(bitmap);
                    // A random id is made positive before use: view_id - view_id * 2 equals
                    // -view_id. For example, -7 - (-14) = 7. removeBorder later finds the view by
                    // this id.
                    view_id = new Random().nextInt();
                    if (view_id < 0) {
                        view_id = view_id - (view_id * 2);
                    }
                    sticker.setId(view_id);
                    sticker.bringToFront();
                    mStickerViewIds.add(view_id);
                    // setCurrentEdit runs before addView, which appends the sticker as the last
                    // child of main_frm.
                    setCurrentEdit(sticker);
                    main_frm.addView(sticker);

                    break;

                case RE_CAMERA:
                    String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.ImageColumns.ORIENTATION, MediaStore.Images.Media.DATA};
                    // mPhotoUri must still hold the URI set in openCamera.
                    Cursor myCursor = getContentResolver().query(mPhotoUri, projection, null, null, null);
                    // Moves to the single row the camera wrote and reads its DATA column, the file
                    // path that Glide then loads.
                    myCursor.moveToFirst();
                    String url = myCursor.getString(myCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    myCursor.close();
                    setImageView(url);
                    isImgSelected = true;
                    break;
                case RE_GALLERY:
                    // Utils.getRealPathFromUri turns the content URI into a path, and every
                    // occurrence of file:/ is removed before Glide loads it.
                    mCurrentPhotoPath = Utils.getRealPathFromUri(this, data.getData());
                    setImageView(mCurrentPhotoPath.replace("file:/", ""));
                    isImgSelected = true;
                    break;

                case FINAL_SAVE:
                    bundle = data.getExtras();
                    if (bundle.getBoolean("ToHome")) {
                        finish();
                    }
                    break;
                // Builds a StickerTextView with the chosen font, text and colour, and gives it a
                // positive random id the same way as stickers. Any exception, such as a font index
                // outside myfont or an asset that cannot load, ends the case without adding the
                // text.
                case RE_TEXT:
                    try {
                        StickerTextView myText = new StickerTextView(this, this);
                        int mcolor = data.getExtras().getInt("textColor");
                        text_user = data.getStringExtra("text");
                        Log.d("pos", "pos" + data.getExtras().getInt("textTypeface"));
                        Typeface mcustomFont = Typeface.createFromAsset(getAssets(), myfont[data.getExtras().getInt("textTypeface")]);
                        removeBorder();
                        myText.setFont(mcustomFont);
                        myText.setText(text_user);
                        myText.setColor(mcolor);
                        // -7 becomes -7 - (-14) = 7, so text ids are positive like sticker ids.
                        text_id = new Random().nextInt();
                        if (text_id < 0) {
                            text_id -= text_id * 2;
                        }
                        myText.setId(text_id);
                        mStickerViewIds.add(text_id);
                        myText.bringToFront();
                        main_frm.addView(myText);
                    } catch (Exception e) {
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Id of the text view added most recently; set only in the RE_TEXT case.
     */
    private int text_id;

    /**
     * Glide loads the path off the UI thread, decodes it as a bitmap scaled with fitCenter, and
     * sets it on ivImg when ready, so ivImg may still be empty right after this returns. A
     * MultiTouchListener is then attached to ivImg.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    void setImageView(String uri) {
        Glide.with(this).load(uri).asBitmap().fitCenter().into(ivImg);
        ivImg.setOnTouchListener(new MultiTouchListener());
    }

    /**
     * Fills frameList, binds it to grid_Frame through FrameAdapter, and on a tap shows the tapped
     * model's getFrmId drawable on ivFrm, stretched with FIT_XY to ivFrm's bounds.
     */
    private void setFrameList() {
        setArraylistForFrame();
        grid_Frame = (HorizontalListView) findViewById(R.id.grid_Frame);
        frameAdapter = new FrameAdapter(ImageEditingActivity.this, frameList);
        grid_Frame.setAdapter(frameAdapter);
        grid_Frame.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                int frm = frameList.get(position).getFrmId();
                ivFrm.setImageDrawable(getResources().getDrawable(frm));
                ivFrm.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        });
    }

    /**
     * Each FrameModel takes two drawable ids; the list order is the order of the items in
     * grid_Frame.
     */
    private void setArraylistForFrame() {
        frameList = new ArrayList<>();
        frameList.add(new FrameModel(R.drawable.sframe1, R.drawable.frame1));
        frameList.add(new FrameModel(R.drawable.sframe2, R.drawable.frame2));
        frameList.add(new FrameModel(R.drawable.sframe3, R.drawable.frame3));
        frameList.add(new FrameModel(R.drawable.sframe4, R.drawable.frame4));
        frameList.add(new FrameModel(R.drawable.sframe5, R.drawable.frame5));
        frameList.add(new FrameModel(R.drawable.sframe6, R.drawable.frame6));
        frameList.add(new FrameModel(R.drawable.sframe7, R.drawable.frame7));
        frameList.add(new FrameModel(R.drawable.sframe8, R.drawable.frame8));
        frameList.add(new FrameModel(R.drawable.sframe9, R.drawable.frame9));
        frameList.add(new FrameModel(R.drawable.sframe10, R.drawable.frame10));
        frameList.add(new FrameModel(R.drawable.sframe11, R.drawable.frame11));
        frameList.add(new FrameModel(R.drawable.sframe12, R.drawable.frame12));
        frameList.add(new FrameModel(R.drawable.sframe13, R.drawable.frame13));
        frameList.add(new FrameModel(R.drawable.sframe14, R.drawable.frame14));
        frameList.add(new FrameModel(R.drawable.sframe15, R.drawable.frame15));
        frameList.add(new FrameModel(R.drawable.sframe16, R.drawable.frame16));

    }

    /**
     * onPreExecute runs on the UI thread and adds the Original row first, so it takes index 0 in
     * ivFilterEffect. doInBackground renders a small copy of originalBitmap through every filter
     * in fList. onPostExecute resets thumbIndex to 0.
     */
    private class AddThumbsToHsList extends AsyncTask<Void, Void, Bitmap> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ivFilterEffect = new ArrayList<LinearLayout>();
            addDefaultThumb();
        }

        @Override
        protected void onPostExecute(Bitmap s) {
            thumbIndex = 0;
        }

        @Override
        protected Bitmap doInBackground(Void... arg0) {
            try {
                // extractThumbnail scales and centre-crops to 120 by 120 pixels, so each filter
                // renders a small image instead of the full photo.
                Bitmap bt = ThumbnailUtils.extractThumbnail(originalBitmap, 120, 120);
                // Renders one thumbnail per filter in fList; each result goes to
                // thumbResponseListener, which builds its view on the UI thread.
                GPUImage.getBitmapForMultipleFilters(bt, fList, thumbResponseListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result is not used; thumbnails reach the strip only through
            // thumbResponseListener.
            return null;
        }
    }

    /**
     * Builds the first thumbnail, "Original", from the unfiltered image. Its row gets tag 0 and
     * sits at position 0 of ivFilterEffect; tapping its image restores originalBitmap.
     */
    public void addDefaultThumb() {
        // Wrapper row with padding from dimension resources; the filter thumbnails in
        // thumbResponseListener use the same layout.
        LinearLayout lm = new LinearLayout(getApplicationContext());
        LinearLayout.LayoutParams params;
        params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lm.setLayoutParams(params);
        lm.setGravity(Gravity.CENTER);
        int p = (int) getResources().getDimension(R.dimen.effect_thumb_padding);
        int pl = (int) getResources().getDimension(R.dimen.effect_thumb_paddingleft);
        lm.setPadding(pl, p, pl, p);

        LayoutInflater inflater = getLayoutInflater();
        final View view = inflater.inflate(R.layout.lay_thumb, null);
        LinearLayout lay = (LinearLayout) view.findViewById(R.id.llThumb);
        final ImageView iv = (ImageView) view.findViewById(R.id.ivThumb);
        // Uses the same 120 by 120 centre-crop as the filter thumbnails, so all rows match in
        // size.
        iv.setImageBitmap(ThumbnailUtils.extractThumbnail(originalBitmap, 120, 120));
        TextView tv = (TextView) view.findViewById(R.id.tvEffectName);
        tv.setText("Original");
        tv.setTextColor(Color.WHITE);
        // onclickFilterApply starts its loop at index 1, so for this row only this image listener
        // changes ivImg.
        iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ivImg.setImageDrawable(new BitmapDrawable(originalBitmap));
            }
        });
        // The tag equals the row's index in ivFilterEffect, but onclickFilterApply matches rows by
        // identity and not by tag.
        lay.setTag(0);
        lay.setOnClickListener(onclickFilterApply);
        ivFilterEffect.add(lay);
        lm.addView(view);
        // The cast expects lay_thumb to place ivThumb directly inside a FrameLayout.
        FrameLayout fm = (FrameLayout) iv.getParent();
        hsViewsFilterList.add(fm);
        llHsList.addView(lm);

    }

    /**
     * Finds the tapped row by identity in ivFilterEffect and renders originalBitmap through the
     * matching filter on the calling UI thread. Example: tapping the second filter row gives i = 2
     * and filterIndex = 1, so fList[1], the Amaro filter, is applied, matching the label
     * thumbName[1].
     */
    OnClickListener onclickFilterApply = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Position 0 in ivFilterEffect is the "Original" thumbnail, so the loop starts at 1
            // and position i maps to fList[i - 1]. This loop's i is a local, apart from the field
            // thumbIndex that counts thumbnails.
            for (int i = 1; i < ivFilterEffect.size(); i++) {
                if (v == ivFilterEffect.get(i)) {
                    // The chosen index and the rendered bitmaps are stored in Utils' static
                    // fields.
                    Utils.filterIndex = i - 1;
                    Utils.tempbitmap = originalBitmap;
                    // Each filter starts from originalBitmap, the image captured when the strip
                    // was opened, so choosing another filter replaces the previous one instead of
                    // stacking on it.
                    mGpuImage.setFilter(fList.get(Utils.filterIndex));
                    mGpuImage.setImage(Utils.tempbitmap);
                    // getBitmapWithFilterApplied renders synchronously and returns a new bitmap;
                    // originalBitmap stays as it was.
                    Utils.tempbitmap = mGpuImage.getBitmapWithFilterApplied();
                    Utils.rotbitmap = Utils.tempbitmap;
                    ivImg.setImageDrawable(new BitmapDrawable(Utils.tempbitmap));

                }
            }
        }
    };

    /**
     * getBitmapForMultipleFilters calls this once per filter in fList, on the thread running
     * doInBackground. Views can only be built on the UI thread, so each response is posted through
     * runOnUiThread.
     */
    GPUImage.ResponseListener<Bitmap> thumbResponseListener = new GPUImage.ResponseListener<Bitmap>() {
        @Override
        public void response(final Bitmap item) {
            if (addEffectThumbsAsync) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LinearLayout lm = new LinearLayout(getApplicationContext());
                        LinearLayout.LayoutParams params;
                        params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                        lm.setLayoutParams(params);
                        lm.setGravity(Gravity.CENTER);
                        int p = (int) getResources().getDimension(R.dimen.effect_thumb_padding);
                        int pl = (int) getResources().getDimension(R.dimen.effect_thumb_paddingleft);
                        lm.setPadding(pl, p, pl, p);
                        LayoutInflater inflater = getLayoutInflater();
                        View view = inflater.inflate(R.layout.lay_thumb, null);
                        LinearLayout lay = (LinearLayout) view.findViewById(R.id.llThumb);
                        ImageView iv = (ImageView) view.findViewById(R.id.ivThumb);
                        iv.setImageBitmap(item);
                        TextView tv = (TextView) view.findViewById(R.id.tvEffectName);
                        // The field thumbIndex counts thumbnails as they arrive, so thumbName must
                        // list names in the same order as fList; both hold 17 entries.
                        tv.setText(thumbName[thumbIndex]);
                        tv.setTextColor(Color.BLACK);
                        // thumbIndex is incremented after the name is read, so the first filter
                        // gets thumbName[0] and tag 1, its position after the Original row.
                        thumbIndex++;
                        lay.setTag(thumbIndex);
                        lay.setOnClickListener(onclickFilterApply);
                        // Checked again because the Runnable runs later than the post, and it must
                        // see the flag as it is then.
                        if (addEffectThumbsAsync) {
                            ivFilterEffect.add(lay);
                            lm.addView(view);
                            FrameLayout fm = (FrameLayout) iv.getParent();
                            hsViewsFilterList.add(fm);
                            llHsList.addView(lm);

                        }
                    }
                });
            }
        }
    };

    /**
     * Looks up each recorded id inside main_frm and hides the controls of image and text overlays.
     * An id with no view found gives null, which fails both instanceof tests and is skipped.
     */
    private void removeBorder() {
        for (int i = 0; i < mStickerViewIds.size(); i++) {
            View element = main_frm.findViewById(mStickerViewIds.get(i));
            if (element instanceof StickerImageView) {
                StickerImageView st = (StickerImageView) element;
                st.setControlItemsHidden(true);
            }

            if (element instanceof StickerTextView) {
                StickerTextView st = (StickerTextView) element;
                st.setControlItemsHidden(true);
            }
        }
    }

    /**
     * Calls setInEdit(false) on the new sticker when mStickerViewIds is non-null.
     */
    private void setCurrentEdit(StickerImageView currentEdit) {
        if (mStickerViewIds != null) {
            currentEdit.setInEdit(false);
        }
    }

    /**
     * Collects only the permissions still missing and requests them in one dialog. It then returns
     * false, so the caller waits for onRequestPermissionsResult. Example: with CAMERA granted and
     * storage missing, only WRITE_EXTERNAL_STORAGE is requested.
     */
    private boolean checkAndRequestPermissions() {
        int permissionCAMERA = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissionCAMERA != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.CAMERA);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this,
                    listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }

        return true;
    }

    /**
     * Continues the action that asked for a permission once it is granted; each request code
     * belongs to one toolbar action.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // The handler for this code opens the gallery on a grant and only tells of a refusal;
            // the next Gallery tap asks again.
            case MY_REQUEST_CODE:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                } else if (checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                }
                break;

            // A grant continues the save; a denial leaves the editor as it is.
            case SAVE_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    create_Save_Image();
                }
                break;

            case REQUEST_ID_MULTIPLE_PERMISSIONS:
                // Both permissions start out marked as granted, so one that was not part of this
                // request, because it was granted earlier, still counts. Example: if only storage
                // was requested and granted, CAMERA keeps its preset GRANTED value and the camera
                // opens.
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                if (grantResults.length > 0) {
                    // The platform returns permissions and grantResults with the same length, so
                    // index i matches in both.
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);
                    if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        Log.d("Main Activity", "sms & location services permission granted");
                        openCamera();
                    } else {
                        Log.d("Main Activity", "Some permissions are not granted ask again ");
                        // shouldShowRequestPermissionRationale is true after a plain denial and
                        // false once the user chose not to be asked again. The first case gets a
                        // dialog whose OK button requests again; the second can only point to
                        // settings.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA)
                                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            showDialogOK("SMS and Location Services Permission required for this app",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            switch (which) {
                                                case DialogInterface.BUTTON_POSITIVE:
                                                    checkAndRequestPermissions();
                                                    break;
                                                case DialogInterface.BUTTON_NEGATIVE:
                                                    break;
                                            }
                                        }
                                    });
                        } else {
                            Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG)
                                    .show();
                        }
                    }
                }
                break;
        }

    }

    /**
     * The same listener handles both buttons, so the caller switches on which.
     */
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }

    /**
     * Marks both panels as closed without changing their visibility; onBackPressed hides the
     * panels itself.
     */
    private void resetFlag() {
        flagForTheme = true;
        flagForFrame = true;
    }

    @Override
    public void onBackPressed() {
        // Back finishes only when both flags are true, both panels closed. Otherwise it hides both
        // panels and sets both flags, so the next Back finishes.
        if (flagForTheme && flagForFrame) {
            finish();
        } else {
            // INVISIBLE keeps the frame list's space in the layout, unlike the GONE used for it
            // elsewhere.
            grid_Frame.setVisibility(View.INVISIBLE);
            HsList.setVisibility(View.GONE);
            resetFlag();
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into Utils.Edit_Folder_name under the external
     * storage root. The file is named from the current time to the second. The media scanner
     * broadcast lets gallery apps list the file. Returns false if creating or writing the file
     * throws; try-with-resources closes the stream either way.
     */
    private boolean saveImage(Bitmap finalBitmap) {
        isAlreadySave = true;
        Log.v("TAG", "saveImageInCache is called");
        File storageDir = Environment.getExternalStorageDirectory();
        File editFolder = new File(storageDir.getAbsolutePath() + "/" + Utils.Edit_Folder_name);
        // mkdirs returns false when the folder already exists; the result is not needed because
        // opening the stream fails if the folder is absent.
        editFolder.mkdirs();
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fname = timeStamp + ".jpeg";
        File file = new File(editFolder, fname);
        String cache_uri = "file://" + storageDir.getAbsolutePath() + "/" + Utils.Edit_Folder_name + "/" + fname;
        savedImagePath = storageDir.getAbsolutePath() + "/" + Utils.Edit_Folder_name + "/" + fname;
        Log.d("cache uri=", cache_uri);
        try (FileOutputStream out = new FileOutputStream(file)) {
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(
                    cache_uri))));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Saves the capture, then opens ShareActivity and finishes this one. A failed write is
     * logged and told in a toast, and the editor stays open.
     */
    private void create_Save_Image() {
        Log.v("TAG", "saveImageInCache is called");
        // The capture is taken before the write, after onClick has already hidden overlay
        // controls.
        lastBitmap = getMainFrameBitmap();
        if (!saveImage(lastBitmap)) {
            Toast.makeText(this, "Image is not saved", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(getApplicationContext(), ShareActivity.class));
        finish();

    }

    /**
     * Copies main_frm's drawing cache into a new bitmap, then finds the bounding box of every
     * pixel not equal to 0, which is fully transparent, and crops to it. getPixel is called once
     * per pixel, width times height calls in all.
     */
    private Bitmap getMainFrameBitmap() {
        main_frm.setDrawingCacheEnabled(true);
        int highlightColor = 0;
        // createBitmap copies the cache, so the copy stays valid after the cache is disabled and
        // released below.
        Bitmap bitmap = Bitmap.createBitmap(main_frm.getDrawingCache());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // setConfig exists from API 19; the copy is set to ARGB_8888 so each pixel carries
            // alpha for the test below.
            bitmap.setConfig(Bitmap.Config.ARGB_8888);
        }

        main_frm.setDrawingCacheEnabled(false);
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();

        // Distances of the visible content from each edge of the frame
        int top = height, bottom = height;
        int left = width, right = width;

        // Each bound starts at the full size and only shrinks. Example: width 100 with content in
        // columns 10 through 89 gives left = 10, right = 100 - 89 - 1 = 10, and a crop width of 100 -
        // 10 - 10 = 80. The frame needs at least one non-zero pixel; otherwise left and right both
        // stay at width and the crop width is negative.
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                if (bitmap.getPixel(x, y) != highlightColor) {
                    if (x < left) {
                        left = x;
                    }
                    if (width - x - 1 < right) {
                        right = width - x - 1;
                    }
                    if (y < top) {
                        top = y;
                    }
                    if (height - y - 1 < bottom) {
                        bottom = height - y - 1;
                    }
                }
            }
        }

        Log.d("Trimed bitmap", "left:" + left + " right:" + right + " top:" + top + " bottom:" + bottom);
        // Bitmap.createBitmap takes x, y, width and height; top and bottom are trimmed the same
        // way as left and right.
        return Bitmap.createBitmap(bitmap, left, top, width - left - right, height - top - bottom);
    }

    /**
     * Adds a MediaStore row that points at the file's path with an image/jpeg MIME type; any
     * exception from the insert is ignored.
     */
    private void addImageGallery(File file) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
        }
    }
}
