package com.brirozo.cppsimplified;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

// list of notes grouped by topic (basics, classes, polymorphism, ...)
public class NotesFragment extends Fragment {

	private List<String> topics;
	private HashMap<String, List<String>> notesByTopic;

	private void setupList() { // set up the list view

		loadTopics();

		// create adapter
		ExpandableListView topicsList = (ExpandableListView) getView()
				.findViewById(R.id.topicsList);
		ExpandableListAdapter adapter = new TopicListAdapter(getActivity(),
				topics, notesByTopic);
		topicsList.setAdapter(adapter);
		topicsList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				// Returning false keeps the default expand and collapse behaviour.
				return false;
			}
		});
		topicsList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {

				// The topic sent on is the tapped row's displayed text, not a lookup by position,
				// so the child row layout must show the title in text1.
				TextView txtTitle = (TextView) v.findViewById(R.id.text1);
				String topicTitle = txtTitle.getText().toString();
				openNotes(topicTitle);
				return false;
			}
		});
	}

	private void openNotes(String topicTitle) {
		// open notes activity
		Intent intent = new Intent();
		intent.setClass(getActivity(), NotesActivity.class);
		intent.putExtra("topic", topicTitle); // send the topic
		startActivity(intent);

	}

/* fill the topic list and the sub topics of each topic */
	private void loadTopics() {
		String topicsArr[] = { "Basics", "Classes", "Operator Overloading",
				"Inheritance", "Polymorphism", "Advanced" };
		int arrLen = topicsArr.length;
		topics = Arrays.asList(topicsArr);

		// now sub topics
		String subTopics[][] = {
				{ "Introduction", "Input Output", "Basics",
						"Control Structures", "Loops",
						"Arrays, Pointers and Reference", "Functions",
						"Functions-II", "Dynamic Memory" },
				{ "Class-I",  "Class-II",
						"Constructor",  "Destructor",
						"Copy Constructor",  "Constant",
						"Static",  "Friend" },
				{ "Operator Overloading-I",  "Operator Overloading-II"},
				{ "Inheritance", "Multiple Inheritance",
						 "Composition" },
				{ "Polymorphism", "Abstract Class" }, {"Exception Handling", "Templates", "File Handling", "RTTI"} };

		notesByTopic = new HashMap<>();
		// Each row of subTopics pairs with topicsArr by index, so subTopics needs at least arrLen
		// rows or this throws ArrayIndexOutOfBoundsException. Extra rows are ignored, and a
		// repeated topic title would replace the earlier entry.
		for (int i = 0; i < arrLen; i++) { // for every topic
			// Arrays.asList gives a fixed-size list, so adding or removing notes later throws
			// UnsupportedOperationException.
			List<String> topicNotes = Arrays.asList(subTopics[i]);
			notesByTopic.put(topics.get(i), topicNotes);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getActivity().setTitle("C++ Notes");
		// This runs here and not in onCreateView because setupList finds the list in this
		// fragment's view (not the activity's, which may still hold the replaced fragment's list).
		setupList();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.topic_list2, null);
	}
}
