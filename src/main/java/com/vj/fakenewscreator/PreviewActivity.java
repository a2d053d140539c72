/*
 * Lays out the values passed from MainActivity as a newspaper page and saves that page as a JPEG.
 * onCreate reads the four string extras and decodes the image path into a bitmap. It upper-cases
 * the newspaper name and headline and stamps the current time as the publication date. The save
 * button snapshots the newslayout view through its drawing cache and writes it under a
 * FakeNewsPaper folder on external storage. On success it opens TakePicList.
 */
package com.vj.fakenewscreator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PreviewActivity extends Activity {

	String news_title,headlines,description,image;
	Button savebtn;
	TextView headLine,newsPaper,newsDescription,pub_Date;
	ImageView imageView1;
	LinearLayout newslayout;
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_preview);
		headLine = (TextView) findViewById(R.id.headlines);
		newsPaper = (TextView) findViewById(R.id.title);
		newsDescription = (TextView) findViewById(R.id.newsDescription);
		pub_Date = (TextView)findViewById(R.id.pub_Date);
		
		imageView1 = (ImageView) findViewById(R.id.imageView1);
		savebtn = (Button) findViewById(R.id.saveBtn);
		newslayout = (LinearLayout) findViewById(R.id.newslayout);
		
		Bundle bundle  = getIntent().getExtras();
		
		
		
		// HH is the 24-hour field, so an afternoon time shows as 15:04:05 rather than 3:04:05.
		DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Date date = new Date();
		pub_Date.setTypeface(UtilsType.getLight(PreviewActivity.this));
		pub_Date.setText(dateFormat.format(date));
		
		if(bundle != null){
			// When the bundle exists but lacks a key, the empty default keeps the later
			// toUpperCase calls from receiving null.
			news_title = bundle.getString("news_title", "");
			headlines = bundle.getString("headlines", "");
			description = bundle.getString("description", "");
			image = bundle.getString("image", "");
		}
		imageView1.setImageBitmap(BitmapFactory.decodeFile(image));
		
		newsPaper.setText(news_title.toUpperCase());
		newsDescription.setText(description);
		headLine.setText(headlines.toUpperCase());
		
		
		newsPaper.setTypeface(UtilsType.getblack(PreviewActivity.this));
		headLine.setTypeface(UtilsType.getLight(PreviewActivity.this));
		newsDescription.setTypeface(UtilsType.getLight(PreviewActivity.this));
		
		savebtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				newslayout.setDrawingCacheEnabled(true);
				newslayout.setDrawingCacheEnabled(true);

				newslayout.buildDrawingCache();

				newslayout.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

				// mkdir creates only this one folder directly under the external storage root.
				File folder = new File(Environment.getExternalStorageDirectory(), "FakeNewsPaper");

				if (!folder.exists()) {
				    folder.mkdir();
				}
				newslayout.setDrawingCacheEnabled(true);
				// The copy keeps the pixels after the next line turns the drawing cache off.
				Bitmap bitmap = Bitmap.createBitmap(newslayout.getDrawingCache());
				newslayout.setDrawingCacheEnabled(false);

				// Naming by the current millisecond gives each save its own file rather than
				// overwriting an earlier one.
				File file = new File(folder.getAbsoluteFile(),System.currentTimeMillis()+".jpg");

				OutputStream fout = null;

				try {
				    fout = new FileOutputStream(file);
				    // Quality is 90 on a 0 to 100 scale. A false return from compress is turned
				    // into an IOException so it reaches the failure toast.
				    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fout)) throw new IOException("JPEG not written");
				    fout.flush();
				    fout.close();
				    // The confirmation and the move to the list happen only after a successful
				    // write. On failure the user is told, and the stream is closed.
				    Toast.makeText(PreviewActivity.this, "FakeNews Stored : SDCard/FakeNewsPaper folder", Toast.LENGTH_SHORT).show();
				    Intent in = new Intent(PreviewActivity.this,TakePicList.class);
					startActivity(in);
				} catch (IOException e) {
				    e.printStackTrace();
				    Toast.makeText(PreviewActivity.this, "FakeNews not stored", Toast.LENGTH_SHORT).show();
				} finally {
				    // Covers the case where writing throws before the close in the try block.
				    // Errors from this close are dropped.
				    try { if (fout != null) fout.close(); } catch (IOException e) { }
				}
				
			}
		});
		
	}
	
}
