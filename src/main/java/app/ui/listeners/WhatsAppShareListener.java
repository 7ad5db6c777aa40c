package app.ui.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.R;
import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.SavedVideos;

import java.io.File;

public class WhatsAppShareListener implements View.OnClickListener {

    public final SavedVideos.VideoListAdapter owner;
    public final int position;

    public WhatsAppShareListener(SavedVideos.VideoListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        Animation animation = AnimationUtils.loadAnimation(owner.savedVideos.getApplicationContext(), R.anim.clickanim);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                boolean installed;
                PackageManager pm = owner.savedVideos.getPackageManager();
                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent, so
                    // the exception itself signals that the app is not installed; the returned
                    // info is discarded.
                    pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                    installed = true;
                } catch (PackageManager.NameNotFoundException e) {
                    installed = false;
                }

                if (installed) {
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_SEND);
                    i.setPackage("com.whatsapp");
                    Uri shareUri;
                    if (Build.VERSION.SDK_INT > 22) {
                        shareUri = FileProvider.getUriForFile(owner.savedVideos.getApplicationContext(),
                                owner.savedVideos.getPackageName() + ".fileprovider",
                                new File(owner.savedVideos.videoPaths.get(position)));
                    } else {
                        shareUri = Uri.fromFile(new File(owner.savedVideos.videoPaths.get(position)));
                    }
                    i.putExtra(Intent.EXTRA_STREAM, shareUri);
                    i.setType("video/*");
                    // Grants the receiving app read access to the content URI; without it that app
                    // could not open the video.
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    owner.savedVideos.startActivity(i);
                } else {
                    Toast.makeText(owner.savedVideos, "Sorry can't share", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }
}
