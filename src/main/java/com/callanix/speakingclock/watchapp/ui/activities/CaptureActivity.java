/*
 * Lists the .jpg and .png files in the WrongLockScreen folder under the public Downloads directory
 * as a three-column grid. onCreate sets the layout, the preference store and the grid layout
 * manager. Each onResume empties the shared captures list and calls loadImages, which fills it
 * again and attaches a new CaptureAdapter, so returning to the screen shows the folder's current
 * contents. The activity is also the adapter's selection listener.
 */
package com.callanix.speakingclock.watchapp.ui.activities;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CaptureAdapter;
import app.model.CaptureItem;
import com.callanix.speakingclock.watchapp.R;
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference;
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.util.ArrayList;

public final class CaptureActivity extends AppCompatActivity implements CaptureAdapter.CaptureListener {
    /**
     * Shared by onResume and loadImages, and emptied before every reload.
     */
    private ArrayList<CaptureItem> captures= new ArrayList<>();


    public AppPreference preferences;

    private final void loadImages() {
        try {
            String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath()+"/WrongLockScreen/";
            File f = new File(filePath);

            // listFiles() gives null for a missing folder; the catch below handles it
            File[] files = f.listFiles();
            RecyclerView recyclerView = this.findViewById(R.id.recyclerView);
            TextView emptyText = this.findViewById(R.id.emptyText);
            // The empty state is chosen from the count of all directory entries before the
            // extension filter, so a folder holding only other file types shows the grid with no
            // items.
            if (files.length == 0) {
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.GONE);
                }
                if (emptyText != null) {
                    emptyText.setVisibility(View.VISIBLE);
                }
            }else{
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                if (emptyText != null) {
                    emptyText.setVisibility(View.GONE);
                }
            }

            for (File file : files) {
                // Matching is case-sensitive, so a name ending in .JPG is skipped.
                if(file.getName().endsWith(".jpg")|| file.getName().endsWith(".png")){
                    captures.add(new CaptureItem(file.getAbsolutePath()));
                    Log.d("FileName", "fetchImage: " + file.getAbsolutePath());
                }
            }


            if(captures==null){
                return;
            }

            CaptureAdapter adapter = new CaptureAdapter(captures, this);
            if (recyclerView != null) {
                recyclerView.setAdapter(adapter);
            }
        }catch (Exception e){
            // Any exception, including the one from a missing folder at the length check, ends the
            // load here: both views keep their layout visibility and no adapter is attached.
            Log.d("", "fetchImage: ");
        }

    }

    public final void setPreferences(@NotNull AppPreference preferences) {
        this.preferences = preferences;
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.capture_layout);
        this.setPreferences(new AppPreferenceImpl(this));
        RecyclerView recyclerView = this.findViewById(R.id.recyclerView);
        if (recyclerView != null) {
            // Three columns. The layout manager is set once here because loadImages only replaces
            // the adapter.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));


        }
    }

    public void onResume() {
        super.onResume();
        // Clearing first stops items from the previous visit from being listed twice when
        // loadImages appends.
        captures.clear();
        loadImages();
    }

    @Override
    public void onCaptureSelected(@NotNull CaptureItem capture) {
        // Selecting a capture does nothing on this screen.
    }
}
