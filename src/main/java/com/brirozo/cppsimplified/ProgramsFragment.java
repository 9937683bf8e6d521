/*
 * Shows the C++ topics as an expandable list whose children are subtopics, and opens
 * ProgrammingQnActivity for the tapped subtopic, waiting for its result. loadTopics builds the
 * groups and a title-keyed map of children from fixed arrays. setupList then hands both to
 * TopicListAdapter. setupList must run after onCreateView, since it finds the list through
 * getView(). A returned result code of 301 shows a toast.
 */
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
import android.widget.Toast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ProgramsFragment extends Fragment {

	private List<String> topics;
	private HashMap<String, List<String>> questionsByTopic;

	private void setupList() { // set up the list view

		loadTopics();

		// create adapter
		ExpandableListView topicsList = (ExpandableListView) getView()
				.findViewById(R.id.topicsList);
		ExpandableListAdapter adapter = new TopicListAdapter(getActivity(),
				topics, questionsByTopic);
		topicsList.setAdapter(adapter);
		topicsList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				// Returning false leaves the list's own expand and collapse behaviour in place.
				return false;
			}
		});
		topicsList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {

				// The extra is the row's displayed text, e.g. "Loops", not its group or child
				// position.
				TextView txtTitle = (TextView) v.findViewById(R.id.text1);
				String topicTitle = txtTitle.getText().toString();
				openQuestions(topicTitle);

				return false;
			}
		});
	}

	private void openQuestions(String topicTitle) {
		Intent intent = new Intent(getActivity(), ProgrammingQnActivity.class);
		intent.putExtra("topic", topicTitle);
		// Request code 200 is the value onActivityResult checks before looking at the result code.
		startActivityForResult(intent, 200);
	}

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
				{ "Class-I", "Class-II",
						"Constructor", "Destructor",
						"Copy Constructor", "Constant",
						"Static", "Friend" }, { "Operator Overloading-I","Operator Overloading-II" },
				{ "Inheritance", "Multiple Inheritance",
						"Composition" },
				{ "Polymorphism", "Abstract Class" }, {"Exception Handling", "Templates", "File Handling", "RTTI"} };

		questionsByTopic = new HashMap<>();
		// Row i of subTopics belongs to topicsArr[i], so subTopics needs at least arrLen rows in
		// the same order. For example, i = 3 maps "Inheritance" to its three subtopics.
		for (int i = 0; i < arrLen; i++) { // for every topic
			List<String> topicQns = Arrays.asList(subTopics[i]);
			questionsByTopic.put(topics.get(i), topicQns);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getActivity().setTitle("C++ Programs");
		// setupList finds R.id.topicsList in this fragment's view, so it must run after
		// onCreateView has returned it.
		setupList();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.topic_list2, null);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 200) {
			// Any other result code for request 200 is ignored.
			if (resultCode == 301) {
				// no questions on the selected topic
				Toast.makeText(getActivity(), "No questions on this topic",
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
