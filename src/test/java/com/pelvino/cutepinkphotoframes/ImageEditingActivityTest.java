/*
 * Runs ImageEditingActivity under Robolectric and drives it through its buttons, answering the
 * system's side by hand. Permissions are granted on the shadow application or passed to
 * onRequestPermissionsResult, and the picker, camera, sticker and text screens are answered with
 * receiveResult. Touches go through the window's decor view in screen coordinates. The helpers
 * build solid-colour JPEGs, poll the main looper for work that finishes later, and compare colours
 * within a JPEG tolerance.
 */
package com.pelvino.cutepinkphotoframes;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelvino.cutepinkphotoframes.Text.MyFragment;
import com.pelvino.cutepinkphotoframes.Text.StickerImageView;
import com.pelvino.cutepinkphotoframes.Text.StickerTextView;
import com.pelvino.cutepinkphotoframes.Utils.Utils;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ImageEditingActivityTest {
    private ImageEditingActivity editor;

    @Before
    public void openEditor() {
        // Registers MediaStoreProvider under the MediaStore authority, so the MediaStore inserts,
        // queries and streams the resolver makes in these tests reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        editor = Robolectric.buildActivity(ImageEditingActivity.class).setup().get();
    }

    /**
     * Must run before the click that checks the permission, or the editor asks for it instead of
     * acting.
     */
    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, idling the main looper each time so that results
     * posted from other threads are delivered; after about five seconds the final assertion fails.
     */
    private static void idleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    private static void writeJpeg(OutputStream out, int color) throws Exception {
        // An 80×60 image of one colour at quality 95, so any pixel can be checked; the stream is
        // closed here.
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        out.close();
    }

    private static void assertColor(int expected, int actual) {
        // Each channel may differ by 12 because JPEG is lossy; alpha is not compared.
        assertEquals(Color.red(expected), Color.red(actual), 12);
        assertEquals(Color.green(expected), Color.green(actual), 12);
        assertEquals(Color.blue(expected), Color.blue(actual), 12);
    }

    private Bitmap shown(ImageView view) {
        // Assumes the view holds a BitmapDrawable; any other drawable fails the cast.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private void waitForPhoto(int color) throws Exception {
        // Only the centre pixel is checked, and a scaled copy of a one-colour image keeps that
        // colour.
        idleUntil(() -> editor.ivImg.getDrawable() != null);
        Bitmap photo = shown(editor.ivImg);
        assertColor(color, photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2));
    }

    /** Picks a JPEG of one colour in the gallery, as the picker answers. */
    private void pickPhoto(int color) throws Exception {
        File file = new File(editor.getCacheDir(), "picked.jpg");
        writeJpeg(new FileOutputStream(file), color);
        ContentValues row = new ContentValues();
        // The DATA column points at the file, so a DATA query on the returned uri finds this path.
        row.put(MediaStore.Images.Media.DATA, file.getPath());
        Uri uri = editor.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        // Granted before the click, so the gallery button starts the picker at once instead of
        // asking.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        editor.llGallery.performClick();
        IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The picker's answer is the inserted row's uri, given as the data of a RESULT_OK intent.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        waitForPhoto(color);
    }

    private StickerImageView addSticker(int drawable) {
        editor.llSticker.performClick();
        // The sticker screen is not built; its answer is given directly as the drawable id under
        // PATH.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("PATH", drawable));
        shadowOf(getMainLooper()).idle();
        // The new sticker is taken to be the frame's last child.
        return (StickerImageView) editor.main_frm.getChildAt(editor.main_frm.getChildCount() - 1);
    }

    /** A finger put down on the screen at (x, y), moved to (toX, toY) and lifted. */
    private void drag(float x, float y, float toX, float toY) {
        // The decor view routes each event down the hierarchy as a real touch would, so the view
        // under the point gets it rather than a chosen one.
        View screen = editor.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A single move goes straight to the end point, so the whole drag arrives as one delta.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /** Where on the screen a view's point (x, y) lies; negative values count from its right or bottom. */
    private static float[] at(View view, float x, float y) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // For example, a view at (0, 100) on screen that is 160 wide and 160 tall gives (150, 250)
        // for (-10, -10).
        return new float[]{location[0] + (x < 0 ? view.getWidth() + x : x), location[1] + (y < 0 ? view.getHeight() + y : y)};
    }

    /** A tap, and the click that the view posts for it. */
    private void tap(View view, float x, float y) {
        float[] p = at(view, x, y);
        drag(p[0], p[1], p[0], p[1]);
        shadowOf(getMainLooper()).idle();
    }

    private void pressBack() {
        // Both halves are sent because the activity acts on back when the key is released.
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void opensEditorWithItsButtonsAndBanner() {
        // Each of the seven toolbar buttons must be visible from the start.
        for (View button : new View[]{editor.llGallery, editor.llCamera, editor.llFrame, editor.llFilter,
                editor.llSticker, editor.llText, editor.llSave}) {
            assertTrue(button.isShown());
        }
        // The first child of second_layout must be the Banner view.
        assertTrue(((android.view.ViewGroup) editor.findViewById(R.id.second_layout)).getChildAt(0) instanceof Banner);
    }

    @Test
    public void backClosesTheFrameListThenLeaves() {
        editor.llFrame.performClick();
        assertTrue(editor.grid_Frame.isShown());
        // The first back only closes the open frame list; the second one leaves the editor.
        pressBack();
        assertFalse(editor.grid_Frame.isShown());
        assertFalse(editor.isFinishing());
        pressBack();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void galleryPhotoIsShownAndDragsZoomsAndTurns() throws Exception {
        pickPhoto(Color.RED);
        // Point (40, 40) lies on the photo, so the drag moves the photo by the same 30 and 15 px.
        float[] p = at(editor.ivImg, 40, 40);
        drag(p[0], p[1], p[0] + 30, p[1] + 15);
        assertEquals(30, editor.ivImg.getTranslationX(), 0.5);
        assertEquals(15, editor.ivImg.getTranslationY(), 0.5);

        // A second finger 40 px to the right of the first, moved to 80 px below it.
        editor.ivImg.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // The pointer index shifted into the action marks finger 1 as the one going down; the
        // fingers start 40 px apart at 0°.
        editor.ivImg.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
                100, 100, 140, 100));
        // Finger 1 ends 80 px straight below finger 0, so the spacing doubles and the angle
        // becomes atan2(80, 0) = 90°, giving scale 2 and rotation 90.
        editor.ivImg.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 100, 100, 100, 180));
        assertEquals(2, editor.ivImg.getScaleX(), 0.01);
        assertEquals(90, editor.ivImg.getRotation(), 0.5);
    }

    private static MotionEvent twoFingers(int action, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        ids[1].id = 1;
        at[0].x = x0;
        at[0].y = y0;
        at[1].x = x1;
        at[1].y = y1;
        // Pointer ids 0 and 1, no meta or button state, precision 1, and zero for the device, edge
        // flags, source and flags.
        return MotionEvent.obtain(0, 10, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void cameraPhotoIsReadBackFromItsMediaStoreRow() throws Exception {
        // Both are granted first, so the camera button starts the capture at once.
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        editor.llCamera.performClick();
        IntentForResult shot = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The JPEG is written to the output uri that the editor put in the capture intent, where a
        // camera writes its picture.
        Uri target = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writeJpeg(editor.getContentResolver().openOutputStream(target), Color.BLUE);
        // The camera answers with no data intent, so the editor must load the photo from that uri
        // itself.
        shadowOf(editor).receiveResult(shot.intent, Activity.RESULT_OK, null);
        waitForPhoto(Color.BLUE);
    }

    @Test
    public void refusedCameraPermissionsOpenNothing() {
        editor.llCamera.performClick();
        String[] asked = shadowOf(editor).getLastRequestedPermission().requestedPermissions;
        // Nothing is granted, so the click asks for two permissions in one request.
        assertEquals(2, asked.length);
        editor.onRequestPermissionsResult(shadowOf(editor).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Drains every activity started for a result; none of them may be the capture.
        for (IntentForResult started; (started = shadowOf(editor).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        }
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedReadPermissionIsNotAskedAgain() {
        editor.llGallery.performClick();
        PermissionsRequest read = shadowOf(editor).getLastRequestedPermission();
        editor.onRequestPermissionsResult(read.requestCode, read.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // The same request object still being the last one shows that the denial did not lead to
        // asking again.
        assertSame(read, shadowOf(editor).getLastRequestedPermission());
        // The only activity started for a result is the permission request itself; the null after
        // it shows that no picker followed.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(editor).getNextStartedActivityForResult().intent.getAction());
        assertNull(shadowOf(editor).getNextStartedActivityForResult());
    }

    @Test
    public void frameListPutsTheTappedFrameOverThePhoto() {
        editor.llFrame.performClick();
        shadowOf(getMainLooper()).idle();
        // The list clicks the item on the tap itself, then scrolls it to the centre, which never ends on a frozen clock.
        float[] p = at(editor.grid_Frame.getChildAt(2 - editor.grid_Frame.getFirstVisiblePosition()), 10, 10);
        drag(p[0], p[1], p[0], p[1]);
        Bitmap frame3 = BitmapFactory.decodeResource(editor.getResources(), R.drawable.frame3);
        // Position 2 must put frame3 over the photo, compared pixel for pixel.
        assertTrue(shown(editor.ivFrm).sameAs(frame3));
        editor.llFrame.performClick();
        assertFalse(editor.grid_Frame.isShown());
    }

    @Test
    public void filterStripAppliesAndRestoresThenCloses() throws Exception {
        pickPhoto(Color.GREEN);
        editor.llFilter.performClick();
        assertTrue(editor.HsList.isShown());
        // The strip fills in later, so it is polled until it holds the original plus 17 filter
        // thumbnails.
        idleUntil(() -> editor.llHsList.getChildCount() == 18);
        View[] thumbs = new View[18];
        for (int n = 0; n < 18; n++) {
            thumbs[n] = editor.llHsList.getChildAt(n);
            // Thumbnail 0 is the original; thumbnail n carries thumbName[n - 1].
            assertEquals(n == 0 ? "Original" : editor.thumbName[n - 1],
                    ((TextView) thumbs[n].findViewById(R.id.tvEffectName)).getText().toString());
        }
        Bitmap original = shown(editor.ivImg);
        thumbs[3].findViewById(R.id.llThumb).performClick();
        // Tapping thumbnail 3 selects filter index 2, one less than its place in the strip, and
        // replaces the shown bitmap.
        assertEquals(2, Utils.filterIndex);
        assertNotSame(original, shown(editor.ivImg));
        thumbs[0].findViewById(R.id.ivThumb).performClick();
        // The original thumbnail brings back the very bitmap object that was shown before, not a
        // copy.
        assertSame(original, shown(editor.ivImg));
        editor.llFilter.performClick();
        assertFalse(editor.HsList.isShown());
    }

    @Test
    public void filterWithoutPhotoSaysSo() {
        editor.llFilter.performClick();
        // The toast text is matched exactly, trailing space included.
        assertEquals("Image is not selected ", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.HsList.isShown());
    }

    @Test
    public void pickedStickerLandsOnThePhoto() {
        editor.llSticker.performClick();
        IntentForResult open = shadowOf(editor).getNextStartedActivityForResult();
        // The dialog is built from the intent the editor started, so its result can be returned
        // under that same intent.
        StickerDialog dialog = Robolectric.buildActivity(StickerDialog.class, open.intent).setup().get();
        shadowOf(getMainLooper()).idle();
        MyFragment love = (MyFragment) dialog.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":1");
        GridView grid = love.imageGrid;
        assertEquals(Utils.Love.length, grid.getAdapter().getCount());
        // Clicking the third cell must finish the dialog with love3 as its answer.
        grid.getChildAt(2).performClick();
        assertTrue(dialog.isFinishing());
        shadowOf(editor).receiveResult(open.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        StickerImageView sticker = (StickerImageView) editor.main_frm.getChildAt(editor.main_frm.getChildCount() - 1);
        Bitmap love3 = BitmapFactory.decodeResource(editor.getResources(), R.drawable.love3);
        // The sticker added last must show love3, compared pixel for pixel.
        assertTrue(shown((ImageView) sticker.getMainView()).sameAs(love3));
    }

    @Test
    public void stickerControlsMoveScaleRotateFlipAndDelete() {
        StickerImageView first = addSticker(R.drawable.bird1);
        StickerImageView second = addSticker(R.drawable.crown1);
        float x = second.getX();
        // The later sticker is the frame's last child and is offered the touch first, so the drag
        // from (80, 80) moves only it, by 60 px.
        float[] p = at(second, 80, 80);
        drag(p[0], p[1], p[0] + 60, p[1]);
        assertEquals(x + 60, second.getX(), 0.5);

        // Point (40, 80) of first is tapped after second has moved 60 px right; selecting one
        // sticker hides the other's controls.
        tap(first, 40, 80);
        assertTrue(first.getImageViewFlip().isShown());
        assertFalse(second.getImageViewFlip().isShown());
        tap(second, 80, 80);
        assertTrue(second.getImageViewFlip().isShown());
        assertFalse(first.getImageViewFlip().isShown());
        // A tap on a bare corner of the frame deselects the selected sticker.
        tap(editor.main_frm, 5, 5);
        assertFalse(second.getImageViewFlip().isShown());

        tap(first, 40, 80);
        // (8, 8) falls on the top-left delete control, so first leaves the frame.
        tap(first, 8, 8);
        assertEquals(-1, editor.main_frm.indexOfChild(first));
        tap(second, 80, 80);
        // The flip control negates the main view's scaleX, so 1 becomes -1.
        tap(second.getImageViewFlip(), 10, 10);
        assertEquals(-1, second.getMainView().getScaleX(), 0);
        // The handle, dragged to twice its distance from the centre and a quarter turn on.
        float[] centre = at(second, second.getWidth() / 2f, second.getHeight() / 2f);
        float[] handle = at(second, -10, -10);
        // The handle's vector (a, b) from the centre is moved to (-2b, 2a), which is twice as long
        // and a quarter turn clockwise on screen, so the result is scale 2 and rotation 90.
        drag(handle[0], handle[1], centre[0] - 2 * (handle[1] - centre[1]), centre[1] + 2 * (handle[0] - centre[0]));
        assertEquals(2, second.getScaleX(), 0.01);
        assertEquals(90, second.getRotation(), 0.5);
    }

    private TextActivity openText() {
        editor.llText.performClick();
        Intent open = shadowOf(editor).getNextStartedActivityForResult().intent;
        // Built from the intent the editor started, as the system would launch it.
        return Robolectric.buildActivity(TextActivity.class, open).setup().get();
    }

    private void addText(String text, int colorIndex, int fontIndex) {
        TextActivity texts = openText();
        ((EditText) texts.findViewById(R.id.etText)).setText(text);
        ((LinearLayout) texts.findViewById(R.id.llColors)).getChildAt(colorIndex).performClick();
        ((Spinner) texts.findViewById(R.id.spFont)).setSelection(fontIndex);
        // Done is pressed after a swatch and a spinner position are chosen; a finishing activity
        // means the text was accepted.
        texts.findViewById(R.id.btnDone).performClick();
        assertTrue(texts.isFinishing());
        // The result goes back with an intent naming TextActivity, and the editor turns it into a
        // text sticker.
        shadowOf(editor).receiveResult(new Intent(editor, TextActivity.class), shadowOf(texts).getResultCode(),
                shadowOf(texts).getResultIntent());
    }

    @Test
    public void textStickersTakeTheTextColourAndFont() {
        // Hello takes swatch 2 and font 1; Pink takes swatch 0 and font 2.
        addText("Hello", 2, 1);
        addText("Pink", 0, 2);
        shadowOf(getMainLooper()).idle();
        // Two stickers were added, so Hello is second from last.
        StickerTextView hello = (StickerTextView) editor.main_frm.getChildAt(editor.main_frm.getChildCount() - 2);
        TextView view = (TextView) hello.getMainView();
        assertEquals("Hello", hello.getText());
        assertEquals(0xFFE91E63, view.getCurrentTextColor());
        // The resized text must fit within the view's width.
        assertTrue(view.getPaint().measureText("Hello") <= view.getWidth());
        Paint font = new Paint(view.getPaint());
        float width = font.measureText("Hello");
        font.setTypeface(Typeface.createFromAsset(editor.getAssets(), "fonts/DejaVuSerif.ttf"));
        // Equal widths with the fonts/DejaVuSerif.ttf asset show that font position 1 loaded that
        // face.
        assertEquals(font.measureText("Hello"), width, 0.01);
        assertEquals("Pink", ((StickerTextView) editor.main_frm.getChildAt(editor.main_frm.getChildCount() - 1)).getText());
    }

    @Test
    public void emptyTextIsRefused() {
        TextActivity texts = openText();
        // Done with an empty field keeps the screen open.
        texts.findViewById(R.id.btnDone).performClick();
        assertFalse(texts.isFinishing());
        assertEquals("Please enter a text", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWritesTheCaptureAndShareSendsIt() throws Exception {
        pickPhoto(Color.YELLOW);
        // Frame 0 is chosen by clicking the list item directly, without opening the list.
        editor.grid_Frame.performItemClick(null, 0, 0);
        addSticker(R.drawable.cap1);
        editor.llSave.performClick();
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant comes before the result, so any check inside onRequestPermissionsResult sees
        // it.
        editor.onRequestPermissionsResult(shadowOf(editor).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // A successful save finishes the editor and starts the share screen.
        assertTrue(editor.isFinishing());
        Bitmap capture = ImageEditingActivity.lastBitmap;
        Bitmap saved = BitmapFactory.decodeFile(ImageEditingActivity.savedImagePath);
        assertTrue(ImageEditingActivity.savedImagePath.contains("/" + Utils.Edit_Folder_name + "/"));
        assertEquals(capture.getWidth(), saved.getWidth());
        // A point near the corner, the centre and a point left of centre are compared within the
        // JPEG tolerance.
        for (int[] xy : new int[][]{{3, 3}, {capture.getWidth() / 2, capture.getHeight() / 2}, {capture.getWidth() / 4, capture.getHeight() / 2}}) {
            assertColor(capture.getPixel(xy[0], xy[1]), saved.getPixel(xy[0], xy[1]));
        }

        Intent next = shadowOf(editor).getNextStartedActivity();
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, next).setup().get();
        // The share screen must show the very bitmap object the editor captured.
        assertSame(capture, shown((ImageView) share.findViewById(R.id.ivSaved)));
        share.findViewById(R.id.btnShare).performClick();
        // The chooser carries the send intent as its EXTRA_INTENT.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The stream must be a file uri of the saved path.
        assertEquals(Uri.fromFile(new File(ImageEditingActivity.savedImagePath)), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
