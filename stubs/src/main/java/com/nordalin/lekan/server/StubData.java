/*
 * Records get ids from per-table counters: next increments them, and bump raises them past seeded
 * ids, so rows added after loading continue above the largest seeded id. setLike, addComment and
 * addReply also write news entries addressed to the owner of the liked or answered item, skipping
 * the case where owner and actor are the same user, and removing a like deletes its news. Counts
 * are recomputed by scanning the lists on each call. removeVideo deletes the video's comments,
 * their replies, any like on any of them and the news that names the video. loadSeed must add
 * users, videos, follows and video likes, then comments with their nested replies, in that order,
 * because these helpers look up the video, comment or reply they point at, and a seeded
 * third-level chain answers each reply with the one before it.
 */
package com.nordalin.lekan.server;

// Stand-in for the LeKan backend's database: the in-memory state of the loopback stub server
// (users, sessions, SMS codes, videos, likes, follows, comments, replies, messages), filled from
// the seed resource /server/seed.json at start. Every answer of StubApi is built from this state.

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StubData {

    static final class User {
        int id;
        String phone, name, nick, avatar, bg = "", intro = "", invite, title = "", jpush = "";
        int gender, inviteCount;
        long birthday;
    }

    static final class Video {
        int id, uid, genre = 1; // genre 1 public, 2 private
        String media, cover = "", intro = "";
        int browse;
        long addTime, editTime;
    }

    static final class Comment {
        int id, videoId, uid;
        String content;
        long time;
    }

    /** level 2 answers a first-level comment, level 3 sits under the level-2 reply top_id. */
    static final class Reply {
        int id, commentId, uid, level, topId, replyTo, toUid;
        String content;
        long time;
    }

    /** kind 0 video, 1 comment, 2 reply. */
    static final class Like {
        int id, kind, uid, target;
        long time;
    }

    static final class Follow {
        int id, from, to;
        long time;
    }

    /** kind 1 like news, 2 comment news; genre as the app reads it (see StubApi). */
    static final class News {
        int id, kind, to, from, genre, videoId, commentId, replyId, likeId;
        String content, discuss;
        long time;
    }

    static final class Notice {
        int id;
        String title, content;
        long time;
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Video> videos = new LinkedHashMap<>();
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    final Map<Integer, Reply> replies = new LinkedHashMap<>();
    final List<Like> likes = new ArrayList<>();
    final List<Follow> follows = new ArrayList<>();
    final List<News> news = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    final List<String> complaints = new ArrayList<>();
    /** token -> user id */
    final Map<String, Integer> sessions = new HashMap<>();
    /** phone -> {code, expiry seconds} */
    final Map<String, String[]> smsCodes = new HashMap<>();
    /** user id -> last seen ids {like news, comment news, follow} */
    final Map<Integer, int[]> seen = new HashMap<>();

    private final Map<String, Integer> seq = new HashMap<>();
    final SecureRandom random = new SecureRandom();

    int next(String table) {
        int n = seq.getOrDefault(table, 0) + 1;
        seq.put(table, n);
        return n;
    }

    /** Raises a table's counter to at least n (seed rows carry their own ids). */
    void bump(String table, int n) {
        if (seq.getOrDefault(table, 0) < n) seq.put(table, n);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---------------------------------------------------------------- users & sessions

    User userByPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        Integer id = sessions.get(token);
        return id == null ? null : users.get(id);
    }

    String newToken(User u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        sessions.put(sb.toString(), u.id);
        return sb.toString();
    }

    User createUser(String phone) {
        User u = new User();
        u.id = next("user");
        u.phone = phone;
        u.name = "乐看用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.nick = u.name;
        u.avatar = StubMedia.DEFAULT_AVATAR;
        u.invite = "LK" + (100000 + u.id);
        users.put(u.id, u);
        return u;
    }

    static int age(long birthday) {
        if (birthday == 0) return 0;
        LocalDate b = java.time.Instant.ofEpochSecond(birthday).atZone(ZoneId.systemDefault()).toLocalDate();
        return Math.max(0, java.time.Period.between(b, LocalDate.now()).getYears());
    }

    // ---------------------------------------------------------------- follows

    Follow follow(int from, int to) {
        for (Follow f : follows) if (f.from == from && f.to == to) return f;
        return null;
    }

    void setFollow(int from, int to, boolean on, long time) {
        Follow f = follow(from, to);
        if (on && f == null) {
            f = new Follow();
            f.id = next("follow");
            f.from = from;
            f.to = to;
            f.time = time;
            follows.add(f);
        } else if (!on && f != null) {
            follows.remove(f);
        }
    }

    int followingCount(int uid) {
        int n = 0;
        for (Follow f : follows) if (f.from == uid) n++;
        return n;
    }

    int fansCount(int uid) {
        int n = 0;
        for (Follow f : follows) if (f.to == uid) n++;
        return n;
    }

    // ---------------------------------------------------------------- likes

    Like like(int kind, int uid, int target) {
        for (Like l : likes) if (l.kind == kind && l.uid == uid && l.target == target) return l;
        return null;
    }

    int likeCount(int kind, int target) {
        int n = 0;
        for (Like l : likes) if (l.kind == kind && l.target == target) n++;
        return n;
    }

    /** Sets or clears a like; a new like of someone else's item leaves a like news for its owner. */
    void setLike(int kind, int uid, int target, boolean on, long time) {
        Like l = like(kind, uid, target);
        if (on && l == null) {
            l = new Like();
            l.id = next("like");
            l.kind = kind;
            l.uid = uid;
            l.target = target;
            l.time = time;
            likes.add(l);
            News n = new News();
            n.kind = 1;
            n.from = uid;
            n.genre = kind;
            n.likeId = l.id;
            n.time = time;
            if (kind == 0) {
                Video v = videos.get(target);
                n.to = v.uid;
                n.videoId = v.id;
                n.content = "赞了你的作品";
                n.discuss = v.intro;
            } else if (kind == 1) {
                Comment c = comments.get(target);
                n.to = c.uid;
                n.videoId = c.videoId;
                n.commentId = c.id;
                n.content = "赞了你的评论";
                n.discuss = c.content;
            } else {
                Reply r = replies.get(target);
                n.to = r.uid;
                n.videoId = comments.get(r.commentId).videoId;
                n.commentId = r.commentId;
                n.replyId = r.id;
                n.content = "赞了你的回复";
                n.discuss = r.content;
            }
            if (n.to != uid) {
                n.id = next("news");
                news.add(n);
            }
        } else if (!on && l != null) {
            likes.remove(l);
            final int likeId = l.id;
            news.removeIf(n -> n.kind == 1 && n.likeId == likeId);
        }
    }

    // ---------------------------------------------------------------- comments & replies

    Comment addComment(int videoId, int uid, String content, long time) {
        Video v = videos.get(videoId);
        Comment c = new Comment();
        c.id = next("comment");
        c.videoId = videoId;
        c.uid = uid;
        c.content = content;
        c.time = time;
        comments.put(c.id, c);
        if (v.uid != uid) addCommentNews(v.uid, uid, 1, v.id, c.id, 0, content, v.intro, time);
        return c;
    }

    /** replyTo 0 answers the comment itself; otherwise the reply with that id. */
    Reply addReply(int commentId, int replyTo, int uid, String content, long time) {
        Comment c = comments.get(commentId);
        Reply target = replyTo > 0 ? replies.get(replyTo) : null;
        Reply r = new Reply();
        r.id = next("reply");
        r.commentId = commentId;
        r.uid = uid;
        r.content = content;
        r.time = time;
        if (target == null) {
            r.level = 2;
            r.toUid = c.uid;
        } else {
            r.level = 3;
            r.topId = target.level == 2 ? target.id : target.topId;
            r.replyTo = target.id;
            r.toUid = target.uid;
        }
        replies.put(r.id, r);
        if (r.toUid != uid) {
            addCommentNews(r.toUid, uid, target == null ? 2 : 3, c.videoId, c.id, r.id, content,
                    target == null ? c.content : target.content, time);
        }
        return r;
    }

    private void addCommentNews(int to, int from, int genre, int videoId, int commentId, int replyId,
                                String content, String discuss, long time) {
        News n = new News();
        n.id = next("news");
        n.kind = 2;
        n.to = to;
        n.from = from;
        n.genre = genre;
        n.videoId = videoId;
        n.commentId = commentId;
        n.replyId = replyId;
        n.content = content;
        n.discuss = discuss;
        n.time = time;
        news.add(n);
    }

    int replyCount(int commentId) {
        int n = 0;
        for (Reply r : replies.values()) if (r.commentId == commentId) n++;
        return n;
    }

    int videoCommentCount(int videoId) {
        int n = 0;
        for (Comment c : comments.values()) {
            if (c.videoId == videoId) n += 1 + replyCount(c.id);
        }
        return n;
    }

    void removeVideo(int videoId) {
        videos.remove(videoId);
        List<Integer> gone = new ArrayList<>();
        for (Comment c : comments.values()) if (c.videoId == videoId) gone.add(c.id);
        List<Integer> goneReplies = new ArrayList<>();
        for (Reply r : replies.values()) if (gone.contains(r.commentId)) goneReplies.add(r.id);
        likes.removeIf(l -> (l.kind == 0 && l.target == videoId) || (l.kind == 1 && gone.contains(l.target))
                || (l.kind == 2 && goneReplies.contains(l.target)));
        comments.keySet().removeAll(gone);
        replies.keySet().removeAll(goneReplies);
        news.removeIf(n -> n.videoId == videoId);
    }

    // ---------------------------------------------------------------- seed

    /** Loads /server/seed.json; "ago" values are minutes before now. */
    void loadSeed(StubMedia media) {
        JsonObject seed;
        try (Reader r = new InputStreamReader(StubData.class.getResourceAsStream("/server/seed.json"),
                StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(r, JsonObject.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /server/seed.json", e);
        }
        long now = now();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsInt();
            bump("user", u.id);
            u.phone = o.get("phone").getAsString();
            u.nick = o.get("nick_name").getAsString();
            u.name = u.nick;
            u.gender = o.get("gender").getAsInt();
            u.birthday = LocalDate.parse(o.get("birthday").getAsString())
                    .atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            u.intro = o.get("introduction").getAsString();
            u.title = o.has("title") ? o.get("title").getAsString() : "";
            u.invite = o.get("invite_code").getAsString();
            u.avatar = media.generateImage("seed/avatar_" + u.id + ".png", 160, 160, u.id * 7);
            u.bg = media.generateImage("seed/bg_" + u.id + ".png", 360, 200, u.id * 13);
            users.put(u.id, u);
        }
        for (JsonElement e : seed.getAsJsonArray("videos")) {
            JsonObject o = e.getAsJsonObject();
            Video v = new Video();
            v.id = o.get("id").getAsInt();
            bump("video", v.id);
            v.uid = o.get("uid").getAsInt();
            v.intro = o.get("introduction").getAsString();
            v.genre = o.has("genre") ? o.get("genre").getAsInt() : 1;
            v.browse = o.has("browse") ? o.get("browse").getAsInt() : 0;
            v.media = media.generateVideo("seed/video_" + v.id + ".mp4", v.intro);
            v.addTime = now - ago(o);
            v.editTime = v.addTime;
            videos.put(v.id, v);
        }
        for (JsonElement e : seed.getAsJsonArray("follows")) {
            JsonArray a = e.getAsJsonArray();
            setFollow(a.get(0).getAsInt(), a.get(1).getAsInt(), true, now - 60L * a.get(2).getAsInt());
        }
        for (JsonElement e : seed.getAsJsonArray("video_likes")) {
            JsonArray a = e.getAsJsonArray();
            setLike(0, a.get(0).getAsInt(), a.get(1).getAsInt(), true, now - 60L * a.get(2).getAsInt());
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject o = e.getAsJsonObject();
            Comment c = addComment(o.get("video").getAsInt(), o.get("uid").getAsInt(),
                    o.get("content").getAsString(), now - ago(o));
            if (o.has("likes")) for (JsonElement l : o.getAsJsonArray("likes")) setLike(1, l.getAsInt(), c.id, true, c.time + 60);
            if (!o.has("replies")) continue;
            for (JsonElement re : o.getAsJsonArray("replies")) {
                JsonObject ro = re.getAsJsonObject();
                Reply r = addReply(c.id, 0, ro.get("uid").getAsInt(), ro.get("content").getAsString(), now - ago(ro));
                if (ro.has("likes")) for (JsonElement l : ro.getAsJsonArray("likes")) setLike(2, l.getAsInt(), r.id, true, r.time + 60);
                if (!ro.has("replies")) continue;
                int answer = r.id;
                for (JsonElement te : ro.getAsJsonArray("replies")) {
                    JsonObject to = te.getAsJsonObject();
                    answer = addReply(c.id, answer, to.get("uid").getAsInt(), to.get("content").getAsString(), now - ago(to)).id;
                }
            }
        }
        for (JsonElement e : seed.getAsJsonArray("notices")) {
            JsonObject o = e.getAsJsonObject();
            Notice n = new Notice();
            n.id = next("notice");
            n.title = o.get("title").getAsString();
            n.content = o.get("content").getAsString();
            n.time = now - ago(o);
            notices.add(n);
        }
        for (JsonElement e : seed.getAsJsonArray("complaints")) complaints.add(e.getAsString());
    }

    private static long ago(JsonObject o) {
        return o.has("ago") ? 60L * o.get("ago").getAsLong() : 0;
    }
}
