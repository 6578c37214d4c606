/*
 * Shows a video's comments in a bottom sheet as a three-level tree of comments, replies and
 * replies to replies, where the user can like, reply, page and expand them. setVideoBean clears
 * the list and asks the activity-scoped CommentDetailModel for the first page. Every later change
 * arrives through the LiveData observers registered in observer(), which add nodes to
 * CommentAdapter. Row clicks come back through OnCommentClick and OnBindingOnClick. They either
 * call the model directly, for likes and reply paging, or open a shared InputDialog whose send
 * callbacks call the model. currentFirstNode and currentFootNode carry the comment being paged
 * from footClick or the genre 2/3 path to the replyBean observer, so each reply page is attached
 * to whichever comment was set last.
 */
package com.nordalin.lekan.view.message.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.nordalin.lekan.R
import com.nordalin.lekan.bean.CommentDetailBean
import com.nordalin.lekan.bean.ReplyBean
import com.nordalin.lekan.bean.ReplyCommentBean
import com.nordalin.lekan.comon.interfaces.OnBindingOnClick
import com.nordalin.lekan.databinding.DialogDetailCommentBinding
import com.nordalin.lekan.view.home.HomePageActivity
import com.nordalin.lekan.view.home.comment.CommentAdapter
import com.nordalin.lekan.view.home.comment.OnCommentClick
import com.nordalin.lekan.view.home.comment.dialog.InputDialog
import com.nordalin.lekan.view.home.comment.node.FirstNode
import com.nordalin.lekan.view.home.comment.node.FootNode
import com.nordalin.lekan.view.home.comment.node.SecondNode
import com.nordalin.lekan.view.home.comment.node.ThirdNode
import com.nordalin.lekan.view.message.comment.CommentDetailActivity
import com.nordalin.lekan.view.message.comment.CommentDetailModel
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 评论 dialog
 * */
class DetailCommentDialog(private val activity: CommentDetailActivity) :
    BottomSheetDialog(activity, R.style.CustomBottomSheetDialogTheme), OnBindingOnClick,
    OnCommentClick {

    /**
     * Id of the video whose comments are listed; used for load-more requests and for posting new
     * top-level comments.
     */
    private var videoId: Int = 0
    // Per comment id: whether more replies remain to load (a comment not yet paged has more).
    private val hasNext = HashMap<Int, Boolean>()
    /**
     * news_info.genre from setVideoBean; 2 and 3 also make the firstNodes observer open the first
     * comment's replies automatically.
     */
    private var genre: Int = 0
    private var mBinding: DialogDetailCommentBinding? = null
    /**
     * Obtained through ViewModelProviders.of(activity), so it is the activity's CommentDetailModel
     * instance, and every observer below is bound to the activity's lifecycle, not the dialog's.
     */
    private var mViewModel: CommentDetailModel? = null
    /**
     * The comment, with its foot row, whose reply page is pending; written by footClick and the
     * genre 2/3 path, read by the replyBean observer, which throws if neither has written it yet.
     */
    private lateinit var currentFirstNode: FirstNode
    private lateinit var currentFootNode: FootNode
    /**
     * Built on first use by initInputDialog and reused for every later comment or reply.
     */
    private lateinit var inputDialog: InputDialog
    private lateinit var mAdapter: CommentAdapter
    /**
     * Ids sent with the first comment request; setVideoBean zeroes one of them according to genre.
     */
    private var replayId = 0
    private var commentId = 0

    init {
        initView()
    }

    private fun initView() {
        // Inflated without a parent, so the explicit layout params are what fix the sheet's
        // content height at 488 dp.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_detail_comment, null)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            SizeUtils.dp2px(488f)
        )

        mBinding = DataBindingUtil.bind(view)
        mViewModel = ViewModelProviders.of(activity).get(CommentDetailModel::class.java)
        mBinding?.vm = mViewModel
        mBinding?.click = this
        mBinding?.root?.let { setContentView(it) }
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.DialogBottomAnim)
        setCanceledOnTouchOutside(true)
        // The root only has this parent after setContentView, so the behavior is looked up here; a
        // peek height equal to the 488 dp content makes the collapsed state show the whole view.
        val sheetBehavior = BottomSheetBehavior.from(mBinding?.root?.parent as View)
        sheetBehavior.peekHeight = SizeUtils.dp2px(488f)
        observer()
        initAdapter()
    }

    private fun observer() {
        mViewModel?.let {
            // Each emission is one page of top-level comments appended at the end; a page shorter
            // than the 10 requested ends paging, e.g. 7 items stop load-more while 10 keep it
            // open.
            it.firstNodes.observe(activity, Observer<ArrayList<FirstNode>> { firstNodes ->
                mAdapter.addData(firstNodes)
                val size = firstNodes.size
                if (size < 10) {
                    mAdapter.loadMoreModule.loadMoreEnd(false)// 不足一页，没有更多数据
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
                // For genre 2 and 3 the comment at index 0 (if any came) is treated as the one to
                // open, and its replies are fetched once using replayId.
                if ((genre == 2 || genre == 3) && mAdapter.data.isNotEmpty()) {
                    currentFirstNode = mAdapter.data[0] as FirstNode
                    currentFootNode = currentFirstNode.footNode
                    val childSize = currentFirstNode.childNode?.size ?: 0
                    if (currentFirstNode.childNodes.isNullOrEmpty()) {
                        //获取子评论回复
                        mViewModel?.replyList(
                            currentFirstNode.id,
                            0,
                            childSize,
                            2,
                            replayId
                        )
                        // Row 0 is expanded at once; its replies are added under currentFirstNode
                        // when replyBean emits.
                        mAdapter.expand(0, true, true)
                    }
                }
            })

            // A single new top-level comment goes in at index 0 and the list scrolls there so it
            // is visible.
            it.firstNode.observe(activity, Observer<FirstNode> { firstNode ->
                mAdapter.addData(0, firstNode)
                mBinding?.recyclerView?.scrollToPosition(0)
            })

            // Places a newly posted reply: baseNode is the row replied to and addPosition the
            // child index. A FirstNode target gets a SecondNode, a SecondNode target gets a
            // ThirdNode, and any other node type is ignored; child is asserted non-null.
            it.replyCommentBean.observe(activity, Observer<ReplyCommentBean> {
                val baseNode = it.baseNode
                if (baseNode is FirstNode) {
                    val node = SecondNode()
                    node.add_time = it.child!!.add_time
                    node.avatar = it.child!!.avatar
                    node.content = it.child!!.content
                    node.id = it.child!!.id
                    node.is_auth = it.child!!.is_auth
                    node.like_count = it.child!!.like_count
                    node.like_id = it.child!!.like_id
                    node.nick_name = it.child!!.nick_name
                    node.uid = it.child!!.uid
                    node.reply_id = it.child!!.reply_id
                    node.to_nick_name = it.child!!.to_nickname
                    // Expands a collapsed parent first so the inserted child shows up as a visible
                    // row.
                    if (!baseNode.isExpanded) {
                        mAdapter.expandOrCollapse(mAdapter.getItemPosition(baseNode))
                    }
                    mAdapter.nodeAddData(baseNode, it.addPosition, node)
                    // reply_count feeds the foot label shown when the comment is collapsed, so it
                    // grows with each posted reply.
                    baseNode.reply_count += 1
                } else if (baseNode is SecondNode) {
                    val node = ThirdNode()
                    node.add_time = it.child!!.add_time
                    node.avatar = it.child!!.avatar
                    node.content = it.child!!.content
                    node.id = it.child!!.id
                    node.is_auth = it.child!!.is_auth
                    node.like_count = it.child!!.like_count
                    node.like_id = it.child!!.like_id
                    node.nick_name = it.child!!.nick_name
                    node.uid = it.child!!.uid
                    node.reply_id = it.child!!.reply_id
                    node.to_nick_name = it.child!!.to_nickname
                    mAdapter.nodeAddData(baseNode, it.addPosition, node)
                    // Scrolls to the parent's position plus addPosition, e.g. a parent at row 12
                    // with addPosition 2 scrolls to row 14.
                    mBinding?.recyclerView?.scrollToPosition(mAdapter.getItemPosition(baseNode) + it.addPosition)
                    // 更新一级评论回复数
                    val firstNodeIndex = mAdapter.findParentNode(baseNode)
                    val firstNode = mAdapter.data[firstNodeIndex] as FirstNode
                    firstNode.reply_count += 1
                }
                //更新评论回复子节点数
            })

            // One page of second-level replies for currentFirstNode; each reply's own child list
            // is converted to ThirdNodes and nested in childNodes before the SecondNode is added.
            it.replyBean.observe(activity, Observer<ReplyBean> { replyBean ->
                val nodeList = replyBean.list
                val secondNodeCount = nodeList.size
                for (i in 0 until secondNodeCount) {
                    val node = nodeList[i]
                    val secondNode = SecondNode()
                    secondNode.add_time = nodeList[i].add_time
                    secondNode.avatar = nodeList[i].avatar
                    secondNode.content = nodeList[i].content
                    secondNode.id = nodeList[i].id
                    secondNode.is_auth = nodeList[i].is_auth
                    secondNode.like_count = nodeList[i].like_count
                    secondNode.like_id = nodeList[i].like_id
                    secondNode.nick_name = nodeList[i].nick_name
                    secondNode.uid = nodeList[i].uid
                    secondNode.reply_id = nodeList[i].reply_id
                    secondNode.to_nick_name = nodeList[i].to_nick_name
                    //添加三级评论
                    val thirdNodeCount = node.child.size
                    for (j in 0 until thirdNodeCount) {
                        val thirdNode = ThirdNode()
                        thirdNode.add_time = node.child[j].add_time
                        thirdNode.avatar = node.child[j].avatar
                        thirdNode.content = node.child[j].content
                        thirdNode.id = node.child[j].id
                        thirdNode.is_auth = node.child[j].is_auth
                        thirdNode.level = node.child[j].level
                        thirdNode.like_count = node.child[j].like_count
                        thirdNode.like_id = node.child[j].like_id
                        thirdNode.nick_name = node.child[j].nick_name
                        thirdNode.uid = node.child[j].uid
                        thirdNode.reply_id = node.child[j].reply_id
                        thirdNode.to_nick_name = node.child[j].to_nickname
                        secondNode.childNodes.add(thirdNode)
                    }
                    // Adds after the replies already loaded, so successive pages accumulate in
                    // server order.
                    val addIndex = currentFirstNode.childNodes.size
                    mAdapter.nodeAddData(currentFirstNode, addIndex, secondNode)
                }
                // Two toggles in a row end in the state they started from, so a page load leaves
                // the comment's expansion state unchanged.
                mAdapter.expandOrCollapse(
                    mAdapter.getItemPosition(currentFirstNode)
                )
                mAdapter.expandOrCollapse(
                    mAdapter.getItemPosition(currentFirstNode)
                )
                // More replies remain while the loaded child count is below the server total, e.g.
                // 4 loaded of 10 gives true. This comment's flag is the only state footClick uses
                // to decide between paging and toggling.
                hasNext[currentFirstNode.id] = currentFirstNode.childNode?.size!! < replyBean.count
                // With more to load, the foot offers to load more and is marked not expanded;
                // otherwise it offers to collapse and is marked expanded.
                if (hasNext[currentFirstNode.id]!!) {
                    currentFootNode.content = "展开更多"
                    currentFootNode.isExpand = false
                } else {
                    currentFootNode.content = "收起"
                    currentFootNode.isExpand = true
                }
                mAdapter.notifyItemChanged(mAdapter.getItemPosition(currentFootNode))
            })

            // Header text; setVideoBean seeds it with the video's comment_count.
            it.commentCountStr.observe(activity, Observer<String> {
                mBinding?.commentTotalTv?.text = it
            })
        }
    }

    private fun initAdapter() {
        // The adapter gets this dialog as its OnCommentClick, so row clicks arrive in footClick
        // and the node click handlers below.
        mAdapter = CommentAdapter(this)
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mBinding?.recyclerView?.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.list_empty)
        // The offset is the number of top-level comments loaded so far, e.g. 20 loaded asks for 10
        // more starting at 20; reply and foot rows are not counted.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            mViewModel?.commentList(videoId, getFirstNodeSize(), 10)
        }
    }

    /**
     * Resets the list and requests the first 10 comments. Genre 1 keeps commentId and sends
     * replayId 0, genres 2 and 3 keep replayId and send commentId 0, and any other genre sends
     * both as given.
     */
    fun setVideoBean(videoBean: CommentDetailBean) {
        videoId = videoBean.video_info.id
        commentId = videoBean.news_info.comment_id
        replayId = videoBean.news_info.reply_id
        genre = videoBean.news_info.genre
        // Emptied so the first page lands at index 0, which is where the genre 2/3 path looks for
        // its comment.
        mAdapter.data.clear()
        mViewModel?.commentCountStr?.value = "${videoBean.video_info.comment_count}条评论"//设置评论数
        when (genre) {
            1 -> {
                replayId = 0
            }
            2 -> {
                commentId = 0
            }
            3 -> {
                commentId = 0
            }
            else -> {
            }
        }
        mViewModel?.commentList(videoBean.video_info.id, 0, 10, commentId, replayId)
    }

    /**
     * Creates the dialog and its listener once; callers only change hint, type and target before
     * each show.
     */
    private fun initInputDialog() {
        if (!this::inputDialog.isInitialized) {
            inputDialog = InputDialog(context)
            inputDialog.setListener(object : InputDialog.OnSendListener {
                // New top-level comments are always posted against the current videoId.
                override fun replyToVideo(id: Int, content: String) {
                    mViewModel?.commentVideo(videoId, content)
                }

                // The ReplyCommentBean comes from the node click handlers below and holds the node
                // replied to, whose type the replyCommentBean observer later checks to choose the
                // new row's level.
                override fun replyToReply(replyCommentBean: ReplyCommentBean) {
                    mViewModel?.replyVideo(replyCommentBean)
                }
            })
        }
    }

    /**
     * View type CommentAdapter.FIRST is taken as a top-level row. This returns the last such row at or before the
     * foot, e.g. types [1,2,foot,1,2,foot] with the foot at 5 give 3. It throws if the foot lies
     * past the data or no top-level row comes before it.
     */
    private fun getFootParentPosition(footPosition: Int): Int {
        val firstIndex = ArrayList<Int>()
        for (i in 0 until mAdapter.data.size) {
            if (mAdapter.getItemViewType(i) == CommentAdapter.FIRST) {
                firstIndex.add(i)
            }
            // The type check comes first, so a top-level row sitting at the foot's own index would
            // be counted before returning.
            if (footPosition == i) {
                return firstIndex[firstIndex.size - 1]
            }
        }
        throw IllegalArgumentException("not find firstIndex")
    }

    /**
     * Counts FirstNode entries in the flat data each call; used only as the load-more offset.
     */
    private fun getFirstNodeSize(): Int {
        var size = 0
        for (baseNode in mAdapter.data) {
            if (baseNode is FirstNode) size++
        }
        return size
    }

    override fun onClick(view: View) {
        // Only the input bar is handled; it opens the input dialog in VIDEO mode for a new
        // top-level comment.
        if (view.id == R.id.input_tv) {
            initInputDialog()
            inputDialog.setHint("少侠,留下你的评论")
            inputDialog.setType(InputDialog.VIDEO)
            inputDialog.setVideoId(videoId)
            inputDialog.show()
        }
    }

    override fun footClick(view: View, data: BaseNode) {
        currentFootNode = data as FootNode
        val footPosition = mAdapter.getItemPosition(data)
        // Row of the comment that owns this foot; it is also passed to replyList as the position
        // argument.
        val position = getFootParentPosition(footPosition)
        currentFirstNode = mAdapter.data[position] as FirstNode
        val childSize = currentFirstNode.childNode?.size ?: 0
        // There are three paths: the first load for this comment, another page while it has more
        // (hasNext), or else a plain collapse/expand of what is already loaded.
        if (currentFirstNode.childNode.isNullOrEmpty()) {//从来没有加载过回复
            // replayId is sent only for the comment at row 0, the one opened from the notification
            // in genres 2 and 3; any other row sends 0.
            mViewModel?.replyList(
                currentFirstNode.id,
                position,
                childSize,
                2,
                if (position == 0) replayId else 0
            )
            // Expanded right away; the replies are attached under currentFirstNode when replyBean
            // emits.
            mAdapter.expand(position, true, true)
        } else {
            // A comment with no entry in hasNext counts as having more; only an explicit false
            // reaches the toggle branch.
            if (hasNext[currentFirstNode.id] != false) {
                mViewModel?.replyList(
                    currentFirstNode.id,
                    position,
                    childSize,
                    2,
                    if (position == 0) replayId else 0
                )
            } else {
                // Nothing left to load, so the foot toggles: collapsing puts reply_count in the
                // label, expanding shows the collapse label, and the foot row is refreshed before
                // the children change.
                if (currentFirstNode.isExpanded) {
                    //已展开
                    currentFootNode.content = "展开${currentFirstNode.reply_count}条回复"
                    currentFootNode.isExpand = false
                    mAdapter.notifyItemChanged(footPosition)
                    mAdapter.collapse(position, true, true)
                } else {
                    currentFootNode.content = "收起"
                    currentFootNode.isExpand = true
                    mAdapter.notifyItemChanged(footPosition)
                    mAdapter.expand(position, true, true)
                }
            }
        }
    }

    override fun firstNodeClick(view: View, data: BaseNode) {
        when (view.id) {
            R.id.like_ll -> {
                data as FirstNode
                // like_id > 0 means already liked. The count is recomputed before like_id flips,
                // e.g. like_id 5 with 3 likes sends 0 and ends at 2 likes with like_id 0, while
                // like_id 0 sends 1 and adds one. The third argument is 1 here and 2 for
                // second-level rows.
                mViewModel?.like(data.id, if (data.like_id > 0) 0 else 1, 1)
                data.like_count = if (data.like_id > 0) data.like_count - 1 else data.like_count + 1
                data.like_id = if (data.like_id > 0) 0 else 1
                mAdapter.notifyItemChanged(mAdapter.getItemPosition(data))
            }
            // The avatar and the name both open the author's home page by uid.
            R.id.iv_comment_avatar -> {
                data as FirstNode
                HomePageActivity.start(context, data.uid)
            }
            R.id.parent_ll -> {
                initInputDialog()
                data as FirstNode
                inputDialog.setHint("@回复:${data.nick_name}")
                inputDialog.setType(InputDialog.COMMENT)
                // The bean carries this comment as the node replied to, so the posted reply comes
                // back as a SecondNode under it.
                inputDialog.setReplyCommentBean(ReplyCommentBean(0, "", data.id, data, 0, null))
                inputDialog.show()
            }
            R.id.tv_comment_name -> {
                data as FirstNode
                HomePageActivity.start(context, data.uid)
            }
        }
    }

    override fun secondNodeClick(view: View, data: BaseNode) {
        when (view.id) {
            R.id.like_ll -> {
                data as SecondNode
                mViewModel?.like(data.id, if (data.like_id > 0) 0 else 1, 2)
                data.like_count = if (data.like_id > 0) data.like_count - 1 else data.like_count + 1
                data.like_id = if (data.like_id > 0) 0 else 1
                mAdapter.notifyItemChanged(mAdapter.getItemPosition(data))
            }
            R.id.iv_comment_avatar -> {
                data as SecondNode
                HomePageActivity.start(context, data.uid)
            }
            R.id.second_ll -> {
                initInputDialog()
                data as SecondNode
                inputDialog.setHint("回复@:${data.nick_name}")
                inputDialog.setType(InputDialog.COMMENT)
                // The index passed is the current number of third-level replies, e.g. 3 existing
                // gives 3, the end of the child list.
                inputDialog.setReplyCommentBean(
                    ReplyCommentBean(
                        data.id,
                        "",
                        0,
                        data,
                        data.childNodes.size,
                        null
                    )
                )
                inputDialog.show()
            }
            R.id.tv_comment_name -> {
                data as SecondNode
                HomePageActivity.start(context, data.uid)
            }
        }
    }

    override fun thirdNodeClick(view: View, data: BaseNode) {
        when (view.id) {
            R.id.third_ll -> {
                // A reply to a third-level row is filed under its SecondNode parent, with an index
                // one past the row answered, e.g. replying to the child at index 1 passes 2.
                val secondNode = mAdapter.data[mAdapter.findParentNode(data)]
                initInputDialog()
                data as ThirdNode
                inputDialog.setHint("回复@:${data.nick_name}")
                inputDialog.setType(InputDialog.COMMENT)
                inputDialog.setReplyCommentBean(
                    ReplyCommentBean(
                        data.id,
                        "",
                        0,
                        secondNode,
                        secondNode.childNode!!.indexOf(data) + 1,
                        null
                    )
                )
                inputDialog.show()
            }
            R.id.iv_comment_avatar -> {
                data as ThirdNode
                HomePageActivity.start(context, data.uid)
            }
            R.id.tv_comment_name -> {
                data as ThirdNode
                HomePageActivity.start(context, data.uid)
            }
        }
    }
}
