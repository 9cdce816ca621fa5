/*
 * Shows the images of one catalogue group as a Gallery and opens Form7 for the material a tapped
 * image stands for. The "firma" and "grup" extras pick the folder ankamobile/<firma>/<grup> under
 * external storage. Its sorted file names in fileNames back both ImageAdapter and the click
 * handler, so a gallery position names the same file in both.
 */
package com.alterex.ankamobile001;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.util.Arrays;

public class KatalogImg extends Activity {
	String[] fileNames;
	DatabaseHandler db;
	String firma;
	String urungrubu;
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_katalog_img);
        
        db = new DatabaseHandler(this);
        Intent intent = getIntent();
        firma = intent.getStringExtra("firma");
        urungrubu = intent.getStringExtra("grup");
        final File f2 = new File(Environment.getExternalStorageDirectory()+"/ankamobile/"+firma+"/"+urungrubu+"/");
		fileNames = f2.list();
		Arrays.sort(fileNames);
		
        final Gallery gallery = (Gallery) findViewById(R.id.kataloggallery);

        gallery.setAdapter(new ImageAdapter(this));
        
        gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                    long arg3) {
            	// Example lookup: for a file named A100.jpg the code passed on is A100, its first
            	// 8 − 4 characters.
            	String malzeme="";
            	try {
            		// file name without its 4-character extension is the material code
                	malzeme = db.getMalzemeAdi(fileNames[position].substring(0, fileNames[position].length()-4));
                	} catch (Exception e){
                		// no such material: Form7 is not opened
                		Toast.makeText(KatalogImg.this, "Malzeme Bulunamadi", Toast.LENGTH_SHORT).show();
                		return;
                	}
                Intent i = new Intent(KatalogImg.this, Form7.class);	
                // Form7 receives degistir=1 together with the material name found and the firm.
                i.putExtra("degistir", 1);
                i.putExtra("malzemeadi", malzeme);
                i.putExtra("firma", firma);
                startActivity(i);
                db.close();
            }
        });
    	}

	/**
	 * Builds one ImageView per position, loading the file straight from the group folder by URI
	 * and stretching it to fill the cell.
	 */
	public class ImageAdapter extends BaseAdapter {
		private Context ctx;
		int imageBackground;

		public ImageAdapter(Context context) {
			ctx = context;
			// getResourceId falls back to 1 when galleryItemBackground is unset.
			TypedArray typArray = obtainStyledAttributes(R.styleable.Gallery1);
			imageBackground = typArray.getResourceId(R.styleable.Gallery1_android_galleryItemBackground, 1);
			typArray.recycle();
		}

		public int getCount() {
			return fileNames.length;
		}

		/**
		 * The item is the position itself, not a file name or an image.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			System.gc();
			// convertView is ignored, so a fresh ImageView is made on each call.
			ImageView imageView = new ImageView(ctx);
			imageView.setImageURI(Uri.parse(Environment.getExternalStorageDirectory()+"/ankamobile/"+firma+"/"+urungrubu+"/"+fileNames[position]));
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// The background is the theme's galleryItemBackground resource read in the
			// constructor.
			imageView.setBackgroundResource(imageBackground);
			return imageView;
		}

	}
	
	
}
