/*
 * Backs an expandable list in which group rows come from the topic list in order and child rows
 * from the map entry for that topic. Each child lookup goes through the map by topic name, so a
 * topic with no entry makes those lookups fail with a null list. Group and child rows share one
 * layout and one binding method and differ only in bold versus normal type.
 */
package com.brirozo.cppsimplified;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * Topics as groups and their sub-topics as children. Every row shows its title in text1, which
 * the fragments read back on a child click.
 */
public class TopicListAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<String> topics;
    private final HashMap<String, List<String>> subTopics;

    public TopicListAdapter(Context context, List<String> topics, HashMap<String, List<String>> subTopics) {
        this.context = context;
        this.topics = topics;
        this.subTopics = subTopics;
    }

    /**
     * Reuses convertView when the list passes one back. The typeface is set on every bind rather
     * than once at inflation, so a reused view never keeps the style it was last bound with.
     */
    private View row(View convertView, ViewGroup parent, String title, boolean group) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.topic_row, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.text1);
        text.setText(title);
        text.setTypeface(null, group ? Typeface.BOLD : Typeface.NORMAL);
        return convertView;
    }

    @Override
    public int getGroupCount() {
        return topics.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The topic name must be an exact key of the map, or get returns null and size throws.
        return subTopics.get(topics.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return topics.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return subTopics.get(topics.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so child ids repeat from group to group; hasStableIds returning
        // false tells the list not to rely on them.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The cast holds because getGroup returns an element of the topic list of strings.
        return row(convertView, parent, (String) getGroup(groupPosition), true);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The text set here is the title that a child click later reads back from text1.
        return row(convertView, parent, (String) getChild(groupPosition, childPosition), false);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
