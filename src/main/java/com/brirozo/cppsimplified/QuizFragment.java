/*
 * Lists quiz topics with their sub-topics. A child click starts CppObjectiveQnActivity for result
 * with request code 100 and remembers which topic and 1-based sub-topic were opened. When that
 * activity returns RESULT_OK with data, its score and total go into the "quiz scores" preferences
 * under keys built from that remembered pair, and the graph activity starts with every kept score
 * of the topic. The pair is saved in onSaveInstanceState and read back in onActivityCreated, so a
 * result that arrives after recreation is still filed under the right key.
 */
package com.brirozo.cppsimplified;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

// quiz by topic and sub-topic; a finished quiz's score is kept and shown in the graph of its topic
public class QuizFragment extends Fragment {

	private List<String> topics;
	private HashMap<String, List<String>> quizzesByTopic;
	// the quiz that is running: its topic and its 1-based sub-topic number, kept over recreation
	private String quizTopic;
	private int quizSubTopic;

	private void setupList() { // set up the list view

		// This must run first, because the adapter and the click listener both read topics and
		// quizzesByTopic.
		loadTopics();

		ExpandableListView topicsList = (ExpandableListView) getView()
				.findViewById(R.id.topicsList);
		topicsList.setAdapter(new TopicListAdapter(getActivity(), topics,
				quizzesByTopic));
		topicsList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				// childPosition is 0-based within the group; openQuiz turns it into the 1-based
				// number used in the score keys.
				openQuiz(topics.get(groupPosition), childPosition);
				return false;
			}
		});
	}

	private void openQuiz(String topic, int subTopicIndex) {
		quizTopic = topic;
		// Example: Basics' fifth row, Loops, has index 4 and is kept as 5, so its keys become
		// "Basics 5 score" and "Basics 5 total". The intent extra below still carries the 0-based
		// index.
		quizSubTopic = subTopicIndex + 1;
		Intent intent = new Intent(getActivity(), CppObjectiveQnActivity.class);
		intent.putExtra("topic", topic);
		intent.putExtra("sub topic index", subTopicIndex);
		startActivityForResult(intent, 100);
	}

	/* start the graph of a topic with the kept scores, index 0 being the topic itself */
	private void openGraph(String topic, SharedPreferences scores) {
		List<String> subTopics = quizzesByTopic.get(topic);
		// There is one slot more than the sub-topics because slot 0 holds the topic name and keeps
		// score and total 0, so Basics with 9 sub-topics gives arrays of length 10.
		int length = subTopics.size() + 1;
		String[] topicArray = new String[length];
		int[] scoreArray = new int[length];
		int[] totalArray = new int[length];
		topicArray[0] = topic;
		for (int i = 1; i < length; i++) {
			topicArray[i] = subTopics.get(i - 1);
			// These keys must match the ones written in onActivityResult. A sub-topic that was
			// never finished reads 0 for both values.
			scoreArray[i] = scores.getInt(topic + " " + i + " score", 0);
			totalArray[i] = scores.getInt(topic + " " + i + " total", 0);
		}
		Intent intent = new Intent(getActivity(), DrawGraph.class);
		intent.putExtra("topic array", topicArray);
		intent.putExtra("score array", scoreArray);
		intent.putExtra("totals in topic array", totalArray);
		startActivity(intent);
	}

	/* fill the topic list and the sub topics of each topic */
	private void loadTopics() {
		String topicsArr[] = { "Basics", "Classes", "Operator Overloading",
				"Inheritance", "Polymorphism", "Advanced" };
		// Group positions from the list view index straight into this list, so its order is the
		// display order.
		topics = Arrays.asList(topicsArr);

		String subTopics[][] = {
				{ "Introduction", "Input Output", "Basics",
						"Control Structures", "Loops",
						"Arrays, Pointers and Reference", "Functions",
						"Functions-II", "Dynamic Memory" },
				{ "Class-I", "Class-II", "Constructor", "Destructor",
						"Copy Constructor", "Constant", "Static", "Friend" },
				{ "Operator Overloading-I", "Operator Overloading-II" },
				{ "Inheritance", "Multiple Inheritance", "Composition" },
				{ "Polymorphism", "Abstract Class" },
				{ "Exception Handling", "Templates", "File Handling", "RTTI" } };

		quizzesByTopic = new HashMap<>();
		for (int i = 0; i < topicsArr.length; i++) {
			// Row i of subTopics belongs to topic i, so both arrays must keep the same length and
			// order.
			quizzesByTopic.put(topics.get(i), Arrays.asList(subTopics[i]));
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getActivity().setTitle("C++ Quiz");
		setupList();
		// These are restored after setupList because the list does not need them; only a later
		// result does.
		if (savedInstanceState != null) {
			quizTopic = savedInstanceState.getString("quiz topic");
			quizSubTopic = savedInstanceState.getInt("quiz sub topic");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("quiz topic", quizTopic);
		outState.putInt("quiz sub topic", quizSubTopic);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.topic_list2, null);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A finished quiz (continue) keeps its score for the topic and sub-topic, then shows the
		// topic's graph. A cancelled one keeps nothing.
		if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
			// apply updates the in-memory preferences at once, so openGraph below already reads
			// the new values.
			SharedPreferences scores = getActivity().getSharedPreferences("quiz scores",
					Context.MODE_PRIVATE);
			scores.edit()
					.putInt(quizTopic + " " + quizSubTopic + " score", data.getIntExtra("score", 0))
					.putInt(quizTopic + " " + quizSubTopic + " total", data.getIntExtra("total", 0))
					.apply();
			openGraph(quizTopic, scores);
		}
	}
}
