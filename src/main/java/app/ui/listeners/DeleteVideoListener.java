/*
 * Delete button handler for one saved-video row. It plays the shared click animation on the tapped
 * view and asks the list adapter to show the delete confirmation for its position only once that
 * animation finishes.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.R;
import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.SavedVideos;

public class DeleteVideoListener implements View.OnClickListener {

    public final SavedVideos.VideoListAdapter owner;
    public final int position;

    public DeleteVideoListener(SavedVideos.VideoListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(owner.savedVideos.getApplicationContext(), R.anim.clickanim);
        view.startAnimation(animation);
        // The listener is attached just after startAnimation, but the animation only begins on the
        // next draw, so its start and end callbacks still fire.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                owner.showDeleteDialog(position);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }
}
