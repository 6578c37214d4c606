// Stand-in for LikeButton (com.github.jd-alexander:LikeButton) OnLikeListener: a small working
// replacement (no registry serves LikeButton). Not the original library.
package com.like;

/** Told when a tap turns the button on (liked) or off (unLiked). */
public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
