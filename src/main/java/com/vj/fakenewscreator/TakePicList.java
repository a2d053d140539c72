/*
 * Lists every file in the FakeNewsPaper folder on external storage as a scrolling column of
 * pictures, decoding one bitmap per row.
 */
package com.vj.fakenewscreator;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;

public class TakePicList extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.take_pic_list);

		// PreviewActivity saves into this folder; it is missing until the first save.
		File[] pictures = new File(Environment.getExternalStorageDirectory(), "FakeNewsPaper").listFiles();
		// listFiles gives null for a folder that does not exist, and the empty array keeps the
		// list at zero rows.
		if (pictures == null) {
			pictures = new File[0];
		}
		ListView picList = (ListView) findViewById(R.id.picList);
		// Resource id 0 is never inflated, because getView builds or reuses a plain ImageView
		// itself.
		picList.setAdapter(new ArrayAdapter<File>(this, 0, pictures) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView row = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
				row.setAdjustViewBounds(true);
				// Every bind decodes the file again at full size, with nothing cached between
				// rows.
				row.setImageBitmap(BitmapFactory.decodeFile(getItem(position).getPath()));
				return row;
			}
		});
	}
}
