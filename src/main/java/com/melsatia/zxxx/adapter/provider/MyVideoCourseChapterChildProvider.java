/*
 * Binds the child rows of a video course chapter list. Each row shows its title, a duration text
 * and a 0 to 100 progress bar, plus four optional views chosen by itemPos. The row whose id equals
 * videoId has a blue title, and every other row has the normal list color. setVideoId changes that
 * selection and redraws the row that was selected before it, and clicks are forwarded by position
 * to an OnItemClick callback.
 */
package com.melsatia.zxxx.adapter.provider;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.adapter.OnItemClick;
import com.melsatia.zxxx.bean.MyVideoCourseDetailsChildListBean;

import java.util.List;

/**
 * @Description : 视频课程详细子集
 */
public class MyVideoCourseChapterChildProvider extends BaseNodeProvider {

    /**
     * Click callback set by setOnItemClick; while it is null, clicks on child rows do nothing.
     */
    private OnItemClick onItemClick;

    /**
     * Id of the highlighted child row; -1 means no row has been selected yet, so the first
     * setVideoId call only stores the id.
     */
    private int videoId = -1 ;

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_video_course_detail_child;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        MyVideoCourseDetailsChildListBean bean = (MyVideoCourseDetailsChildListBean) baseNode;

        // itemPos 0 shows view_ignore2 and view_ignore4, 1 shows only view_ignore1, 2 shows
        // view_ignore2 and view_ignore3. Unlike the other child providers, every other value, 3 or
        // beyond, falls into the last branch and shows only view_ignore2.
        if (bean.getItemPos() == 0) {
            baseViewHolder.setGone(R.id.view_ignore1, true);
            baseViewHolder.setGone(R.id.view_ignore3, true);
            baseViewHolder.setGone(R.id.view_ignore2, false);
            baseViewHolder.setGone(R.id.view_ignore4, false);
        } else if (bean.getItemPos() == 1) {
            baseViewHolder.setGone(R.id.view_ignore1, false);
            baseViewHolder.setGone(R.id.view_ignore3, true);
            baseViewHolder.setGone(R.id.view_ignore2, true);
            baseViewHolder.setGone(R.id.view_ignore4, true);
        } else if (bean.getItemPos() == 2) {
            baseViewHolder.setGone(R.id.view_ignore1, true);
            baseViewHolder.setGone(R.id.view_ignore3, false);
            baseViewHolder.setGone(R.id.view_ignore2, false);
            baseViewHolder.setGone(R.id.view_ignore4, true);
        } else {
            baseViewHolder.setGone(R.id.view_ignore1, true);
            baseViewHolder.setGone(R.id.view_ignore3, true);
            baseViewHolder.setGone(R.id.view_ignore2, false);
            baseViewHolder.setGone(R.id.view_ignore4, true);
        }

        baseViewHolder.setText(R.id.tv_title, bean.getTitle())
                .setText(R.id.tv_content, bean.getSum_time());
        // The bar's range is fixed at 100, so getPercentage is taken as a percent: 45 fills just
        // under half the bar.
        ProgressBar progressBar = baseViewHolder.getView(R.id.progress);
        progressBar.setMax(100);
        progressBar.setProgress(bean.getPercentage());

        // The color is set in both branches because holders are recycled, and a reused holder
        // could otherwise keep the blue of an earlier selected row.
        if(bean.getId() == videoId ){
            baseViewHolder.setTextColor(R.id.tv_title, ContextCompat.getColor(getContext(),R.color.colorBlue));
        }else{
            baseViewHolder.setTextColor(R.id.tv_title, ContextCompat.getColor(getContext(),R.color.colorHomeListBlack));

        }
    }

    /**
     * The new id is stored before any redraw, so when convert runs for the old row it no longer
     * matches videoId and gets the normal color.
     */
    public void setVideoId( int vid ){
        int oldVid = videoId ;
        // On the first call the old value is -1, so there is no earlier row to redraw and only the
        // id is stored.
        if(oldVid != -1) {
            videoId = vid;

            // redraw the previously selected item so its highlight is cleared
            BaseNodeAdapter adapter = getAdapter();
            if(adapter != null){
                List<BaseNode> list =  adapter.getData();
                for(int x = 0 ; x < list.size() ; x++){
                    BaseNode node = list.get( x );
                    if( node instanceof MyVideoCourseDetailsChildListBean){
                        MyVideoCourseDetailsChildListBean listBean = (MyVideoCourseDetailsChildListBean) node ;
                        // The scan goes through every node in the adapter's data, so each child
                        // whose id equals the old one is refreshed by its index in that list.
                        if(listBean.getId() == oldVid){
                            adapter.notifyItemChanged(x);
                        }
                    }
                }
            }
        }else{
            // Reached only while no row has been selected yet.
            videoId = vid ;
        }
    }

    /**
     * super.onClick is not called, so the only effect of a click is the callback with the position
     * the adapter passed in.
     */
    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        if (onItemClick != null)
            onItemClick.itemClick(position);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
