// Stand-in for LikeButton (com.github.jd-alexander:LikeButton): a small working replacement with only the
// members this app uses (no registry serves LikeButton). Not the original library. No animation, no
// custom XML attributes: a round icon, red when liked and grey when not.
package com.like;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class LikeButton extends ImageView implements View.OnClickListener {

    private static final int COLOR_LIKED = 0xFFFF2D55;
    private static final int COLOR_UNLIKED = 0xFFBBBBBB;

    private boolean liked;
    private OnLikeListener likeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(this);
        showState();
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    public boolean isLiked() {
        return liked;
    }

    /** Sets the state without telling the listener. */
    public void setLiked(boolean status) {
        liked = status;
        showState();
    }

    /** A tap toggles the state and tells the listener. */
    @Override
    public void onClick(View v) {
        if (!isEnabled()) {
            return;
        }
        liked = !liked;
        showState();
        if (likeListener != null) {
            if (liked) {
                likeListener.liked(this);
            } else {
                likeListener.unLiked(this);
            }
        }
    }

    private void showState() {
        ShapeDrawable icon = new ShapeDrawable(new OvalShape());
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        icon.setIntrinsicWidth(size);
        icon.setIntrinsicHeight(size);
        icon.getPaint().setColor(liked ? COLOR_LIKED : COLOR_UNLIKED);
        setImageDrawable(icon);
        setSelected(liked);
    }
}
