/*
 * Leaf footer node that carries an expand label, an expand flag, the owning node's id and a
 * visibility flag; it reports no children.
 */
package com.nordalin.lekan.view.home.comment.node;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class FootNode extends BaseNode {
    public boolean isExpand;
    public String content;
    public int parentId;
    public boolean visibility;

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
