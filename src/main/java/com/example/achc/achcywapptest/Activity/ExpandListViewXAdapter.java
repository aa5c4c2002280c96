/*
 * Shows a three-level checklist. Each FirstModel becomes a top-level row with exactly one child,
 * and that child is a nested CustomExpandableListView. The nested list is driven by a
 * SecondAdapter over the group's SecondModel list, which shows SecondModel rows as groups and
 * their ThirdModel entries as children. Check state is kept in the model objects through setCheck
 * and isCheck, so every redraw reads it back from the models. Ticking a second-level box copies
 * its state to all of that row's third-level items.
 */
package com.example.achc.achcywapptest.Activity;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.achc.achcywapptest.R;

import java.util.List;

//这个类中的适配器适用于带有checkbox的列表
public class ExpandListViewXAdapter extends BaseExpandableListAdapter {
    /**
     * Top-level rows. Each FirstModel supplies a title, optional right-hand text and the
     * SecondModel list that getChildView hands to a nested adapter.
     */
    private List<FirstModel> mListData;// 这里用泛型集合或者map集合来定义
    /**
     * Shared with SecondAdapter, whose getGroupView and getChildView inflate their rows through
     * this inflater rather than their own.
     */
    private LayoutInflater mInflate;
    private Context context;

    public ExpandListViewXAdapter(List<FirstModel> data, Context context) {
        mListData = data;
        this.context = context;
        mInflate = LayoutInflater.from(context);
    }

    /*
     * 该方法需要返回组分组的个数
     */
    @Override
    public int getGroupCount() {
        return mListData.size();
    }

    /*
     * 该方法是用来返回某组中子组的个数
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group reports one child, even when its SecondModel list is null or empty. That
        // single child is the whole nested list built in getChildView, which then simply shows
        // zero rows.
        return 1;
    }

    /*
     * 该方法是返回组元素
     */
    @Override
    public Object getGroup(int groupPosition) {
        return mListData.get(groupPosition);
    }

    /*
     * 该方法是返回某组中子元素
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // With one child per group, childPosition is 0 here, so this returns the group's first
        // SecondModel. A null list throws NullPointerException and an empty list throws
        // IndexOutOfBoundsException.
        return mListData.get(groupPosition).getListSecondModel().get(childPosition);
    }

    /*
     * 该方法返回组元素的id
     */
    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so they shift whenever the data moves; hasStableIds returns
        // false to match.
        return groupPosition;
    }

    /*
     * 该方法返回某组中子元素的id
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /*
     * 该方法是返回组元素的视图
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is not reused; each call inflates a new row. A null right text selects
        // item_expand_lv_x_first1, and any other value, including an empty string, selects
        // item_expand_lv_x_first.
        View view;
        if (mListData.get(groupPosition).getRightdata() == null) {
            view = mInflate.inflate(R.layout.item_expand_lv_x_first1, parent, false);
        } else {
            view = mInflate.inflate(R.layout.item_expand_lv_x_first, parent, false);
        }

        TextView tv = (TextView) view.findViewById(R.id.tv);
        CheckBox cb = (CheckBox) view.findViewById(R.id.cb);
        tv.setText(mListData.get(groupPosition).getTitle());
        // tvright and the indicator are filled in only for a non-empty right text. An empty string
        // gets the second layout but leaves those views as inflated.
        if (mListData.get(groupPosition).getRightdata() != null && mListData.get(groupPosition).getRightdata().length() > 0) {
            TextView tvright = (TextView) view.findViewById(R.id.tvright);
            tvright.setText(mListData.get(groupPosition).getRightdata());
            ImageView iv = (ImageView) view.findViewById(R.id.iv_indicator);
            // The arrow is hidden when the group has no second-level items. Otherwise it shows
            // arrow_expand when the group is expanded and arrow_normal when it is collapsed.
            if (mListData.get(groupPosition).getListSecondModel() == null || mListData.get(groupPosition).getListSecondModel().size() == 0) {
                iv.setVisibility(View.GONE);
            } else {
                iv.setVisibility(View.VISIBLE);
                if (isExpanded) {
                    iv.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_expand));
                } else {
                    iv.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_normal));
                }
            }
        }
        return view;
    }

    class FirstHolder {
        TextView tv;
        CheckBox cb;
        TextView tvright;
    }

    /**
     * Caches a third-level row's views and is stored as the row's tag, so a recycled convertView
     * skips the findViewById lookups.
     */
    class ThirdHolder {
        TextView tv;
        CheckBox cb;
        TextView tvright;
    }

    /**
     * The same holder pattern for second-level rows, adding the expand indicator.
     */
    class SecondHolder {
        TextView tv;
        ImageView iv;
        CheckBox cb;
        TextView tvright;
    }

    /*
     * 该方法是返回孩子元素的视图
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CustomExpandableListView cEpListView;
        // Any convertView passed back here came from this method, so the cast to
        // CustomExpandableListView holds.
        if (convertView == null)//复用机制
        {
            cEpListView = new CustomExpandableListView(context);
        } else {
            cEpListView = (CustomExpandableListView) convertView;//转型
        }
        // A new SecondAdapter is built on every call and replaces the one on a reused view. The
        // nested list therefore always shows the current group's list and the check flags held in
        // its models.
        SecondAdapter adapter = new SecondAdapter(context, mListData.get(groupPosition).getListSecondModel());
        cEpListView.setDivider(null);
        cEpListView.setGroupIndicator(null);//去掉向下箭头
        cEpListView.setAdapter(adapter);
        return cEpListView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // The outer child row, which is the nested list itself, is not selectable. Selection of
        // its inner items is decided by SecondAdapter.
        return false;
    }

    /**
     * Adapter for the nested list: each SecondModel is a group, and its ThirdModel list supplies
     * the children. It reads and writes check flags directly on these shared model objects, so the
     * state outlives the adapter, which getChildView recreates on every bind.
     */
    class SecondAdapter extends BaseExpandableListAdapter {
        Context context;
        List<SecondModel> listSecondModel;
        LayoutInflater inflater;

        public SecondAdapter(Context context, List<SecondModel> listSecondModel) {
            this.context = context;
            this.listSecondModel = listSecondModel;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getGroupCount() {
            // A null second-level list counts as "no items", as getGroupView above treats it.
            int size = listSecondModel == null ? 0 : listSecondModel.size();
            // Prints the count to stdout and to logcat under the tag "bigname" on every call.
            System.out.println("listSecondModelsize = " + size);
            Log.d("bigname", "getGroupCount: " + size);
            return size;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A null third-level list counts as no children. This also keeps the click loop in
            // getGroupView from calling get on a null list.
            List<ThirdModel> listThirdModel = listSecondModel.get(groupPosition).getListThirdModel();
            return listThirdModel == null ? 0 : listThirdModel.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return listSecondModel.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return listSecondModel.get(groupPosition).getListThirdModel().get(childPosition);
        }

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

        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            final SecondHolder secondHolder;
            // Rows are inflated once and then recycled through the tag. Every bind below must
            // overwrite all the views, or a recycled row would show stale data.
            if (convertView == null) {
                secondHolder = new SecondHolder();
                convertView = mInflate.inflate(R.layout.item_expand_lv_x_second, parent, false);
                secondHolder.iv = (ImageView) convertView.findViewById(R.id.iv_indicator);
                secondHolder.tv = (TextView) convertView.findViewById(R.id.tv);
                secondHolder.tvright = (TextView) convertView.findViewById(R.id.tvright);
                secondHolder.cb = (CheckBox) convertView.findViewById(R.id.cb);
                convertView.setTag(secondHolder);
            } else {
                secondHolder = (SecondHolder) convertView.getTag();
            }
            secondHolder.tv.setText(listSecondModel.get(groupPosition).getTitle());
            secondHolder.tvright.setText(listSecondModel.get(groupPosition).getRightdata());
            if (listSecondModel.get(groupPosition).getListThirdModel() == null || listSecondModel.get(groupPosition).getListThirdModel().size() == 0) {
                secondHolder.iv.setVisibility(View.GONE);
            } else {
                secondHolder.iv.setVisibility(View.VISIBLE);
                if (isExpanded) {
                    secondHolder.iv.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_expand));
                } else {
                    secondHolder.iv.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_normal));
                }
            }

            // The listener is set again on every bind because a recycled row may now stand for a
            // different groupPosition. The new listener captures the current final groupPosition
            // and holder.
            secondHolder.cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click cascades: the group's flag and every ThirdModel flag take the
                    // box's new state. For example, ticking a row with three items sets four
                    // models to true, and notifyDataSetChanged then redraws the children so their
                    // boxes show it.
                    boolean flag = secondHolder.cb.isChecked();
                    listSecondModel.get(groupPosition).setCheck(flag);
                    for (int j = 0; j < getChildrenCount(groupPosition); j++) {
                        listSecondModel.get(groupPosition).getListThirdModel().get(j).setCheck(flag);
                    }
                    notifyDataSetChanged();
                }
            });
            // The box is restored from the model after the listener is attached. setChecked does
            // not raise a click, so this does not fire the cascade above.
            secondHolder.cb.setChecked(listSecondModel.get(groupPosition).isCheck());
            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            final ThirdHolder thirdHolder;
            if (convertView == null) {
                thirdHolder = new ThirdHolder();
                convertView = mInflate.inflate(R.layout.item_expand_lv_x_third, parent, false);
                thirdHolder.tv = (TextView) convertView.findViewById(R.id.tv);
                thirdHolder.tvright = (TextView) convertView.findViewById(R.id.tvright);
                thirdHolder.cb = (CheckBox) convertView.findViewById(R.id.cb);
                convertView.setTag(thirdHolder);
            } else {
                thirdHolder = (ThirdHolder) convertView.getTag();
            }
            thirdHolder.tv.setText(listSecondModel.get(groupPosition).getListThirdModel().get(childPosition).getTitle());
            thirdHolder.tvright.setText(listSecondModel.get(groupPosition).getListThirdModel().get(childPosition).getRightdata());
            // A third-level click updates only its own ThirdModel. The parent SecondModel's flag
            // is not recalculated and no redraw is requested.
            thirdHolder.cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean flag = thirdHolder.cb.isChecked();
                    listSecondModel.get(groupPosition).getListThirdModel().get(childPosition).setCheck(flag);
                }
            });
            // Reading the flag back on each bind keeps a recycled box from showing the previous
            // item's state.
            thirdHolder.cb.setChecked(listSecondModel.get(groupPosition).getListThirdModel().get(childPosition).isCheck());
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
