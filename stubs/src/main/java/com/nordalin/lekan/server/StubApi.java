/*
 * Serves the app's mobile API calls from the in-memory StubData. The constructor maps each
 * endpoint name to a handler and an auth level. handle() looks the name up, resolves the caller
 * from the token and runs the handler inside synchronized (d), so two calls through handle() never
 * run their handlers at once. The handler's return value is wrapped in a code/msg/result map that
 * StubServer.sendJson sends: a String becomes the success message, an Answer picks its own code,
 * an ApiError supplies its own code and message, and any other RuntimeException becomes 500. The
 * remaining methods build maps keyed with the field names the app's beans read, and they keep
 * genre-2 videos out of other users' views.
 */
package com.nordalin.lekan.server;

// Stand-in for the LeKan backend's "mobile/..." API (HomeApi, MessageApi, PublishApi, UserApi):
// each endpoint reads its form / query fields, works on StubData and answers
// {"code","msg","result"} with the field names of the app's beans. Codes: 200 ok, 201 first login
// of a phone number, -110 missing or unknown token where a user is needed, 500 other failures.
// Likes and follows: type 1 sets, any other value (the app sends 2, sometimes 0) clears.

import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.nordalin.lekan.server.StubData.Comment;
import com.nordalin.lekan.server.StubData.Follow;
import com.nordalin.lekan.server.StubData.Like;
import com.nordalin.lekan.server.StubData.News;
import com.nordalin.lekan.server.StubData.Notice;
import com.nordalin.lekan.server.StubData.Reply;
import com.nordalin.lekan.server.StubData.User;
import com.nordalin.lekan.server.StubData.Video;

final class StubApi {

    private static final int NONE = 0, OPTIONAL = 1, REQUIRED = 2;
    private static final String FRAME = "?vframe/jpg/offset/0.001";

    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A result with a code other than 200 (201 on first login). */
    private static final class Answer {
        final int code;
        final String msg;
        final Object result;

        Answer(int code, String msg, Object result) {
            this.code = code;
            this.msg = msg;
            this.result = result;
        }
    }

    private static final class Req {
        final Map<String, String> p;
        final String token;
        final User me;

        Req(Map<String, String> p, User me) {
            this.p = p;
            this.token = p.getOrDefault("token", "");
            this.me = me;
        }

        boolean has(String k) {
            String v = p.get(k);
            return v != null && !v.equals("null");
        }

        String str(String k) {
            return has(k) ? p.get(k) : "";
        }

        long lng(String k) {
            if (!has(k) || p.get(k).trim().isEmpty()) return 0;
            try {
                return Long.parseLong(p.get(k).trim());
            } catch (NumberFormatException e) {
                throw new ApiError(500, "参数错误: " + k);
            }
        }

        int num(String k) {
            return (int) lng(k);
        }
    }

    private static final class Endpoint {
        final int auth;
        final Function<Req, Object> handler;

        Endpoint(int auth, Function<Req, Object> handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    private final StubData d;
    private final StubMedia m;
    private final String base;
    private final Map<String, Endpoint> endpoints = new HashMap<>();

    StubApi(StubData d, StubMedia m, String base) {
        this.d = d;
        this.m = m;
        this.base = base;
        // HomeApi
        on("videoList", OPTIONAL, r -> videos(page(sorted(filter(d.videos.values(), v -> v.genre != 2)), r), r.me));
        on("videoInfo", OPTIONAL, r -> video(visibleVideo(r.num("id"), r.me), r.me));
        on("attentionVideoList", REQUIRED, r -> videos(page(sorted(filter(d.videos.values(),
                v -> v.genre != 2 && d.follow(r.me.id, v.uid) != null)), r), r.me));
        on("videoBrowser", OPTIONAL, r -> {
            visibleVideo(r.num("id"), r.me).browse++;
            return "浏览成功";
        });
        on("removeVideo", REQUIRED, this::removeVideo);
        on("otherVideoList", OPTIONAL, r -> userVideos(user(r.num("id")), r));
        on("myVideoList", REQUIRED, r -> userVideos(r.me, r));
        on("likeVideo", REQUIRED, r -> {
            d.setLike(0, r.me.id, visibleVideo(r.num("id"), r.me).id, r.num("type") == 1, StubData.now());
            return r.num("type") == 1 ? "点赞成功" : "已取消点赞";
        });
        on("attentionUser", REQUIRED, this::attentionUser);
        on("comment_list", OPTIONAL, this::commentList);
        on("comment_video", REQUIRED, this::commentVideo);
        on("commentLike", REQUIRED, r -> {
            if (!d.comments.containsKey(r.num("id"))) throw new ApiError(500, "评论不存在");
            d.setLike(1, r.me.id, r.num("id"), r.num("type") == 1, StubData.now());
            return r.num("type") == 1 ? "点赞成功" : "已取消点赞";
        });
        on("otherInfo", OPTIONAL, r -> user(user(r.num("id")), r.me, ""));
        on("reply_list", OPTIONAL, this::replyList);
        on("reply_video", REQUIRED, this::replyVideo);
        on("replyLike", REQUIRED, r -> {
            if (!d.replies.containsKey(r.num("id"))) throw new ApiError(500, "回复不存在");
            d.setLike(2, r.me.id, r.num("id"), r.num("type") == 1, StubData.now());
            return r.num("type") == 1 ? "点赞成功" : "已取消点赞";
        });
        // MessageApi
        on("newsAmount", REQUIRED, this::newsAmount);
        on("searchUser", OPTIONAL, this::searchUser);
        on("attentionNews", REQUIRED, this::fans);
        on("likeNews", REQUIRED, r -> news(r, 1));
        on("commentNews", REQUIRED, r -> news(r, 2));
        on("myAttentionList", REQUIRED, this::attentionList);
        // PublishApi / UserApi
        on("qi_niu_token", REQUIRED, r -> new Answer(200, "获取成功", m.issueToken()));
        on("publishVideo", REQUIRED, this::publish);
        on("personal_info", REQUIRED, r -> user(r.me, r.me, r.token));
        on("logout", REQUIRED, r -> {
            d.sessions.remove(r.token);
            return "退出成功";
        });
        on("edit_info", REQUIRED, this::editInfo);
        on("replaceBgImg", REQUIRED, r -> {
            if (r.str("bg_img").isEmpty()) throw new ApiError(500, "请上传背景图片");
            r.me.bg = m.keyOf(r.str("bg_img"));
            return "修改成功";
        });
        on("send_verify", NONE, this::sendVerify);
        on("login", NONE, this::login);
        on("systemInfo", NONE, r -> obj("privacy_pact", base + "h5/privacy",
                "complaint", new ArrayList<>(d.complaints), "user_pact", base + "h5/agreement"));
    }

    private void on(String name, int auth, Function<Req, Object> handler) {
        endpoints.put(name, new Endpoint(auth, handler));
    }

    /** Answers one mobile/<name> call; false when no such endpoint exists. */
    boolean handle(HttpExchange ex, String name, Map<String, String> params) throws java.io.IOException {
        Endpoint e = endpoints.get(name);
        if (e == null) return false;
        Map<String, Object> out;
        synchronized (d) {
            Req r = new Req(params, d.userByToken(params.get("token")));
            try {
                if (e.auth == REQUIRED && r.me == null) {
                    throw new ApiError(-110, r.token.isEmpty() ? "请先登录" : "登录已失效,请重新登录");
                }
                Object result = e.handler.apply(r);
                if (result instanceof Answer) {
                    Answer a = (Answer) result;
                    out = envelope(a.code, a.msg, a.result);
                } else {
                    out = envelope(200, result instanceof String ? (String) result : "请求成功", result);
                }
            } catch (ApiError err) {
                out = envelope(err.code, err.getMessage(), null);
            } catch (RuntimeException err) {
                err.printStackTrace();
                out = envelope(500, "服务器内部错误", null);
            }
        }
        StubServer.sendJson(ex, out);
        return true;
    }

    private static Map<String, Object> envelope(int code, String msg, Object result) {
        return obj("code", code, "msg", msg, "result", result);
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static <T> List<T> filter(Iterable<T> all, java.util.function.Predicate<T> keep) {
        List<T> out = new ArrayList<>();
        for (T t : all) if (keep.test(t)) out.add(t);
        return out;
    }

    private static List<Video> sorted(List<Video> list) {
        list.sort(Comparator.comparingLong((Video v) -> v.addTime).thenComparingInt(v -> v.id).reversed());
        return list;
    }

    /** start is an offset, count the page size (10 when missing). */
    private static <T> List<T> page(List<T> all, Req r) {
        int start = Math.max(0, r.num("start"));
        int count = r.num("count") > 0 ? r.num("count") : 10;
        if (start >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(start, Math.min(all.size(), start + count)));
    }

    private User user(int id) {
        User u = d.users.get(id);
        if (u == null) throw new ApiError(500, "用户不存在");
        return u;
    }

    private static boolean visible(Video v, User me) {
        return v.genre != 2 || (me != null && me.id == v.uid);
    }

    private Video visibleVideo(int id, User me) {
        Video v = d.videos.get(id);
        if (v == null || !visible(v, me)) throw new ApiError(500, "视频不存在或已删除");
        return v;
    }

    private int followId(User me, int uid) {
        Follow f = me == null ? null : d.follow(me.id, uid);
        return f == null ? 0 : f.id;
    }

    private int likeId(User me, int kind, int target) {
        Like l = me == null ? null : d.like(kind, me.id, target);
        return l == null ? 0 : l.id;
    }

    private String frame(Video v) {
        if (!v.cover.isEmpty()) return m.url(v.cover);
        String url = m.url(v.media);
        return url.contains("?") ? url : url + FRAME;
    }

    private static String mask(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    private String nick(int uid) {
        User u = d.users.get(uid);
        return u == null ? "" : u.nick;
    }

    private String avatar(int uid) {
        User u = d.users.get(uid);
        return u == null ? "" : m.url(u.avatar);
    }

    // ---------------------------------------------------------------- beans

    /** VideoBean. */
    private Map<String, Object> video(Video v, User me) {
        User owner = d.users.get(v.uid);
        return obj("id", v.id, "media_url", m.url(v.media), "download_url", m.url(v.media),
                "like_count", d.likeCount(0, v.id), "comment_count", d.videoCommentCount(v.id),
                "add_time", String.valueOf(v.addTime), "edit_time", String.valueOf(v.editTime),
                "introduction", v.intro, "nick_name", owner.nick, "avatar", m.url(owner.avatar),
                "attention_id", followId(me, v.uid), "like_id", likeId(me, 0, v.id), "uid", v.uid,
                "video_frame", frame(v), "browse_count", v.browse, "genre", v.genre);
    }

    private List<Object> videos(List<Video> list, User me) {
        List<Object> out = new ArrayList<>();
        for (Video v : list) out.add(video(v, me));
        return out;
    }

    /** UserBean; token is only filled for the signed-in user's own bean. */
    private Map<String, Object> user(User u, User me, String token) {
        boolean own = me != null && me.id == u.id;
        int received = 0;
        for (Like l : d.likes) {
            Video v = l.kind == 0 ? d.videos.get(l.target) : null;
            if (v != null && v.uid == u.id) received++;
        }
        return obj("id", u.id, "token", own ? token : "", "mobile", own ? u.phone : mask(u.phone),
                "name", u.name, "avatar", u.avatar, "show_avatar", m.url(u.avatar), "nick_name", u.nick,
                "birthday", u.birthday, "age", StubData.age(u.birthday), "gender", u.gender,
                "invite_code", u.invite, "invite_count", u.inviteCount, "title", u.title,
                "introduction", u.intro, "bg_img", u.bg, "show_bg_img", m.url(u.bg),
                "alipay", "", "alipay_name", "", "wallet", "0.00", "jpush_id", own ? u.jpush : "",
                "videoLikeAmount", received, "AttentionAmount", d.followingCount(u.id),
                "FansAmount", d.fansCount(u.id), "attention_id", own ? 0 : followId(me, u.id), "genre", 0);
    }

    private int isAuth(int uid, int commentId) {
        Video v = d.videos.get(d.comments.get(commentId).videoId);
        return v != null && v.uid == uid ? 1 : 0;
    }

    /** FirstNode. */
    private Map<String, Object> firstNode(Comment c, User me) {
        return obj("id", c.id, "uid", c.uid, "like_id", likeId(me, 1, c.id), "is_auth", isAuth(c.uid, c.id),
                "nick_name", nick(c.uid), "avatar", avatar(c.uid), "content", c.content, "add_time", (int) c.time,
                "reply_count", d.replyCount(c.id), "like_count", d.likeCount(1, c.id));
    }

    /** Child (a level-3 reply, or the answer to reply_video). */
    private Map<String, Object> child(Reply r, User me) {
        return obj("add_time", (int) r.time, "avatar", avatar(r.uid), "content", r.content, "id", r.id,
                "uid", r.uid, "is_auth", isAuth(r.uid, r.commentId), "level", r.level,
                "like_count", d.likeCount(2, r.id), "like_id", likeId(me, 2, r.id), "nick_name", nick(r.uid),
                "reply_id", r.replyTo, "to_nickname", nick(r.toUid), "top_id", r.topId);
    }

    /** ChildListBean: a level-2 reply with its level-3 replies as child. */
    private Map<String, Object> childList(Reply r, User me) {
        List<Reply> under = filter(d.replies.values(), x -> x.level == 3 && x.topId == r.id);
        under.sort(Comparator.comparingLong((Reply x) -> x.time).thenComparingInt(x -> x.id));
        List<Object> child = new ArrayList<>();
        for (Reply x : under) child.add(child(x, me));
        return obj("add_time", (int) r.time, "avatar", avatar(r.uid), "child", child, "content", r.content,
                "id", r.id, "uid", r.uid, "is_auth", isAuth(r.uid, r.commentId), "like_count", d.likeCount(2, r.id),
                "like_id", likeId(me, 2, r.id), "nick_name", nick(r.uid), "reply_id", r.replyTo,
                "to_nick_name", nick(r.toUid));
    }

    // ---------------------------------------------------------------- HomeApi

    private Object removeVideo(Req r) {
        Video v = d.videos.get(r.num("id"));
        if (v == null) throw new ApiError(500, "视频不存在或已删除");
        if (v.uid != r.me.id) throw new ApiError(500, "只能删除自己的视频");
        d.removeVideo(v.id);
        return "删除成功";
    }

    /** genre 1: the user's works; 2: the videos the user liked. */
    private Object userVideos(User u, Req r) {
        List<Video> list;
        if (r.num("genre") == 2) {
            List<Like> liked = filter(d.likes, l -> l.kind == 0 && l.uid == u.id);
            liked.sort(Comparator.comparingLong((Like l) -> l.time).thenComparingInt(l -> l.id).reversed());
            list = new ArrayList<>();
            for (Like l : liked) {
                Video v = d.videos.get(l.target);
                if (v != null && visible(v, r.me)) list.add(v);
            }
        } else if (r.num("genre") == 1) {
            list = sorted(filter(d.videos.values(), v -> v.uid == u.id && visible(v, r.me)));
        } else {
            throw new ApiError(500, "参数错误: genre");
        }
        return videos(page(list, r), r.me);
    }

    private Object attentionUser(Req r) {
        User u = user(r.num("id"));
        if (u.id == r.me.id) throw new ApiError(500, "不能关注自己");
        boolean on = r.num("type") == 1;
        d.setFollow(r.me.id, u.id, on, StubData.now());
        return on ? "关注成功" : "已取消关注";
    }

    /** Newest first; comment_id (or the comment holding replay_id) is moved to the top. */
    private Object commentList(Req r) {
        Video v = visibleVideo(r.num("id"), r.me);
        List<Comment> list = filter(d.comments.values(), c -> c.videoId == v.id);
        list.sort(Comparator.comparingLong((Comment c) -> c.time).thenComparingInt(c -> c.id).reversed());
        int focus = r.num("comment_id");
        Reply rp = d.replies.get(r.num("replay_id"));
        if (focus == 0 && rp != null) focus = rp.commentId;
        Comment top = d.comments.get(focus);
        if (top != null && list.remove(top)) list.add(0, top);
        List<Object> out = new ArrayList<>();
        for (Comment c : page(list, r)) out.add(firstNode(c, r.me));
        return out;
    }

    private Object commentVideo(Req r) {
        Video v = visibleVideo(r.num("id"), r.me);
        String content = r.str("content").trim();
        if (content.isEmpty()) throw new ApiError(500, "评论内容不能为空");
        return firstNode(d.addComment(v.id, r.me.id, content, StubData.now()), r.me);
    }

    /** ReplyBean of comment id: level-2 replies oldest first (the one holding replay_id on top). */
    private Object replyList(Req r) {
        Comment c = d.comments.get(r.num("id"));
        if (c == null) throw new ApiError(500, "评论不存在");
        List<Reply> list = filter(d.replies.values(), x -> x.commentId == c.id && x.level == 2);
        list.sort(Comparator.comparingLong((Reply x) -> x.time).thenComparingInt(x -> x.id));
        Reply focus = d.replies.get(r.num("replay_id"));
        if (focus != null && focus.level == 3) focus = d.replies.get(focus.topId);
        if (focus != null && list.remove(focus)) list.add(0, focus);
        List<Object> out = new ArrayList<>();
        for (Reply x : page(list, r)) out.add(childList(x, r.me));
        return obj("count", list.size(), "parentPosition", 0, "list", out);
    }

    /** reply_id > 0 answers that reply; otherwise comment_id's comment. */
    private Object replyVideo(Req r) {
        String content = r.str("content").trim();
        if (content.isEmpty()) throw new ApiError(500, "回复内容不能为空");
        int replyTo = r.num("reply_id");
        int commentId;
        if (replyTo > 0) {
            Reply target = d.replies.get(replyTo);
            if (target == null) throw new ApiError(500, "回复不存在");
            commentId = target.commentId;
        } else {
            Comment c = d.comments.get(r.num("comment_id"));
            if (c == null) throw new ApiError(500, "评论不存在");
            commentId = c.id;
        }
        return child(d.addReply(commentId, replyTo, r.me.id, content, StubData.now()), r.me);
    }

    // ---------------------------------------------------------------- MessageApi

    private int[] seen(User me) {
        return d.seen.computeIfAbsent(me.id, k -> new int[3]);
    }

    private Object newsAmount(Req r) {
        int[] seen = seen(r.me);
        int like = 0, comment = 0, fans = 0;
        for (News n : d.news) {
            if (n.to != r.me.id) continue;
            if (n.kind == 1 && n.id > seen[0]) like++;
            if (n.kind == 2 && n.id > seen[1]) comment++;
        }
        for (Follow f : d.follows) if (f.to == r.me.id && f.id > seen[2]) fans++;
        List<Object> notices = new ArrayList<>();
        for (Notice n : d.notices) {
            notices.add(obj("id", n.id, "title", n.title, "content", n.content, "edit_time", n.time));
        }
        return obj("notice_list", notices, "attentionAmount", fans, "commentAmount", comment, "likeAmount", like);
    }

    /** kind 1: GiveLikeBean list, kind 2: CommentListBean list; reading page 0 marks them read. */
    private Object news(Req r, int kind) {
        List<News> list = filter(d.news, n -> n.kind == kind && n.to == r.me.id);
        list.sort(Comparator.comparingInt((News n) -> n.id).reversed());
        if (r.num("start") == 0 && !list.isEmpty()) {
            int[] seen = seen(r.me);
            seen[kind - 1] = Math.max(seen[kind - 1], list.get(0).id);
        }
        List<Object> out = new ArrayList<>();
        for (News n : page(list, r)) {
            User from = d.users.get(n.from);
            Video v = d.videos.get(n.videoId);
            Map<String, Object> o = obj("id", n.id, "content", n.content, "add_time", (int) n.time,
                    "jump_id", n.videoId, "genre", n.genre, "name", from.name, "nick_name", from.nick,
                    "avatar", m.url(from.avatar), "uid", n.to, "user_id", n.from,
                    "media_url", v == null ? "" : m.url(v.media), "video_frame", v == null ? "" : frame(v));
            if (kind == 2) o.put("discuss", n.discuss);
            o.put("comment_id", n.commentId);
            o.put("reply_id", n.replyId);
            out.add(o);
        }
        return out;
    }

    /** FansBean list: users following me, newest first; jump_id is the fan's id. */
    private Object fans(Req r) {
        List<Follow> list = filter(d.follows, f -> f.to == r.me.id);
        list.sort(Comparator.comparingInt((Follow f) -> f.id).reversed());
        if (r.num("start") == 0 && !list.isEmpty()) {
            int[] seen = seen(r.me);
            seen[2] = Math.max(seen[2], list.get(0).id);
        }
        List<Object> out = new ArrayList<>();
        for (Follow f : page(list, r)) {
            User u = d.users.get(f.from);
            out.add(obj("id", f.id, "content", "关注了你", "add_time", (int) f.time, "jump_id", u.id,
                    "name", u.name, "nick_name", u.nick, "avatar", m.url(u.avatar),
                    "attention_id", followId(r.me, u.id)));
        }
        return out;
    }

    /** AttentionBean list: users I follow, newest first; uid is the followed user's id. */
    private Object attentionList(Req r) {
        List<Follow> list = filter(d.follows, f -> f.from == r.me.id);
        list.sort(Comparator.comparingInt((Follow f) -> f.id).reversed());
        List<Object> out = new ArrayList<>();
        for (Follow f : page(list, r)) {
            User u = d.users.get(f.to);
            out.add(obj("id", f.id, "add_time", String.valueOf(f.time), "name", u.name, "nick_name", u.nick,
                    "avatar", m.url(u.avatar), "uid", u.id));
        }
        return out;
    }

    /**
     * UserBean list of users whose nick name contains name (case-insensitive), me excluded; the rows
     * show avatar as a picture, so it carries the URL (personal_info keeps the key the app sends back).
     */
    private Object searchUser(Req r) {
        String q = r.str("name").trim().toLowerCase();
        List<User> list = q.isEmpty() ? new ArrayList<>() : filter(d.users.values(),
                u -> u.nick.toLowerCase().contains(q) && (r.me == null || u.id != r.me.id));
        List<Object> out = new ArrayList<>();
        for (User u : page(list, r)) {
            Map<String, Object> row = user(u, r.me, "");
            row.put("avatar", m.url(u.avatar));
            out.add(row);
        }
        return out;
    }

    // ---------------------------------------------------------------- UserApi / PublishApi

    /** Publishes media_url (an uploaded key) with introduction (the app sends id 0). */
    private Object publish(Req r) {
        String media = m.keyOf(r.str("media_url"));
        int genre = r.num("genre");
        if (genre != 0 && genre != 1 && genre != 2) throw new ApiError(500, "参数错误: genre");
        if (!media.isEmpty() && !media.startsWith("http") && !m.has(media)) throw new ApiError(500, "视频文件不存在,请重新上传");
        if (media.isEmpty()) throw new ApiError(500, "请上传视频");
        long now = StubData.now();
        Video v = new Video();
        v.id = d.next("video");
        v.uid = r.me.id;
        v.media = media;
        v.intro = r.str("introduction");
        v.genre = genre == 0 ? 1 : genre;
        v.addTime = now;
        v.editTime = now;
        d.videos.put(v.id, v);
        return "发布成功";
    }

    private Object editInfo(Req r) {
        User u = r.me;
        if (r.has("nick_name")) {
            String nick = r.str("nick_name").trim();
            if (nick.isEmpty()) throw new ApiError(500, "昵称不能为空");
            if (nick.length() > 20) throw new ApiError(500, "昵称不能超过20个字");
            u.nick = nick;
        }
        if (r.has("introduction")) u.intro = r.str("introduction");
        if (r.has("avatar") && !r.str("avatar").isEmpty()) u.avatar = m.keyOf(r.str("avatar"));
        if (r.has("birthday")) u.birthday = r.lng("birthday");
        if (r.has("gender")) {
            int g = r.num("gender");
            if (g < 0 || g > 2) throw new ApiError(500, "参数错误: gender");
            u.gender = g;
        }
        return "修改成功";
    }

    private static boolean phone(String s) {
        return s.matches("1\\d{10}");
    }

    private Object sendVerify(Req r) {
        String phone = r.str("mobile").trim();
        if (!phone(phone)) throw new ApiError(500, "请输入正确的手机号");
        int type = r.num("type");
        if (type < 1 || type > 4) throw new ApiError(500, "参数错误: type");
        String code = String.format("%06d", d.random.nextInt(1_000_000));
        d.smsCodes.put(phone, new String[]{code, String.valueOf(StubData.now() + 600)});
        StubServer.recordCode(phone, code);
        System.out.println("[sms] " + phone + " -> " + code);
        return "验证码已发送";
    }

    /** 200 with the UserBean for a known phone, 201 for a phone seen for the first time. */
    private Object login(Req r) {
        String phone = r.str("mobile").trim();
        if (!phone(phone)) throw new ApiError(500, "请输入正确的手机号");
        String[] sent = d.smsCodes.get(phone);
        if (sent == null) throw new ApiError(500, "请先获取验证码");
        if (Long.parseLong(sent[1]) < StubData.now()) {
            d.smsCodes.remove(phone);
            throw new ApiError(500, "验证码已过期,请重新获取");
        }
        if (!sent[0].equals(r.str("captcha").trim())) throw new ApiError(500, "验证码错误");
        d.smsCodes.remove(phone);
        User u = d.userByPhone(phone);
        boolean first = u == null;
        if (first) u = d.createUser(phone);
        u.jpush = r.str("jpush_id");
        String token = d.newToken(u);
        return new Answer(first ? 201 : 200, first ? "注册成功" : "登录成功", user(u, u, token));
    }
}
