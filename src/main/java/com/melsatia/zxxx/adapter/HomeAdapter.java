/*
 * Builds the multi-section home page list, where each row's view type picks its layout and its
 * binding branch. Rows carry their own item class per type and are cast in convert. Nested lists
 * for live courses and bought courses get child adapters that are created once per RecyclerView
 * and refilled on later binds. Clicks on banners, live-course rows and zero-price rows go to one
 * optional callback interface, while "more" links on titles start activities or post an event
 * directly.
 */
package com.melsatia.zxxx.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.youth.banner.Banner;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.home.CourseBuyListActivity;
import com.melsatia.zxxx.activity.my.MyCourseActivity;
import com.melsatia.zxxx.bean.BannerBean;
import com.melsatia.zxxx.bean.CourseBean;
import com.melsatia.zxxx.bean.HomeListBanner;
import com.melsatia.zxxx.bean.HomeListBottom;
import com.melsatia.zxxx.bean.HomeListFreeVideo;
import com.melsatia.zxxx.bean.HomeListLiveCourse;
import com.melsatia.zxxx.bean.HomeListMyCourse;
import com.melsatia.zxxx.bean.HomeListOneRmb;
import com.melsatia.zxxx.bean.HomeListTitle;
import com.melsatia.zxxx.bean.MainSwitch;
import com.melsatia.zxxx.utils.CustomAdBannerViewHolder;
import com.oblato.utillibrary.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页的 适配类
 */

public class HomeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * An optional receiver of row clicks. It is checked for null at each click, so it may be set
     * at any time or left unset.
     */
    HomeAdapterItemClickInterface homeAdapterItemClickInterface;

    /**
     * One image loader shared by every banner row bound by this adapter.
     */
    CustomAdBannerViewHolder customAdBannerViewHolder;
    /**
     * Refers to the list of the banner row bound last. The banner click handler reads it at click
     * time.
     */
    private List<BannerBean> bannerBeanList;

    /**
     * Passing null starts the adapter with no data. addItemType links each view type number to its
     * layout. 22222 and 33333 share item_home_one_rmb, and 66666 and 77777 share
     * item_home_course_live.
     */
    public HomeAdapter() {
        super(null);
        //标题
        addItemType(11111, R.layout.item_home_title);
        //1元课程
        addItemType(22222, R.layout.item_home_one_rmb);
        //免费视频
        addItemType(33333, R.layout.item_home_one_rmb);
        //底部推荐
        addItemType(55555, R.layout.item_home_bottom);
        //直播/录播课程  通过盒子包裹
        addItemType(66666, R.layout.item_home_course_live);
        //我购买的课程
        addItemType(77777, R.layout.item_home_course_live);
        //0元秒抢
        addItemType(99999, R.layout.item_home_cheap_course);
        //底部轮播
        addItemType(10000, R.layout.item_home_bottom_banner);

        customAdBannerViewHolder = new CustomAdBannerViewHolder();
        bannerBeanList = new ArrayList<>();

    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // The branch is chosen by the view type registered in the constructor, and each branch
        // casts the item to the class it expects for that type.
        switch (holder.getItemViewType()) {
            //底部轮播
            case 10000: {
                HomeListBanner homeListBanner = (HomeListBanner) item;
                Banner banner = holder.getView(R.id.banner);
                // Autoplay is turned off, so the banner only moves when the user swipes.
                banner.setImageLoader(customAdBannerViewHolder);
                banner.isAutoPlay(false);
                // The field is reassigned on every banner bind, so the listener below indexes into
                // the most recently bound list. If the item's list is null, the banner keeps its
                // previous images and listener.
                bannerBeanList = homeListBanner.getBannerBeanList();
                if(bannerBeanList!=null){
                    banner.update(bannerBeanList);
                    banner.setOnBannerListener(position -> {
                        BannerBean bannerBean = bannerBeanList.get(position);
                        if (homeAdapterItemClickInterface != null) {
                            homeAdapterItemClickInterface.bannerClick(bannerBean);
                        }
                    });
                }
                break;
            }
            //标题
            case 11111:
                HomeListTitle homeListTitle = (HomeListTitle) item;
                holder.setText(R.id.tv_name, homeListTitle.getTitle());
                TextView textView = holder.getView(R.id.tv_more);
                // The listener is replaced on each bind and reads the type when clicked. Types map
                // to pages unevenly: 0 opens the first page, 2 opens page 2, 3 opens page 1 and 4
                // opens page 3. Type 1 posts a MainSwitch event, and other values do nothing.
                textView.setOnClickListener(v -> {
                    int type = homeListTitle.getType();
                    if (type == 1) {
                        EventBus.getDefault().post(new MainSwitch());
                    } else if (type == 2) {
                        Intent intent = new Intent(getContext(), CourseBuyListActivity.class);
                        intent.putExtra("page", 2);
                        getContext().startActivity(intent);
                    } else if (type == 3) {
                        Intent intent = new Intent(getContext(), CourseBuyListActivity.class);
                        intent.putExtra("page", 1);
                        getContext().startActivity(intent);
                    } else if (type == 4) {
                        Intent intent = new Intent(getContext(), CourseBuyListActivity.class);
                        intent.putExtra("page", 3);
                        getContext().startActivity(intent);
                    } else if (type == 5) {//我购买的课程
                        Intent intent = new Intent(getContext(), MyCourseActivity.class);
                        getContext().startActivity(intent);
                    } else if (type == 0) {//精品课程
                        Intent intent = new Intent(getContext(), CourseBuyListActivity.class);
                        getContext().startActivity(intent);
                    }
                });

                // setCompoundDrawables draws nothing unless bounds are set, so the arrow is sized
                // explicitly to dimen_7 wide and dimen_11 high.
                Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_home_news_arrow);
                drawable.setBounds(0, 0, getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_7),
                        getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_11));
                textView.setCompoundDrawables(null, null, drawable, null);
                break;
            //免费视频
            case 33333:
                // The free video row reuses the one-rmb layout, loading a rounded cover and fixing
                // the button text to "立即观看".
                HomeListFreeVideo homeListFreeVideo = (HomeListFreeVideo) item;
                RoundedCorners roundedCorners1 = new RoundedCorners(DensityUtils.dpToPx(getContext(), 5));
                RequestOptions requestOptions1 = new RequestOptions().transform(new CenterCrop(), roundedCorners1);
                Glide.with(getContext()).load(homeListFreeVideo.getPicture()).apply(requestOptions1)
                        .into((ImageView)holder.getView(R.id.iv_img));
                holder.setText(R.id.tv_name,homeListFreeVideo.getTitle());
                holder.setText(R.id.tv_button,"立即观看");
                break;
            //底部直播课程的模块
            case 55555:
                HomeListBottom homeListBottom = (HomeListBottom) item;
                holder.setText(R.id.tv_name, homeListBottom.getTitle())
                        .setText(R.id.tv_live_describe, String.format("讲师 %s", homeListBottom.getTeacher_name()));
                holder.setText(R.id.tv_button2, "立即观看");
                Glide.with(getContext()).load(homeListBottom.getTeacher_pic())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into((ImageView) holder.getView(R.id.iv_img));
                break;
            //直播/录播的课程
            case 66666:
                // The child adapter is stored on the RecyclerView, so a recycled row finds it
                // again. Only the first bind sets the layout manager and the click listener, and
                // later binds just replace the list.
                HomeListLiveCourse homeListLiveCourse = (HomeListLiveCourse) item;
                RecyclerView recyclerView = holder.getView(R.id.rl_list);
                CourseBuyListVideoAdapter courseBuyListVideoAdapter = (CourseBuyListVideoAdapter) recyclerView.getAdapter();
                if (courseBuyListVideoAdapter == null) {
                    courseBuyListVideoAdapter = new CourseBuyListVideoAdapter();
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerView.setAdapter(courseBuyListVideoAdapter);
                    courseBuyListVideoAdapter.setList(homeListLiveCourse.getData());
                    courseBuyListVideoAdapter.addChildClickViewIds(R.id.cl_item_root);
                    // The position passed on is the index inside the nested course list, not in
                    // the home list.
                    courseBuyListVideoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                        CourseBean courseBean = (CourseBean) adapter.getItem(position);
                        if (homeAdapterItemClickInterface != null) {
                            homeAdapterItemClickInterface.liveItemClick((CourseBuyListVideoAdapter) adapter, courseBean, position);
                        }
                    });
                } else {
                    courseBuyListVideoAdapter.setList(homeListLiveCourse.getData());
                }
                break;
            //我购买课程模块
            case 77777:
                // Same create-once pattern as the live course branch, but with a horizontal layout
                // manager and no click listener.
                RecyclerView recyclerView2 = holder.getView(R.id.rl_list);
                HomeMyCourseAdapter homeMyCourseAdapter = (HomeMyCourseAdapter) recyclerView2.getAdapter();
                HomeListMyCourse homeListMyCourse = (HomeListMyCourse) item;
                if (homeMyCourseAdapter == null) {
                    homeMyCourseAdapter = new HomeMyCourseAdapter();
                    recyclerView2.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    recyclerView2.setAdapter(homeMyCourseAdapter);
                    homeMyCourseAdapter.setList(homeListMyCourse.getData());
                } else {
                    homeMyCourseAdapter.setList(homeListMyCourse.getData());
                }
                break;
            //0元秒抢课程的模块
            case 99999:
                HomeListOneRmb oneRmb = (HomeListOneRmb) item;
                RoundedCorners roundedCorners = new RoundedCorners(DensityUtils.dpToPx(getContext(), 5));
                RequestOptions options = new RequestOptions().transform(new CenterCrop(), roundedCorners);
                Glide.with(getContext()).load(oneRmb.getPicture())
                        .apply(options)
                        .into((ImageView) holder.getView(R.id.iv_bg));
                holder.setText(R.id.tv_name, oneRmb.getTitle());
                holder.setText(R.id.tv_teacher, String.format("讲师 %s", oneRmb.getTeacher_name()));
                holder.setText(R.id.tv_money, String.format("￥%s", oneRmb.getPrice()));
                holder.setText(R.id.tv_number, String.format("已有 %s 人学习", oneRmb.getPeople_nums()));


                // is_begin 2 shows view_bg and the learner count and hides iv_bg2, spinKit and t2.
                // Any other value does the reverse.
                if (oneRmb.getIs_begin() == 2) {
                    holder.setGone(R.id.view_bg, false);
                    holder.setGone(R.id.tv_number, false);
                    holder.setGone(R.id.iv_bg2, true);
                    holder.setGone(R.id.spinKit, true);
                    holder.setGone(R.id.t2, true);
                } else {
                    holder.setGone(R.id.view_bg, true);
                    holder.setGone(R.id.tv_number, true);
                    holder.setGone(R.id.iv_bg2, false);
                    holder.setGone(R.id.spinKit, false);
                    holder.setGone(R.id.t2, false);
                }

                // The position is read when the click happens, not at bind time, and header rows
                // are subtracted. Layout position 5 with one header reports 4, an index into the
                // whole home list.
                holder.itemView.setOnClickListener(v -> {
                    int position = holder.getLayoutPosition();
                    if (homeAdapterItemClickInterface != null) {
                        homeAdapterItemClickInterface.itemClick(position - getHeaderLayoutCount());
                    }
                });

                break;
        }
    }

    /**
     * 清空 banner
     */
    public void bannerClear() {
        // Empties whichever list the field refers to. Before any banner bind, that is the empty
        // list made in the constructor.
        if (bannerBeanList != null) {
            bannerBeanList.clear();
        }
    }

    /**
     * Callbacks for zero-price row clicks, nested live-course clicks and banner clicks. Title
     * "more" links are handled inside the adapter and never reach this interface.
     */
    public interface HomeAdapterItemClickInterface {
        void itemClick(int position);

        void liveItemClick(CourseBuyListVideoAdapter adapter, CourseBean bean, int position);
        
        void bannerClick(BannerBean bannerBean);
    }

    /**
     * Replaces any earlier receiver. Passing null stops click forwarding, since every call site
     * checks for null.
     */
    public void setHomeAdapterItemClickInterface(com.melsatia.zxxx.adapter.HomeAdapter.HomeAdapterItemClickInterface homeAdapterItemClickInterface) {
        this.homeAdapterItemClickInterface = homeAdapterItemClickInterface;
    }
}
