package com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.Imagepicker;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.adapter.DragCallback;
import app.gallery.adapter.HolderListener;
import app.gallery.adapter.ImageAdapter;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.R;
import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.WeddingVideoCreationMain;

import java.util.ArrayList;

/**
 * Shows the picked photos (the "IMAGE" extra) in a grid where a long press drags one to a new
 * place and the cancel icon removes it. Done keeps the order in savedImagePaths, which the editor
 * reads, and opens the editor.
 */
public class ArrangeImages extends AppCompatActivity implements HolderListener, ImageAdapter.ItemActionListener {

    public static ArrayList<String> savedImagePaths = new ArrayList<>();
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public ImageAdapter imageAdapter;
    public ItemTouchHelper itemTouchHelper;
    // The adapter removes and swaps entries in this list itself.
    public ArrayList<String> images;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrange_images);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Arrange Photos");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        images = getIntent().getStringArrayListExtra("IMAGE");
        recyclerView = findViewById(R.id.arrange_rv);
        // Three columns, as each thumbnail is a third of the screen width.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new ImageAdapter(this, this, images, this);
        recyclerView.setAdapter(imageAdapter);
        itemTouchHelper = new ItemTouchHelper(new DragCallback(imageAdapter));
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.done) {
            savedImagePaths = new ArrayList<>(images);
            startActivity(new Intent(this, WeddingVideoCreationMain.class));
            finish();
        } else if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
