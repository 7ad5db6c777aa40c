package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.FileProvider;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.R;
import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.SavedVideos;

import java.io.File;

public class ShareChooserListener implements View.OnClickListener {

    public final SavedVideos.VideoListAdapter owner;
    public final int position;

    public ShareChooserListener(SavedVideos.VideoListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(owner.savedVideos.getApplicationContext(), R.anim.clickanim);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Any failure, such as a bad index or a path the provider rejects, is only logged,
                // and the user sees no message.
                try {
                    File file = new File(owner.savedVideos.videoPaths.get(position));
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("video/*");
                    Uri uri;
                    if (Build.VERSION.SDK_INT > 22) {
                        uri = FileProvider.getUriForFile(owner.savedVideos.getApplicationContext(),
                                owner.savedVideos.getPackageName() + ".fileprovider", file);
                    } else {
                        uri = Uri.fromFile(file);
                    }

                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    owner.savedVideos.startActivity(Intent.createChooser(intent, "Share via"));

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });


    }
}
