/*
 * Reply node with the replier's identity, the content, the like count, a level and the nickname of
 * the user replied to. Unlike ThirdNode, it exposes a mutable childNodes list, so further nodes
 * can be nested beneath it.
 */
package com.nordalin.lekan.view.home.comment.node;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;

public class SecondNode extends BaseNode {
    public  ArrayList<BaseNode> childNodes = new ArrayList<>();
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
    public ArrayList<BaseNode> getChildNode() {
        return childNodes;
    }
}
