/*
 * Leaf reply node with the same fields as SecondNode, but getChildNode returns null, so nothing
 * can be nested beneath it.
 */
package com.nordalin.lekan.view.home.comment.node;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class ThirdNode extends BaseNode {
    public int id;
    public int uid;//回复者ID
    public String nick_name;//回复人昵称
    public int is_auth;
    public int like_id;
    public String avatar;
    public String content;//回复内容
    public int add_time;
    public int like_count;//点赞数
    public int level;
    public int reply_id;
    public String to_nick_name;//被回复人昵称
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
