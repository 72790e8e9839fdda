/*
 * Downloads one image URL on a background thread into a DownloadedImages folder on external
 * storage, then broadcasts a media-scanner request so the file gets indexed. onPreExecute and
 * onPostExecute show toasts on the UI thread before and after the work. doInBackground only prints
 * the exceptions it catches and returns null, so the completion toast appears whether or not the
 * download succeeded.
 */
package com.sollelia.parsing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadImage extends AsyncTask<Void, Void, Void> {

    private String img_url;
    private Context context;

    public DownloadImage(Context context, String url) {
        this.context = context;
        this.img_url = url;
    }

    @Override
    protected Void doInBackground(Void... params) {

        try {
            URL url = new URL(img_url);
            // The name is the last path segment with its leading slash, so ".../a/b.jpg" gives
            // "/b.jpg". new File(parent, child) resolves that under the folder. Any query string
            // stays in the name.
            String saveFilename = img_url.substring(
                    img_url.lastIndexOf("/"), img_url.length());
            HttpURLConnection urlConnection = (HttpURLConnection) url
                    .openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoInput(true);
            urlConnection.connect();
            File SDCardRoot = new File(Environment
                    .getExternalStorageDirectory()
                    + "/DownloadedImages/");

            if (!SDCardRoot.exists())
                SDCardRoot.mkdir();
            else
                Log.d("error", "dir. already exists");

            // An existing file with the same name is overwritten.
            File file = new File(SDCardRoot, saveFilename);
            FileOutputStream fileOutput = new FileOutputStream(file);

            InputStream inputStream = urlConnection.getInputStream();
            urlConnection.getContentLength();
            byte[] buffer = new byte[2018];
            int bufferLength = 0;

            // read returns -1 at end of stream, which ends the loop. It returns 0 only for an
            // empty buffer, and this buffer is never empty.
            while ((bufferLength = inputStream.read(buffer)) > 0) {
                fileOutput.write(buffer, 0, bufferLength);
            }
            fileOutput.close();

            // The scanner broadcast runs only after the file is closed, so the scan sees the
            // complete image.
            context.sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);

        Toast.makeText(context,"Download Completed! Your image saved to: sdcard/DownloadedImages", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Toast.makeText(context,"Download Started....", Toast.LENGTH_SHORT).show();
    }


}
