/*
 * Robolectric tests that drive the app through its views and shadowed intents. They cover
 * MainActivity's form checks and image picker, PreviewActivity's rendering and saving, and
 * TakePicList's listing. The picture helper writes 40-pixel-wide JPEGs, and showsPicture
 * recognises them by that width. The saved folder is where PreviewActivity writes and TakePicList
 * reads.
 */
package com.vj.fakenewscreator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.database.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.*;
import java.io.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FakeNewsCreatorTest {

	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * The save test asserts this folder is absent before saving, and the list test fills it by
	 * hand.
	 */
	private final File saved = new File(Environment.getExternalStorageDirectory(), "FakeNewsPaper");

	/**
	 * Creates the folder if needed; the 40 by 30 size is what showsPicture later checks for.
	 */
	private static File picture(File folder, String name) throws IOException {
		folder.mkdirs();
		File file = new File(folder, name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file;
	}

	/**
	 * True only for an ImageView holding a bitmap 40 pixels wide, as picture makes; any other view
	 * type makes the cast throw.
	 */
	private static boolean showsPicture(View view) {
		Object shown = ((ImageView) view).getDrawable();
		return shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap().getWidth() == 40;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Clicks the image view and checks that MainActivity asked for any image through
	 * ACTION_GET_CONTENT with request code 12345. It then delivers the given result code and Uri
	 * as the picker's answer.
	 */
	private static void pick(MainActivity main, int resultCode, Uri uri) {
		main.findViewById(R.id.imageView2).performClick();
		IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
		assertEquals("image/*", picker.intent.getType());
		assertEquals(12345, picker.requestCode);
		shadowOf(main).receiveResult(picker.intent, resultCode, new Intent().setData(uri));
	}

	/**
	 * Returns the latest toast, which is left over from an earlier toast if this click shows none.
	 */
	private static String generate(MainActivity main, String paper, String title, String description) {
		((EditText) main.findViewById(R.id.editText1)).setText(paper);
		((EditText) main.findViewById(R.id.editText2)).setText(title);
		((EditText) main.findViewById(R.id.editText3)).setText(description);
		main.findViewById(R.id.imageView1).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void launcherEntryOpensMainActivityWithItsForm() throws Exception {
		// Finds the launcher activity through the manifest rather than naming MainActivity, so the
		// manifest entry itself is checked.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> named = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity started = Robolectric.buildActivity(named, launch).setup().get();
		assertTrue(started instanceof MainActivity);
		assertNotNull(started.findViewById(R.id.editText1));
	}

	@Test
	public void generateReportsTheFirstMissingFieldAndOpensNothing() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Each call fills one more field, so the messages show the check order: paper name, title,
		// description, then image.
		assertEquals("Please enter news paper name", generate(main, "", "", ""));
		assertEquals("Please enter news title", generate(main, "Daily", "", ""));
		assertEquals("Please enter description", generate(main, "Daily", "Title", ""));
		assertEquals("Please add image", generate(main, "Daily", "Title", "Text"));
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void pickedPictureShowsAndGenerateStartsThePreview() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		File file = picture(app.getCacheDir(), "pick.jpg");
		// A cancelled result must leave the placeholder without the picked picture.
		pick(main, Activity.RESULT_CANCELED, Uri.fromFile(file));
		assertEquals(View.VISIBLE, main.findViewById(R.id.imageView2).getVisibility());
		assertFalse(showsPicture(main.findViewById(R.id.noImageAvailable)));

		pick(main, Activity.RESULT_OK, Uri.fromFile(file));
		assertEquals(View.GONE, main.findViewById(R.id.imageView2).getVisibility());
		assertTrue(showsPicture(main.findViewById(R.id.noImageAvailable)));

		generate(main, "Daily", "Title", "Text");
		Intent preview = shadowOf(main).getNextStartedActivity();
		assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
		// The four extras are joined with spaces so one assertion checks them all; the image extra
		// is the file Uri's path unchanged.
		assertEquals("Daily Title Text " + file.getPath(), preview.getStringExtra("news_title") + " "
				+ preview.getStringExtra("headlines") + " " + preview.getStringExtra("description") + " " + preview.getStringExtra("image"));
	}

	/** Stands in for the host's media store: row N of the images table has the path /DCIM/N.jpg. */
	public static class MediaStoreStandIn extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			// With selection args the row id comes from the first arg, otherwise from the Uri's
			// last segment, so media/7 gives /DCIM/7.jpg.
			MatrixCursor rows = new MatrixCursor(projection);
			rows.addRow(new Object[] { "/DCIM/" + (selectionArgs == null ? uri.getLastPathSegment() : selectionArgs[0]) + ".jpg" });
			return rows;
		}
		public boolean onCreate() { return true; }
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
	}

	@Test
	public void mediaStoreAndDocumentUrisGiveTheRowsPath() {
		// Registered under authority media, which also receives the query for EXTERNAL_CONTENT_URI
		// after a document Uri is rewritten.
		Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		pick(main, Activity.RESULT_OK, Uri.parse("content://media/external/images/media/7"));
		assertEquals("/DCIM/7.jpg", main.imagePath);
		pick(main, Activity.RESULT_OK, Uri.parse("content://com.android.providers.media.documents/document/image%3A8"));
		assertEquals("/DCIM/8.jpg", main.imagePath);
	}

	@Test
	public void previewShowsTheCuttingAndSaveWritesAJpeg() throws Exception {
		Intent intent = new Intent(app, PreviewActivity.class).putExtra("news_title", "Daily Star")
				.putExtra("headlines", "Moon sold").putExtra("description", "It was cheap.")
				.putExtra("image", picture(app.getCacheDir(), "p.jpg").getPath());
		PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
		// Paper name and headline are shown upper-cased, while the description is shown as given.
		assertEquals("DAILY STAR|MOON SOLD|It was cheap.", text(preview, R.id.title) + "|"
				+ text(preview, R.id.headlines) + "|" + text(preview, R.id.newsDescription));
		// Only the shape of the date is checked, since its value depends on the clock.
		assertTrue(text(preview, R.id.pub_Date).matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		assertTrue(showsPicture(preview.findViewById(R.id.imageView1)));

		// An absent folder before the click shows that saving creates it.
		assertFalse(saved.exists());
		preview.findViewById(R.id.saveBtn).performClick();
		File[] files = saved.listFiles();
		assertEquals(1, files.length);
		assertTrue(files[0].getName().endsWith(".jpg"));
		assertNotNull(BitmapFactory.decodeFile(files[0].getPath()));
		assertEquals("FakeNews Stored : SDCard/FakeNewsPaper folder", ShadowToast.getTextOfLatestToast());
		assertEquals(TakePicList.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void savedListShowsEachSavedPicture() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// With no saved folder yet, the opened list has zero rows.
		main.findViewById(R.id.outPutFiles).performClick();
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(TakePicList.class.getName(), open.getComponent().getClassName());
		ListView empty = Robolectric.buildActivity(TakePicList.class, open).setup().get().findViewById(R.id.picList);
		assertEquals(0, empty.getAdapter().getCount());

		picture(saved, "1.jpg");
		picture(saved, "2.jpg");
		// A new activity is needed because the folder is read only in onCreate.
		ListView list = Robolectric.setupActivity(TakePicList.class).findViewById(R.id.picList);
		assertEquals(2, list.getAdapter().getCount());
		// A null convertView makes getView build a new row; both files hold the same picture, so
		// the listing order does not matter.
		assertTrue(showsPicture(list.getAdapter().getView(1, null, list)));
	}
}
