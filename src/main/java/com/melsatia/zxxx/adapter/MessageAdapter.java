/*
 * Binds messages to rows showing the title, time and an unread dot, and wires two click areas on
 * each row. The "right" view sends delete requests by position to an optional MessageInterface.
 * The "content" view opens MessageDetailsActivity when tztype is 1 and otherwise sends the
 * position to the same callback. Either way it then marks an unread message read and redraws the
 * row. With no callback set, delete and non-detail clicks do nothing beyond that local change.
 */
package com.melsatia.zxxx.adapter;

import android.content.Intent;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.home.MessageDetailsActivity;
import com.melsatia.zxxx.bean.MessageBean;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    public MessageAdapter() {
        super(R.layout.item_message);
    }

    /**
     * Both methods receive the holder's layout position at click time, not at bind time.
     */
    public interface MessageInterface{
        void itemClick(int postion);
        void deleteMessage(int postion);
    }

    private MessageInterface messageInterface;

    public MessageInterface getMessageInterface() {
        return messageInterface;
    }

    public void setMessageInterface(MessageInterface messageInterface) {
        this.messageInterface = messageInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {

        LinearLayout right = helper.getView(R.id.right);
        // Listeners are replaced on every bind and read the position only when clicked, so they
        // stay correct after rows above are inserted or removed.
        right.setOnClickListener((view)->{
            if (messageInterface!=null){
                messageInterface.deleteMessage(helper.getLayoutPosition());
            }
        });

        helper.setText(R.id.tv_name,item.getTitle())
                .setText(R.id.tv_time,item.getCreate_time());


        // is_watch 2 shows the dot; the click handler below sets it to 1.
        helper.setVisible(R.id.iv_dot,item.getIs_watch()==2);


        helper.getView(R.id.content).setOnClickListener((view)->{

            if (item.getTztype()==1){
                Intent intent = new Intent(getContext(), MessageDetailsActivity.class);
                // Both extras are strings; a null url becomes the text "null" through the "" +
                // concatenation.
                intent.putExtra("id",""+item.getId());
                intent.putExtra("url",""+item.getUrl());
                getContext().startActivity(intent);
            }else {
                if (messageInterface!=null){
                    messageInterface.itemClick(helper.getLayoutPosition());
                }
            }

            // Runs after either branch, so the bean is updated and the row redrawn without the
            // dot, without reloading the list.
            if (item.getIs_watch()==2){
                item.setIs_watch(1);
                notifyItemChanged(helper.getLayoutPosition());
            }
        });


    }
}
