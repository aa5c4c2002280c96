/*
 * Shows the account's message list. onCreateView sets up the toolbar and binds the ListView to the
 * inner adapter, and initData posts mobile and token to the message query. parseObject replaces
 * the messages field from the reply and switches between the list and the no-data text. The
 * adapter reads that same field on every call, so reassigning it and then calling
 * notifyDataSetChanged is enough to refresh. Code 9 shows a dialog and leaves the previous list
 * and views as they were.
 */
package com.example.achc.achcywapptest.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.achc.achcywapptest.R;
import com.example.achc.achcywapptest.entity.MessageListEntity;
import com.example.achc.achcywapptest.utils.F;
import com.example.achc.achcywapptest.utils.HttpUtil;
import com.example.achc.achcywapptest.utils.Services_Interface;
import com.example.achc.achcywapptest.utils.ShowDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通知：账号的委托单消息列表
 */
public class NotifyFragment extends BaseFragment {
    private ListView lvMessage;
    private TextView tvNodata;
    /**
     * Starts empty, so the adapter reports 0 rows before the first reply arrives; parseObject
     * reassigns the field rather than changing its contents.
     */
    private List<MessageListEntity.EdithistoryBean> messages = new ArrayList<>();
    /**
     * Holds no data of its own and reads messages directly.
     */
    private MyAdapter adapter = new MyAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notify, container, false);
        view.findViewById(R.id.back).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.toolbarTitle)).setText(R.string.notify_title);
        lvMessage = (ListView) view.findViewById(R.id.lv_message);
        tvNodata = (TextView) view.findViewById(R.id.tv_nodata);
        lvMessage.setAdapter(adapter);
        return view;
    }

    @Override
    public void initData() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mobile", F.phone);
        params.put("token", F.token);
        // Volley delivers responses on the main thread, so parseObject can touch views directly.
        HttpUtil.post(getActivity(), Services_Interface.queryMessage, params, response -> parseObject(response));
    }

    //消息列表的回调
    private void parseObject(String response) {
        MessageListEntity entity = new Gson().fromJson(response, MessageListEntity.class);
        // Returns before touching the list, so the views keep their earlier state.
        if (entity.getCode() == 9) {
            new ShowDialog().show(getActivity(), entity.getMsg());
            return;
        }
        // Any code other than 1, or a missing edithistory, becomes an empty list; code 0, for
        // example, shows tv_nodata and hides the list.
        messages = entity.getCode() == 1 && entity.getEdithistory() != null ? entity.getEdithistory() : new ArrayList<MessageListEntity.EdithistoryBean>();
        tvNodata.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
        lvMessage.setVisibility(messages.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh message_item row.
            View row = View.inflate(getActivity(), R.layout.message_item, null);
            MessageListEntity.EdithistoryBean message = messages.get(position);
            ((TextView) row.findViewById(R.id.tv_date)).setText(message.getDate());
            ((TextView) row.findViewById(R.id.tv_frmno)).setText(message.getFrmno());
            ((TextView) row.findViewById(R.id.tv_meno)).setText(message.getMeno());
            // The unread marker shows only when flag is exactly the string "0"; null or any other
            // value hides it.
            row.findViewById(R.id.tv_unread).setVisibility("0".equals(message.getFlag()) ? View.VISIBLE : View.GONE);
            return row;
        }
    }
}
