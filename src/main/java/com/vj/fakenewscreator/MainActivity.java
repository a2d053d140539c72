/*
 * Collects a newspaper name, headline, description and a picked image, then hands them to the
 * preview screen. Tapping the add-image view launches a content picker. onActivityResult turns the
 * returned URI into a file path through ImageFilePath, stores it in imagePath and shows the
 * decoded picture. The generate button checks all four inputs and starts PreviewActivity with them
 * as string extras. The outPutFiles view opens TakePicList.
 */
package com.vj.fakenewscreator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends Activity {

	
  EditText editText1,editText2,editText3;
	Button generateButton;
	ImageView outPutfiles,addImage,noImageView;
	
	TextView topTitle;
	/**
	 * Stays empty until a picture is picked, so the generate check on it blocks previewing without
	 * an image.
	 */
	String imagePath = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		editText1 = (EditText) findViewById(R.id.editText1);
		editText2 = (EditText) findViewById(R.id.editText2);
		editText3 = (EditText) findViewById(R.id.editText3);
		generateButton = (Button) findViewById(R.id.imageView1);
		topTitle = (TextView) findViewById(R.id.textView1);
		
		noImageView = (ImageView) findViewById(R.id.noImageAvailable);
		
		addImage = (ImageView) findViewById(R.id.imageView2);
		outPutfiles = (ImageView) findViewById(R.id.outPutFiles);
		
		editText1.setTypeface(UtilsType.getLight(MainActivity.this));
		editText2.setTypeface(UtilsType.getLight(MainActivity.this));
		editText3.setTypeface(UtilsType.getLight(MainActivity.this));
		generateButton.setTypeface(UtilsType.getblack(MainActivity.this));
		topTitle.setTypeface(UtilsType.getblack(MainActivity.this));
		
		
		outPutfiles.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent in = new Intent(MainActivity.this,TakePicList.class);
				startActivity(in);
			}
		});
		
		addImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent pickMedia = new Intent(Intent.ACTION_GET_CONTENT);
                pickMedia.setType("image/*");
                // This request code must match the one tested in onActivityResult, or the chosen
                // image is ignored.
                startActivityForResult(pickMedia, 12345);
			}
		});
		
		generateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The checks run in order, so only the first empty input is reported. The preview
				// starts only when all four are filled.
				if(editText1.getText().toString().equalsIgnoreCase("")){
					Toast.makeText(MainActivity.this, "Please enter news paper name", Toast.LENGTH_SHORT).show();
				}else if(editText2.getText().toString().equalsIgnoreCase("")){
					Toast.makeText(MainActivity.this, "Please enter news title", Toast.LENGTH_SHORT).show();
				}else if(editText3.getText().toString().equalsIgnoreCase("")){
					Toast.makeText(MainActivity.this, "Please enter description", Toast.LENGTH_SHORT).show();
				}else if(imagePath.toString().equalsIgnoreCase("")){
					Toast.makeText(MainActivity.this, "Please add image", Toast.LENGTH_SHORT).show();
				}else{
					Intent in = new Intent(MainActivity.this,PreviewActivity.class);
					// These keys must match the ones PreviewActivity reads. news_title carries the
					// newspaper name from the first field, and headlines carries the second
					// field's title.
					in.putExtra("news_title",editText1.getText().toString());
					in.putExtra("headlines",editText2.getText().toString());
					in.putExtra("description",editText3.getText().toString());
					in.putExtra("image",imagePath);
					startActivity(in);
				}
			}
		});
		}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12345) {
            // A cancelled pick leaves imagePath and the shown image unchanged.
            if(resultCode == RESULT_OK){      
                Uri selectedImage = data.getData();
                String realPath = ImageFilePath.getPath(getApplicationContext(), selectedImage);
                imagePath = realPath;
                Log.e("Image File Path", "######## ::" + realPath);
                // With the add-image view gone, no other image can be picked from this screen.
                addImage.setVisibility(View.GONE);
                noImageView.setImageBitmap(BitmapFactory.decodeFile(realPath));
            }
        }
    }

	
	
}
