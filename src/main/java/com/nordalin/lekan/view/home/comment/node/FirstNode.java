/*
 * Top-level expandable node in a BaseNode tree list, holding an author's identity, content and
 * like and reply counters. It starts collapsed and keeps its nested nodes in the mutable
 * childNodes list. Its footer is a FootNode that is built lazily from reply_count and labelled to
 * expand that many replies.
 */
package com.nordalin.lekan.view.home.comment.node;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.entity.node.NodeFooterImp;

import java.util.ArrayList;

public class FirstNode extends BaseExpandNode implements NodeFooterImp {
    public  ArrayList<BaseNode> childNodes = new ArrayList<>();

    public FootNode footNode;
    public int id;
    public int uid;
    public int like_id;
    public int is_auth;
    public String nick_name;
    public String avatar;
    public String content;
    public int add_time;
    public int reply_count;
    public int like_count;

    public FirstNode() {
        setExpanded(false);
    }

    @Override
    public ArrayList<BaseNode> getChildNode() {
        return childNodes;
    }

    @Override
    public BaseNode getFooterNode() {
        return initFootNode();
    }

    /**
     * Caches the footer after it is first built, so repeated getFooterNode calls return the same
     * instance. With reply_count zero or below, no footer is made and null is returned on every
     * call.
     */
    private BaseNode initFootNode() {
        if (footNode != null) return footNode;
        if (reply_count > 0) {
            footNode = new FootNode();
            footNode.isExpand = false;
            footNode.content = "展开"+reply_count+"条回复";
            footNode.parentId = id;
            // Always true here, because this branch is entered only when reply_count > 0.
            footNode.visibility = reply_count > 0;
            return footNode;
        }
        return null;
    }
}
