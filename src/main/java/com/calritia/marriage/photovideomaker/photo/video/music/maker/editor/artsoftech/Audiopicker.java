/*
 * Lets the user choose a soundtrack, either a file from the device or a sound from a list fetched
 * from a server, and hands it back to the caller as a result Intent with a "musicuri" Uri and a
 * "path" file path. On start it lists the files in a hidden temp folder under external storage
 * and, when online, fetches a JSON sound list with Volley into remoteSounds and shows it through
 * AudioAdapter. A device pick is copied to TempAudio.mp3 in that folder in onActivityResult, and a
 * remote sound is saved there by DownloadAudioTask, whose onPostExecute builds the result. The
 * shared mediaPlayer exists only once an AudioAdapter has been built, and playbackTimer and the
 * download task share progressHelper.
 */
package com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech;

import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.toolbox.Volley;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.progress.ProgressDialogBuilder;
import app.ui.listeners.AppUtils;
import app.ui.listeners.AudioPreviewListener;
import app.ui.listeners.AudioSelectListener;
import app.ui.listeners.AudioTrack;
import app.ui.listeners.StringPair;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.android.volley.VolleyError;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An activity to pick the audio file from the user's device or from the online sound list.
 */
public class Audiopicker extends AppCompatActivity {

    /**
     * Rebuilt by loadAudioFiles: label is the file name cut at its first dot, and value is the
     * absolute path.
     */
    public ArrayList<StringPair> audioItems = new ArrayList<>();
    /**
     * Filled by loadAudioFiles, but unlike audioItems it is added to without being replaced first.
     */
    public ArrayList<String> audioNames = new ArrayList<>();
    public ProgressDialogBuilder progressHelper;
    /**
     * Filled by fetchSoundList and read by AudioAdapter by position; only these sounds appear as
     * rows.
     */
    public ArrayList<AudioTrack> remoteSounds = new ArrayList<>();
    public RecyclerView recyclerView;
    public CardView pickStorageCard;

    /**
     * Matched in onActivityResult to recognise the result of the device audio pick.
     */
    public int pickAudioRequestCode = 100;
    /**
     * Created in AudioAdapter's constructor, so it is null until the sound list has loaded, hence
     * the null checks in onPause and onDestroy.
     */
    public android.media.MediaPlayer mediaPlayer;
    /**
     * Same folder as tempAudioFile, so downloads, the device copy and the listing in
     * loadAudioFiles all use one directory.
     */
    public String audioFolder;

    public File tempAudioFile;
    public File[] audioFiles;
    public Toolbar toolbar;
    public CountDownTimer playbackTimer;


    @Override
    public void onPause() {
        super.onPause();
        // Only stops playback; the player object is kept until onDestroy releases it.
        if (mediaPlayer != null && mediaPlayer.isPlaying())
            mediaPlayer.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing frees the player's resources, and nulling the field keeps later null checks
        // from reaching the released object.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audiopicker);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Select Audio");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        // Runs for 10 s and ticks each second; on every tick, once the player is playing, it hides
        // the progress dialog if it is still showing, and onFinish does nothing. It reads
        // progressHelper, which is set only in DownloadAudioTask.onPreExecute.
        playbackTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    Dialog dialog = progressHelper.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        progressHelper.dismiss();
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        };
        // location of the temporary audio file
        File dir = new File(Environment.getExternalStorageDirectory() + "/Wedding Video Maker-Examplesoft/.TempFolder");
        // Every device pick writes to this one file, overwriting the previous copy.
        tempAudioFile = new File(dir, "TempAudio.mp3");
        recyclerView = findViewById(R.id.audio_recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        audioFolder = Environment.getExternalStorageDirectory() + "/Wedding Video Maker-Examplesoft/.TempFolder";
        loadAudioFiles();

        // Offline, no adapter is ever set, so the list stays empty and mediaPlayer stays null.
        if (AppUtils.isOnline(this)) {
            fetchSoundList();
        }

        pickStorageCard = findViewById(R.id.pick_from_storage);
        pickStorageCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent audioPickerIntent = new Intent();
                audioPickerIntent.setType("audio/*");
                audioPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(audioPickerIntent, pickAudioRequestCode);
            }
        });
    }

    /**
     * Load the audio files
     */
    public void loadAudioFiles() {
        // A fresh list on each call, so reloading after a download does not repeat entries in
        // audioItems.
        audioItems = new ArrayList<>();
        File file = new File(audioFolder);
        if (file.isDirectory()) {
            audioFiles = file.listFiles();
            for (File f : audioFiles) {
                StringPair p = new StringPair();
                String name = f.getName();
                // Cuts at the first dot: "TempAudio.mp3" gives "TempAudio" and "a.b.mp3" gives
                // "a", so every file name needs a dot.
                name = name.substring(0, name.indexOf("."));
                p.label = name;
                audioNames.add(name);
                p.value = f.getAbsolutePath();
                audioItems.add(p);
            }       
        }
    }

    /**
     * fetch the sound from the server
     */
    public void fetchSoundList() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Please hold on...");
        progressDialog.show();
        // The body is read as {"Sounds":[{"name":...,"soundUrl":...}]}; each element becomes one
        // AudioTrack appended to remoteSounds, and the adapter is set only after the whole array
        // has been read.
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.GET, getString(R.string.resourcelink), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    try {
                        // The spinner is closed before parsing, so it goes away for any non-null
                        // response, even when parsing then fails.
                        progressDialog.dismiss();
                        JSONObject resultObject = new JSONObject(response);
                        // optJSONArray gives null when "Sounds" is missing; the length call then
                        // throws, and the generic catch below handles it.
                        JSONArray resultArray = resultObject.optJSONArray("Sounds");
                        for (int i = 0; i < resultArray.length(); i++) {
                            AudioTrack track = new AudioTrack();
                            JSONObject audioObject = resultArray.getJSONObject(i);
                            // getString throws when a key is missing, which ends the loop; tracks
                            // added so far stay in remoteSounds, but no adapter is set.
                            String url = audioObject.getString("soundUrl");
                            track.name = audioObject.getString("name");
                            track.uri = url;
                            remoteSounds.add(track);
                        }

                        recyclerView.setAdapter(new AudioAdapter());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error only the spinner is closed, and the list gets no
                // adapter.
                progressDialog.dismiss();
            }
        }) {
        });
    }

    /**
     * A download audio task
     */
    public class DownloadAudioTask extends AsyncTask<String, String, String> {
        /**
         * The file is saved as fileName + ".mp3" in audioFolder and fetched from url; the
         * arguments passed to execute are not read.
         */
        public String fileName, url;

        public DownloadAudioTask(String fileName, String url) {
            this.fileName = fileName;
            this.url = url;
        }

        @Override
        public String doInBackground(String... f_url) {
            int count;
            File dir = new File(audioFolder);
            // Creates .TempFolder when it is missing; in this code this is the only place the
            // folder is made.
            dir.mkdirs();
            File file = new File(dir, fileName + ".mp3");
            try {
                URL u = new URL(url);
                // This first connection is used only for the content length; the bytes are read
                // over a second connection opened by openStream.
                URLConnection conection = u.openConnection();
                conection.connect();
                // getting file length
                int lenghtOfFile = conection.getContentLength();
                // input stream to read file - with 8k buffer
                InputStream input = new BufferedInputStream(u.openStream());
                // Output stream to write file
                OutputStream output = new FileOutputStream(file.getAbsolutePath());
                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

            } catch (Exception e) {
                // A failed download keeps no partial file and gives no path.
                e.printStackTrace();
                file.delete();
                return null;
            }
            // Reached only after both streams are closed, so onPostExecute receives the path of a
            // complete file.
            return file.getAbsolutePath();
        }

        @Override
        public void onProgressUpdate(String... progress) {
            // Published percentages go only to the superclass, so the dialog is not updated from
            // here.
            super.onProgressUpdate(progress);
        }

        @Override
        public void onPostExecute(String filePath) {
            // dismiss the dialog after the file was downloaded
            progressHelper.dismiss();
            // On a failed download the list stays open and no result is set.
            if (filePath == null) {
                return;
            }
            Uri uri;
            // From API 23 on, a content Uri from the FileProvider whose authority is the package
            // name plus ".fileprovider" is used; older versions get a plain file Uri.
            if (Build.VERSION.SDK_INT > 22) {
                uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", new File(filePath));
            } else {
                uri = Uri.fromFile(new File(filePath));
            }
            // Refreshes audioItems so that the new file is included in the listing.
            loadAudioFiles();
            Intent intent = new Intent();
            // Same extras as the device-pick path in onActivityResult, so the caller reads both
            // results the same way.
            intent.putExtra("musicuri", uri);
            intent.putExtra("path", filePath);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // A new helper on each run, created on the UI thread before doInBackground; it cannot
            // be cancelled and dims the screen behind it to half.
            progressHelper = new ProgressDialogBuilder(Audiopicker.this);
            progressHelper.setStyle(ProgressDialogBuilder.SpinnerStyle.SPIN_DETERMINATE);
            progressHelper.setMessage("Downloading audio...");
            progressHelper.dialog.setCancelable(false);
            progressHelper.setDimAmount(.5f);
            progressHelper.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The Up arrow acts like Back, and the item is still passed on to the superclass.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Copies in 1024-byte chunks until read returns -1; neither stream is flushed or closed here,
     * because the caller owns both.
     */
    public void copyStream(InputStream input, OutputStream output)
            throws IOException {

        byte[] buffer = new byte[1024]; // Adjust if you want
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only this activity's pick, and only with RESULT_OK and non-null data; a
        // cancelled pick leaves the screen open.
        if (requestCode == pickAudioRequestCode && resultCode == RESULT_OK && null != data) {
            InputStream inputStream = null;
            try {
                //copy the  file from picked music to our local folder
                inputStream = getContentResolver().openInputStream(data.getData());
                // Needs .TempFolder to exist, and only DownloadAudioTask creates it; an
                // IOException here is just logged, and no result is set.
                OutputStream output = new FileOutputStream(tempAudioFile);
                // If the resolver gives no stream, the temp file is still created empty and the
                // result is still returned.
                if (inputStream != null) {
                    copyStream(inputStream, output);
                }
                output.close();
                if (inputStream != null) {
                    inputStream.close();
                }
                Intent intent = new Intent();
                // The extra carries the picked content Uri, not a Uri of the copy; the copy is
                // reached through "path".
                intent.putExtra("musicuri", data.getData());
                intent.putExtra("path", tempAudioFile.getAbsolutePath());
                setResult(RESULT_OK, intent);
                finish();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * A {@code RecyclerView.Adapter} implementation for {@code RecyclerView}.
     */
    public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.AudioViewHolder> {

        /**
         * The playing audio position
         */
        public int playingPosition = 100;
        /**
         * Exposes the enclosing activity to code that holds only the adapter.
         */
        public Audiopicker outer = Audiopicker.this;

        /**
         * Creates an instance of {@code AudioAdapter}.
         */
        public AudioAdapter() {
            super();
            // Each new adapter replaces the activity's mediaPlayer, and this is where that field
            // first becomes non-null.
            mediaPlayer = new MediaPlayer();
        }

        @Override
        public int getItemCount() {
            // Only remote sounds are rows; the local files in audioItems are not shown.
            return remoteSounds.size();
        }

        @Override
        public void onBindViewHolder(AudioViewHolder holder, int position) {
            AudioTrack track = remoteSounds.get(position);
            holder.fileNameText.setText(track.name);
            // New listeners are made on every bind, so a recycled row always carries its current
            // position.
            holder.useAudioLayout.setOnClickListener(new AudioPreviewListener(this, position));
            holder.useMusicCard.setOnClickListener(new AudioSelectListener(this, position));
            // Only the row at playingPosition shows the pause icon and the use card; the starting
            // value of 100 matches no row while the list has 100 or fewer items.
            if (playingPosition == position) {
                holder.playPauseIcon.setImageResource(R.drawable.ic_pause_circle_outline_black_24dp);
                holder.useMusicCard.setVisibility(View.VISIBLE);
            } else {
                holder.playPauseIcon.setImageResource(R.drawable.ic_play_circle_outline_black_24dp);
                holder.useMusicCard.setVisibility(View.GONE);
            }
        }

        @Override
        public AudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view itself.
            View audioView = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_item, parent, false);
            return new AudioViewHolder(audioView);
        }

        /**
         * Holds the views of one audio item
         */
        public class AudioViewHolder extends RecyclerView.ViewHolder {

            public ImageView playPauseIcon;
            public TextView fileNameText;
            public RelativeLayout useAudioLayout;
            public CardView useMusicCard;

            /**
             * Looks up the four views once per inflated row, so each later bind reuses them.
             */
            public AudioViewHolder(View itemView) {
                super(itemView);
                playPauseIcon = itemView.findViewById(R.id.play_pause);
                fileNameText = itemView.findViewById(R.id.file_name);
                useAudioLayout = itemView.findViewById(R.id.use_audio);
                useMusicCard = itemView.findViewById(R.id.use_music);
            }
        }
    }
}
