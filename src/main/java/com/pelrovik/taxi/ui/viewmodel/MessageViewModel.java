/*
 * Shows locally stored messages through the list base class, reading all of them from
 * MessageListManager on each load instead of paging. Refresh is on and load-more is off. doDelete
 * clears the store and refreshes the list, so the next load takes the empty branch.
 */
package com.pelrovik.taxi.ui.viewmodel;

import android.app.Application;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lh.baseutil.db.manager.MessageListManager;
import com.lh.baseutil.entity.ListModel;
import com.lh.baseutil.entity.respone.msg.MessageBean;
import com.lh.mvvmhabit.base.ListBaseViewModel;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.adapter.MessageAdapter;
import com.pelrovik.taxi.model.MessageRepository;

import java.util.List;

public class MessageViewModel extends ListBaseViewModel<MessageRepository, MessageBean, MessageBean> {
    private MessageAdapter messageAdapter;

    public MessageViewModel(Application application) {
        super(application);
        model = new MessageRepository();
    }

    public void doDelete() {
        MessageListManager.getInstance(getActivity()).deletedAll();
        getLoadHelper().refreshData();
    }

    @Override
    protected boolean enableRefresh() {
        return true;
    }

    @Override
    protected boolean enableLoadMore() {
        return false;
    }

    @Override
    protected MessageBean convert(MessageBean item) {
        return item;
    }


    @Override
    public int getPageSize() {
        // loadData ignores both paging arguments, and every stored message arrives in one list.
        return 9999;
    }

    public BaseQuickAdapter getAdapter() {
        if (messageAdapter == null) {
            messageAdapter = new MessageAdapter(R.layout.message_item);
        }
        return messageAdapter;
    }

    @Override
    public void loadData(int pageIndex, int pageSize) {
        List<MessageBean> messageBeans = MessageListManager.getInstance(getActivity()).getMessages();
        ListModel<MessageBean> listModel = new ListModel<>();
        // A null or empty store yields a null result and sets the empty-state event to 3333 before
        // the data event is set.
        if (messageBeans != null && messageBeans.size() > 0) {
            listModel.setResult(messageBeans);
        } else {
            listModel.setResult(null);
            getUC().getShowOrHideNullDataEvent().setValue(3333);
        }
        listContract.getOringinDataSourceEvent().setValue(listModel);
    }


}
