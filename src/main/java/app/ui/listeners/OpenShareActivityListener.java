/*
 * Row click handler on the saved-videos list. It plays the click animation and opens the
 * ShareVideo screen for the video at its position, passing that video's path as the "savedpath"
 * extra.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.R;
import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.SavedVideos;
import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.ShareVideo;

public class OpenShareActivityListener implements View.OnClickListener {

    public final SavedVideos.VideoListAdapter owner;
    public final int position;

    public OpenShareActivityListener(SavedVideos.VideoListAdapter owner, int position) {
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
                // This runs at animation start, not end, so the new screen opens at once while the
                // animation plays; the delete and share listeners wait for onAnimationEnd instead.
                Intent toShareActivity = new Intent(owner.savedVideos, ShareVideo.class);
                toShareActivity.putExtra("savedpath", owner.savedVideos.videoPaths.get(position));
                owner.savedVideos.startActivity(toShareActivity);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }
}
