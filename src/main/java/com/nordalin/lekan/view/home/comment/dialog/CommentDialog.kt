/*
 * Shows a video's comments in a bottom sheet as a three-level tree and handles posting, replying,
 * liking and paging them. setVideoBean asks VideoListModel for a page of comments. LiveData
 * observers turn each result into FirstNode, SecondNode and ThirdNode rows inside CommentAdapter.
 * Row clicks come back through OnCommentClick and the input row through OnBindingOnClick; they
 * either call the model or open one shared InputDialog. footClick records which comment and footer
 * it acted on, so the replyBean observer that runs afterwards knows where to put the loaded
 * replies.
 */
package com.nordalin.lekan.view.home.comment.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.SizeUtils
import com.nordalin.lekan.R
import com.nordalin.lekan.bean.ReplyCommentBean
import com.nordalin.lekan.bean.VideoBean
import com.nordalin.lekan.comon.interfaces.OnBindingOnClick
import com.nordalin.lekan.comon.ktx.createModel
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.databinding.DialogCommentBinding
import com.nordalin.lekan.view.home.HomePageActivity
import com.nordalin.lekan.view.home.VideoListModel
import com.nordalin.lekan.view.home.comment.CommentAdapter
import com.nordalin.lekan.view.home.comment.OnCommentClick
import com.nordalin.lekan.view.home.comment.node.FirstNode
import com.nordalin.lekan.view.home.comment.node.FootNode
import com.nordalin.lekan.view.home.comment.node.SecondNode
import com.nordalin.lekan.view.home.comment.node.ThirdNode
import com.nordalin.lekan.view.login.LoginActivity
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.ArrayList

/**
 * The fragment supplies the context for the themed sheet, the scope for VideoListModel and the
 * lifecycle owner for every observer registered below.
 */
class CommentDialog(private val fragment: Fragment) :
    BottomSheetDialog(fragment.requireContext(),R.style.CustomBottomSheetDialogTheme),OnBindingOnClick,OnCommentClick {
    /**
     * Stays 0 until setVideoBean runs; it is compared there to decide whether the list must be
     * reloaded.
     */
    private var videoId = 0
    /**
     * Kept so commentVideo receives the current video along with its id.
     */
    private var videoBean: VideoBean? =null

    private var mBinding: DialogCommentBinding? = null
    private var mViewModel: VideoListModel? = null
    private lateinit var mAdapter: CommentAdapter
    private lateinit var inputDialog: InputDialog
    // Whether a comment (by id) has replies left to load; one that has loaded none yet has.
    private val hasNext = HashMap<Int, Boolean>()
    /**
     * Set by footClick and read by the replyBean observer, so a replyBean result must arrive only
     * after a footer click, or the lateinit read throws.
     */
    private lateinit var currentFirstNode: FirstNode
    /**
     * The footer row whose label and isExpand flag the replyBean observer updates after replies
     * load.
     */
    private lateinit var currentFootNode: FootNode

    init {
        initView()
    }
    private fun initView() {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_comment, null)
        // The same 488dp is used for the peek height below, so the sheet opens at its full height
        // and does not stop half way.
        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(488f))
        view.layoutParams = lp
        mBinding =DataBindingUtil.bind(view)
        mViewModel = createModel(fragment, VideoListModel::class.java)
        mBinding?.vm = mViewModel
        mBinding?.click = this
        mBinding?.root?.let { setContentView(it) }

        // The keyboard is shown by the separate InputDialog, so this sheet neither resizes nor
        // pans when it opens.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.DialogBottomAnim)
        setCanceledOnTouchOutside(true)
        // BottomSheetDialog wraps the content in its own sheet container, so this parent exists
        // only after setContentView above and is the view that carries the BottomSheetBehavior.
        val parent = mBinding?.root?.parent
        val behavior = BottomSheetBehavior.from(parent as View)
        behavior.peekHeight = SizeUtils.dp2px(488f)
        observer()
        initAdapter()
    }

    private fun observer(){
        mViewModel?.apply {
            firstNodes.observe(fragment, { list ->
                mAdapter.addData(list)
                // A page shorter than the 10 requested by initAdapter and setVideoBean means no
                // more top-level comments remain, so loading more is switched off.
                if(list.size<10){
                    mAdapter.loadMoreModule.loadMoreEnd()
                }else{
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            })
            // A newly posted top-level comment goes to row 0, and the list scrolls there so the
            // user sees it.
            firstNode.observe(fragment,{
                mAdapter.addData(0,it)
                mBinding?.recyclerView?.scrollToPosition(0)
            })
            replyCommentBean.observe(fragment,{
                val baseNode = it.baseNode
                //如果是一级评论
                if(baseNode is FirstNode){
                    val addNode=SecondNode()
                    it.child?.let { childBean ->
                        addNode.add_time=childBean.add_time
                        addNode.avatar=childBean.avatar
                        addNode.content=childBean.content
                        addNode.id=childBean.id
                        addNode.uid=childBean.uid
                        addNode.is_auth=childBean.is_auth
                        addNode.like_count=childBean.like_count
                        addNode.like_id=childBean.like_id
                        addNode.nick_name=childBean.nick_name
                        addNode.reply_id=childBean.reply_id
                        addNode.to_nick_name=childBean.to_nickname
                    }
                    // The parent is expanded first so that nodeAddData adds the new child as a
                    // visible row.
                    if(!baseNode.isExpanded){
                        mAdapter.expandOrCollapse(mAdapter.getItemPosition(baseNode))
                    }
                    mAdapter.nodeAddData(baseNode,it.addPosition,addNode)
                    // reply_count feeds the footer label built in footClick, so it is kept in step
                    // with replies added locally.
                    baseNode.reply_count++
                }else if(baseNode is SecondNode){
                    val addNode= ThirdNode()
                    it.child?.let { childBean ->
                        addNode.add_time=childBean.add_time
                        addNode.avatar=childBean.avatar
                        addNode.content=childBean.content
                        addNode.id=childBean.id
                        addNode.uid=childBean.uid
                        addNode.is_auth=childBean.is_auth
                        addNode.like_count=childBean.like_count
                        addNode.like_id=childBean.like_id
                        addNode.nick_name=childBean.nick_name
                        addNode.reply_id=childBean.reply_id
                        addNode.to_nick_name=childBean.to_nickname
                    }
                    mAdapter.nodeAddData(baseNode,it.addPosition,addNode)
                    // Scrolls to the parent's row plus addPosition, e.g. parent at row 5 and
                    // addPosition 2 gives row 7.
                    mBinding?.recyclerView?.scrollToPosition(mAdapter.getItemPosition(baseNode)+it.addPosition)
                    val data = mAdapter.data
                    // findParentNode returns a row index; the top-level comment above a
                    // second-level one also counts its replies' replies.
                    val firstNode = data[mAdapter.findParentNode(baseNode)] as FirstNode
                    firstNode.reply_count++
                }
            })
            replyBean.observe(fragment,{
                val list = it.list
                val size = list.size
                // Every reply in the page becomes a SecondNode carrying its own replies as
                // ThirdNode children, and is appended to the comment recorded by footClick.
                for (index in 0 until size){
                    //二级评论
                    val secondNode=SecondNode()
                    secondNode.add_time=list[index].add_time
                    secondNode.avatar=list[index].avatar
                    secondNode.content=list[index].content
                    secondNode.id=list[index].id
                    secondNode.uid=list[index].uid
                    secondNode.is_auth=list[index].is_auth
                    secondNode.like_count=list[index].like_count
                    secondNode.like_id=list[index].like_id
                    secondNode.nick_name=list[index].nick_name
                    secondNode.reply_id=list[index].reply_id
                    secondNode.to_nick_name=list[index].to_nick_name
                    val children = list[index].child
                    val childCount = children.size
                    for (childIndex in 0 until childCount) {
                        //三级评论
                        val childNode = ThirdNode()
                        childNode.add_time = list[index].child[childIndex].add_time
                        childNode.avatar = list[index].child[childIndex].avatar
                        childNode.content = list[index].child[childIndex].content
                        childNode.id = list[index].child[childIndex].id
                        childNode.uid = list[index].child[childIndex].uid
                        childNode.is_auth = list[index].child[childIndex].is_auth
                        childNode.level = list[index].child[childIndex].level
                        childNode.like_count = list[index].child[childIndex].like_count
                        childNode.like_id = list[index].child[childIndex].like_id
                        childNode.nick_name = list[index].child[childIndex].nick_name
                        childNode.reply_id = list[index].child[childIndex].reply_id
                        childNode.to_nick_name=list[index].child[childIndex].to_nickname
                        secondNode.childNodes.add(childNode)
                    }
                    // Using the current child count as the position appends after the replies
                    // already loaded.
                    val addPosition = currentFirstNode.childNodes.size
                    mAdapter.nodeAddData(currentFirstNode,addPosition,secondNode)
                }
                // Toggling twice leaves the comment in the state it had, while its child rows are
                // removed and inserted again from childNodes.
                mAdapter.expandOrCollapse(mAdapter.getItemPosition(currentFirstNode))
                mAdapter.expandOrCollapse(mAdapter.getItemPosition(currentFirstNode))
                val childNodes = currentFirstNode.childNode
                val loadedCount = childNodes!!.size

                // More replies remain while fewer are loaded than the total, e.g. 4 loaded of 7
                // makes hasNext true for this comment and the footer reads "展开更多".
                hasNext[currentFirstNode.id] = loadedCount<it.count
                if(loadedCount<it.count){
                    currentFootNode.content = "展开更多"
                    currentFootNode.isExpand = false
                }else{
                    currentFootNode.content = "收起"
                    currentFootNode.isExpand = true
                }
                mAdapter.notifyItemChanged(mAdapter.getItemPosition(currentFootNode))
            })
            // Shows the count text that setVideoBean fills from the video's comment_count.
            commentCountStr.observe(fragment,{
                mBinding?.commentTotalTv?.text=it
            })
        }
    }
    private fun initAdapter(){
        mAdapter = CommentAdapter(this)
        mBinding?.recyclerView?.layoutManager=LinearLayoutManager(context)
        mBinding?.recyclerView?.adapter=mAdapter
        mAdapter.setEmptyView(R.layout.list_empty)
        // getFirstNodeSize fills the slot that setVideoBean fills with 0 on the first load, and 10
        // matches the page-size check in the firstNodes observer.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            mViewModel?.commentList(videoId,getFirstNodeSize(),10)
        }
    }

    fun setVideoBean(videoBean: VideoBean) {
        // Reopening the same video keeps the list already loaded; only a different id clears the
        // adapter, resets the count text and fetches the first page.
        if(videoId!=videoBean.id){
            mAdapter.setList(null)
            mViewModel?.commentCountStr?.value="${videoBean.comment_count}条评论"
            mViewModel?.commentList(videoBean.id,0,10)
        }
        videoId=videoBean.id
        this.videoBean=videoBean
    }
    private fun initInputDialog(){
        // The input dialog is created once and reused; each caller sets its hint, type and target
        // before show().
        if(!this::inputDialog.isInitialized){
            inputDialog = InputDialog(context)
            inputDialog.setListener(object : InputDialog.OnSendListener{
                override fun replyToVideo(id: Int, content: String) {
                    //回复视频
                    if(TextUtils.isEmpty(SpHelper.userToken)){
                        LoginActivity.start(context)
                        return
                    }
                    mViewModel?.commentVideo(videoId,content,videoBean)
                }

                override fun replyToReply(replyCommentBean: ReplyCommentBean) {
                    //回复评论
                    if(TextUtils.isEmpty(SpHelper.userToken)){
                        LoginActivity.start(context)
                        return
                    }
                    mViewModel?.replyVideo(replyCommentBean)
                }
            })
        }
    }

    /**
     * Scans up to footPosition and keeps the last row of view type CommentAdapter.FIRST seen, i.e. the nearest
     * first-level comment at or above the foot row.
     */
    private fun getFootParentPosition(footPosition:Int): Int {
        // Example: rows FIRST at 0, a reply at 1, a foot at 2, FIRST at 3 and a foot at 4;
        // footPosition 4 collects [0, 3] and returns 3.
        val firstPositions=ArrayList<Int>()
        val size = mAdapter.data.size
        for (index in 0 until size){
            if(mAdapter.getItemViewType(index)==CommentAdapter.FIRST){
                firstPositions.add(index)
            }
            // Returns as soon as the scan reaches the foot row, so only FIRST rows above it count.
            if(footPosition==index){
                return firstPositions[firstPositions.size-1]
            }
        }
        // Reached only when footPosition is not below data.size; a foot row with no FIRST row
        // above it fails earlier on firstPositions[-1].
        throw IllegalArgumentException("not find firstIndex")
    }

    private fun getFirstNodeSize():Int{
        // Counts only top-level rows, because expanded replies and footers are also entries in the
        // adapter's data.
        var count=0
        for (element in mAdapter.data){
            if(element is FirstNode){
                count++
            }
        }
        return count
    }

    override fun onClick(view: View) {
        // Only the input row is handled; it opens the input dialog to comment on the video itself.
        when(view.id){
            R.id.input_tv->{
                initInputDialog()
                inputDialog.setHint("少侠,留下你的评论")
                inputDialog.setType(InputDialog.VIDEO)
                inputDialog.setVideoId(videoId)
                inputDialog.show()
            }
        }
    }
    /**
     * 底部更多评论
     */
    override fun footClick(view: View, data: BaseNode) {
        // The foot and its comment are stored in fields because the replies load later and the
        // replyBean observer needs both.
        currentFootNode=data as FootNode
        //获取footNode在列表的位置
        val footPosition = mAdapter.getItemPosition(data)
        //获取父节点在第几个一级评论之下
        val parentPosition = getFootParentPosition(footPosition)
        //获取父节点
        currentFirstNode = mAdapter.data[parentPosition] as FirstNode
        //获取二级评论长度
        var secondSize = currentFirstNode.childNode?.size?:0
        // With no replies loaded, the first page is requested and the comment expanded at once, so
        // the replies appear when replyBean delivers them.
        if(currentFirstNode.childNode==null||currentFirstNode.childNode!!.isEmpty()){
            //加载二级评论
            mViewModel?.replyList(currentFirstNode.id,parentPosition,secondSize,2)
            //展开评论
            mAdapter.expand(parentPosition,animate = true,notify = true)
        }else{
            //如果有下一页，则加载下一页，没有的话执行展开/收起操作
            if(hasNext[currentFirstNode.id] != false){
                mViewModel?.replyList(currentFirstNode.id,parentPosition,secondSize,2)
            }else{
                // Once all replies are loaded, the footer only toggles. Collapsing shows the
                // reply_count total in the label, and expanding shows the collapse label.
                if(currentFirstNode.isExpanded){
                    //当前默认展开
                    currentFootNode.content = "展开${currentFirstNode.reply_count}条回复"
                    currentFootNode.isExpand = false
                    //获取当前footNode位置刷新Item
                    mAdapter.notifyItemChanged(footPosition)
                    //收缩评论
                    mAdapter.collapse(parentPosition,animate = true,notify = true)
                }else{
                    currentFootNode.content = "收起"
                    currentFootNode.isExpand = true
                    mAdapter.notifyItemChanged(footPosition)
                    //展开评论
                    mAdapter.expand(parentPosition,animate = true,notify = true)
                }
            }
        }
    }

    /**
     * 一级评论点击
     */
    override fun firstNodeClick(view: View, data: BaseNode) {
        when(view.id){
            R.id.parent_ll->{
                initInputDialog()
                // The ReplyCommentBean carries the clicked top-level node, which the
                // replyCommentBean observer later uses to add the reply under it.
                inputDialog.setHint("@回复:${(data as FirstNode).nick_name}")
                inputDialog.setType(InputDialog.COMMENT)
                val replyCommentBean = ReplyCommentBean(0, "", data.id, data, 0, null)
                inputDialog.setReplyCommentBean(replyCommentBean)
                inputDialog.show()
            }
            R.id.tv_comment_name,R.id.iv_comment_avatar->{
                //跳转个人信息
                data as FirstNode
                HomePageActivity.start(context,data.uid)
            }
            R.id.like_ll->{
                // Liking needs a login; without a token the user is sent to log in and no state
                // changes.
                if(TextUtils.isEmpty(SpHelper.userToken)){
                    LoginActivity.start(context)
                    return
                }
                data as FirstNode
                // The request uses 1 when not yet liked and 2 when already liked, and the row is
                // then updated at once. For example, like_id 0 with like_count 5 sends 1 and
                // becomes like_id 1 with count 6, and a second click sends 2 and brings it back to
                // 0 and 5.
                mViewModel?.like(data.id, if (data.like_id <= 0) 1 else 2, 1)
                data.like_count=if(data.like_id>0) data.like_count-1 else data.like_count+1
                data.like_id=if(data.like_id>0)  0 else 1
                mAdapter.notifyItemChanged(mAdapter.getItemPosition(data))
            }
        }
    }

    /**
     * 第二层评论点击
     */
    override fun secondNodeClick(view: View, data: BaseNode) {
        when(view.id){
            R.id.second_ll->{
                initInputDialog()
                inputDialog.setHint("回复@:${(data as SecondNode).nick_name}")
                inputDialog.setType(InputDialog.COMMENT)
                // Replies to a second-level comment are built with data.childNodes.size, so they
                // follow its existing children.
                val replyCommentBean = ReplyCommentBean(data.id, "", 0, data, data.childNodes.size, null)
                inputDialog.setReplyCommentBean(replyCommentBean)
                inputDialog.show()
            }
            R.id.tv_comment_name,R.id.iv_comment_avatar->{
                //跳转个人信息
                data as SecondNode
                HomePageActivity.start(context,data.uid)
            }
            R.id.like_ll->{
                if(TextUtils.isEmpty(SpHelper.userToken)){
                    LoginActivity.start(context)
                    return
                }
                data as SecondNode
                // Same toggle as for top-level comments, with the condition written the other way
                // round: like_id above 0 sends 2, otherwise 1.
                mViewModel?.like(data.id, if (data.like_id > 0) 2 else 1,2)
                data.like_count=if(data.like_id>0) data.like_count-1 else data.like_count+1
                data.like_id=if(data.like_id>0)  0 else 1
                mAdapter.notifyItemChanged(mAdapter.getItemPosition(data))
            }
        }
    }

    /**
     * 第三层评论点击
     */
    override fun thirdNodeClick(view: View, data: BaseNode) {
        when(view.id){
            R.id.third_ll->{
                //获取二级parent
                val secondNode = mAdapter.data[mAdapter.findParentNode(data)]
                initInputDialog()
                inputDialog.setHint("回复@:${(data as ThirdNode).nick_name}")
                inputDialog.setType(InputDialog.COMMENT)
                // indexOf(data)+1 gives the slot right after the clicked reply, e.g. 3 for a reply
                // at index 2 of its parent's children.
                val replyCommentBean = ReplyCommentBean(data.id, "", 0,secondNode, secondNode.childNode!!.indexOf(data)+1, null)
                inputDialog.setReplyCommentBean(replyCommentBean)
                inputDialog.show()
            }
            R.id.tv_comment_name,R.id.iv_comment_avatar->{
                //跳转个人信息
                data as ThirdNode
                HomePageActivity.start(context,data.uid)
            }
        }
    }

}
