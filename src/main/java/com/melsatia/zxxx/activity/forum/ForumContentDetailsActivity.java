/*
 * Shows one forum post with its paged replies: the post header (author, text, image grid, share,
 * comment and like counts, follow button) is added as a header view above the reply RecyclerView,
 * and SmartRefreshLayout refresh and load-more drive getNewData through the shared page counter.
 * The header is filled first from the ForumListBean intent extra. getNetHead then fetches live
 * counts and the follow and collect state, and only after that are the more button and the follow
 * button enabled. Header likes and collects go through setHeadState, and follows go through
 * setFollow(). A new reply goes through ForumCommentDialog2 and setComment, which reloads page 1.
 */
package com.melsatia.zxxx.activity.forum;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.adapter.ForumContentDetailsAdapter;
import com.melsatia.zxxx.adapter.ForumImgAdapter;
import com.melsatia.zxxx.bean.ForumCommentBean;
import com.melsatia.zxxx.bean.ForumCommentHeadBean;
import com.melsatia.zxxx.bean.ForumListBean;
import com.melsatia.zxxx.bean.UpdateForumData;
import com.melsatia.zxxx.dialog.ForumCommentDialog2;
import com.melsatia.zxxx.utils.ForumImgItemDecoration;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Every request uses the inherited mApi, mHttpUtil, mProvider and getUserId_2, and is sent through
 * LoadDialogObserver.
 */
public class ForumContentDetailsActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    private ForumContentDetailsAdapter mForumContentDetailsAdapter;

    /**
     * Holds the next reply page to request. Refresh and a posted comment reset it to 1, and each
     * successful response adds one. After the first refresh it is 2, so the next load-more asks
     * for page 2.
     */
    private int page = 1;
    /**
     * This is the post id from the "id" extra, and it is sent with every list, header, like,
     * collect and comment request.
     */
    private String mfid;

    private View viewEmpty;
    private ImageView ivHead;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvContent;
    private RecyclerView rvImg;
    private TextView tvShare;
    private TextView tvComment;
    private TextView tvLike;
    private TextView tvNumber;
    private TextView tvFollow;
    private ImageView tvBg;

    private ForumImgAdapter forumImgAdapter;

    private ForumCommentDialog2 forumCommentDialog2;
    /**
     * The post author's uid is set by initHead and compared with the current user to hide the
     * follow controls. It stays null when the intent has no "data" extra.
     */
    private String forumUid;

    @Override
    public void initView() {
        setContentView(R.layout.activity_forum_content_details);
    }

    @Override
    public void initData() {
        setTitle("评论详情");
        mfid = getIntent().getStringExtra("id");

        mForumContentDetailsAdapter = new ForumContentDetailsAdapter();
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvList.setAdapter(mForumContentDetailsAdapter);
        mForumContentDetailsAdapter.addChildClickViewIds(R.id.tv_like);
        // A reply like is toggled locally before the request is sent. is_praise 2 means not liked.
        // For example, a count of 5 with is_praise 2 becomes 6 with is_praise 1. The server result
        // is not read.
        mForumContentDetailsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ForumCommentBean.DataBean item = mForumContentDetailsAdapter.getItem(position);
            if (item == null) {
                return;
            }
            int replaypraisenum = item.getReplaypraisenum();
            if (item.getIs_praise() == 2) {
                item.setReplaypraisenum(replaypraisenum + 1);
                item.setIs_praise(1);
            } else {
                item.setReplaypraisenum(replaypraisenum - 1);
                item.setIs_praise(2);
            }
            // Adapter item positions exclude the header, so the header count is added to get the
            // row. With one header, item 0 is row 1.
            mForumContentDetailsAdapter.notifyItemChanged(position + mForumContentDetailsAdapter.getHeaderLayoutCount());


            Observable<BaseHttpResult> observable = mApi.forumCommentLike(getUserId_2(), item.getId());
            mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult>() {
                @Override
                public void onNext(BaseHttpResult result) {


                }
            });

        });
        // Inflating with mRvList as parent but without attaching gives the header RecyclerView
        // layout params. The adapter then owns it as a header.
        View llHeadParent = getLayoutInflater().inflate(R.layout.layout_forum_content_head, mRvList, false);
        mForumContentDetailsAdapter.addHeaderView(llHeadParent);
        // This must run before the image grid setup and initHead, because both use the header view
        // fields it assigns.
        initHeadView(llHeadParent);

        viewEmpty = getLayoutInflater().inflate(R.layout.layout_list_empty2, mRvList, false);
        mForumContentDetailsAdapter.setEmptyView(viewEmpty);
        // Keeps the post header visible above the empty view when there are no replies.
        mForumContentDetailsAdapter.setHeaderWithEmptyEnable(true);
        closeDefaultAnimator(mRvList);


        // Sets 8dp spacing between images, converted to pixels by dp2Px.
        ForumImgItemDecoration forumImgItemDecoration = new ForumImgItemDecoration(dp2Px(mActivity, (float) 8));
        forumImgAdapter = new ForumImgAdapter();
        rvImg.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rvImg.setAdapter(forumImgAdapter);
        rvImg.addItemDecoration(forumImgItemDecoration);
        forumImgAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mActivity, ForumImgPreviewActivity.class);
            // Passes the whole image list, cast to ArrayList, together with the tapped index, so
            // the preview opens at that image.
            intent.putStringArrayListExtra("previewSelectList", (ArrayList) forumImgAdapter.getData());
            intent.putExtra("position", position);
            startActivity(intent);
        });


        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getNewData();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getNewData());
        // autoRefresh fires the refresh listener above, which loads page 1.
        mRefreshLayout.autoRefresh();

        // getNetHead is called only from initHead and setHeadState. If this extra is missing, the
        // header stays empty until a like or collect action succeeds.
        ForumListBean forumListBean = getIntent().getParcelableExtra("data");
        if (forumListBean != null) {
            initHead(forumListBean);
        }


        forumCommentDialog2 = new ForumCommentDialog2(mActivity);
        // Closes the input dialog, then posts the entered text as a reply.
        forumCommentDialog2.setForumCommentInterface(s -> {
            forumCommentDialog2.dismiss();
            setComment(s);

        });
        // Hides the soft keyboard left open by the dialog, using the window token of the decor
        // view.
        forumCommentDialog2.setOnDismissListener(dialog -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            //得到InputMethodManager的实例
            View view = getWindow().peekDecorView();
            if (view != null) {
                //如果view不为null
                //隐藏软件盘
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });

    }

    private void initHeadView(View headView) {
        ivHead = headView.findViewById(R.id.iv_head);
        tvName = headView.findViewById(R.id.tv_name);
        tvTime = headView.findViewById(R.id.tv_time);
        tvContent = headView.findViewById(R.id.tv_content);

        rvImg = headView.findViewById(R.id.rv_img);

        tvShare = headView.findViewById(R.id.tv_share);
        tvComment = headView.findViewById(R.id.tv_comment);
        tvLike = headView.findViewById(R.id.tv_like);


        tvNumber = headView.findViewById(R.id.tv_number);
        tvFollow = headView.findViewById(R.id.tv_follow);
        tvBg = headView.findViewById(R.id.tv_bg);

        tvBg.setOnClickListener(v -> setFollow());
        // The follow button stays disabled until getNetHead has returned the real follow state.
        tvBg.setEnabled(false);


        tvShare.setOnClickListener(v -> {
            Toast.makeText(mActivity, "开发中，敬请期待", Toast.LENGTH_SHORT).show();
        });


        tvComment.setOnClickListener(v -> {

        });
        // The server decides whether this tap likes or unlikes; setHeadState reads the result
        // code.
        tvLike.setOnClickListener(v -> {
            setHeadState(1);
        });

        // setCompoundDrawables draws with the drawable's own bounds, so bounds of dimen_15 square
        // are set first. Without them the icon would have no size.
        Drawable shareDrawable = getResources().getDrawable(R.mipmap.ic_forum_share);
        shareDrawable.setBounds(0, 0, (int) getResources().getDimensionPixelOffset(R.dimen.dimen_15)
                , (int) getResources().getDimensionPixelOffset(R.dimen.dimen_15));
        tvShare.setCompoundDrawables(shareDrawable, null, null, null);

        Drawable commentDrawable = getResources().getDrawable(R.mipmap.ic_forum_comment);
        commentDrawable.setBounds(0, 0, (int) getResources().getDimensionPixelOffset(R.dimen.dimen_15)
                , (int) getResources().getDimensionPixelOffset(R.dimen.dimen_15));
        tvComment.setCompoundDrawables(commentDrawable, null, null, null);
    }

    private void initHead(ForumListBean data) {
        Glide.with(mActivity).load(data.getHeadpic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHead);
        tvName.setText(data.getNickname());
        tvTime.setText(data.getPushtime());
        tvContent.setText(data.getContent());
        tvShare.setText(data.getSharecount());
        tvComment.setText(data.getReplaynum());
        tvLike.setText(data.getArticlepraisenum());

        // The reply-count label under the header uses the same count as the comment button.
        tvNumber.setText(String.format("全部回复 %s", data.getReplaynum()));

        forumImgAdapter.setList(data.getFile_pic());

        setLike(data.getIs_praise());
        getNetHead();
        forumUid = data.getUid();
        // The more button stays disabled until getNetHead sets is_collect, so the bottom sheet
        // cannot open with an unknown collect state.
        mIvMore.setEnabled(false);
        // On the user's own post the follow controls are hidden. getNetHead repeats this check so
        // it does not show them again.
        if (getUserId_2().equals(forumUid)) {
            tvBg.setVisibility(View.GONE);
            tvFollow.setVisibility(View.GONE);
        }

    }

    /**
     * @param is_praise 1 :已点赞 2: 未点赞
     */
    private void setLike(int is_praise) {

        // 2 shows the gray icon, and any other value, including 1, shows the blue one.
        if (is_praise == 2) {
            //未点赞
            Drawable grayLikeDrawable = getResources().getDrawable(R.mipmap.ic_forum_like_gray);
            grayLikeDrawable.setBounds(0, 0, (int) getResources().getDimensionPixelOffset(R.dimen.dimen_15)
                    , (int) getResources().getDimensionPixelOffset(R.dimen.dimen_15));
            tvLike.setCompoundDrawables(grayLikeDrawable, null, null, null);
        } else {
            //已点赞
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_forum_like_blue);
            // The intrinsic-bounds call sizes the icon to its natural size. The setBounds and
            // setCompoundDrawables calls after it resize it to dimen_15.
            tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            drawable.setBounds(0, 0, (int) getResources().getDimensionPixelOffset(R.dimen.dimen_15)
                    , (int) getResources().getDimensionPixelOffset(R.dimen.dimen_15));
            tvLike.setCompoundDrawables(drawable, null, null, null);
        }

    }

    private void getNetHead() {
        Observable<BaseHttpResult<ForumCommentHeadBean>> observable = mApi.forumCommentListHead(getUserId_2(), mfid);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<ForumCommentHeadBean>>() {
            @Override
            public void onNext(BaseHttpResult<ForumCommentHeadBean> result) {
                // Code 1 is success. The counts from the intent bean are then replaced by the
                // server's values.
                if (result.getCode() == 1) {
                    ForumCommentHeadBean.DataBean data = result.getList().getData();
                    if (data != null) {

                        tvShare.setText(data.getGetshare());
                        tvComment.setText(data.getGetreplay());
                        tvLike.setText(data.getGetpraise());

                        tvNumber.setText(String.format("全部回复 %s", data.getGetreplay()));

                        if (!getUserId_2().equals(forumUid)) {
                            tvBg.setVisibility(View.VISIBLE);
                            tvFollow.setVisibility(View.VISIBLE);
                            setFollow(data.getIs_concern());
                        }

                        // is_collect is kept for the bottom sheet. The more and follow controls
                        // are enabled only here.
                        is_collect = data.getIs_collect();
                        mIvMore.setEnabled(true);
                        tvBg.setEnabled(true);

                    }

                }
            }
        });

    }

    /**
     * is_concern 2 means not followed and shows the gray background, the plus icon and blue text.
     * Any other value shows the followed look.
     */
    private void setFollow(int is_concern) {
        this.is_concern = is_concern;
        if (is_concern == 2) {
            tvBg.setImageResource(R.drawable.bg_forum_follow_gray2);
            tvFollow.setText("关注");
            tvFollow.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlue));
            Drawable addDrawable = getResources().getDrawable(R.mipmap.ic_forum_follow_add);
            addDrawable.setBounds(0, 0, (int) getResources().getDimensionPixelOffset(R.dimen.dimen_10)
                    , (int) getResources().getDimensionPixelOffset(R.dimen.dimen_10));
            tvFollow.setCompoundDrawables(addDrawable, null, null, null);
        } else {
            // The followed look has no plus icon, so any earlier compound drawable is cleared.
            tvFollow.setCompoundDrawables(null, null, null, null);
            tvBg.setImageResource(R.drawable.bg_forum_follow_gray);
            tvFollow.setText("已关注");
            tvFollow.setTextColor(ContextCompat.getColor(mActivity, R.color.colorForumGray));

        }

    }

    private void getNewData() {
        Observable<BaseHttpResult<ForumCommentBean>> observable = mApi.forumCommentList(getUserId_2(), mfid
                , page);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<ForumCommentBean>>() {
            @Override
            public void onNext(BaseHttpResult<ForumCommentBean> result) {
                if (result.getCode() == 1) {
                    List<ForumCommentBean.DataBean> data = result.getList().getData();
                    // An empty page tells the refresh layout there is nothing more to load.
                    mRefreshLayout.setNoMoreData(data.isEmpty());
                    // Page 1 replaces the list and shows the empty view if nothing came back.
                    // Later pages are appended.
                    if (page == 1) {
                        mForumContentDetailsAdapter.setList(data);
                        mRefreshLayout.finishRefresh();
                        if (data.isEmpty()) {
                            viewEmpty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (!data.isEmpty()) {
                            mForumContentDetailsAdapter.addData(data);
                        }
                        mRefreshLayout.finishLoadMore();
                    }
                    // The counter advances even after an empty page. No more load-more calls come
                    // after one, because no-more-data is set.
                    page++;
                } else {
                    // A non-success code still stops both loading indicators, so the refresh
                    // layout does not stay stuck.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Converts dp to pixels with screen density, adding 0.5 before truncating. For example, 8dp at
     * density 2.0 gives 16.5, which becomes 16.
     */
    public int dp2Px(final Context context, final float dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    @OnClick({R.id.iv_more, R.id.tv_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                // A new sheet is built on each tap and kept in the dialog field, so setHeadState
                // can dismiss it after a collect result.
                dialog = new BottomSheetDialog(this);
                View dialogView = getLayoutInflater().inflate(R.layout.dialog_forum_content_details, null);
                TextView tvCollect = dialogView.findViewById(R.id.tv_collect);
                // is_collect 1 means collected and shows the blue icon. Any other value shows the
                // plain one.
                if (is_collect == 1) {
                    tvCollect.setText("已收藏");
                    tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_forum_dialog_collect_blue), null, null);
                } else {
                    tvCollect.setText("收藏");
                    tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_forum_dialog_collect), null, null);
                }
                tvCollect.setOnClickListener(v -> {
                    setHeadState(2);
                });
                dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                    dialog.dismiss();
                });
                dialog.setContentView(dialogView);
                dialog.show();

                break;
            case R.id.tv_comment:
                forumCommentDialog2.show();
                break;
        }
    }

    /**
     * @param type 1 点赞 2: 收藏
     */
    private void setHeadState(int type) {
        // The server toggles the state. Code 1 means liked, -2 unliked, 2 collected and -3
        // uncollected. A like change refreshes the header and posts UpdateForumData with 1 or 0,
        // so other screens can update the post.
        Observable<BaseHttpResult> observable = mApi.forumAddState(getUserId_2(), mfid, type);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult result) {
                if (result.getCode() == 1) {
                    setLike(1);
                    getNetHead();
                    EventBus.getDefault().post(new UpdateForumData(mfid, 1, 1));
                } else if (result.getCode() == -2) {
                    setLike(2);
                    getNetHead();
                    EventBus.getDefault().post(new UpdateForumData(mfid, 1, 0));

                } else if (result.getCode() == 2) {
                    is_collect = 1;
                    // Code 2 or -3 only follows type 2, which is sent only from the bottom sheet,
                    // so dialog has been set by then.
                    dialog.dismiss();
                    Toast.makeText(mActivity, "收藏成功", Toast.LENGTH_SHORT).show();
                } else if (result.getCode() == -3) {
                    is_collect = 2;
                    dialog.dismiss();
                }

            }
        });
    }

    private int is_collect;

    private int is_concern;

    private BottomSheetDialog dialog;

    /**
     * Code 1 shows the followed state, and any other code shows the not-followed state.
     */
    private void setFollow() {
        Observable<BaseHttpResult> observable = mApi.forumFollowUser(getUserId_2(), forumUid);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult result) {
                if (result.getCode() == 1) {
                    setFollow(1);
                } else {
                    setFollow(2);
                }
            }
        });

    }

    /**
     * On success, page 1 is reloaded and the displayed count goes up by one locally. For example,
     * "12" becomes "13" on both labels. If the label is not a number, both labels keep their text.
     * On failure the server message is shown.
     */
    private void setComment(String contents) {
        Observable<BaseHttpResult> observable = mApi.forumComment(getUserId_2(), mfid, contents);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult result) {
                if (result.getCode() == 1) {
                    page = 1;
                    getNewData();

                    try {
                        int number = Integer.parseInt(tvComment.getText().toString());
                        tvComment.setText(String.valueOf(number + 1));
                        tvNumber.setText(String.format("全部回复 %s", number + 1));

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(mActivity, result.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public void closeDefaultAnimator(RecyclerView view) {
        RecyclerView.ItemAnimator itemAnimator = view.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setAddDuration(0L);
            itemAnimator.setChangeDuration(0L);
            itemAnimator.setMoveDuration(0L);
            itemAnimator.setRemoveDuration(0L);
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

}
