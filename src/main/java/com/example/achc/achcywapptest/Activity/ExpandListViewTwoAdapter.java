/*
 * Supplies an ExpandableListView with two levels of rows: each FirstModel in the list is a group
 * row, and its SecondModel list gives that group's child rows. Group and child rows come from two
 * layouts. getHolder looks up their widgets once and caches them in a Holder stored as the view's
 * tag, so a recycled view skips findViewById. The adapter reads the caller's list in place, so a
 * caller that appends to it must call notifyDataSetChanged afterwards.
 */
package com.example.achc.achcywapptest.Activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.achc.achcywapptest.R;

import java.util.List;

//两级列表的适配器：第一级FirstModel，第二级SecondModel，不带checkbox
public class ExpandListViewTwoAdapter extends BaseExpandableListAdapter {
    /**
     * Shared with the caller, and group positions index straight into it.
     */
    private List<FirstModel> mListData;
    private LayoutInflater mInflate;
    private Context context;

    public ExpandListViewTwoAdapter(List<FirstModel> data, Context context) {
        mListData = data;
        this.context = context;
        mInflate = LayoutInflater.from(context);
    }

    /**
     * Returns the child list as the model stores it, which may be null. getChildrenCount turns
     * null into zero, so the list has no child positions to ask for in such a group.
     */
    private List<SecondModel> getSeconds(int groupPosition) {
        return mListData.get(groupPosition).getListSecondModel();
    }

    @Override
    public int getGroupCount() {
        return mListData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<SecondModel> seconds = getSeconds(groupPosition);
        return seconds == null ? 0 : seconds.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mListData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getSeconds(groupPosition).get(childPosition);
    }

    /**
     * Ids are plain positions, which is why hasStableIds returns false: after the data changes,
     * the same id can point at a different row.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    class Holder {
        TextView tv;
        TextView tvright;
        ImageView iv;
    }

    /**
     * Both row layouts must contain tv, tvright and iv_indicator, while cb may be absent and is
     * only hidden when present.
     */
    private Holder getHolder(View convertView) {
        Holder holder = new Holder();
        holder.tv = (TextView) convertView.findViewById(R.id.tv);
        holder.tvright = (TextView) convertView.findViewById(R.id.tvright);
        holder.iv = (ImageView) convertView.findViewById(R.id.iv_indicator);
        //两级列表只用于展示，不显示勾选框
        CheckBox cb = (CheckBox) convertView.findViewById(R.id.cb);
        if (cb != null) {
            cb.setVisibility(View.GONE);
        }
        // The else branches of getGroupView and getChildView read this tag back, so every newly
        // inflated view must pass through here before it can be reused.
        convertView.setTag(holder);
        return holder;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = mInflate.inflate(R.layout.item_expand_lv_x_first, parent, false);
            holder = getHolder(convertView);
        } else {
            holder = (Holder) convertView.getTag();
        }
        FirstModel first = mListData.get(groupPosition);
        holder.tv.setText(first.getTitle());
        holder.tvright.setText(first.getRightdata());
        // 没有第二级数据时不显示箭头
        if (getChildrenCount(groupPosition) == 0) {
            holder.iv.setVisibility(View.GONE);
        } else {
            holder.iv.setVisibility(View.VISIBLE);
            // isExpanded is passed in on each redraw, so the arrow follows expand and collapse
            // without the adapter keeping any state.
            if (isExpanded) {
                holder.iv.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_expand));
            } else {
                holder.iv.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_normal));
            }
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = mInflate.inflate(R.layout.item_expand_lv_x_second, parent, false);
            holder = getHolder(convertView);
            //第二级是最后一级，不需要箭头
            holder.iv.setVisibility(View.GONE);
        } else {
            holder = (Holder) convertView.getTag();
        }
        SecondModel second = getSeconds(groupPosition).get(childPosition);
        holder.tv.setText(second.getTitle());
        holder.tvright.setText(second.getRightdata());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive clicks.
        return true;
    }
}
